/*
 * Runs a signed key-exchange handshake with an NFC tag, then encrypts and decrypts messages under
 * the agreed key. startHandshake makes a random ephemeral private key, derives its public key,
 * signs it with the mobile certificate key and sends it with the certificate and its signature.
 * validateHandshakeResponse checks the tag's certificate against the root public key and the tag's
 * session key against that certificate, then derives the shared secret into sessionKey. Calls must
 * go startHandshake, then validateHandshakeResponse, then encrypt or decrypt. Native key, nonce,
 * MAC and signature buffers are released by try-with-resources or by resetSessions.
 */
package com.telrotro.app.nfc;

import app.ids.EnvelopeProto;
import app.ids.KeyInfoProto;
import app.ids.SessionProto;
import app.ids.SessionTokenProto;

import com.cwrapper.CwrapperCrypto;
import com.cwrapper._lockedAuthenticatedMessage1;
import com.cwrapper._unlockedAuthenticatedMessage1;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.SecureRandom;

import buffers.KeyBuffer;
import buffers.MacBuffer;
import buffers.NonceBuffer;
import buffers.PublicKeyBuffer;
import buffers.SecureBuffer;
import buffers.SignatureBuffer;

public class SecureNfcSession {
    public enum ValidationResult {
        SUCCESS,
        INVALID_RESPONSE_DATA,
        INVALID_RESPONSE_CERT_DATA,
        INVALID_RESPONSE_CERT_SIG,
        INVALID_RESPONSE_TOKEN_SIG,
    }

    /**
     * The constructor stores these arrays by reference. mobileCert has no length check and is sent
     * as it is.
     */
    byte[] mobileCert, mobileCertSig, mobileCertPrivateKey, nfcRootPublicKey;
    /**
     * Stays null until a validation succeeds, and encrypt and decrypt throw until then.
     */
    KeyBuffer sessionKey;
    /**
     * Private key from startHandshake. resetSessions clears it when a validation ends, whatever
     * the result.
     */
    KeyBuffer ephemeralSession;

    /**
     * A null argument fails with NullPointerException on its length check. mobileCert is checked
     * for neither null nor length.
     */
    public SecureNfcSession(byte[] mobileCert, byte[] mobileCertSig, byte[] mobileCertPrivateKey, byte[] nfcRootPublicKey) {
        if (mobileCertSig.length != 64) {
            throw new IllegalArgumentException("Invalid mobilCertSig length");
        }
        if (mobileCertPrivateKey.length != 32) {
            throw new IllegalArgumentException("Invalid mobileCertPrivateKey length");
        }
        if (nfcRootPublicKey.length != 32) {
            throw new IllegalArgumentException("Invalid nfcRootPublicKey length");
        }

        this.mobileCert = mobileCert;
        this.mobileCertSig = mobileCertSig;
        this.mobileCertPrivateKey = mobileCertPrivateKey;
        this.nfcRootPublicKey = nfcRootPublicKey;
    }

    /**
     * Closes each native buffer before dropping the reference. A new handshake or any finished
     * validation therefore destroys the current session key.
     */
    void resetSessions() {
        if (this.ephemeralSession != null) {
            this.ephemeralSession.close();
        }

        if (this.sessionKey != null) {
            this.sessionKey.close();
        }

        this.ephemeralSession = null;
        this.sessionKey = null;
    }

    /**
     * Each call uses a fresh random 24-byte nonce and empty associated data. The nonce and the
     * 16-byte MAC travel in their repeated fields, one byte per int. The payload field holds ciphertext of
     * the same length as the input.
     */
    public EnvelopeProto.Segments encrypt(byte[] output) {
        if (this.sessionKey == null) {
            throw new IllegalStateException("Session handshake must be completed first.");
        }

        // random initial nonce
        byte[] nonceBytes = new byte[24];
        // Each call gets a new nonce, so two encryptions of the same plaintext give different
        // ciphertexts.
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(nonceBytes);

        EnvelopeProto.Segments.SegmentsBuilder segments = EnvelopeProto.Segments.newBuilder();

        try (SecureBuffer input = new SecureBuffer(output)) {

            SecureBuffer associatedData;
            MacBuffer mac;

            // The ciphertext buffer is exactly as long as the plaintext because the MAC is written
            // to its own buffer.
            try (SecureBuffer outputBuffer = new SecureBuffer(output.length)) {
                try (SecureBuffer associatedDataPtr = new SecureBuffer(0);
                     NonceBuffer nonce = new NonceBuffer(nonceBytes);
                     MacBuffer mac_ = new MacBuffer()) {

                    associatedData = associatedDataPtr;
                    mac = mac_;

                    _unlockedAuthenticatedMessage1 message = new _unlockedAuthenticatedMessage1();
                    message.setKey(sessionKey.pointer());
                    message.setNonce(nonce.pointer());
                    message.setPlaintext(input.pointer());
                    message.setAssociatedData(associatedData.pointer());

                    // Writes the MAC into mac and the ciphertext into outputBuffer, both keyed
                    // with sessionKey.
                    CwrapperCrypto.encryptInto(mac.pointer(), outputBuffer.pointer(), message);

                    // Masking with 0xFF stores each byte as 0..255. For example, byte -1 becomes
                    // 255, and decrypt casts it back to -1.
                    for (int i = 0; i < 24; i++) {
                        segments.addNonce(nonce.byteAt(i) & 0xFF);
                    }

                    for (int i = 0; i < 16; i++) {
                        segments.addMac(mac.byteAt(i) & 0xFF);
                    }

                    // The bytes are copied out here because the native buffers are released when
                    // the try blocks end.
                    int size = outputBuffer.size();
                    byte[] d = new byte[size];

                    for (int i = 0; i < size; i++) {
                        d[i] = outputBuffer.byteAt(i);
                    }

                    segments.setPayload(ByteString.copyFrom(d));
                }
            }
        }

        return segments.build();
    }

