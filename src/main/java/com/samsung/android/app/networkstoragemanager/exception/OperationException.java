/*
 * Failure of a requested operation; its message ends with the request code in parentheses.
 */
package com.samsung.android.app.networkstoragemanager.exception;

public class OperationException extends AbsNetworkStorageException {

    private int mRequestCode;

    public OperationException(final long serverId, final String msg) {
        super(serverId, msg);
    }

    public void setRequestCode(final int requestCode) {
        mRequestCode = requestCode;
    }

    /**
     * Example: message 'copy failed' with request code 5 reads 'copy failed(5)'; if setRequestCode
     * is never called the suffix is '(0)'.
     */
    @Override
    public String getMessage() {
        return super.getMessage() + "(" + mRequestCode + ")";
    }

}
