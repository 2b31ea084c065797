package com.samsung.android.app.networkstoragemanager.libsupport.exception;

public class UnknownRequestException extends NsmException {

    @Override
    public int getErrorCode() {
        // Error code 1 is reported for a request that is not recognised.
        return 1;
    }
}
