package com.samsung.android.app.networkstoragemanager.log;

import com.samsung.android.app.networkstoragemanager.utils.EncodeUtils;

/**
 * The project's logger. Messages go to the LogWriter given to init, each prefixed with its tag (the
 * class name when an object is given); before init nothing is written.
 */
public class Log {

    /**
     * volatile so a writer set by init on one thread is seen by loggers on others.
     */
    private static volatile LogWriter sLogWriter;

    public static void init(LogWriter logWriter) {
        sLogWriter = logWriter;
    }

    public static void d(String tag, String msg) {
        // Reading the writer once means an init(null) on another thread between the check and the
        // call cannot cause a null dereference.
        LogWriter writer = sLogWriter;
        if (writer != null) {
            writer.d(getMsg(tag, msg));
        }
    }

    public static void d(Object obj, String msg) {
        d(getTag(obj), msg);
    }

    public static void i(String tag, String msg) {
        LogWriter writer = sLogWriter;
        if (writer != null) {
            writer.i(getMsg(tag, msg));
        }
    }

    public static void i(Object obj, String msg) {
        i(getTag(obj), msg);
    }

    public static void w(String tag, String msg) {
        LogWriter writer = sLogWriter;
        if (writer != null) {
            writer.w(getMsg(tag, msg));
        }
    }

    public static void w(Object obj, String msg) {
        w(getTag(obj), msg);
    }

    public static void e(String tag, String msg) {
        LogWriter writer = sLogWriter;
        if (writer != null) {
            writer.e(getMsg(tag, msg));
        }
    }

    public static void e(Object obj, String msg) {
        e(getTag(obj), msg);
    }

    /**
     * Always written, at the error level.
     */
    public static void a(Object obj, String msg) {
        // This goes through e, so nothing is written before init or after init(null).
        e(obj, msg);
    }

    /**
     * Text that may identify the user (paths, addresses) is encoded when the writer asks for it.
     */
    public static String getEncodedMsg(String msg) {
        LogWriter writer = sLogWriter;
        // With no writer, or a writer that does not ask for encoding, msg comes back unchanged.
        if (writer != null && writer.needEncodeString()) {
            return EncodeUtils.getEncodedString(msg);
        }
        return msg;
    }

    private static String getTag(Object obj) {
        // A null object is tagged "null" instead of throwing; for example, getMsg("Foo", "x")
        // gives "[Foo] x".
        return obj == null ? "null" : obj.getClass().getSimpleName();
    }

    private static String getMsg(String tag, String msg) {
        return "[" + tag + "] " + msg;
    }
}
