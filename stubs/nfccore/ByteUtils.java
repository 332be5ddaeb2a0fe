// Stand-in for the byte helpers of the ST25 NFC SDK (not served here).
package nfccore;

public class ByteUtils {
    /** Hex bytes separated by spaces, e.g. "02 2B 0A". */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    /** A new array holding the bytes in reverse order. */
    public static byte[] reverse(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = bytes[bytes.length - 1 - i];
        }
        return out;
    }

    /** The byte read as 0..255. */
    public static int toUnsignedInt(byte value) {
        return value & 0xFF;
    }
}
