/*
 * Shared control object for a running transfer: a cancel flag that copy loops poll, an optional
 * progress listener, and cancel listeners notified once when cancel() is called. The flag is
 * atomic and the listener set is guarded by the monitor's own lock; the progress listener field
 * has no locking.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class OperationMonitor {

    public interface CancelListener {

        void onCanceled();

    }

    public interface OperationProgress {

        /**
         * Report Progress
         * @param extra - "handledSize" : the transferred size
         */
        void onProgress(Bundle extra);

    }

    private final AtomicBoolean mCancel = new AtomicBoolean(false);
    private OperationProgress mProgressListener;

    /**
     * Created lazily on first add; it is a HashSet, so adding the same listener twice registers it
     * once.
     */
    private Set<CancelListener> mCancelListenerSet;

    public void cancel() {
        // The flag is set before listeners run, so a listener checking isCanceled sees true;
        // listeners added after this call are not notified.
        mCancel.set(true);

        notifyCancel();
    }

    public boolean isCanceled() {
        return mCancel.get();
    }

    public OperationProgress getProgressListener() {
        return mProgressListener;
    }

    public void setProgressListener(OperationProgress listener) {
        mProgressListener = listener;
    }

    public void addCancelListener(CancelListener listener) {
        synchronized (this) {
            if (mCancelListenerSet == null)
                mCancelListenerSet = new HashSet<>();

            mCancelListenerSet.add(listener);
        }
    }

    public void removeCancelListener(CancelListener listener) {
        synchronized (this) {
            if (mCancelListenerSet != null)
                mCancelListenerSet.remove(listener);
        }
    }

    private void notifyCancel() {
        synchronized (this) {
            if (mCancelListenerSet != null) {
                mCancelListenerSet.forEach(CancelListener::onCanceled);
            }
        }
    }

    /**
     * Clears listeners under the lock and keeps the cancel flag set, so a canceled monitor stays
     * canceled.
     */
    public synchronized void destroy() {
        if (mCancelListenerSet != null)
            mCancelListenerSet.clear();
    }

}
