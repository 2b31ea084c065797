/*
 * Keeps the FTP wrapper's listing retry and failure logging and overrides only client creation, so
 * the connection comes from NsmFtpsClientFactory; FTPSClient is an FTPClient, so the inherited
 * code works on it unchanged.
 */
package com.samsung.android.app.networkstoragemanager.ftpsprovider;

import com.samsung.android.app.networkstoragemanager.ftpprovider.NsmFtpClientWrapper;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.UserAuthenticationData;
import org.apache.commons.vfs2.provider.GenericFileName;
import org.apache.commons.vfs2.util.UserAuthenticatorUtils;

public class NsmFtpsClientWrapper extends NsmFtpClientWrapper {
    protected NsmFtpsClientWrapper(final GenericFileName root, final FileSystemOptions fileSystemOptions)
            throws FileSystemException {
        super(root, fileSystemOptions);
    }

    @Override
    protected FTPClient createClient(final GenericFileName root, final UserAuthenticationData authData)
            throws FileSystemException {
        // Credentials are resolved as in the FTP wrapper, from the authentication data first and
        // otherwise from the root name; only the factory differs.
        return NsmFtpsClientFactory.createConnection(
                root.getHostName(),
                root.getPort(),
                UserAuthenticatorUtils.getData(
                        authData,
                        UserAuthenticationData.USERNAME,
                        UserAuthenticatorUtils.toChar(root.getUserName())),
                UserAuthenticatorUtils.getData(
                        authData,
                        UserAuthenticationData.PASSWORD,
                        UserAuthenticatorUtils.toChar(root.getPassword())),
                root.getPath(),
                getFileSystemOptions());
    }
}
