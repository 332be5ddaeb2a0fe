// Stand-in for the native crypto wrapper com.cwrapper (not served here), done with BouncyCastle:
// Ed25519 signatures (32-byte keys, 64-byte signatures), X25519 key exchange (32-byte keys) and
// XChaCha20-Poly1305 authenticated encryption (32-byte key, 24-byte nonce, detached 16-byte MAC,
// ciphertext as long as the plaintext). A buffer is passed as its bytes, and results are written
// into the output buffers.
package com.cwrapper;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.agreement.X25519Agreement;
import org.bouncycastle.crypto.modes.ChaCha20Poly1305;
import org.bouncycastle.crypto.params.AEADParameters;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.X25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.util.Pack;

public final class CwrapperCrypto {
    private static final int MAC_SIZE = 16;

    private CwrapperCrypto() {
    }

    /** X25519 public key of a 32-byte private key. */
    public static void derivePublicKey(byte[] publicKey, byte[] privateKey) {
        new X25519PrivateKeyParameters(privateKey, 0).generatePublicKey().encode(publicKey, 0);
    }

    /** Ed25519 public key of a 32-byte private key (the seed). */
    public static void deriveSigningPublicKey(byte[] publicKey, byte[] privateKey) {
        new Ed25519PrivateKeyParameters(privateKey, 0).generatePublicKey().encode(publicKey, 0);
    }

    /** X25519 shared secret of our private key and their public key. */
    public static void computeSharedSecret(byte[] sharedKey, byte[] theirPublicKey, byte[] ourPrivateKey) {
        X25519Agreement agreement = new X25519Agreement();
        agreement.init(new X25519PrivateKeyParameters(ourPrivateKey, 0));
        agreement.calculateAgreement(new X25519PublicKeyParameters(theirPublicKey, 0), sharedKey, 0);
    }

    public static void signMessage(byte[] signature, byte[] privateKey, byte[] message) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, new Ed25519PrivateKeyParameters(privateKey, 0));
        signer.update(message, 0, message.length);
        byte[] sig = signer.generateSignature();
        System.arraycopy(sig, 0, signature, 0, sig.length);
    }

    /** False for a wrong signature and for a public key that is not a valid point. */
    public static boolean verifySignature(byte[] message, byte[] signature, byte[] publicKey) {
        try {
            Ed25519Signer signer = new Ed25519Signer();
            signer.init(false, new Ed25519PublicKeyParameters(publicKey, 0));
            signer.update(message, 0, message.length);
            return signer.verifySignature(signature);
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** Writes the ciphertext (as long as the plaintext) and the MAC. */
    public static void encryptInto(byte[] mac, byte[] ciphertext, _unlockedAuthenticatedMessage1 message) {
        ChaCha20Poly1305 aead = init(true, message.key, message.nonce, message.associatedData);
        byte[] out = new byte[message.plaintext.length + MAC_SIZE];
        int n = aead.processBytes(message.plaintext, 0, message.plaintext.length, out, 0);
        try {
            aead.doFinal(out, n);
        } catch (InvalidCipherTextException e) {
            throw new IllegalStateException(e);
        }
        System.arraycopy(out, 0, ciphertext, 0, message.plaintext.length);
        System.arraycopy(out, message.plaintext.length, mac, 0, MAC_SIZE);
    }

    /** Writes the plaintext and returns true only when the MAC authenticates the message. */
    public static boolean decryptMessage(byte[] plaintext, _lockedAuthenticatedMessage1 message) {
        ChaCha20Poly1305 aead = init(false, message.key, message.nonce, message.associatedData);
        byte[] in = new byte[message.ciphertext.length + MAC_SIZE];
        System.arraycopy(message.ciphertext, 0, in, 0, message.ciphertext.length);
        System.arraycopy(message.mac, 0, in, message.ciphertext.length, MAC_SIZE);
        byte[] out = new byte[message.ciphertext.length];
        try {
            int n = aead.processBytes(in, 0, in.length, out, 0);
            aead.doFinal(out, n);
        } catch (InvalidCipherTextException e) {
            return false;
        }
        System.arraycopy(out, 0, plaintext, 0, out.length);
        return true;
    }

    /** XChaCha20-Poly1305: HChaCha20 turns the key and the first 16 nonce bytes into a subkey for
     * ChaCha20-Poly1305 with the nonce 0,0,0,0 and the last 8 nonce bytes. */
    private static ChaCha20Poly1305 init(boolean encrypt, byte[] key, byte[] nonce, byte[] associatedData) {
        byte[] subNonce = new byte[12];
        System.arraycopy(nonce, 16, subNonce, 4, 8);
        ChaCha20Poly1305 aead = new ChaCha20Poly1305();
        aead.init(encrypt, new AEADParameters(new KeyParameter(hChaCha20(key, nonce)), MAC_SIZE * 8, subNonce, associatedData));
        return aead;
    }

    private static byte[] hChaCha20(byte[] key, byte[] nonce) {
        int[] s = new int[16];
        s[0] = 0x61707865;
        s[1] = 0x3320646e;
        s[2] = 0x79622d32;
        s[3] = 0x6b206574;
        for (int i = 0; i < 8; i++) {
            s[4 + i] = Pack.littleEndianToInt(key, 4 * i);
        }
        for (int i = 0; i < 4; i++) {
            s[12 + i] = Pack.littleEndianToInt(nonce, 4 * i);
        }
        for (int round = 0; round < 10; round++) {
            quarterRound(s, 0, 4, 8, 12);
            quarterRound(s, 1, 5, 9, 13);
            quarterRound(s, 2, 6, 10, 14);
            quarterRound(s, 3, 7, 11, 15);
            quarterRound(s, 0, 5, 10, 15);
            quarterRound(s, 1, 6, 11, 12);
            quarterRound(s, 2, 7, 8, 13);
            quarterRound(s, 3, 4, 9, 14);
        }
        byte[] subKey = new byte[32];
        for (int i = 0; i < 4; i++) {
            Pack.intToLittleEndian(s[i], subKey, 4 * i);
            Pack.intToLittleEndian(s[12 + i], subKey, 16 + 4 * i);
        }
        return subKey;
    }

    private static void quarterRound(int[] s, int a, int b, int c, int d) {
        s[a] += s[b]; s[d] = Integer.rotateLeft(s[d] ^ s[a], 16);
        s[c] += s[d]; s[b] = Integer.rotateLeft(s[b] ^ s[c], 12);
        s[a] += s[b]; s[d] = Integer.rotateLeft(s[d] ^ s[a], 8);
        s[c] += s[d]; s[b] = Integer.rotateLeft(s[b] ^ s[c], 7);
    }
}
