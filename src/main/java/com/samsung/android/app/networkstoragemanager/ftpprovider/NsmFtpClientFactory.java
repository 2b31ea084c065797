/*
 * Builds plain FTP connections for the VFS FTP wrapper by passing host, port, credentials, path
 * and options to the generic NsmConnectionFactory, specialised for FTPClient. Each call to the
 * static createConnection makes a new factory bound to the FtpFileSystemConfigBuilder singleton,
 * and the nested factory supplies the client-creation hook and an empty post-open hook.
 */
package com.samsung.android.app.networkstoragemanager.ftpprovider;

import com.samsung.android.app.networkstoragemanager.NsmConnectionFactory;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.ftp.FtpFileSystemConfigBuilder;

public final class NsmFtpClientFactory {

    private NsmFtpClientFactory() {
    }

    /**
     * Creates and connects the FTP client used by the FTP VFS implementation.
     *
     * @throws org.apache.commons.vfs2.FileSystemException
     */
    public static FTPClient createConnection(String hostname, int port, final char[] username, final char[] password,
                                             final String fileName, final FileSystemOptions fileSystemOptions)
            throws FileSystemException {
        // A new factory is built per call, so no state carries over between connections; the
        // builder reads FTP settings from the FileSystemOptions.
        NsmFtpConnectionFactory connectionFactory = new NsmFtpConnectionFactory(FtpFileSystemConfigBuilder.getInstance());
        return connectionFactory.createConnection(hostname, port, username, password, fileName, fileSystemOptions);
    }

    /**
     * The factory implementation for creating FTP Clients.
     */
    public static final class NsmFtpConnectionFactory
            extends NsmConnectionFactory<FTPClient, FtpFileSystemConfigBuilder> {
        private NsmFtpConnectionFactory(final FtpFileSystemConfigBuilder builder) {
            super(builder);
        }

        @Override
        protected FTPClient createClient(final FileSystemOptions fileSystemOptions) {
            // A default client is returned and the options are not consulted here.
            return new FTPClient();
        }

        /**
         * For plain FTP, no commands are sent once the connection is open.
         */
        @Override
        protected void setupOpenConnection(final FTPClient client, final FileSystemOptions fileSystemOptions) {

        }
    }
}
