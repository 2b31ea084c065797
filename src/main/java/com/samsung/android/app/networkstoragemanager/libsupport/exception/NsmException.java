package com.samsung.android.app.networkstoragemanager.libsupport.exception;

/**
 * Unchecked, so request handling can throw it without declaring it; each subclass fixes its own
 * code.
 */
public abstract class NsmException extends RuntimeException {

    /**
     * Get error code of each NsmException
     *
     * @return the error code of this exception
     */
    public abstract int getErrorCode();

}
