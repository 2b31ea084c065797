/*
 * Checked exception for NetBIOS discovery failures; each constructor puts its own fixed prefix
 * before the message.
 */
package com.samsung.android.app.networkstoragemanager.netbiosprovider;

public class NetbiosException extends Exception {

    public NetbiosException(String msg) {
        super("Netbios browsing failed: " + msg);
    }

    public NetbiosException(String msg, Throwable cause) {
        super("Netbios failed: " + msg, cause);
    }

}
