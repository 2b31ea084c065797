/*
 * A standard VFS file system manager that loads its provider configuration from the given URL.
 * setConfiguration must come before init.
 */
package com.samsung.android.app.networkstoragemanager.utils;

import java.net.URL;

import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.impl.StandardFileSystemManager;

public class NsmStandardFileSystemManager extends StandardFileSystemManager{
    public NsmStandardFileSystemManager(URL url) throws FileSystemException {
        setConfiguration(url);
        init();
    }
}
