/*
 * Immutable description of one end of a cross-server copy or move: the storage type and server id
 * select the handler, and the path names the file on that server.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

public class OperationInfo {

    private final NetworkStorageType mNetworkStorageType;
    private final long mServerId;
    private final String mPath;

    public OperationInfo(NetworkStorageType networkStorageType, long serverId, String path) {
        mNetworkStorageType = networkStorageType;
        mServerId = serverId;
        mPath = path;
    }

    public NetworkStorageType getNetworkStorageType() {
        return mNetworkStorageType;
    }

    public long getServerId() {
        return mServerId;
    }

    public String getPath() {
        return mPath;
    }

}
