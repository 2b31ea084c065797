/*
 * Checks that a server's login details work by connecting to it. SMB entries with no shared
 * folder, or only "/", are checked by asking the server for its share list over RPC. Every other
 * entry becomes a URL of scheme, address, optional port and folder path, which Commons VFS
 * resolves with the account and password. SFTP gets its own options: timeouts, no host key check
 * and an optional private key. Nothing is returned, so success means that no exception reached the
 * caller.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.app.networkstoragemanager.constants.AppConstants;
import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;
import com.samsung.android.app.networkstoragemanager.ftp.SftpServerInfo;
import com.samsung.android.app.networkstoragemanager.injection.ServerInfoFactory;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;
import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.smb.SmbServerInfo;
import com.samsung.android.app.networkstoragemanager.utils.ObjectFactory;

import java.io.File;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemManager;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.VFS;
import org.apache.commons.vfs2.auth.StaticUserAuthenticator;
import org.apache.commons.vfs2.impl.DefaultFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.ftp.FtpFileSystemConfigBuilder;
import org.apache.commons.vfs2.provider.sftp.IdentityInfo;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystemConfigBuilder;

/*
 * login information verifier.
 */
public class ServerInfoVerifier {
    private static final String TAG = "ServerInfoVerifier";

    /**
     * do verify server information.
     * @param type network storage type
     * @param serverInfo server information
     * @throws Exception  if connect fail or folder don't exist
     */
    public static void verifyServerInfo(NetworkStorageType type, Bundle serverInfo) throws Exception {
        // Start time for the debug log at the end; when a check throws, that log line is never
        // reached.
        long verifyStartTime = System.currentTimeMillis();

        final String sharedFolder = serverInfo.getString("sharedFolder");
        // Only SMB with an empty or "/" shared folder takes the share-list route; SMB with a real
        // folder goes through the VFS URL below, like FTP, FTPS and SFTP.
        if (NetworkStorageType.SMB.equals(type) &&
                (TextUtils.isEmpty(sharedFolder) || "/".equals(sharedFolder))) {
            verifySmbServerInfoWithoutSharedFolder(ServerInfoFactory.create(type, serverInfo));
        } else {

            final String filePath       = serverInfo.getString("filePath");
            final String scheme         = getSchemeByNetworkStorageType(type);

            String path = sharedFolder;
            if (!TextUtils.isEmpty(filePath)) {
                // A slash is added only when filePath lacks one, e.g. "share" with "docs" or
                // "/docs" both give "share/docs".
                path = path + (filePath.charAt(0) != '/' ? "/" + filePath : filePath);
            }

            // SFTP needs key and host-key options, so it has its own method; the rest use the
            // scheme picked by getSchemeByNetworkStorageType.
            if (type == NetworkStorageType.SFTP) {
                verifySFTPServerInfo(ServerInfoFactory.create(type, serverInfo), path);
            } else {
                verifyFtpServerInfo(scheme, ServerInfoFactory.create(type, serverInfo), path);
            }
        }
        Log.d(TAG, "verifyServerInfo() ] Elapsed time : " + (System.currentTimeMillis() - verifyStartTime) + "ms" );

    }

    /**
     * Each scheme ends in "://" so getResolveUrl can append the address directly; any other type
     * throws IllegalArgumentException before a connection is tried.
     */
    private static String getSchemeByNetworkStorageType(NetworkStorageType type) {
        final String scheme;
        switch (type) {
            case FTP:
                scheme = "ftp://";
                break;
            case FTPS:
                scheme = "ftps://";
                break;
            case SFTP:
                scheme = "sftp://";
                break;
            case SMB:
                scheme = "smb://";
                break;
            default:
                throw new IllegalArgumentException("Unsupported NetworkStorageType");
        }
        return scheme;
    }

