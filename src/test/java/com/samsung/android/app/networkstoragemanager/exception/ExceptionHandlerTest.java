/*
 * Checks the reply that ExceptionHandler writes into a Bundle when the Commons VFS error it
 * receives is wrapped in another exception.
 */
package com.samsung.android.app.networkstoragemanager.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.NsmTestRunner;
import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

import org.apache.commons.vfs2.FileSystemException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(NsmTestRunner.class)
public class ExceptionHandlerTest {

    @Test
    public void answersAFileSystemErrorInsideAnotherExceptionAsAnUnknownError() {
        Bundle response = new Bundle();
        // The FileSystemException is only the cause here. The reply must still mark failure and
        // carry code 1020 in the errInfo bundle.
        ExceptionHandler.getInstance().handleException(NetworkStorageType.FTP, 121, 1L,
                new IllegalStateException(new FileSystemException("vfs.provider/read-not-file.error")),
                response, RuntimeEnvironment.getApplication());
        assertFalse(response.getBoolean("isSuccess"));
        assertEquals(1020, response.getBundle("errInfo").getInt("errCode"));
    }
}
