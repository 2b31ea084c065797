package com.samsung.android.app.networkstoragemanager.ftp;

import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.operation.OperationMonitor;
import com.samsung.android.app.networkstoragemanager.operation.VfsHandler;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.auth.StaticUserAuthenticator;
import org.apache.commons.vfs2.impl.DefaultFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.sftp.IdentityInfo;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystemConfigBuilder;

public class SftpHandler extends VfsHandler {
    private static final int TIMEOUT = 20000;
    /**
     * Counts the SftpHandler objects created in the process and is raised once per constructor
     * call.
     */
    private static final AtomicInteger sInstanceIndex = new AtomicInteger();
    private final SftpServerInfo mServerInfo;

    public static SftpHandler create(final SftpServerInfo sftpServerInfo, final OperationMonitor operationMonitor) {
        return new SftpHandler(sftpServerInfo, operationMonitor);
    }

    public SftpHandler(final SftpServerInfo sftpServerInfo, final OperationMonitor operationMonitor) {
        super(sftpServerInfo, operationMonitor);
        // Kept as the SFTP-typed view of the same info passed to super, so the key path and
        // passphrase getters can be reached.
        mServerInfo = sftpServerInfo;
        sInstanceIndex.incrementAndGet();
    }

    @Override
    protected String getScheme() {
        return "sftp://";
    }

    @Override
    protected void getAuthentication(final FileSystemOptions fileSystemOptions) throws FileSystemException {
        // The account and password are registered as a static authenticator on the same options
        // object the connection will later use.
        final StaticUserAuthenticator authenticator = new StaticUserAuthenticator(getScheme(),
                mServerInfo.getAccount(), mServerInfo.getPassword());
        DefaultFileSystemConfigBuilder.getInstance().setUserAuthenticator(fileSystemOptions, authenticator);
    }

    @Override
    protected void applyConfiguration(final FileSystemOptions fileSystemOptions) {
        try {
            final SftpFileSystemConfigBuilder builder = SftpFileSystemConfigBuilder.getInstance();
            builder.setStrictHostKeyChecking(fileSystemOptions, "no");
            // TIMEOUT is in milliseconds, so connecting gives up after 20 seconds.
            builder.setConnectTimeoutMillis(fileSystemOptions, TIMEOUT);

            final String privateKeyFile = mServerInfo.getPrivateKeyFilePath();
            // A null or empty path means password-only login, and no identity is set.
            if (!TextUtils.isEmpty(privateKeyFile)) {
                final String passPhrase = mServerInfo.getPassPhrase();
                final IdentityInfo identityInfo = new IdentityInfo(new File(privateKeyFile),
                        TextUtils.isEmpty(passPhrase) ? null : passPhrase.getBytes());
                builder.setIdentityProvider(fileSystemOptions, identityInfo);
            }
        } catch (FileSystemException e) {
            // A failure here is only logged, so the connection goes ahead with whatever options
            // were set before the exception.
            Log.d(this, "applyConfiguration() ] e : " + e.getMessage());
        }
    }

    @Override
    public Bundle execute(final int reqCode, final Bundle options) {
        Log.d(this, "execute() ] reqCode : " + reqCode);

        final Bundle result = new Bundle();

        // Every request code gets this same reply, which carries only isValidRequest set to false.
        result.putBoolean("isValidRequest", false);
        return result;
    }
}
