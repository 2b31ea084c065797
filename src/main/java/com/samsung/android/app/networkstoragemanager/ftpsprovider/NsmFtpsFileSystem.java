/*
 * Extends the plain FtpFileSystem, since all FTPS behaviour comes from the client wrapper;
 * createWrapper returns NsmFtpsClientWrapper, so any further clients also speak FTPS.
 */
package com.samsung.android.app.networkstoragemanager.ftpsprovider;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.GenericFileName;
import org.apache.commons.vfs2.provider.ftp.FtpClient;
import org.apache.commons.vfs2.provider.ftp.FtpFileSystem;

public class NsmFtpsFileSystem extends FtpFileSystem {
    public NsmFtpsFileSystem(GenericFileName rootName, FtpClient client, FileSystemOptions fileSystemOptions) {
        super(rootName, client, fileSystemOptions);
    }

    @Override
    protected NsmFtpsClientWrapper createWrapper() throws FileSystemException {
        return new NsmFtpsClientWrapper((GenericFileName) getRoot().getName(), this.getFileSystemOptions());
    }
}
