package com.samsung.android.app.networkstoragemanager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the backed-up files with AES-256/GCM under a key derived from the backup session's key.
 * Security level 0 takes the SHA-256 of the session key; any other level derives the key with
 * PBKDF2 (HMAC-SHA256, 10000 iterations per level) and a random salt. A file is laid out as salt
 * (16 bytes), IV (12 bytes), then the ciphertext with its tag, so it decrypts only with the same
 * session key and level.
 */
public class EncryptionUtils {
    /**
     * Salt and IV sizes are also the file header layout, so changing either makes existing files
     * unreadable.
     */
    private static final int SALT_SIZE = 16;
    private static final int IV_SIZE = 12;
    /**
     * The 16-byte tag is appended to the ciphertext, so a 100-byte file becomes 16 + 12 + 100 + 16
     * = 144 bytes.
     */
    private static final int TAG_BITS = 128;
    private static final int ITERATIONS_PER_LEVEL = 10000;

    /**
     * Volatile because the key is set on one thread and read on the request threads.
     */
    private static volatile String sSessionKey;

    /**
     * Sets the session key that the next encrypt and decrypt calls use.
     */
    public static void streamCrypt(String sessionKey) {
        sSessionKey = sessionKey;
    }

    /**
     * The whole file is read into memory. Each call draws a fresh salt and IV, so encrypting one
     * file twice gives different output.
     */
    public static File encrypt(File src, String dstPath, int securityLevel) throws IOException {
        byte[] plain = Files.readAllBytes(src.toPath());
        byte[] salt = new byte[SALT_SIZE];
        byte[] iv = new byte[IV_SIZE];
        SecureRandom random = new SecureRandom();
        random.nextBytes(salt);
        random.nextBytes(iv);
        byte[] encrypted = crypt(Cipher.ENCRYPT_MODE, salt, iv, securityLevel, plain, 0, plain.length);
        File dst = new File(dstPath);
        byte[] out = new byte[SALT_SIZE + IV_SIZE + encrypted.length];
        System.arraycopy(salt, 0, out, 0, SALT_SIZE);
        System.arraycopy(iv, 0, out, SALT_SIZE, IV_SIZE);
        System.arraycopy(encrypted, 0, out, SALT_SIZE + IV_SIZE, encrypted.length);
        Files.write(dst.toPath(), out);
        return dst;
    }

    /**
     * Throws IOException, and writes nothing, when the file was not encrypted with this session key
     * and level.
     */
    public static File decrypt(String srcPath, String dstPath, int securityLevel) throws IOException {
        byte[] in = Files.readAllBytes(new File(srcPath).toPath());
        // A file of exactly 28 bytes passes this check but has no tag, so doFinal rejects it.
        if (in.length < SALT_SIZE + IV_SIZE) {
            throw new IOException("not an encrypted file : " + srcPath);
        }
        byte[] salt = Arrays.copyOfRange(in, 0, SALT_SIZE);
        byte[] iv = Arrays.copyOfRange(in, SALT_SIZE, SALT_SIZE + IV_SIZE);
        byte[] plain = crypt(Cipher.DECRYPT_MODE, salt, iv, securityLevel, in, SALT_SIZE + IV_SIZE,
                in.length - SALT_SIZE - IV_SIZE);
        File dst = new File(dstPath);
        Files.write(dst.toPath(), plain);
        return dst;
    }

    private static byte[] crypt(int mode, byte[] salt, byte[] iv, int securityLevel, byte[] data, int offset,
            int length) throws IOException {
        // Read once so one call cannot mix two keys if streamCrypt runs meanwhile.
        String sessionKey = sSessionKey;
        if (sessionKey == null) {
            throw new IOException("no session key");
        }
        try {
            byte[] key;
            // Level 0 ignores the salt, though it is still written into the header.
            if (securityLevel == 0) {
                key = MessageDigest.getInstance("SHA-256").digest(sessionKey.getBytes(StandardCharsets.UTF_8));
            } else {
                // Level 3 gives 30000 iterations, and level -2 gives the same key as level 2. The
                // 256-bit output makes this AES-256.
                PBEKeySpec spec = new PBEKeySpec(sessionKey.toCharArray(), salt,
                        ITERATIONS_PER_LEVEL * Math.abs(securityLevel), 256);
                key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            return cipher.doFinal(data, offset, length);
        } catch (GeneralSecurityException e) {
            // Callers only have to handle IOException, including a failed tag check on decrypt.
            throw new IOException(e);
        }
    }
}
