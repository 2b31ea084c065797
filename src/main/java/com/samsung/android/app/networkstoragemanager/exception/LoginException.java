/*
 * Signals that an operation failed because the login was refused; it carries only the server id.
 */
package com.samsung.android.app.networkstoragemanager.exception;

public class LoginException extends AbsNetworkStorageException {

    public LoginException(final long serverId) {
        super(serverId);
    }

}
