/*
 * Runs a signed key-agreement handshake and then encrypts and decrypts messages under the agreed
 * key. getHandshakeRequest creates a fresh ephemeral key and sends its public half signed with the
 * mobile private key, along with the stored user certificate and its signature.
 * validateHandshakeResponse checks the reply's certificate against the root public key, checks the
 * peer's token signature against the key inside that certificate, and derives sessionKey from the
 * peer token and the ephemeral key. createEncryptedMessage and decodeEncryptedMessage work only
 * after a SUCCESS result and throw IllegalStateException otherwise. resetSession closes and clears
 * both keys, so each new request discards any earlier session.
 */
package com.telrotro.app.nfc;

import com.telrotro.app.nfc.crypto.CryptoBuffer;
import com.telrotro.app.nfc.crypto.Key256;
import com.telrotro.app.nfc.crypto.Mac128;
import com.telrotro.app.nfc.crypto.Nonce192;
import com.telrotro.app.nfc.crypto.SignableMessage;
import com.telrotro.app.nfc.crypto.Signature512;
import com.telrotro.app.nfc.generated.protobufs.Certificate;
import com.telrotro.app.nfc.generated.protobufs.EncryptedMessage;
import com.telrotro.app.nfc.generated.protobufs.HandshakeReplyMessage;
import com.telrotro.app.nfc.generated.protobufs.HandshakeRequestMessage;
import com.cwrapper._lockedAuthenticatedMessage1;
import com.cwrapper._unlockedAuthenticatedMessage1;
import com.cwrapper.crypto;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.security.SecureRandom;

public class SecurityProvider {
    /**
     * Outcome of validateHandshakeResponse. The checks run in order, and the first one that fails
     * decides the value, because every later check runs only while the result is still SUCCESS.
     */
    public enum HandshakeResult {
        SUCCESS,
        INVALID_RESPONSE_DATA,
        INVALID_RESPONSE_CERT_DATA,
        INVALID_RESPONSE_CERT_SIG,
        INVALID_RESPONSE_TOKEN_SIG
    }

    /**
     * The constructor stores these arrays by reference. Later changes to the caller's arrays
     * therefore show up here.
     */
    byte[] userCertificate;
    byte[] userCertificateSignature;
    byte[] mobileCertPrivateKey;
    byte[] nfcRootPublicKey;
    /**
     * sessionKey is set only by a successful validation. ephemeralKey exists only between
     * getHandshakeRequest and the validation that follows it. Null in either field means that
     * state is absent.
     */
    Key256 sessionKey;
    Key256 ephemeralKey;

    /**
     * Lengths are raw byte counts: 64 for the signature and 32 for each key. userCertificate may
     * be any length.
     */
    public SecurityProvider(byte[] userCertificate, byte[] userCertificateSignature, byte[] mobileCertPrivateKey, byte[] nfcRootPublicKey) {
        if (userCertificateSignature.length != 64) {
            throw new IllegalArgumentException("Invalid mobilCertSig length");
        }
        if (mobileCertPrivateKey.length != 32) {
            throw new IllegalArgumentException("Invalid mobileCertPrivateKey length");
        }
        if (nfcRootPublicKey.length != 32) {
            throw new IllegalArgumentException("Invalid nfcRootPublicKey length");
        }
        this.userCertificate = userCertificate;
        this.userCertificateSignature = userCertificateSignature;
        this.mobileCertPrivateKey = mobileCertPrivateKey;
        this.nfcRootPublicKey = nfcRootPublicKey;
    }

    /**
     * Each key is closed only if present, so this also works when there is no session. Closing
     * before nulling releases the key objects rather than just dropping the references.
     */
    void resetSession() {
        if (ephemeralKey != null) {
            ephemeralKey.close();
        }
        if (sessionKey != null) {
            sessionKey.close();
        }
        ephemeralKey = null;
        sessionKey = null;
    }

