/*
 * Creates the FTP file system for a root name: it casts the name to GenericFileName, builds an
 * NsmFtpClientWrapper for the first connection and passes both, with the options, to
 * NsmFtpFileSystem.
 */
package com.samsung.android.app.networkstoragemanager.ftpprovider;

import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileSystem;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.GenericFileName;
import org.apache.commons.vfs2.provider.ftp.FtpFileProvider;

public class NsmFtpFileProvider extends FtpFileProvider {
    @Override
    protected FileSystem doCreateFileSystem(FileName name, FileSystemOptions fileSystemOptions) throws FileSystemException {
        // A FileName of any other type fails here with ClassCastException.
        final GenericFileName rootName = (GenericFileName) name;
        final NsmFtpClientWrapper client = new NsmFtpClientWrapper(rootName, fileSystemOptions);
        return new NsmFtpFileSystem(rootName, client, fileSystemOptions);
    }
}
