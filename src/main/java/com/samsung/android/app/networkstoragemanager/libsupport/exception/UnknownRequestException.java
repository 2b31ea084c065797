/*
 * Unchecked NsmException whose getErrorCode reports ErrorCode.UNKNOWN_REQUEST, giving callers a
 * numeric code for this failure.
 */
package com.samsung.android.app.networkstoragemanager.libsupport.exception;

import com.samsung.android.app.networkstoragemanager.libsupport.ErrorCode;

public class UnknownRequestException extends NsmException {

    @Override
    public int getErrorCode() {
        return ErrorCode.UNKNOWN_REQUEST;
    }
}
