/*
 * The no-argument form makes 32 zero bytes; the array form copies any length.
 */
package buffers;

/**
 * A 32-byte key.
 */
public class KeyBuffer extends SecureBuffer {
    public KeyBuffer() {
        super(32);
    }

    public KeyBuffer(byte[] key) {
        super(key);
    }
}
