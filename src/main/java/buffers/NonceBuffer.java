/*
 * Built only from given bytes, which are copied as they are.
 */
package buffers;

/**
 * A 24-byte nonce.
 */
public class NonceBuffer extends SecureBuffer {
    public NonceBuffer(byte[] nonce) {
        super(nonce);
    }
}