    public HandshakeRequestMessage.handshakeRequestMessage getHandshakeRequest() {
        // Discards any previous session or pending handshake. A second call therefore makes the
        // first request's ephemeral key unusable for validation.
        resetSession();
        HandshakeRequestMessage.handshakeRequestMessage.Builder builder = HandshakeRequestMessage.handshakeRequestMessage.newBuilder();

        // generate an ephemeral per-session private key
        byte[] seed = new byte[32];
        // 32 random bytes seed the per-session private key.
        new SecureRandom().nextBytes(seed);
        ephemeralKey = new Key256(seed);

        byte[] sessionTokenRaw = new byte[32];
        // try-with-resources closes the temporary public-key object once its bytes have been
        // copied out.
        try (Key256 sessionToken = new Key256()) {
            // the session token is the public key of the ephemeral key
            crypto.crypto_exchange_setPublicKey256(sessionToken.getHandle(), ephemeralKey.getHandle());
            for (int i=0; i<32; i++) {
                int v = (int)sessionToken.get(i);
                // Each byte is stored in the repeated int field as 0..255 through & 0xFF, so byte
                // -16 becomes 240. sessionTokenRaw keeps the signed byte, which is what gets
                // signed.
                builder.addSessionToken(v & 0xFF);
                sessionTokenRaw[i] = (byte)v;
            }
        }

        // Signs exactly the 32 token bytes with the mobile private key, so the peer can tie the
        // token to the certificate sent below. The temporary private key object is closed on exit.
        try (Key256 mobileCertPrivKey = new Key256(mobileCertPrivateKey);
             Signature512 signature = new Signature512();
             SignableMessage sessionTokenMessage = new SignableMessage(sessionTokenRaw)) {
            crypto.crypto_signing_signMessage512(signature.getHandle(), mobileCertPrivKey.getHandle(), sessionTokenMessage.getHandle());
            for (int i = 0; i < 64; i++) {
                builder.addSessionTokenSig(((int) signature.get(i)) & 0xFF);
            }
        }

        // The certificate is sent as opaque bytes. Its signature is sent as 64 ints in 0..255, a
        // length the constructor guaranteed.
        builder.setCertificateData(ByteString.copyFrom(userCertificate));
        for (int i = 0; i < 64; i ++) {
            builder.addCertificateSig(((int)userCertificateSignature[i]) & 0xFF);
        }

        return builder.build();
    }

