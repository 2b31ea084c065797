/*
 * Holds SMB-specific server settings on top of the common server info: the chosen shared folder
 * name and whether to log in anonymously instead of with the stored account.
 */
package com.samsung.android.app.networkstoragemanager.smb;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;

public class SmbServerInfo extends CommonServerInfo {
    private String mSharedFolderName;
    private boolean mAnonymous;

    public boolean isAnonymous() {
        return mAnonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.mAnonymous = anonymous;
    }

    public String getSharedFolderName() {
        return mSharedFolderName;
    }

    public void setSharedFolderName(String sharedFolderName) {
        this.mSharedFolderName = sharedFolderName;
    }
}
