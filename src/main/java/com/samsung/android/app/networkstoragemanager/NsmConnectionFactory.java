package com.samsung.android.app.networkstoragemanager;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.vfs2.provider.ftp.FtpClientFactory;
import org.apache.commons.vfs2.provider.ftp.FtpFileSystemConfigBuilder;

/**
 * Base of the FTP and FTPS client factories: VFS's connection factory connects, logs in and applies
 * the options read through the builder; subclasses create the client and finish the connection.
 */
public abstract class NsmConnectionFactory<C extends FTPClient, B extends FtpFileSystemConfigBuilder>
        extends FtpClientFactory.ConnectionFactory<C, B> {

    /**
     * VFS's factory reads each connection's FTP options through this builder.
     */
    protected NsmConnectionFactory(final B builder) {
        super(builder);
    }
}
