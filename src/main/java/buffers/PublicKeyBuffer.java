/*
 * data() returns the held copy itself, so writes through it change this buffer and close() zeroes
 * what it returned.
 */
package buffers;

/**
 * The bytes a signature covers (a public key or a certificate), of any length.
 */
public class PublicKeyBuffer extends SecureBuffer {
    public PublicKeyBuffer(byte[] data) {
        super(data);
    }

    public byte[] data() {
        return pointer();
    }
}
