/*
 * Builds FTPS connections through the generic NsmConnectionFactory, using settings read by
 * FtpsFileSystemConfigBuilder. The nested factory chooses implicit or explicit TLS, attaches any
 * configured trust and key managers, and sets the data channel protection level once the
 * connection is open. The static entry point creates a new factory on each call.
 */
package com.samsung.android.app.networkstoragemanager.ftpsprovider;

import com.samsung.android.app.networkstoragemanager.NsmConnectionFactory;

import java.io.IOException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;

import org.apache.commons.net.ftp.FTPSClient;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.ftps.FtpsDataChannelProtectionLevel;
import org.apache.commons.vfs2.provider.ftps.FtpsFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.ftps.FtpsMode;

public final class NsmFtpsClientFactory {
    private NsmFtpsClientFactory() {
    }

    /**
     * Creates and connects the FTPS client used by the FTPS VFS implementation.
     *
     * @throws org.apache.commons.vfs2.FileSystemException
     */
    public static FTPSClient createConnection(String hostname, int port, final char[] username, final char[] password,
                                              final String fileName, final FileSystemOptions fileSystemOptions)
            throws FileSystemException {
        FtpsConnectionFactory connectionFactory = new FtpsConnectionFactory(FtpsFileSystemConfigBuilder.getInstance());
        return connectionFactory.createConnection(hostname, port, username, password, fileName, fileSystemOptions);
    }

    /**
     * The factory implementation for creating FTPS Clients.
     */
    private static final class FtpsConnectionFactory
            extends NsmConnectionFactory<FTPSClient, FtpsFileSystemConfigBuilder> {
        private FtpsConnectionFactory(final FtpsFileSystemConfigBuilder builder) {
            super(builder);
        }

        @Override
        protected FTPSClient createClient(final FileSystemOptions fileSystemOptions) throws FileSystemException {
            final FTPSClient client;
            // IMPLICIT builds a client that starts TLS as soon as it connects; any other mode uses
            // the default constructor, which is explicit mode and negotiates TLS after connecting.
            if (builder.getFtpsMode(fileSystemOptions) == FtpsMode.IMPLICIT) {
                client = new FTPSClient(true);
            } else {
                client = new FTPSClient();
            }

            // Each manager is set only when the options carry one, so an unset option leaves the
            // client's default in place.
            final TrustManager trustManager = builder.getTrustManager(fileSystemOptions);
            if (trustManager != null) {
                client.setTrustManager(trustManager);
            }
            final KeyManager keyManager = builder.getKeyManager(fileSystemOptions);
            if (keyManager != null) {
                client.setKeyManager(keyManager);
            }
            return client;
        }

        @Override
        protected void setupOpenConnection(final FTPSClient client, final FileSystemOptions fileSystemOptions)
                throws IOException {
            // With no level configured, no commands are sent; otherwise PBSZ 0 goes first because
            // FTPS requires it before PROT, and PROT takes the enum name, so level P sends PBSZ 0
            // then PROT P.
            final FtpsDataChannelProtectionLevel protectionLevel = builder.getDataChannelProtectionLevel(fileSystemOptions);
            if (protectionLevel != null) {
                try {
                    client.execPBSZ(0);
                    client.execPROT(protectionLevel.name());
                } catch (final SSLException ssle) {
                    // Only SSL failures are rewrapped with the level in the message; other
                    // IOExceptions from these commands reach the caller unchanged.
                    throw new FileSystemException("vfs.provider.ftps/data-channel.level", ssle, protectionLevel.toString());
                }
            }
        }
    }
}
