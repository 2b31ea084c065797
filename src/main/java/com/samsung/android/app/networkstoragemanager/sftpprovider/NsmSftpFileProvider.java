/*
 * Supplies a VFS SFTP provider whose file systems are NsmSftpFileSystem instances, which retry
 * channel creation. The session is still built by the library's own createSession, reached through
 * reflection. Names are parsed by the SFTPFileNameParser instance set in the constructor.
 */
package com.samsung.android.app.networkstoragemanager.sftpprovider;

import com.jcraft.jsch.Session;
import com.samsung.android.app.networkstoragemanager.ftpsprovider.SFTPFileNameParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileSystem;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.GenericFileName;
import org.apache.commons.vfs2.provider.sftp.SftpFileProvider;

public class NsmSftpFileProvider extends SftpFileProvider {
    public NsmSftpFileProvider() {
        setFileNameParser(SFTPFileNameParser.getInstance());
    }

    @Override
    protected FileSystem doCreateFileSystem(FileName name, FileSystemOptions options) throws FileSystemException {
        try {
            Method createSessionMethod = SftpProviderUtils.getCreateSessionMethod();
            GenericFileName rootName = (GenericFileName) name;
            // The name is cast to GenericFileName because createSession takes that type. The
            // session built here goes to the subclass instead of the stock SftpFileSystem.
            Session sftpSession = (Session) createSessionMethod.invoke(SftpFileProvider.class, rootName, options);
            return new NsmSftpFileSystem(rootName, sftpSession, options);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            SftpProviderUtils.writeLog("NsmSftpFileProvider.class-doCreateFileSystem()] can't replace with custom fileSystem.");
            e.printStackTrace();
            // Any reflective failure, including an exception thrown inside createSession, falls
            // back to the stock provider path, which yields a plain SftpFileSystem without the
            // retry logic.
            return super.doCreateFileSystem(name, options);
        }
    }
}
