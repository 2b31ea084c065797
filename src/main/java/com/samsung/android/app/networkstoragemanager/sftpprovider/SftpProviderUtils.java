/*
 * Holds the reflective hooks into commons-vfs2 SFTP internals that the Nsm provider and file
 * system rely on. These are the provider's non-public createSession(GenericFileName,
 * FileSystemOptions) and the file system's private session field, both made accessible before they
 * are returned. A debug logger under one tag is included as well.
 */
package com.samsung.android.app.networkstoragemanager.sftpprovider;

import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.apache.commons.vfs2.FileSystemOptions;
import org.apache.commons.vfs2.provider.GenericFileName;
import org.apache.commons.vfs2.provider.sftp.SftpFileProvider;
import org.apache.commons.vfs2.provider.sftp.SftpFileSystem;

public class SftpProviderUtils {

    private static final String TAG = "NSM";

    public static void writeLog(String logMessage) {
        Log.d(TAG, logMessage);
    }

    /**
     * Looked up anew on each call. It throws NoSuchMethodException if the library lacks this
     * signature, and callers then fall back or skip the replacement.
     */
    public static Method getCreateSessionMethod() throws NoSuchMethodException {
        Method createSessionMethod = SftpFileProvider.class.getDeclaredMethod("createSession",
                new Class[]{GenericFileName.class, FileSystemOptions.class});
        createSessionMethod.setAccessible(true);
        return createSessionMethod;
    }

    public static Field getSftpSessionField() throws NoSuchFieldException {
        Field sessionField = SftpFileSystem.class.getDeclaredField("session");
        sessionField.setAccessible(true);
        return sessionField;
    }

}
