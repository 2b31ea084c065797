/*
 * Database row for one saved SMB server, adding an int anonymous flag and the name of the shared
 * folder to the shared server columns.
 */
package com.samsung.android.app.networkstoragemanager.db.model;

/**
 * This class is for database.
 */
public class SmbServer extends CommonServer {

    private int anonymous;
    private String sharedFolder;

    public int getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(final int anonymous) {
        this.anonymous = anonymous;
    }

    public String getSharedFolder() {
        return sharedFolder;
    }

    public void setSharedFolder(final String sharedFolder) {
        this.sharedFolder = sharedFolder;
    }

}
