/*
 * Unchecked NsmException whose getErrorCode reports ErrorCode.NO_STORAGE_TYPE, giving callers a
 * numeric code for this failure.
 */
package com.samsung.android.app.networkstoragemanager.libsupport.exception;

import com.samsung.android.app.networkstoragemanager.libsupport.ErrorCode;

public class NoStorageTypeException extends NsmException {

    @Override
    public int getErrorCode() {
        return ErrorCode.NO_STORAGE_TYPE;
    }
}
