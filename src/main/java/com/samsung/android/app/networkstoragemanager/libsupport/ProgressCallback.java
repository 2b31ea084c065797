package com.samsung.android.app.networkstoragemanager.libsupport;

import android.os.Bundle;

/**
 * Receives the progress of one request on the main thread; "handledSize" holds the bytes done.
 */
public interface ProgressCallback {
    /**
     * reqCode names the request whose progress this reports.
     */
    void onProgress(int reqCode, Bundle progressData);
}
