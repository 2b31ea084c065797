package com.samsung.android.app.networkstoragemanager.db;

/**
 * Runtime view of a stored server with the fields every type shares, the credentials in plain form.
 * An id of -1 means not stored yet and an add type of -1 means unset; both are left out when the
 * info is converted to an entity.
 */
public class CommonServerInfo {
    /**
     * A new info keeps -1, the not-stored mark, until setId is called.
     */
    private long mId = -1L;
    private String mServerName;
    private String mServerAddr;
    /**
     * Zero until set. Held as an int here, while the entity stores it as encrypted text.
     */
    private int mPort;
    private String mAccount;
    /**
     * Plain text here; the entity holds the encrypted form.
     */
    private String mPassword;
    /**
     * -1 means unset and is left out when converting to an entity.
     */
    private int mServerAddType = -1;
    /**
     * Zero until set.
     */
    private long mServerAddedTime;

    public long getId() {
        return mId;
    }

    public void setId(final long id) {
        mId = id;
    }

    public String getServerName() {
        return mServerName;
    }

    public void setServerName(final String serverName) {
        mServerName = serverName;
    }

    public String getServerAddr() {
        return mServerAddr;
    }

    public void setServerAddr(final String serverAddr) {
        mServerAddr = serverAddr;
    }

    public int getPort() {
        return mPort;
    }

    public void setPort(final int port) {
        mPort = port;
    }

    public String getAccount() {
        return mAccount;
    }

    public void setAccount(final String account) {
        mAccount = account;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(final String password) {
        mPassword = password;
    }

    public int getServerAddType() {
        return mServerAddType;
    }

    public void setServerAddType(final int serverAddType) {
        mServerAddType = serverAddType;
    }

    public long getServerAddedTime() {
        return mServerAddedTime;
    }

    public void setServerAddedTime(final long serverAddedTime) {
        mServerAddedTime = serverAddedTime;
    }
}
