/*
 * Streams data into commons-vfs files with cancellation and throttled progress, and wraps a
 * server-side move with one final progress report. Both public copy methods open the streams and
 * hand them to one private loop, which reads in chunks of up to 8192 bytes, polls the
 * OperationMonitor before each read, and removes a partial destination on cancel or I/O error.
 */
package com.samsung.android.app.networkstoragemanager.operation;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.log.Log;
import com.samsung.android.app.networkstoragemanager.utils.ObjectFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;

import org.apache.commons.vfs2.FileContent;
import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;

public class OperationUtils {

    private static final String TAG = "OperationUtils";
    private static final int COPY_BUFFER_SIZE = 8192;
    private static final long PROGRESS_UPDATE_INTERVAL = 300L;

    private static final String FS_IO_EXCEPTION = "EIO";
    private static final String FS_NOT_ENOUGH_SPACE = "ENOSPC";
    private static final String ERROR_READ_ONLY_FILE_SYSTEM = "EROFS";

    private static final String IO_ERROR = "I/O error";

    /**
     * Only the output stream is opened and closed here; the input stream belongs to the caller and
     * stays open. length is the expected total, used to finish progress and to judge a canceled
     * file as partial.
     */
    public static boolean copy(InputStream inputStream, FileObject dst, long length, OperationMonitor monitor) throws IOException {
        try (OutputStream outputStream = dst.getContent().getOutputStream()) {
            return copy(dst, inputStream, outputStream, length, monitor);
        }
    }

    /**
     * A null source or destination returns false without opening anything; the nested try blocks
     * close output, input, then both contents, in that order.
     */
    public static boolean copy(FileObject src, FileObject dst, OperationMonitor monitor) throws IOException {
        Log.d(TAG, "copy() ]");
        if (src == null || dst == null)
            return false;

        try (FileContent srcContent = src.getContent()) {
            try (FileContent dstContent = dst.getContent()) {
                try (InputStream inputStream = srcContent.getInputStream()) {
                    try (OutputStream outputStream = dstContent.getOutputStream()) {
                        return copy(dst, inputStream, outputStream, srcContent.getSize(), monitor);
                    }
                }
            }
        }
    }

    private static boolean copy(FileObject dstFile, InputStream is, OutputStream os, long totalSize, OperationMonitor monitor) throws IOException {
        boolean success = false;
        Log.d(TAG, "copy() ]");
        try {
            FileContent dstContent = dstFile.getContent();
            int readBytes;
            long handledSize = 0;
            byte[] buffer = new byte[COPY_BUFFER_SIZE];
            long timeStamp = System.currentTimeMillis();
            long prevTimeStamp = timeStamp;
            // Cancel is checked before each read, so it takes effect at chunk boundaries; bytes
            // already written stay until the cleanup below.
            while (!monitor.isCanceled() && (readBytes = is.read(buffer, 0, COPY_BUFFER_SIZE)) != -1) {
                os.write(buffer, 0, readBytes);
                handledSize += readBytes;

                if (monitor.getProgressListener() != null) {
                    timeStamp = System.currentTimeMillis();
                    long duration = timeStamp - prevTimeStamp;

                    // A report is skipped unless more than 300 ms passed since the last one or the
                    // total is reached. For 20000 bytes read as 8192, 8192 and 3616 within 300 ms,
                    // only the last read (handledSize 20000) is reported.
                    if (duration <= PROGRESS_UPDATE_INTERVAL && handledSize != totalSize)
                        continue;

                    Bundle progressExtra = ObjectFactory.createBundle();
                    progressExtra.putLong("handledSize", handledSize);
                    monitor.getProgressListener().onProgress(progressExtra);

                    prevTimeStamp = timeStamp;
                }
            }

            Log.d(TAG, "copy() ] finish write. cancel : " + monitor.isCanceled());
            os.flush();

            if (monitor.isCanceled()) {
                // A canceled copy whose destination already matches totalSize is kept, though the
                // method still returns false.
                if (dstFile.exists() && totalSize != dstContent.getSize()) {
                    if (!dstFile.delete())
                        Log.e(TAG, "copy() ] Fail to delete dst during Cancel.");
                }
            } else {
                success = true;
            }
        } catch (IOException e) {
            Log.e(TAG, "copy() ] IOException : " + e.toString() + " , exceptionMsg : " + e.getMessage());
            // Any I/O error removes the destination if present, whatever its size.
            if (dstFile.exists() && !dstFile.delete())
                Log.e(TAG, "copy() ] Fail to delete dst file during Exception.");

            // Only timeouts and file system errors reach the caller; other I/O errors end as a failed copy
            if (e instanceof SocketTimeoutException || e instanceof FileSystemException)
                throw e;
        }
        Log.d(TAG, "copy() ] Success to copy without Exception.");
        return success;
    }

    /**
     * The move happens before any reporting, so a failure in moveTo throws with no progress sent.
     * The reported size counts only direct child files of a folder: files of 100 and 250 bytes
     * plus a subfolder report 350.
     */
    public static boolean move(FileObject src, FileObject dst, OperationMonitor monitor) throws IOException {
        src.moveTo(dst);

        Bundle progressExtra = ObjectFactory.createBundle();

        long totalSize = 0;
        if (dst.isFolder()) {
            FileObject[] children = dst.getChildren();
            for (FileObject child : children)
                if (child.isFile())
                    totalSize += child.getContent().getSize();
        } else {
            totalSize = dst.getContent().getSize();
        }

        progressExtra.putLong("handledSize", totalSize);
        monitor.getProgressListener().onProgress(progressExtra);
        return true;
    }

}
