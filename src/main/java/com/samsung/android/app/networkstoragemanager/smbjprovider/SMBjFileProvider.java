/*
 * Plugs SMB into Commons VFS. The parser turns URIs into share-rooted names, and the base class
 * creates an SMBjFileSystem for each distinct root name and option set, reusing it for later files
 * under that root. Because the root includes the share, each share of a host gets its own file
 * system.
 */
package com.samsung.android.app.networkstoragemanager.smbjprovider;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import org.apache.commons.vfs2.Capability;
import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileSystem;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.UserAuthenticationData;
import org.apache.commons.vfs2.provider.AbstractOriginatingFileProvider;

/**
 * VFS provider of the smb scheme; each share of a host is its own SMBjFileSystem.
 */
public class SMBjFileProvider extends AbstractOriginatingFileProvider {

    /**
     * These are the credential fields a VFS user authenticator may be asked for; the domain is
     * requested alongside the user name and password.
     */
    public static final UserAuthenticationData.Type[] AUTHENTICATOR_TYPES = new UserAuthenticationData.Type[] {
            UserAuthenticationData.USERNAME, UserAuthenticationData.PASSWORD, UserAuthenticationData.DOMAIN
    };

    /**
     * The collection is unmodifiable because this same static object is returned to every caller
     * of getCapabilities.
     */
    static final Collection<Capability> capabilities = Collections.unmodifiableCollection(Arrays.asList(
            Capability.CREATE, Capability.DELETE, Capability.RENAME, Capability.GET_TYPE,
            Capability.GET_LAST_MODIFIED, Capability.LIST_CHILDREN, Capability.READ_CONTENT,
            Capability.WRITE_CONTENT, Capability.URI));

    public SMBjFileProvider() {
        setFileNameParser(SMBjFileNameParser.getInstance());
    }

    @Override
    protected FileSystem doCreateFileSystem(final FileName name, final FileSystemOptions fileSystemOptions)
            throws FileSystemException {
        // The base class calls this only when it holds no file system yet for this root name and
        // these options.
        return new SMBjFileSystem(name, fileSystemOptions);
    }

    @Override
    public Collection<Capability> getCapabilities() {
        return capabilities;
    }
}
