package com.samsung.android.app.networkstoragemanager.libsupport;

import android.os.Bundle;

/**
 * Receives the answer of one request on the main thread.
 */
public interface ResultCallback {
    void onSuccess(int reqCode, Bundle resultData);

    /**
     * Here errCode comes before reqCode; onSuccess starts with reqCode.
     */
    void onError(int errCode, int reqCode, Bundle resultData);
}
