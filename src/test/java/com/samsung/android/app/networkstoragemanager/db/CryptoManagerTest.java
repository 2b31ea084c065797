/*
 * Checks that CryptoManager's encryptString and decryptString round-trip a password with non-ASCII
 * characters, also across two managers of one app. It also checks that a value encrypted under one
 * IV, kept in the default shared preferences under "_crypto_key_iv", can be read back.
 */
package com.samsung.android.app.networkstoragemanager.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;

import androidx.preference.PreferenceManager;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;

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
        // equal values are stored unlike each other, each under an IV of its own
        assertNotEquals(encrypted, cryptoManager.encryptString("p@ss wörd"));
        assertEquals("p@ss wörd", cryptoManager.decryptString(encrypted));
        // another manager of the same app reads it back through the stored key and IV
        assertEquals("p@ss wörd", CryptoManager.create(RuntimeEnvironment.getApplication())
                .decryptString(encrypted));
        // A Base64 string that encryptString did not produce decrypts to null rather than to text.
        assertNull(cryptoManager.decryptString("bm90IGVuY3J5cHRlZA=="));
    }

    @Test
    public void readsValuesStoredUnderTheOneSharedIv() throws Exception {
        CryptoManager cryptoManager = CryptoManager.create(RuntimeEnvironment.getApplication());
        // An encryption comes first, so the keystore key under the alias below is in place when
        // the test fetches it.
        cryptoManager.encryptString("makes the key");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Initialized without an IV, the cipher picks a random one; that IV is stored where the
        // manager looks for the shared IV, and the value is then encrypted with it.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey("com.samsung.android.app.networkstoragemanager_key", null));
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("_crypto_key_iv", Base64.encodeToString(cipher.getIV(), Base64.DEFAULT)).commit();
        String stored = Base64.encodeToString(cipher.doFinal("pass".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        assertEquals("pass", cryptoManager.decryptString(stored));
    }
}
