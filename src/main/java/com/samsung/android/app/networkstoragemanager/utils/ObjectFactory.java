/*
 * Static factory that returns a new object on each call: bundles, descriptor streams, RPC and
 * NetBIOS helpers, threads and the configured VFS manager.
 */
package com.samsung.android.app.networkstoragemanager.utils;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.samsung.android.app.networkstoragemanager.netbiosprovider.NetbiosProvider;
import com.samsung.android.app.networkstoragemanager.rpc.SMBjRPC;

import java.io.InputStream;
import java.net.URL;

import org.apache.commons.vfs2.FileSystemException;

public class ObjectFactory {
    public static Bundle createBundle(){
        return new Bundle();
    }

    public static Bundle createBundle(Bundle extra){
        // Copies the mappings of extra into a new Bundle, so later puts on either one do not
        // affect the other.
        return new Bundle(extra);
    }

    public static InputStream getInputStreamFromPfd(ParcelFileDescriptor pfd){
        // Closing this stream also closes pfd, so the caller should not close the descriptor
        // separately.
        return new ParcelFileDescriptor.AutoCloseInputStream(pfd);
    }

    public static SMBjRPC createSMBjRPC(String ip, int port){
        return new SMBjRPC(ip, port);
    }

    public static NetbiosProvider getNetbiosProvider(){
        return new NetbiosProvider();
    }

    public static Thread createThread(Runnable runnable){
        // The thread is returned unstarted; the caller must call start().
        return new Thread(runnable);
    }

    public static ParcelFileDescriptor.AutoCloseOutputStream createAutoCloseOutputStream(ParcelFileDescriptor pfd){
        return new ParcelFileDescriptor.AutoCloseOutputStream(pfd);
    }

    public static NsmStandardFileSystemManager createStandardFileSystemManager(URL url) throws FileSystemException {
        // Checked exceptions from loading the configuration or initializing pass straight to the
        // caller.
        return new NsmStandardFileSystemManager(url);
    }
}
