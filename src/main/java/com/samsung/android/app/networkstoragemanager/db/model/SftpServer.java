/*
 * Database row for one saved SFTP server, adding the path of a private key file and its passphrase
 * to the shared server columns, both held as plain strings in this class.
 */
package com.samsung.android.app.networkstoragemanager.db.model;

/**
     This class is for database
 */

public class SftpServer extends CommonServer {

    private String privateKeyFilePath;
    private String passPhrase;

    public String getPrivateKeyFilePath() {
        return privateKeyFilePath;
    }

    public void setPrivateKeyFilePath(final String privateKeyFilePath) {
        this.privateKeyFilePath = privateKeyFilePath;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(final String passPhrase) {
        this.passPhrase = passPhrase;
    }



}
