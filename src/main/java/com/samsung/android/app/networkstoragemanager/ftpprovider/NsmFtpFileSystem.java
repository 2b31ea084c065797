/*
 * FTP file system whose createWrapper returns NsmFtpClientWrapper, so any further clients it asks
 * for get the same listing retry and failure logging.
 */
package com.samsung.android.app.networkstoragemanager.ftpprovider;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.GenericFileName;
import org.apache.commons.vfs2.provider.ftp.FtpClient;
import org.apache.commons.vfs2.provider.ftp.FtpFileSystem;

public class NsmFtpFileSystem extends FtpFileSystem {
    public NsmFtpFileSystem(GenericFileName rootName, FtpClient client, FileSystemOptions fileSystemOptions) {
        super(rootName, client, fileSystemOptions);
    }

    @Override
    protected NsmFtpClientWrapper createWrapper() throws FileSystemException {
        // Built from the root name and this file system's own options, matching the wrapper the
        // provider passed to the constructor.
        return new NsmFtpClientWrapper((GenericFileName) getRoot().getName(), this.getFileSystemOptions());
    }
}
