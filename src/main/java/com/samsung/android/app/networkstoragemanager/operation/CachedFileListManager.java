package com.samsung.android.app.networkstoragemanager.operation;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps file lists per server id in one static map shared by the whole process; the map is not
 * synchronized, so callers on several threads must coordinate.
 */
public class CachedFileListManager {

    private static final HashMap<Long, ArrayList<Bundle>> sCachedData = new HashMap<>();

    public static void saveFileList(long serverId, ArrayList<Bundle> fileList) {
        sCachedData.put(serverId, fileList);
    }

    public static ArrayList<Bundle> get(long serverId) {
        return sCachedData.get(serverId);
    }

    public static void removeFileList(long serverId) {
        sCachedData.remove(serverId);
    }

    public static boolean contains(long serverId) {
        return sCachedData.containsKey(serverId);
    }

}
