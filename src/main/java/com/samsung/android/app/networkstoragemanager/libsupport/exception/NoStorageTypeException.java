package com.samsung.android.app.networkstoragemanager.libsupport.exception;

public class NoStorageTypeException extends NsmException {

    @Override
    public int getErrorCode() {
        // Error code 3 is reported when a request names no storage type.
        return 3;
    }
}