    public HandshakeResult validateHandshakeResponse(HandshakeReplyMessage.handshakeReplyMessage replyMessage) {
        // Validation needs the ephemeral key from getHandshakeRequest. Even when it is missing,
        // any leftover session key is cleared before the throw.
        if (ephemeralKey == null) {
            // no session in progress - fail fast
            resetSession();
            throw new IllegalStateException("Handshake must be started before validation!");
        }
        HandshakeResult handshakeResult = HandshakeResult.SUCCESS;
        // Counts are checked first so the fixed-size copies below never index past the repeated
        // fields.
        if (replyMessage.getCertificateSigCount() != 64 || replyMessage.getSessionTokenCount() != 32 || replyMessage.getSessionTokenSigCount() != 64) {
            handshakeResult = HandshakeResult.INVALID_RESPONSE_DATA;
        }

        // verify server certificate was signed by the NFC root key
        if (handshakeResult == HandshakeResult.SUCCESS) {
            byte[] serverCertSignature = new byte[64];
            for (int i=0; i<64; i++) {
                // The (byte) cast undoes the 0..255 encoding, so 240 becomes -16. Values outside
                // that range keep only their low 8 bits.
                serverCertSignature[i] = (byte)replyMessage.getCertificateSig(i);
            }

            try (SignableMessage serverCertMessage = new SignableMessage(replyMessage.getCertificateData().toByteArray());
                    Key256 nfcRootKey = new Key256(nfcRootPublicKey);
                    Signature512 serverCertSignatureObj = new Signature512(serverCertSignature)) {
                // The signature is checked over the raw certificate bytes exactly as received,
                // before any parsing.
                if (!crypto.crypto_signing_checkMessage512(serverCertMessage.getHandle(), serverCertSignatureObj.getHandle(), nfcRootKey.getHandle())) {
                    handshakeResult = HandshakeResult.INVALID_RESPONSE_CERT_SIG;
                }
            }
        }

        Certificate.certificate serverCert = null;
        if (handshakeResult == HandshakeResult.SUCCESS) {
            try {
                // Parsing runs only after the root-key signature check, so only bytes that passed
                // it are decoded.
                serverCert = Certificate.certificate.parseFrom(replyMessage.getCertificateData());
            } catch (InvalidProtocolBufferException e) {
                // correctly signed data that is not a valid certificate
                handshakeResult = HandshakeResult.INVALID_RESPONSE_CERT_DATA;
            }
        }

        // verify cert purpose and pubkey data
        if (handshakeResult == HandshakeResult.SUCCESS) {
            if (serverCert.getPurpose() != Certificate.certificate._purpose.PURPOSE_ALSNFCRELEASE_ENUM) {
                // we expect this to be an NFC release certificate
                handshakeResult = HandshakeResult.INVALID_RESPONSE_CERT_DATA;
            }
        }
        if (handshakeResult == HandshakeResult.SUCCESS) {
            // The key must have exactly 32 entries, because it is copied into a Key256 for the
            // token check.
            if (serverCert.getPublicKeyCount() != 32) {
                // no public key - no authentication!
                handshakeResult = HandshakeResult.INVALID_RESPONSE_CERT_DATA;
            }
        }
        byte[] serverPublicKeyBytes = new byte[32];
        if (handshakeResult == HandshakeResult.SUCCESS) {
            for (int i=0; i<32; i++) {
                serverPublicKeyBytes[i] = (byte)serverCert.getPublicKey(i);
            }
        }

        // verify server's initial session token was signed by server cert
        byte[] initialSessionToken = new byte[32];
        if (handshakeResult == HandshakeResult.SUCCESS) {
            for (int i=0; i<32; i++) {
                initialSessionToken[i] = (byte)replyMessage.getSessionToken(i);
            }

            byte[] initialTokenSignature = new byte[64];
            for (int i=0; i<64; i++) {
                initialTokenSignature[i] = (byte) replyMessage.getSessionTokenSig(i);
            }

            try (Signature512 signature = new Signature512(initialTokenSignature);
                    Key256 publicKey = new Key256(serverPublicKeyBytes);
                    SignableMessage initialTokenMessage = new SignableMessage(initialSessionToken)) {
                // The token is verified with the key from the already verified certificate, which
                // links the root key to the certificate and the certificate to the token.
                if (!crypto.crypto_signing_checkMessage512(initialTokenMessage.getHandle(), signature.getHandle(), publicKey.getHandle())) {
                    handshakeResult = HandshakeResult.INVALID_RESPONSE_TOKEN_SIG;
                }
            }
        }

        // calculate shared key
        Key256 newSessionKey = new Key256();
        // newSessionKey is allocated even on failure so that the single close path below covers
        // both outcomes. The shared key combines the peer token, used as a public key, with the
        // local ephemeral private key.
        if (handshakeResult == HandshakeResult.SUCCESS) {
            try (Key256 serverInitialToken = new Key256(initialSessionToken)) {
                crypto.crypto_exchange_setSharedKey256(newSessionKey.getHandle(), serverInitialToken.getHandle(), ephemeralKey.getHandle());
            }
        }

        // session completed - cleanup
        resetSession();

        // finalize and keep the key
        if (handshakeResult == HandshakeResult.SUCCESS) {
            // The assignment comes after resetSession, which would otherwise close this key. On
            // failure sessionKey stays null, so the encryption methods throw until a new handshake
            // succeeds.
            sessionKey = newSessionKey;
        } else {
            newSessionKey.close();
        }

        return handshakeResult;
    }

    public EncryptedMessage.encryptedMessage createEncryptedMessage(byte[] unencryptedMessage) {
        if (sessionKey == null) {
            throw new IllegalStateException("Session handshake must be completed first.");
        }

        // Each message gets a fresh random 24-byte nonce, so two encryptions of the same text
        // differ. The nonce is sent with the message so the receiver can decrypt.
        byte[] nonceBytes = new byte[24];
        new SecureRandom().nextBytes(nonceBytes);

        EncryptedMessage.encryptedMessage.Builder builder = EncryptedMessage.encryptedMessage.newBuilder();

        // The authenticated data is an empty buffer, so only the key, nonce and payload feed the
        // MAC. The ciphertext buffer is sized to the plaintext length.
        try (CryptoBuffer payload = new CryptoBuffer(unencryptedMessage);
                CryptoBuffer cipherText = new CryptoBuffer(unencryptedMessage.length);
                CryptoBuffer authenticatedData = new CryptoBuffer(0);
                Nonce192 nonce = new Nonce192(nonceBytes);
                Mac128 mac = new Mac128()) {
            _unlockedAuthenticatedMessage1 auth1 = new _unlockedAuthenticatedMessage1();
            auth1.setKey(sessionKey.getHandle());
            auth1.setNonce(nonce.getHandle());
            auth1.setUnencryptedData(payload.getHandle());
            auth1.setAuthenticatedData(authenticatedData.getHandle());

            // Fills mac and cipherText. The 16-byte MAC is carried in its own field, separate from
            // the payload.
            crypto.crypto_encrypt_lockAuthenticatedMessage1(mac.getHandle(), cipherText.getHandle(), auth1);

            for (int i=0; i<24; i++) {
                builder.addNonce(((int)nonce.get(i)) & 0xff);
            }
            for (int i=0; i<16; i++) {
                builder.addMac(((int)mac.get(i)) & 0xff);
            }
            // Copies by the buffer's reported length, not the input length.
            int cipherTextLength = (int)cipherText.length();
            byte[] cipherTextBytes = new byte[cipherTextLength];
            for (int i=0; i<cipherTextLength; i++) {
                cipherTextBytes[i] = cipherText.get(i);
            }

            builder.setPayload(ByteString.copyFrom(cipherTextBytes));
        }
        return builder.build();
    }

