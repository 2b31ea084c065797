/*
 * In-memory settings of one FTP server, using booleans where the stored FtpServer row uses int
 * flags; FtpServerInfoHandler converts between the two and encrypts or decrypts the inherited
 * address, port, account and password.
 */
package com.samsung.android.app.networkstoragemanager.ftp;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;

import java.nio.charset.StandardCharsets;

public class FtpServerInfo extends CommonServerInfo {
    private String mSecurityMode;
    private boolean mAnonymous;
    private boolean mPassiveMode;
    private boolean mExplicitMode;
    private String mEncodingType;

    /**
     * Encoding defaults to the charset name UTF-8, so a new object still supplies a control
     * encoding to FtpHandler if setEncodingType is never called.
     */
    public FtpServerInfo() {
        this.mEncodingType = StandardCharsets.UTF_8.toString();
    }

    public static FtpServerInfo create() {
        return new FtpServerInfo();
    }

    public String getSecurityMode() {
        return this.mSecurityMode;
    }

    public void setSecurityMode(final String securityMode) {
        this.mSecurityMode = securityMode;
    }

    public boolean isAnonymous() {
        return mAnonymous;
    }

    public void setAnonymous(final boolean anonymous) {
        this.mAnonymous = anonymous;
    }

    public boolean isPassiveMode() {
        return mPassiveMode;
    }

    public void setPassiveMode(final boolean passiveMode) {
        this.mPassiveMode = passiveMode;
    }

    public boolean isExplicitMode() {
        return mExplicitMode;
    }

    public void setExplicitMode(final boolean explicitMode) {
        this.mExplicitMode = explicitMode;
    }

    public String getEncodingType() {
        return mEncodingType;
    }

    public void setEncodingType(final String encodingType) {
        this.mEncodingType = encodingType;
    }
}
