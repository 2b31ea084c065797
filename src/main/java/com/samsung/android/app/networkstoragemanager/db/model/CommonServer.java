/*
 * Holds one row of the columns that every server table shares, with a plain getter and setter per
 * field and no checks, so nulls and any numbers are kept as given.
 */
package com.samsung.android.app.networkstoragemanager.db.model;

/**
 * Columns every server table shares. Address, port, account and password are stored encrypted, so
 * the port is text here.
 */
public class CommonServer {
    /**
     * An int here, while CommonServerInfo keeps the id as a long that stays -1 until the server is
     * stored.
     */
    private int id;
    private String serverName;
    private String serverAddr;
    /**
     * Text holding the encrypted port, whereas CommonServerInfo keeps the port as an int.
     */
    private String port;
    private String account;
    private String password;
    /**
     * Defaults to 0 here, while CommonServerInfo starts it at -1 for unset.
     */
    private int serverAddType;
    private long serverAddedTime;

    public int getId() {
        return id;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(final String serverName) {
        this.serverName = serverName;
    }

    public String getServerAddr() {
        return serverAddr;
    }

    public void setServerAddr(final String serverAddr) {
        this.serverAddr = serverAddr;
    }

    public String getPort() {
        return port;
    }

    public void setPort(final String port) {
        this.port = port;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(final String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public int getServerAddType() {
        return serverAddType;
    }

    public void setServerAddType(final int serverAddType) {
        this.serverAddType = serverAddType;
    }

    public long getServerAddedTime() {
        return serverAddedTime;
    }

    public void setServerAddedTime(final long serverAddedTime) {
        this.serverAddedTime = serverAddedTime;
    }
}