    public byte[] decodeEncryptedMessage(EncryptedMessage.encryptedMessage encryptedMsg) {
        if (sessionKey == null) {
            throw new IllegalStateException("Session handshake must be completed first.");
        }

        // The MAC and nonce counts must match their fixed sizes before the copies below. A wrong
        // count throws IllegalArgumentException.
        if (encryptedMsg.getMacCount() != 16) {
            throw new IllegalArgumentException("Invalid message MAC length");
        }

        if (encryptedMsg.getNonceCount() != 24) {
            throw new IllegalArgumentException("Invalid message NONCE length");
        }

        byte[] nonce = new byte[24];
        for (int i=0; i<24; i++) {
            nonce[i] = (byte)encryptedMsg.getNonce(i);
        }

        byte[] mac = new byte[16];
        for (int i=0; i<16; i++) {
            mac[i] = (byte)encryptedMsg.getMac(i);
        }

        byte[] encryptedPayload = encryptedMsg.getPayload().toByteArray();
        byte[] ret = null;
        // The plaintext buffer is sized to the ciphertext length, mirroring the encrypt side. The
        // empty authenticated data must match what createEncryptedMessage used, or the check
        // fails.
        try (Nonce192 nonce192 = new Nonce192(nonce);
                Mac128 mac128 = new Mac128(mac);
                CryptoBuffer payloadBuffer = new CryptoBuffer(encryptedPayload);
                CryptoBuffer authBuffer = new CryptoBuffer(0);
                CryptoBuffer plainTextBuffer = new CryptoBuffer(encryptedPayload.length)) {

            _lockedAuthenticatedMessage1 params = new _lockedAuthenticatedMessage1();
            params.setKey(sessionKey.getHandle());
            params.setNonce(nonce192.getHandle());
            params.setMac(mac128.getHandle());
            params.setAuthenticatedData(authBuffer.getHandle());
            params.setEncryptedData(payloadBuffer.getHandle());
            // If the check fails, ret stays null. Callers must treat a null return as a rejected
            // message, since no exception is raised.
            boolean decryptedSuccess = crypto.crypto_encrypt_unlockAuthenticatedMessage1(plainTextBuffer.getHandle(), params);
            if (decryptedSuccess) {
                int plainTextLength = (int) plainTextBuffer.length();
                ret = new byte[plainTextLength];
                for (int i = 0; i < plainTextLength; i++) {
                    ret[i] = plainTextBuffer.get(i);
                }
            }
        }

        return ret;
    }

    /**
     * Each byte becomes two uppercase hex digits, with negative bytes read as unsigned, so -16
     * gives F0. A 64-byte signature yields 128 characters.
     */
    public String getAlsUserCertificateSignature() {
        StringBuilder builder = new StringBuilder();
        for(byte b : userCertificateSignature)
            builder.append(String.format("%02X", b));
        return builder.toString();
    }

    /**
     * Same hex encoding as the signature. The output is twice the certificate's byte length.
     */
    public String getAlsUserCertificate() {
        StringBuilder builder = new StringBuilder();
        for(byte b : userCertificate)
            builder.append(String.format("%02X", b));
        return builder.toString();
    }

    /**
     * Same hex encoding; the 32-byte key yields 64 characters.
     */
    public String getNfcRootPublicKey() {
        StringBuilder builder = new StringBuilder();
        for(byte b : nfcRootPublicKey)
            builder.append(String.format("%02X", b));
        return builder.toString();
    }
}
