/*
 * Base for server-info handlers that routes verification to ServerInfoVerifier; the method is
 * final, so subclasses cannot change how settings are checked.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

public abstract class CommonServerInfoHandler implements ServerInfoHandler {

    @Override
    public final void verifyServerInfo(NetworkStorageType networkStorageType, Bundle args) throws Exception {
        ServerInfoVerifier.verifyServerInfo(networkStorageType, args);
    }

}
