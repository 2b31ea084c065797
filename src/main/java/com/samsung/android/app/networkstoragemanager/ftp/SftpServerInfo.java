/*
 * Adds the SFTP-only connection details, a private key file path and its passphrase, to the common
 * server fields. Both are plain nullable strings with no checks, and create() is the same as
 * calling the constructor.
 */
package com.samsung.android.app.networkstoragemanager.ftp;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;

public class SftpServerInfo extends CommonServerInfo {
    private String mPrivateKeyFilePath;
    private String mPassPhrase;

    public String getPrivateKeyFilePath() {
        return mPrivateKeyFilePath;
    }

    public void setPrivateKeyFilePath(final String privateKeyFilePath) {
        mPrivateKeyFilePath = privateKeyFilePath;
    }

    public String getPassPhrase() {
        return mPassPhrase;
    }

    public void setPassPhrase(final String passPhrase) {
        mPassPhrase = passPhrase;
    }

    public static SftpServerInfo create() {
        return new SftpServerInfo();
    }
}
