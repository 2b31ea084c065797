package com.samsung.android.app.networkstoragemanager;

import static org.junit.Assert.assertTrue;

import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The app's start under its Robolectric host (see README): MainService bound as Android binds it,
 * Helper started as a client app starts it, and the answer of a first request printed.
 */
@RunWith(NsmTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        ServiceHost host = new ServiceHost().start();
        // Request 15 counts stored servers, so the service can answer without reaching any test
        // server.
        ServiceHost.Answer answer = host.request(NetworkStorageType.None, 15, null);
        System.out.println("MainService answered request 15 (count of stored servers): " + answer.data);
        assertTrue(answer.success);
    }
}
