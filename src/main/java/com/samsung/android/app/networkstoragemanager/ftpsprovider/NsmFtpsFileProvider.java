/*
 * Creates the FTPS file system for a root name by casting it to GenericFileName, building an
 * NsmFtpsClientWrapper for the first connection and passing both, with the options, to
 * NsmFtpsFileSystem.
 */
package com.samsung.android.app.networkstoragemanager.ftpsprovider;

import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileSystem;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.GenericFileName;
import org.apache.commons.vfs2.provider.ftps.FtpsFileProvider;

public class NsmFtpsFileProvider extends FtpsFileProvider {
    @Override
    protected FileSystem doCreateFileSystem(FileName name, FileSystemOptions fileSystemOptions) throws FileSystemException {
        final GenericFileName rootName = (GenericFileName) name;
        final NsmFtpsClientWrapper client = new NsmFtpsClientWrapper(rootName, fileSystemOptions);
        return new NsmFtpsFileSystem(rootName, client, fileSystemOptions);
    }
}
