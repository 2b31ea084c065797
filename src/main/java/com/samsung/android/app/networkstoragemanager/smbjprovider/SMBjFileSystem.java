/*
 * Opens one SMB disk share for the root name of a VFS file system and keeps it in shared fields
 * for the file objects made by createFile. initShare connects a client to the root name's host and
 * port, then authenticates with the credentials from the file system options, or anonymously when
 * there is no username. It then connects to the named share. Each failure becomes a
 * FileSystemException whose message key starts with the prefix below and whose argument is the
 * root URI. doCloseCommunicationLink tears the share and client down, and getShare rebuilds both
 * through initShare when the share has dropped.
 */
package com.samsung.android.app.networkstoragemanager.smbjprovider;

import android.text.TextUtils;

import com.hierynomus.mssmb2.SMBApiException;
import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.SmbConfig;
import com.hierynomus.smbj.auth.AuthenticationContext;
import com.hierynomus.smbj.common.SMBRuntimeException;
import com.hierynomus.smbj.connection.Connection;
import com.hierynomus.smbj.session.Session;
import com.hierynomus.smbj.share.DiskShare;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Collection;

import org.apache.commons.vfs2.Capability;
import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.UserAuthenticationData;
import org.apache.commons.vfs2.provider.AbstractFileName;
import org.apache.commons.vfs2.provider.AbstractFileSystem;
import org.apache.commons.vfs2.util.UserAuthenticatorUtils;

public class SMBjFileSystem extends AbstractFileSystem {

    /**
     * Prepended to every message key thrown here, for example
     * "vfs.provider.smbj/connection-refused".
     */
    private static final String exceptionStringPrefix = "vfs.provider.smbj/";

    /**
     * Written only by initShare, so a reconnect in getShare replaces it with a share on a new
     * session.
     */
    private DiskShare share;
    /**
     * A new client is made on every initShare call, and closing it also ends the session and
     * connection that hang off it.
     */
    private SMBClient client;

    protected SMBjFileSystem(final FileName rootName, final FileSystemOptions fileSystemOptions) throws FileSystemException {
        // The connection is made in the constructor, so creating the file system fails at once if
        // the server cannot be reached or refuses the login.
        super(rootName, null, fileSystemOptions);
        initShare();
    }

    private void initShare() throws FileSystemException {
        SMBjFileName name = (SMBjFileName)getRootName();

        SmbConfig config = SmbConfig.builder().withMultiProtocolNegotiate(true).build();

        client = new SMBClient(config);

        Connection connection;
        try {
            // SocketTimeoutException and ConnectException are both IOExceptions, so they must be
            // caught before the general IOException. Otherwise those catches could never be
            // reached and the timed-out and refused keys would never be used.
            connection = client.connect(name.getHostName(), name.getPort());
        } catch (SocketTimeoutException e) {
            throw new FileSystemException(exceptionStringPrefix + "connection-timed-out",
                    e, new Object[]{name.getURI()});
        } catch (ConnectException e) {
            throw new FileSystemException(exceptionStringPrefix + "connection-refused",
                    e, new Object[]{name.getURI()});
        } catch (IOException e) {
            throw new FileSystemException(exceptionStringPrefix + "connection-failure",
                    e, new Object[]{name.getURI()});
        }

        // authData may be null, and then all three values stay null and the login below is
        // anonymous.
        UserAuthenticationData authData = UserAuthenticatorUtils.authenticate(
                getFileSystemOptions(), SMBjFileProvider.AUTHENTICATOR_TYPES);
        char[] username = null;
        char[] password = null;
        char[] domain = null;
        if (authData != null) {
            username = authData.getData(UserAuthenticationData.USERNAME);
            password = authData.getData(UserAuthenticationData.PASSWORD);
            domain = authData.getData(UserAuthenticationData.DOMAIN);
        }

        // Create Authentication context

        AuthenticationContext authContext;
        // Only the username decides the mode, so a password with no username still gives an
        // anonymous session.
        if (username == null) {
            authContext = AuthenticationContext.anonymous();
        } else {
            // The password char array is handed over as is, while the username becomes a String
            // and the domain a String or null.
            authContext = new AuthenticationContext(
                    String.valueOf(username), password, domain == null ? null : String.valueOf(domain));
        }

        Session session;
        try {
            session = connection.authenticate(authContext);
        } catch (SMBApiException e) {
            // The client is closed before rethrowing so the connection opened above is not left
            // open on a failed login. The same is done for each share failure below.
            client.close();
            throw new FileSystemException(exceptionStringPrefix + "authentication-failed",
                    e, new Object[]{name.getURI()});
        } catch (SMBRuntimeException e) {
            client.close();
            throw new FileSystemException(exceptionStringPrefix + "authentication-failed",
                    e, new Object[]{name.getURI()});
        }

        // Connect to Share

        try {
            share = (DiskShare) session.connectShare(name.getShare());
        } catch (SMBApiException e) {
            client.close();
            String errorMessage = e.getMessage();
            // Only an API error whose message begins with STATUS_BAD_NETWORK_NAME is reported as a
            // wrong share name. Any other code, such as a message starting "STATUS_ACCESS_DENIED",
            // or a null or empty message, falls through to authentication-failed.
            if (!TextUtils.isEmpty(errorMessage) && errorMessage.startsWith("STATUS_BAD_NETWORK_NAME")) {
                throw new FileSystemException(exceptionStringPrefix + "wrong-share-name",
                        e, new Object[]{name.getURI()});
            } else {
                throw new FileSystemException(exceptionStringPrefix + "authentication-failed",
                        e, new Object[]{name.getURI()});
            }
        } catch (SMBRuntimeException e) {
            client.close();
            throw new FileSystemException(exceptionStringPrefix + "authentication-failed",
                    e, new Object[]{name.getURI()});
        }
    }

    @Override
    protected FileObject createFile(final AbstractFileName name) throws Exception {
        // Each file object is bound to this file system.
        return new SMBjFileObject(name, this);
    }

    @Override
    protected void addCapabilities(final Collection<Capability> capabilities) {
        // Capabilities come from the provider's shared collection, so every file system of this
        // provider reports the same set.
        capabilities.addAll(SMBjFileProvider.capabilities);
    }

    @Override
    protected void doCloseCommunicationLink() {
        try {
            // An IOException is printed and not rethrown, so closing never throws.
            share.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Ends the session and the connection too.
        client.close();
    }

    /**
     * A dropped share triggers a full reconnect (connect, authenticate, connect share), after the
     * old client and its connection are closed. A FileSystemException from initShare propagates to
     * the caller.
     */
    protected DiskShare getShare() throws FileSystemException {
        // The share field is swapped by initShare, so a caller holding an older DiskShare keeps
        // the closed one. Only the value returned here is current.
        if (!share.isConnected()) {
            client.close();
            initShare();
        }

        return share;
    }
}