    @SuppressWarnings("deprecation")
    private static void verifySFTPServerInfo(SftpServerInfo serverInfo, String url) throws FileSystemException {
        final FileSystemOptions fileOptions = new FileSystemOptions();

        final SftpFileSystemConfigBuilder builder = SftpFileSystemConfigBuilder.getInstance();

        // With "no", a host that is not in the known hosts is accepted instead of failing the
        // check.
        builder.setStrictHostKeyChecking(fileOptions, "no");
        builder.setSessionTimeoutMillis(fileOptions, AppConstants.TIMEOUT);
        builder.setConnectTimeoutMillis(fileOptions, AppConstants.TIMEOUT);

        final String key = serverInfo.getPrivateKeyFilePath();
        // A key identity is set only when a key path is given; an empty passphrase becomes null,
        // meaning the key is used without one.
        if (!TextUtils.isEmpty(serverInfo.getPrivateKeyFilePath())) {
            String passPhrase = serverInfo.getPassPhrase();
            builder.setIdentityProvider(fileOptions,
                    new IdentityInfo(new File(key), TextUtils.isEmpty(passPhrase) ? null: passPhrase.getBytes()));
        }

        final StaticUserAuthenticator auth = new StaticUserAuthenticator("sftp://",
                                                                         serverInfo.getAccount(), serverInfo.getPassword());
        // The authenticator is stored in the same options object that is passed to resolveFile, so
        // VFS logs in with these credentials.
        DefaultFileSystemConfigBuilder.getInstance().setUserAuthenticator(fileOptions, auth);
        // The returned file object is not used; the call makes VFS reach the server with these
        // options, and any FileSystemException goes to the caller.
        VFS.getManager().resolveFile(getResolveUrl("sftp://", serverInfo, url), fileOptions);
    }

    @SuppressWarnings("deprecation")
    private static void verifyFtpServerInfo(String scheme, CommonServerInfo serverInfo, String path)
            throws FileSystemException {

        final FileSystemOptions fileOptions = new FileSystemOptions();
        final FileSystemManager manager = VFS.getManager();
        final StaticUserAuthenticator auth = new StaticUserAuthenticator(scheme,
                                                                         serverInfo.getAccount(), serverInfo.getPassword());
        DefaultFileSystemConfigBuilder.getInstance().setUserAuthenticator(fileOptions, auth);
        final FtpFileSystemConfigBuilder ftpConfigBuilder = FtpFileSystemConfigBuilder.getInstance();
        // Only the connect timeout is set here, unlike the SFTP path, which also sets a session
        // timeout.
        ftpConfigBuilder.setConnectTimeout(fileOptions, AppConstants.TIMEOUT);

        manager.resolveFile(getResolveUrl(scheme, serverInfo, path), fileOptions);
    }

    private static void verifySmbServerInfoWithoutSharedFolder(CommonServerInfo serverInfo) throws Exception {
        String serverAddr   = serverInfo.getServerAddr();
        final String account    = serverInfo.getAccount();
        final String password   = serverInfo.getPassword();
        final int port          = serverInfo.getPort();
        // The RPC call expects a leading slash, e.g. "host" becomes "/host"; an empty address
        // throws StringIndexOutOfBoundsException here.
        if (serverAddr.charAt(0) != '/') {
            serverAddr = "/" + serverAddr;
        }
        // Fetching the share list serves as the login test and its result is ignored; the cast
        // relies on the factory giving an SmbServerInfo for SMB.
        ObjectFactory.createSMBjRPC(serverAddr, port)
                .getShareList(account, password, ((SmbServerInfo)serverInfo).isAnonymous());
    }

    private static String getResolveUrl(String scheme, CommonServerInfo serverInfo, String path) {
        final StringBuilder url = new StringBuilder(scheme);
        if (serverInfo != null) {
            url.append(serverInfo.getServerAddr());
            if (serverInfo.getPort() != 0) {
                url.append(':').append(serverInfo.getPort());
            }
        }
        if (TextUtils.isEmpty(path)) {
            return url.toString();
        } else {
            if (path.charAt(0) != '/') {
                url.append('/');
            }
            return url.append(path).toString();
        }
    }

}
