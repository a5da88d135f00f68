/*
 * Builds three static lookup tables once, at class load, for turning bytes into lowercase hex and
 * checking or decoding hex characters. Each table is indexed directly by a byte or char value, so
 * encoding and validation need no arithmetic on the digit string.
 */
package unnamed;

import java.util.Arrays;

public abstract class HexCodec {
    public static final char[] HEX_DIGITS;
    public static final byte[] HEX_DIGIT_VALUES;
    public static final boolean[] IS_HEX_CHAR;

    static {
        int i;
        // First 256 entries hold the high nibble digit, the next 256 the low nibble digit.
        char[] hexChars = new char[512];
        for (int i2 = 0; i2 < 256; i2++) {
            // For byte 0xAB (171), index 171 holds 'a' and index 171|256 = 427 holds 'b'.
            hexChars[i2] = "0123456789abcdef".charAt(i2 >>> 4);
            hexChars[i2 | 256] = "0123456789abcdef".charAt(i2 & 15);
        }
        HEX_DIGITS = hexChars;
        byte[] digitValues = new byte[128];
        // Every ASCII code that is not a lowercase hex digit maps to -1, including 'A' to 'F'.
        Arrays.fill(digitValues, (byte) -1);
        for (i = 0; i < 16; i++) {
            digitValues["0123456789abcdef".charAt(i)] = (byte) i;
        }
        HEX_DIGIT_VALUES = digitValues;
        boolean[] hexFlags = new boolean[65535];
        for (i = 0; i < 65535; i++) {
            // True only for '0' to '9' (48 to 57) and 'a' to 'f' (97 to 102).
            hexFlags[i] = (48 <= i && i <= 57) || (97 <= i && i <= 102);
        }
        IS_HEX_CHAR = hexFlags;
    }
}
