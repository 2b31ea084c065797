/*
 * Signals that there is no saved entry, or no valid id, for the given server id.
 */
package com.samsung.android.app.networkstoragemanager.exception;

public class NoServerInfoException extends AbsNetworkStorageException {

    public NoServerInfoException(final long serverId) {
        super(serverId);
    }

}
