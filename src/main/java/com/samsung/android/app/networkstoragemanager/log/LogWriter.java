package com.samsung.android.app.networkstoragemanager.log;

/**
 * Callers check needEncodeString before passing text to the level methods.
 */
public interface LogWriter {

    /**
     * @return true if log encoding is needed before <code>v, d, i, w, e</code> is called
     */
    boolean needEncodeString();

    void v(String msg);

    void d(String msg);

    void i(String msg);

    void w(String msg);

    void e(String msg);

}
