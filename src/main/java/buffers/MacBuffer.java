/*
 * The no-argument form makes 16 zero bytes; the array form copies any length.
 */
package buffers;

/**
 * A 16-byte message authentication code.
 */
public class MacBuffer extends SecureBuffer {
    public MacBuffer() {
        super(16);
    }

    public MacBuffer(byte[] mac) {
        super(mac);
    }
}
