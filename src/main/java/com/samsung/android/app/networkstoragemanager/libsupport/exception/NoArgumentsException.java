package com.samsung.android.app.networkstoragemanager.libsupport.exception;

public class NoArgumentsException extends NsmException {

    @Override
    public int getErrorCode() {
        // Error code 2 is reported when a request carries no arguments.
        return 2;
    }
}
