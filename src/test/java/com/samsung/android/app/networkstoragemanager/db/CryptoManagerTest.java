package com.samsung.android.app.networkstoragemanager.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.samsung.android.app.networkstoragemanager.NsmTestRunner;

@RunWith(NsmTestRunner.class)
public class CryptoManagerTest {

    @Test
    public void decryptsWhatItEncryptedWithTheKeystoreKey() {
        CryptoManager cryptoManager = CryptoManager.create(RuntimeEnvironment.getApplication());
        String encrypted = cryptoManager.encryptString("p@ss wörd");
        assertNotEquals("p@ss wörd", encrypted);
        assertEquals("p@ss wörd", cryptoManager.decryptString(encrypted));
        // another manager of the same app reads it back through the stored key and IV
        assertEquals("p@ss wörd", CryptoManager.create(RuntimeEnvironment.getApplication())
                .decryptString(encrypted));
        assertNull(cryptoManager.decryptString("bm90IGVuY3J5cHRlZA=="));
    }
}
