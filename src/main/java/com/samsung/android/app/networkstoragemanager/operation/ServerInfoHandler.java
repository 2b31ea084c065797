/*
 * Contract for stored server settings of one storage type: listing, counting, adding, updating,
 * deleting and verifying entries. getServerInfo's result type is chosen by the caller's
 * assignment, as NsmHandlerFactory does per protocol.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.db.CommonServerInfo;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

import java.util.ArrayList;

public interface ServerInfoHandler {
    void verifyServerInfo(NetworkStorageType networkStorageType, Bundle extra) throws Exception;

    <T extends CommonServerInfo> T getServerInfo(long serverId);

    ArrayList<Bundle> getServerList();

    int getServerCount();

    long addServer(Bundle extra);

    boolean updateServer(long serverId, Bundle extra);

    boolean deleteServer(long... serverId);

    Bundle execute(int command, Bundle extra);

}
