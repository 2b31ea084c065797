package com.samsung.android.app.networkstoragemanager.ftpsprovider;

import org.apache.commons.vfs2.provider.FileNameParser;
import org.apache.commons.vfs2.provider.URLFileNameParser;

public class SFTPFileNameParser extends URLFileNameParser {

    /**
     * Port 2222 is used when the URL gives none.
     */
    private final static SFTPFileNameParser INSTANCE = new SFTPFileNameParser(
            2222);

    public static FileNameParser getInstance() {
        return INSTANCE;
    }

    public SFTPFileNameParser(int defaultPort) {
        super(defaultPort);
    }

    @Override
    protected String extractHostName(final StringBuilder name) {
        // Host and port end at the first '/': a ':' in the path is no part of them.
        final int length = name.indexOf("/") < 0 ? name.length() : name.indexOf("/");
        int eop;

        // Treated as IPv6 only when the last ':' before the path is past index 15; shorter names
        // fall back to the standard parser.
        boolean ipv6Address = length > 0 && name.lastIndexOf(":", length - 1) > 15;

        // Not an ipv6 address: the decision is based on the last index of the ":" char.
        if (!ipv6Address) {
            return super.extractHostName(name);
        }
        /*
         * We are using ipv6 , so first strip the port
         */
        for (eop = length - 1; eop > 0; eop--) {
            if (name.charAt(eop) == ':') {
                break;
            }
        }
        if (eop <= 0) {
            return null;
        }
        final String hostname = name.substring(0, eop);
        // Leaves ":port..." in the builder so the port can be parsed next.
        name.delete(0, eop);
        // we dont care about user info, if we are using ipv6.
        return hostname;
    }

}
