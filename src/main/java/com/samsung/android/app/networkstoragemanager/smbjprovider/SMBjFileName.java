package com.samsung.android.app.networkstoragemanager.smbjprovider;

import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.provider.GenericFileName;

/**
 * Name of a file on an SMB share: smb://host:port/share/path. The share belongs to the root, so
 * the path is relative to the share.
 */
public class SMBjFileName extends GenericFileName {

    private final String mShare;

    protected SMBjFileName(final String scheme, final String hostName, final int port, final int defaultPort,
            final String userName, final String password, final String share, final String path,
            final FileType type) {
        super(scheme, hostName, port, defaultPort, userName, password, path, type);
        mShare = share;
    }

    public String getShare() {
        return mShare;
    }

    /**
     * Appending the share after the scheme, credentials, host and port makes the share part of the
     * root URI, and so part of which file system a name belongs to.
     */
    @Override
    protected void appendRootUri(final StringBuilder buffer, final boolean addPassword) {
        super.appendRootUri(buffer, addPassword);
        buffer.append('/').append(mShare);
    }

    /**
     * Children keep this name's share, host, port and credentials; only the path and type change.
     */
    @Override
    public FileName createName(final String path, final FileType type) {
        return new SMBjFileName(getScheme(), getHostName(), getPort(), getDefaultPort(), getUserName(),
                getPassword(), mShare, path, type);
    }
}
