/*
 * encryptString and decryptString are the two public entry points, and both go through getCipher.
 * getCipher first makes sure the keystore key exists, creating it on first use, then loads it and
 * initializes a cipher with either the caller's IV or the shared stored one. If no stored IV
 * exists when one is needed, getCipher obtains one from the provider and saves it to preferences.
 * Failures caught here are logged and become a null result instead of being thrown.
 */
package com.samsung.android.app.networkstoragemanager.db;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import androidx.preference.PreferenceManager;

import com.samsung.android.app.networkstoragemanager.log.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Encrypts and decrypts stored strings with one AES-256 CBC key held in AndroidKeyStore. Each value
 * is encrypted with a fresh random IV, stored in front of it; values written before that were
 * encrypted with the single IV kept in default shared preferences, which still decrypts them.
 */
public class CryptoManager {
    private static final String TAG = "CryptoManager";
    private static final String KEY_ALIAS = "com.samsung.android.app.networkstoragemanager" + "_key";
    private static final String KEY_PROVIDER = "AndroidKeyStore";
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS7PADDING";
    private static final String KEY_ALGORITHM = "AES";
    /**
     * Shared-preferences key under which the fallback IV is kept in Base64.
     */
    private static final String CRYPTO_KEY_IV = "_crypto_key_iv";
    // Not a Base64 character, so it tells a value with its own IV from one under the stored IV.
    private static final String IV_SEPARATOR = ":";

    /**
     * Used only to reach default shared preferences for the stored IV.
     */
    private final Context mContext;

    public static CryptoManager create(Context context) {
        return new CryptoManager(context);
    }


    public CryptoManager(Context context) {
        mContext = context;
    }

    /**
     * A null IV is logged and ignored, so any IV stored earlier stays in place.
     */
    private void setIV(byte[] iv) {
        if (iv == null) {
            Log.e(TAG, "setIV() - IV is null");
            return;
        }

        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        SharedPreferences.Editor pEditor = preference.edit();
        pEditor.putString(CRYPTO_KEY_IV, new String(Base64.encode(iv, Base64.DEFAULT)));
        pEditor.apply();
    }

    /**
     * Returns null when no IV has been stored yet; getCipher treats that as the signal to create
     * and save one.
     */
    private byte[] getIV() {
        byte[] iv = null;
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(mContext);
        String base64IV = preference.getString(CRYPTO_KEY_IV, null);
        if (base64IV != null) {
            iv = Base64.decode(base64IV, Base64.NO_WRAP);
        }
        return iv;
    }

