/*
 * Sends every log level to Android logcat under the NSM tag. Verbose messages are dropped on user
 * ship binaries, and callers are told to encode strings on any binary that is not eng.
 */
package com.samsung.android.app.networkstoragemanager.log;

import android.util.Log;

import com.samsung.android.app.networkstoragemanager.utils.EnvUtils;

public class LogcatLogWriter implements LogWriter {

    private static final String NSM = "NSM";

    @Override
    public boolean needEncodeString() {
        // Strings are encoded on every binary except eng
        return !EnvUtils.isEngBinary();
    }

    @Override
    public void v(String msg) {
        // Verbose logs are skipped on user ship binaries
        if (EnvUtils.isUserShipBinary()) {
            return;
        }
        Log.v(NSM, msg);
    }

    @Override
    public void d(String msg) {
        // Debug messages are written with Log.i at info priority, the same as i.
        Log.i(NSM, msg);
    }

    @Override
    public void i(String msg) {
        Log.i(NSM, msg);
    }

    @Override
    public void w(String msg) {
        Log.w(NSM, msg);
    }

    @Override
    public void e(String msg) {
        Log.e(NSM, msg);
    }
}
