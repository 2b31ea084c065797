/*
 * Runs FTP connections over TLS by reusing the parent FTP handler and changing only the URL scheme
 * and the Commons VFS options. The shared FTP settings and the FTPS-specific settings are written
 * into the same FileSystemOptions, so a connection sees both.
 */
package com.samsung.android.app.networkstoragemanager.ftp;

import com.samsung.android.app.networkstoragemanager.operation.OperationMonitor;

import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.ftps.FtpsDataChannelProtectionLevel;
import org.apache.commons.vfs2.provider.ftps.FtpsFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.ftps.FtpsMode;

public class FtpsHandler extends FtpHandler {

    public static FtpsHandler create(final FtpServerInfo ftpServerInfo, final OperationMonitor operationMonitor) {
        return new FtpsHandler(ftpServerInfo, operationMonitor);
    }

    public FtpsHandler(final FtpServerInfo ftpServerInfo, final OperationMonitor operationMonitor) {
        super(ftpServerInfo, operationMonitor);
    }

    @Override
    protected String getScheme() {
        return "ftps://";
    }

    @Override
    protected void applyConfiguration(final FileSystemOptions fileSystemOptions) {
        // The FTPS builder is passed to the shared helper so that the common FTP options and the
        // TLS options below end up in one FileSystemOptions object.
        final FtpsFileSystemConfigBuilder builder = FtpsFileSystemConfigBuilder.getInstance();
        applyFtpCommonConfiguration(builder, fileSystemOptions);
        FtpsMode mode;
        // The server info picks explicit TLS, which is negotiated after connecting, or implicit
        // TLS, where the socket starts encrypted.
        if (getFtpServerInfo().isExplicitMode()) {
            mode = FtpsMode.EXPLICIT;
        } else {
            mode = FtpsMode.IMPLICIT;
        }
        builder.setFtpsMode(fileSystemOptions, mode);
        // Level P asks for the data channel to be encrypted as well as the control channel.
        builder.setDataChannelProtectionLevel(fileSystemOptions, FtpsDataChannelProtectionLevel.P);
    }
}
