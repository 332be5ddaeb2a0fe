/*
 * The no-argument form makes 64 zero bytes; the array form copies any length.
 */
package buffers;

/**
 * A 64-byte signature.
 */
public class SignatureBuffer extends SecureBuffer {
    public SignatureBuffer() {
        super(64);
    }

    public SignatureBuffer(byte[] signature) {
        super(signature);
    }
}
