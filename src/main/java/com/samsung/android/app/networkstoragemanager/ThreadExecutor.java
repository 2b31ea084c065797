package com.samsung.android.app.networkstoragemanager;

/**
 * Starts the backup and restore threads; the caller keeps the very thread it passed, to check
 * isAlive() and to interrupt() it.
 */
public class ThreadExecutor {

    /**
     * Starting the same Thread a second time throws IllegalThreadStateException.
     */
    public static void start(Thread thread) {
        thread.start();
    }
}