    public byte[] decrypt(EnvelopeProto.Segments segments) {
        if (this.sessionKey == null) {
            throw new IllegalStateException("Session handshake must be completed first.");
        }

        // The counts are checked first so the fixed-length loops below never read past the
        // repeated fields.
        if (segments.getMacCount() != 16)
            throw new IllegalArgumentException("Invalid message MAC length");

        if (segments.getNonceCount() != 24)
            throw new IllegalArgumentException("Invalid message NONCE length");

        byte nonce[] = new byte[24];
        for (int i = 0; i < 24; i++) {
            // The (byte) cast keeps the low 8 bits and undoes the 0xFF mask from encrypt. For
            // example, 255 becomes -1.
            nonce[i] = (byte) segments.getNonce(i);
        }

        byte mac[] = new byte[16];
        for (int i = 0; i < 16; i++) {
            mac[i] = (byte) segments.getMac(i);
        }

        byte[] data = segments.getPayload().toByteArray();

        try (NonceBuffer nonce_ = new NonceBuffer(nonce);
             MacBuffer mac_ = new MacBuffer(mac);
             SecureBuffer data_ = new SecureBuffer(data);
             SecureBuffer associatedData_ = new SecureBuffer(0);
             SecureBuffer output_ = new SecureBuffer(data.length);
        ) {
            _lockedAuthenticatedMessage1 message = new _lockedAuthenticatedMessage1();
            message.setKey(sessionKey.pointer());
            NonceBuffer _nonce = nonce_;
            message.setNonce(_nonce.pointer());
            MacBuffer _mac = mac_;
            message.setMac(_mac.pointer());
            SecureBuffer _associatedData = associatedData_;
            message.setAssociatedData(_associatedData.pointer());
            SecureBuffer ct = data_;
            message.setCiphertext(ct.pointer());
            // A false result means the check against the MAC failed. plaintext then stays null, so
            // decrypt returns null instead of throwing.
            boolean isMessageValid = CwrapperCrypto.decryptMessage(output_.pointer(), message);
            byte[] plaintext = null;

            if (isMessageValid) {
                SecureBuffer output = output_;

                int size = output.size();

                plaintext = new byte[size];

                for (int i = 0; i < size; i++) {
                    plaintext[i] = output.byteAt(i);
                }
            }

            return plaintext;
        }
    }

    /**
     * Any earlier session key is discarded first, so an open session ends once a new handshake
     * starts.
     */
    public SessionTokenProto.SessionTokenMessage startHandshake() {
        resetSessions();

        SessionTokenProto.SessionTokenMessage.SessionTokenMessageBuilder message = SessionTokenProto.SessionTokenMessage.newBuilder();

        // These 32 random bytes are the ephemeral private key. Its KeyBuffer is kept until
        // resetSessions closes it.
        byte[] key = new byte[32];
        SecureRandom secureRandom = new SecureRandom();
        secureRandom.nextBytes(key);

        this.ephemeralSession = new KeyBuffer(key);


        byte[] publicKeyBytes = new byte[32];
        try (KeyBuffer publicKey = new KeyBuffer()) {
            // The public half is what the tag uses to compute the same shared secret.
            CwrapperCrypto.derivePublicKey(publicKey.pointer(), this.ephemeralSession.pointer());

            for (int i = 0; i < 32; i++) {
                byte b = publicKey.byteAt(i);
                message.addSessionToken(b & 0xFF);
                publicKeyBytes[i] = b;
            }
        }

        // The 32-byte ephemeral public key is signed with the mobile certificate's private key, so
        // the tag can tie the key to the certificate.
        try (KeyBuffer privateKey = new KeyBuffer(this.mobileCertPrivateKey);
             SignatureBuffer sig = new SignatureBuffer();
             PublicKeyBuffer data = new PublicKeyBuffer(publicKeyBytes)) {

            CwrapperCrypto.signMessage(sig.pointer(), privateKey.pointer(), data.data());
            for (int i = 0; i < 64; i++) {
                message.addSessionTokenSig(sig.byteAt(i) & 0xFF);
            }
        }

        // The certificate and its 64-byte signature let the tag check the chain up to its own root
        // key.
        message.setCertificateData(ByteString.copyFrom(this.mobileCert));
        for (int i = 0; i < 64; i++) {
            message.addCertificateSig(this.mobileCertSig[i] & 0xFF);
        }

        return message.build();
    }

