/*
 * Transforms a string one character at a time with a fixed bit swap, giving a string of the same
 * length. Null or empty input gives "".
 */
package com.samsung.android.app.networkstoragemanager.utils;

public class EncodeUtils {
    // Exchanges bits 0/1 and bits 3/4 of each character; clearing a bit also drops bits above 0xFF.
    public static String getEncodedString(String str) {
        int i = 0;
        if (str == null || str.isEmpty()) {
            return "";
        }
        char[] encoded = new char[str.length()];
        int length = str.length();
        while (i < length) {
            char charAt = str.charAt(i);
            // Each step tests the original charAt, not the partly changed value, so the pairs are
            // truly swapped. For example 'a' (0x61, bit 0 set, bit 1 clear) becomes 0x62, 'b'.
            char encodedChar = getChar(charAt, getChar(charAt, getChar(charAt, getChar(charAt, charAt, (char) 2, (char) 1, (char) 254), (char) 1, (char) 2, (char) 253), (char) 16, (char) 8, (char) 247), (char) 8, (char) 16, (char) 239);
            encoded[i] = encodedChar;
            i++;
        }
        return String.copyValueOf(encoded);
    }

    private static char getChar(char source, char value, char testBit, char setBit, char clearMask) {
        // If testBit is set in source, setBit is turned on in value; otherwise clearMask turns it
        // off.
        return (char) ((source & testBit) != 0 ? value | setBit : value & clearMask);
    }
}