    /**
     * Any keystore error is logged and reported as a missing key, which makes checkKeyExist try to
     * generate one.
     */
    private static boolean isKeyExist() {
        boolean exist = false;
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_PROVIDER);
            keyStore.load(null);
            exist = keyStore.containsAlias(KEY_ALIAS);
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException e) {
            Log.e(TAG, "isKeyExist() - " + e.getClass().getSimpleName() + " : " + e.getMessage());
            e.printStackTrace();
        }

        return exist;
    }

    /**
     * Generates a 256-bit AES key for the fixed alias, limited to CBC with PKCS7 padding. Errors
     * are only logged, so getKeyFromKeyStore may later find no entry.
     */
    private static void makeKeyFromKeyStore() {
        Log.d(TAG, "makeKeyFromKeyStore() called");
        try {
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setKeySize(256)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .setRandomizedEncryptionRequired(false)
                    .build();
            KeyGenerator keyGenerator = KeyGenerator.getInstance(KEY_ALGORITHM, KEY_PROVIDER);
            keyGenerator.init(spec);
            keyGenerator.generateKey();
        } catch (ProviderException e) {
            Log.e(TAG, "makeKeyFromKeyStore() - " + e.getClass().getSimpleName() + " : " + e.getMessage());
            e.printStackTrace();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            Log.e(TAG, "makeKeyFromKeyStore() - " + e.getClass().getSimpleName() + " : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the alias has no entry or loading fails; getCipher then returns null
     * without building a cipher.
     */
    private SecretKey getKeyFromKeyStore() {
        SecretKey key = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_PROVIDER);
            keyStore.load(null);
            KeyStore.SecretKeyEntry entry =
                    (KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_ALIAS, null);
            if (entry != null) {
                key = entry.getSecretKey();
            } else {
                Log.e(TAG, "getKeyFromKeyStore() - entry is null");
            }
        } catch (KeyStoreException | NoSuchAlgorithmException | CertificateException | IOException |
                UnrecoverableEntryException e) {
            Log.e(TAG, "getKeyFromKeyStore() - " + e.getClass().getSimpleName() + " : " + e.getMessage());
            e.printStackTrace();
        }
        return key;
    }

    /**
     * Runs before every key lookup, so the first encrypt or decrypt on a device creates the key.
     */
    private void checkKeyExist() {
        if (!isKeyExist()) {
            makeKeyFromKeyStore();
        }
    }

    /**
     * Chooses the IV in this order: the caller's IV, then the stored one, then a new one from the
     * provider. The cipher is then set up in the requested mode with that IV. Returns null if the
     * key is missing or setup fails.
     */
    private Cipher getCipher(int mode, byte[] valueIv) {
        checkKeyExist();
        Cipher cipher = null;
        SecretKey key = getKeyFromKeyStore();
        if (key != null) {
            try {
                cipher = Cipher.getInstance(CIPHER_TRANSFORMATION);
                byte[] iv = valueIv != null ? valueIv : getIV();
                if (iv == null) {
                    // Initializing without an IV lets the provider pick one, which is read back
                    // and saved as the shared IV.
                    cipher.init(Cipher.ENCRYPT_MODE, key);
                    iv = cipher.getIV();
                    setIV(iv);
                }
                // The stored IV is what lets decryptString read values written without their
                // own IV; losing or changing the preference makes those unreadable.
                cipher.init(mode, key, new IvParameterSpec(iv));
            } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeyException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            }
        }
        return cipher;
    }

    /**
     * Returns null for null input or on any failure; output is the IV in Base64, ':' and the
     * ciphertext in Base64 with line breaks.
     */
    public String encryptString(String strPlain) {
        String strEncrypted = null;
        if (strPlain != null) {
            try {
                // 16 bytes is the AES block size, which is the IV length CBC requires.
                byte[] iv = new byte[16];
                new SecureRandom().nextBytes(iv);
                Cipher cipher = getCipher(Cipher.ENCRYPT_MODE, iv);
                if (cipher != null) {
                    byte[] encrypted = cipher.doFinal(strPlain.getBytes(StandardCharsets.UTF_8));
                    // NO_WRAP keeps the IV text free of line breaks so decryptString splits at the
                    // right place; a 16-byte IV encodes to 24 characters, which puts ':' at index
                    // 24.
                    strEncrypted = Base64.encodeToString(iv, Base64.NO_WRAP) + IV_SEPARATOR
                            + new String(Base64.encode(encrypted, Base64.DEFAULT));
                }
            } catch (IllegalBlockSizeException | BadPaddingException e) {
                Log.e(TAG, "encryptString() ] strPlain : " + Log.getEncodedMsg(strPlain) +
                        " msg : " + e.getClass().getSimpleName() + " : " + e.getMessage());
                e.printStackTrace();
            }
        }
        return strEncrypted;
    }

    /**
     * Returns null for null input or when decoding or decryption fails.
     */
    public String decryptString(String strEncrypted) {
        String strPlain = null;

        if (strEncrypted != null) {
            try {
                // Values without a separator give -1, which selects the stored IV and makes
                // substring(ivEnd + 1) the whole string.
                int ivEnd = strEncrypted.indexOf(IV_SEPARATOR);
                Cipher cipher = getCipher(Cipher.DECRYPT_MODE,
                        ivEnd < 0 ? null : Base64.decode(strEncrypted.substring(0, ivEnd), Base64.NO_WRAP));
                if (cipher != null) {
                    // Decoded with DEFAULT, which accepts the line breaks that encryptString's
                    // DEFAULT encoding may insert.
                    byte[] encrypted = Base64.decode(strEncrypted.substring(ivEnd + 1).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                    strPlain = new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
                }
            } catch (IllegalArgumentException | IllegalBlockSizeException | BadPaddingException e) {
                // Malformed Base64 raises IllegalArgumentException and is handled like a cipher
                // failure, returning null.
                Log.e(TAG, "decryptString() ] strEncrypted : " + strEncrypted +
                        " msg : " + e.getClass().getSimpleName() + " : " + e.getMessage());
                e.printStackTrace();
            }
        }
        return strPlain;
    }

}
