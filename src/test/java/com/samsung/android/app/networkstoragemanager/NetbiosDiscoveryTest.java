package com.samsung.android.app.networkstoragemanager;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.samsung.android.app.networkstoragemanager.libsupport.NetworkStorageType;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Request 7: finding SMB servers by NetBIOS. Its broadcasts go out on every interface but loopback,
 * so build.sh runs it only in a network namespace whose one link leads to another namespace, where
 * nmbd answers as NSMTEST at 10.213.7.1.
 */
@RunWith(NsmTestRunner.class)
public class NetbiosDiscoveryTest {
    @Test
    public void findsTheSmbServerOnTheLan() {
        ServiceHost host = new ServiceHost().start();
        // Request 7 takes no arguments.
        ArrayList<Bundle> found = host.ok(NetworkStorageType.SMB, 7, null).getParcelableArrayList("serverList");
        assertEquals(1, found.size());
        // NetBIOS names are padded to a fixed width with spaces, hence the trim.
        assertEquals("NSMTEST", found.get(0).getString("serverName").trim());
        assertEquals("10.213.7.1", found.get(0).getString("serverAddr"));
        // 445 is the port of SMB over TCP.
        assertEquals(445, found.get(0).getInt("serverPort"));
    }
}
