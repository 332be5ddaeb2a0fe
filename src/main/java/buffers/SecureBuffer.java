/*
 * pointer() hands out the internal array, not a copy, so writes through it change the buffer and
 * close() zeroes it for every holder; byteAt throws for an index outside 0 to size() minus one.
 */
package buffers;

import java.util.Arrays;

/**
 * Bytes handed to the crypto wrapper through pointer(). The buffer holds its own copy of the data it
 * is built from, and close() wipes it.
 */
public class SecureBuffer implements AutoCloseable {
    private final byte[] bytes;

    public SecureBuffer(int size) {
        bytes = new byte[size];
    }

    public SecureBuffer(byte[] data) {
        bytes = data.clone();
    }

    public byte[] pointer() {
        return bytes;
    }

    public int size() {
        return bytes.length;
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    @Override
    public void close() {
        Arrays.fill(bytes, (byte) 0);
    }
}
