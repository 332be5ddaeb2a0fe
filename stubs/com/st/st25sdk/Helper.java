// Stand-in for the byte helpers of the ST25 NFC SDK (not served here).
package com.st.st25sdk;

public class Helper {
    /** The byte read as 0..255. */
    public static int convertByteToUnsignedInt(byte value) {
        return value & 0xFF;
    }
}
