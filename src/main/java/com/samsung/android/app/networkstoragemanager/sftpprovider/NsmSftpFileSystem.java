/*
 * Wraps the VFS SFTP file system so that opening an SFTP channel can recover from a lost
 * connection. When the parent's getChannel fails with a message containing "Could not connect", a
 * new JSch session is built through the provider's createSession. That session is written into the
 * parent's private session field by reflection, and the channel is requested again. The root name
 * and options kept at construction are what this rebuild needs.
 */
package com.samsung.android.app.networkstoragemanager.sftpprovider;

import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.Session;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.GenericFileName;
import org.apache.commons.vfs2.provider.sftp.SftpFileProvider;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystem;

public class NsmSftpFileSystem extends SftpFileSystem {
    /**
     * Kept only so getChannel can rebuild the session with the same host, credentials and options.
     */
    private final GenericFileName mRootName;
    private final FileSystemOptions mOptions;

    protected NsmSftpFileSystem(GenericFileName rootName, Session session, FileSystemOptions options) {
        super(rootName, session, options);
        this.mRootName = rootName;
        this.mOptions = options;
    }

    /**
     * Tries getChannel() up to five times, replacing the session between attempts
     * when the connection was lost.
     *
     * @return ChannelSftp
     * @throws FileSystemException
     */
    @Override
    protected ChannelSftp getChannel() throws FileSystemException {
        // The counter is decremented before each attempt, so super.getChannel() is called at most
        // five times. A replacement session is prepared after attempts one to four, but not after
        // the fifth, which goes straight to the final exception.
        int retryCount = 5;
        do {
            retryCount--;
            try {
                return super.getChannel();
            } catch (FileSystemException e) {
                SftpProviderUtils.writeLog("NsmSftpFileSystem.class-getChannel()] getChannel error occur.");
                String exMessage = e.getMessage();

                if (exMessage != null && exMessage.contains("Could not connect") && retryCount > 0) {
                    /*
                     * In case of connection lost,
                     * Try to get session again.
                     */
                    SftpProviderUtils.writeLog("NsmSftpFileSystem.class-getChannel()] try replace Session.");
                    try {
                        Field field = SftpProviderUtils.getSftpSessionField();

                        Method createSessionMethod = SftpProviderUtils.getCreateSessionMethod();
                        Session updateSession = (Session) createSessionMethod.invoke(SftpFileProvider.class, mRootName, mOptions);

                        // Overwrites the parent's session so the next super.getChannel() uses the
                        // new connection. If reflection fails, the old session stays and the loop
                        // retries with it.
                        field.set(this, updateSession);
                    } catch (ReflectiveOperationException reflectiveOperationException) {
                        SftpProviderUtils.writeLog("NsmSftpFileSystem.class-getChannel()] failed replace.");
                        reflectiveOperationException.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Other I/O failures are printed, and the loop tries again without replacing the
                // session.
                e.printStackTrace();
            }
        } while (retryCount > 0);

        SftpProviderUtils.writeLog("NsmSftpFileSystem.class-getChannel()] failed getChannel. retry count limited.");
        throw new FileSystemException("can't getChannel.");
    }
}
