/*
 * Maps error message text to a small set of known messages. Unknown or empty text falls back to
 * NONE.
 */
package com.samsung.android.app.networkstoragemanager.libsupport;

import android.text.TextUtils;

public enum ErrorMsg {
    NONE("none"),
    SRC_IS_NOT_EXIST("src is not exist"),
    ;

    private final String mMsg;

    ErrorMsg(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }

    /**
     * Null or empty input returns NONE straight away, so the prefix test below never sees null.
     */
    public static ErrorMsg fromString(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return NONE;
        }

        ErrorMsg[] values = values();
        for (ErrorMsg errMsg : values) {
            // A prefix match in declaration order; the first match wins. For example, "src is not
            // exist: /a.txt" returns SRC_IS_NOT_EXIST, and text starting with "none" stops at
            // NONE.
            if (msg.startsWith(errMsg.getMsg())) {
                return errMsg;
            }
        }

        return NONE;
    }
}
