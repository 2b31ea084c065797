package com.samsung.android.app.networkstoragemanager.operation;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps file lists per paging request id in one static map shared by the whole process; the map is
 * not synchronized, so callers on several threads must coordinate.
 */
public class CachedFileListManager {

    private static final HashMap<Long, ArrayList<Bundle>> sCachedData = new HashMap<>();

    public static void saveFileList(long cachedRequestId, ArrayList<Bundle> fileList) {
        sCachedData.put(cachedRequestId, fileList);
    }

    public static ArrayList<Bundle> get(long cachedRequestId) {
        return sCachedData.get(cachedRequestId);
    }

    public static void removeFileList(long cachedRequestId) {
        sCachedData.remove(cachedRequestId);
    }

    public static boolean contains(long cachedRequestId) {
        return sCachedData.containsKey(cachedRequestId);
    }

}
