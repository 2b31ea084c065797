/*
 * Sets up Apache Commons VFS options for an FTP connection on top of VfsHandler: credentials from
 * FtpServerInfo unless the server is anonymous, then control encoding, passive mode and timeouts.
 * The overridden hooks supply authentication, configuration and the scheme to VfsHandler, and
 * execute answers every request code with isValidRequest false.
 */
package com.samsung.android.app.networkstoragemanager.ftp;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.operation.OperationMonitor;
import com.samsung.android.app.networkstoragemanager.operation.VfsHandler;

import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.auth.StaticUserAuthenticator;
import org.apache.commons.vfs2.impl.DefaultFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.ftp.FtpFileSystemConfigBuilder;

public class FtpHandler extends VfsHandler {

    /**
     * Used for both the connect timeout and the data timeout.
     */
    private static final int TIMEOUT = 10000;
    private static final AtomicInteger sInstanceIndex = new AtomicInteger();
    private final FtpServerInfo mServerInfo;

    public FtpHandler(final FtpServerInfo ftpServerInfo,
            final OperationMonitor operationMonitor) {
        super(ftpServerInfo, operationMonitor);
        mServerInfo = ftpServerInfo;
        sInstanceIndex.incrementAndGet();
    }

    public static FtpHandler create(final FtpServerInfo ftpServerInfo,
            final OperationMonitor operationMonitor) {
        return new FtpHandler(ftpServerInfo, operationMonitor);
    }

    protected FtpServerInfo getFtpServerInfo() {
        return this.mServerInfo;
    }

    @Override
    protected void getAuthentication(final FileSystemOptions opts) throws FileSystemException {
        // Anonymous servers get no authenticator, so no account or password is set on the options.
        if (!mServerInfo.isAnonymous()) {
            // The scheme string is passed as the authenticator's domain argument.
            final StaticUserAuthenticator auth = new StaticUserAuthenticator(getScheme(),
                    mServerInfo.getAccount(), mServerInfo.getPassword());
            DefaultFileSystemConfigBuilder.getInstance().setUserAuthenticator(opts, auth);
        }
    }

    /**
     * Takes the builder as a parameter so another FtpFileSystemConfigBuilder instance can reuse
     * these settings; the encoding comes from FtpServerInfo, which defaults to UTF-8.
     */
    protected void applyFtpCommonConfiguration(final FtpFileSystemConfigBuilder configBuilder,
            final FileSystemOptions opts) {
        configBuilder.setControlEncoding(opts, mServerInfo.getEncodingType());
        configBuilder.setPassiveMode(opts, mServerInfo.isPassiveMode());
        configBuilder.setConnectTimeout(opts, TIMEOUT);
        configBuilder.setDataTimeout(opts, TIMEOUT);
    }

    @Override
    protected void applyConfiguration(final FileSystemOptions opts) {
        applyFtpCommonConfiguration(FtpFileSystemConfigBuilder.getInstance(), opts);
    }

    @Override
    public Bundle execute(final int reqCode, final Bundle bundle) {
        Log.d(this, "execute() ] reqCode : " + reqCode);

        final Bundle respBundle = new Bundle();
        respBundle.putBoolean("isValidRequest", false);
        return respBundle;
    }

    @Override
    protected String getScheme() {
        return "ftp://";
    }
}