    public SecureNfcSession.ValidationResult validateHandshakeResponse(SessionProto.SessionToken response) {
        // Without an ephemeral private key no shared secret can be computed, so the call refuses.
        if (this.ephemeralSession == null) {
            resetSessions();
            throw new IllegalStateException("Handshake must be started before validation!");
        }

        // Each later check runs only while result is SUCCESS, so the first failing check decides
        // the returned value.
        ValidationResult result = SecureNfcSession.ValidationResult.SUCCESS;

        // The first list is the certificate signature (64), the second is the tag's session public
        // key (32) and the third is that key's signature (64).
        if (response.getFirstIntListCount() != 64
                || response.getSecondIntListCount() != 32
                || response.getThirdIntListCount() != 64) {
            result = ValidationResult.INVALID_RESPONSE_DATA;
        }

        if (result == SecureNfcSession.ValidationResult.SUCCESS) {
            // This are the bytes that we received from the NFC tag
            byte[] certificateSignature = new byte[64];

            for (int i = 0; i < 64; i++) {
                certificateSignature[i] = (byte) response.getFirstIntList(i);
            }

            try (PublicKeyBuffer certifiedKey = new PublicKeyBuffer(response.getCertificateData().toByteArray());
                 KeyBuffer publicKey = new KeyBuffer(this.nfcRootPublicKey);
                 SignatureBuffer sig = new SignatureBuffer(certificateSignature)) {
                // The raw certificate bytes are verified against the configured root public key
                // before they are parsed.
                if (!CwrapperCrypto.verifySignature(certifiedKey.data(), sig.pointer(), publicKey.pointer())) {
                    result = ValidationResult.INVALID_RESPONSE_CERT_SIG;
                }
            }
        }

        KeyInfoProto.KeyInfo certificateData = null;

        // Validate certificate content
        if (result == SecureNfcSession.ValidationResult.SUCCESS) {
            try {
                // A parse failure is reported as a result value, not thrown.
                certificateData = KeyInfoProto.KeyInfo.parseFrom(response.getCertificateData());
            } catch (InvalidProtocolBufferException e) {
                result = ValidationResult.INVALID_RESPONSE_CERT_DATA;
            }
        }

        // certificateData is non-null here because result can only still be SUCCESS if parsing
        // succeeded.
        if (result == SecureNfcSession.ValidationResult.SUCCESS
            && certificateData.getPurpose() != KeyInfoProto.KeyInfo.Purpose.PURPOSE_ALSNFCRELEASE_ENUM) {
            result = ValidationResult.INVALID_RESPONSE_CERT_DATA;
        }

        if (result == SecureNfcSession.ValidationResult.SUCCESS
            && certificateData.getPublicKeyCount() != 32) {
            result = ValidationResult.INVALID_RESPONSE_CERT_DATA;
        }

        // The array stays all-zero when a check has failed, but it is only used on the success
        // path.
        byte[] certificatePublicKey = new byte[32];

        if (result == SecureNfcSession.ValidationResult.SUCCESS) {
            for (int i = 0; i < 32; i++) {
                certificatePublicKey[i] = (byte)certificateData.getPublicKey(i);
            }
        }

        byte[] sessionPublicKey = new byte[32];
        if (result == ValidationResult.SUCCESS) {
            for (int i = 0; i < 32; i++) {
                sessionPublicKey[i] = (byte)response.getSecondIntList(i);
            }

            byte[] tokenSignature = new byte[64];
            for (int i = 0; i < 64; i++) {
                tokenSignature[i] = (byte)response.getThirdIntList(i);
            }

            try (SignatureBuffer sig3 = new SignatureBuffer(tokenSignature);
                 KeyBuffer certPubKey = new KeyBuffer(certificatePublicKey);
                 PublicKeyBuffer sessionPub = new PublicKeyBuffer(sessionPublicKey)) {
                // Confirms the certificate's key signed the tag's session public key, tying that
                // key to the root.
                if (!CwrapperCrypto.verifySignature(sessionPub.data(), sig3.pointer(), certPubKey.pointer())) {
                    result = ValidationResult.INVALID_RESPONSE_TOKEN_SIG;
                }
            }
        }

        // kept open on success, it becomes the new session key
        KeyBuffer sessionKey = new KeyBuffer();
        // The shared secret is derived from the tag's session public key and our ephemeral private
        // key.
        if (result == SecureNfcSession.ValidationResult.SUCCESS) {
            try (KeyBuffer tagPointPublic = new KeyBuffer(sessionPublicKey)) {
                CwrapperCrypto.computeSharedSecret(sessionKey.pointer(),
                        tagPointPublic.pointer(),
                        this.ephemeralSession.pointer());
            }
        }

        // Runs on every outcome, so after a failure a new startHandshake is needed before
        // validating again.
        this.resetSessions();

        if (result == SecureNfcSession.ValidationResult.SUCCESS) {
            // Assigned after resetSessions, because the reset would otherwise close the new key.
            this.sessionKey = sessionKey;
        } else {
            // On failure the unused native buffer is freed.
            sessionKey.close();
        }

        return result;
    }
}
