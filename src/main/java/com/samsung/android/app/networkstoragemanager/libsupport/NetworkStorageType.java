package com.samsung.android.app.networkstoragemanager.libsupport;

/**
 * Storage types a request can name; the client sends the enum name and the service reads it back
 * with valueOf. None stands for no type (requests that need none, or all types when counting).
 */
public enum NetworkStorageType {
    /**
     * Only the constant names travel between client and service, so renaming one breaks that
     * exchange.
     */
    None(0),
    FTP(1),
    FTPS(2),
    SFTP(3),
    SMB(4);

    private final int mValue;

    NetworkStorageType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
