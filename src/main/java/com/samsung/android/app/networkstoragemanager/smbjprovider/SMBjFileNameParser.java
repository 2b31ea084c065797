/*
 * Turns an smb URI into an SMBjFileName by splitting off the authority, cleaning the path and
 * taking its first element as the share.
 */
package com.samsung.android.app.networkstoragemanager.smbjprovider;

import org.apache.commons.vfs2.FileName;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileType;
import org.apache.commons.vfs2.provider.HostFileNameParser;
import org.apache.commons.vfs2.provider.UriParser;
import org.apache.commons.vfs2.provider.VfsComponentContext;

/**
 * Parses smb://[user[:password]@]host[:port]/share/path; the port defaults to 445 and the first
 * path element is the share, which must be there.
 */
public class SMBjFileNameParser extends HostFileNameParser {

    private static final SMBjFileNameParser INSTANCE = new SMBjFileNameParser();

    public SMBjFileNameParser() {
        // 445 is used when the URI gives no port.
        super(445);
    }

    public static SMBjFileNameParser getInstance() {
        return INSTANCE;
    }

    @Override
    public FileName parseUri(final VfsComponentContext context, final FileName base, final String uri)
            throws FileSystemException {
        final StringBuilder name = new StringBuilder();
        final Authority auth = extractToPath(context, uri, name);

        // Escapes are canonicalized and backslashes turned into slashes before the share is split
        // off, so both separator styles yield the same share.
        UriParser.canonicalizePath(name, 0, name.length(), this);
        UriParser.fixSeparators(name);

        // extractFirstElement also removes the share from name: /s/dir/f gives share s and leaves
        // /dir/f as the path.
        final String share = UriParser.extractFirstElement(name);
        if (share == null || share.isEmpty()) {
            throw new FileSystemException("vfs.provider.smbj/missing-share-name", uri);
        }

        // This resolves . and .. in what remains and sets the type from the path's form.
        final FileType fileType = UriParser.normalisePath(name);
        return new SMBjFileName(auth.getScheme(), auth.getHostName(), auth.getPort(), getDefaultPort(),
                auth.getUserName(), auth.getPassword(), share, name.toString(), fileType);
    }
}
