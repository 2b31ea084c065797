/*
 * Database row for one saved FTP server, adding FTP options to the shared server columns;
 * FtpServerInfoHandler fills it from an FtpServerInfo and reads it back.
 */
package com.samsung.android.app.networkstoragemanager.db.model;

/**
 * This class is for database
 */
public class FtpServer extends CommonServer {
    private String securityMode;
    /**
     * Kept as an int flag, as are passiveMode and explicitMode: FtpServerInfoHandler writes 1 for
     * true and 0 for false, and on read treats only 1 as true.
     */
    private int anonymous;
    private int passiveMode;
    private int explicitMode;
    private String encodingType;

    public String getSecurityMode() {
        return this.securityMode;
    }

    public void setSecurityMode(final String securityMode) {
        this.securityMode = securityMode;
    }

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(final int anonymous) {
        this.anonymous = anonymous;
    }

    public int getPassiveMode() {
        return passiveMode;
    }

    public void setPassiveMode(final int passiveMode) {
        this.passiveMode = passiveMode;
    }

    public int getExplicitMode() {
        return explicitMode;
    }

    public void setExplicitMode(final int explicitMode) {
        this.explicitMode = explicitMode;
    }

    public String getEncodingType() {
        return encodingType;
    }

    public void setEncodingType(final String encodingType) {
        this.encodingType = encodingType;
    }
}
