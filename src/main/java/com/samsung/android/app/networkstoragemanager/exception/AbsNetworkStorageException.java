/*
 * Unchecked base for the app's storage errors, carrying the id of the server involved so handlers
 * can report it; the no-argument constructor leaves that id at 0.
 */
package com.samsung.android.app.networkstoragemanager.exception;

import android.os.Bundle;

public abstract class AbsNetworkStorageException extends RuntimeException {

    private long mServerId;

    public AbsNetworkStorageException(final long serverId) {
        mServerId = serverId;
    }

    public AbsNetworkStorageException(final long serverId, final String msg) {
        super(msg);
        mServerId = serverId;
    }

    public AbsNetworkStorageException() {
    }

    public long getServerId() {
        return mServerId;
    }

    /**
     * Builds the errCode and serverId bundle that ExceptionHandler places under errInfo in a
     * response.
     */
    protected Bundle getErrInfoToBundle(final int errCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("errCode", errCode);
        bundle.putLong("serverId", getServerId());
        return bundle;
    }
}
