/*
 * Runs SecureNfcSession's handshake and envelope encryption against a machine simulated with
 * CwrapperCrypto. reply() builds the machine's session token by hand in protobuf wire format: a
 * certificate holding the machine's public signing key, the root's signature over it, the
 * machine's session public key and a signature over that key. The phone gets the root's public
 * key, so the chain validates only when the session key is signed by the certified key. The shared
 * key derived from the phone's request and the machine's private session key must decrypt the
 * phone's envelope.
 */
package com.telrotro.app.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cwrapper.CwrapperCrypto;
import com.cwrapper._lockedAuthenticatedMessage1;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import app.ids.EnvelopeProto;
import app.ids.SessionProto;
import app.ids.SessionTokenProto;

/**
 * The secure session past the root check, which the app's own root key keeps the chain from
 * reaching: here a test root certifies the machine.
 */
public class SecureNfcSessionTest {
    /**
     * JUnit makes a new test object per test, so each test gets fresh random private keys; their
     * public parts are derived when needed.
     */
    private final byte[] rootKey = random();
    private final byte[] machineCertificateKey = random();
    private final byte[] machineSessionKey = random();

    @Test
    public void aCertifiedMachineGivesASessionKeyBothSidesShare() throws Exception {
        SecureNfcSession phone = new SecureNfcSession(new byte[]{1}, new byte[64], random(), publicSigningKey(rootKey));
        SessionTokenProto.SessionTokenMessage request = phone.startHandshake();

        // The token's session key is signed by the certified key itself, so validation succeeds.
        assertEquals(SecureNfcSession.ValidationResult.SUCCESS, phone.validateHandshakeResponse(reply(machineCertificateKey)));
        assertTrue(reply(machineCertificateKey).toString().contains("sessionTokenSig: "));

        byte[] phoneSessionKey = new byte[32];
        for (int i = 0; i < 32; i++) {
            // The request's session token list holds the phone's public session key as ints; its
            // first 32 entries are converted back to bytes.
            phoneSessionKey[i] = (byte) (int) request.getSessionTokenList().get(i);
        }
        byte[] sharedKey = new byte[32];
        // Combining the phone's public session key with the machine's private one gives the key
        // the machine would hold; decrypting with it shows the phone derived the same key.
        CwrapperCrypto.computeSharedSecret(sharedKey, phoneSessionKey, machineSessionKey);
        byte[] message = "control serial number request".getBytes(StandardCharsets.UTF_8);
        EnvelopeProto.Segments envelope = phone.encrypt(message);
        assertTrue(envelope.toString().contains("payload: "));
        assertArrayEquals(message, machineDecrypts(sharedKey, envelope));
        assertArrayEquals(message, phone.decrypt(envelope));

        // The copy keeps the payload and nonce and flips the lowest bit of the first MAC byte, so
        // decryption must fail and return null.
        EnvelopeProto.Segments.SegmentsBuilder tampered = EnvelopeProto.Segments.newBuilder().setPayload(envelope.getPayload());
        for (int i = 0; i < 24; i++) {
            tampered.addNonce(envelope.getNonce(i));
        }
        for (int i = 0; i < 16; i++) {
            tampered.addMac(envelope.getMac(i) ^ (i == 0 ? 1 : 0));
        }
        assertNull(phone.decrypt(tampered.build()));
    }

    @Test
    public void aSessionKeyNotSignedByTheCertifiedKeyIsRefused() throws Exception {
        SecureNfcSession phone = new SecureNfcSession(new byte[]{1}, new byte[64], random(), publicSigningKey(rootKey));
        phone.startHandshake();

        // The certificate is still root-signed, but the session key is signed by an unrelated key.
        assertEquals(SecureNfcSession.ValidationResult.INVALID_RESPONSE_TOKEN_SIG, phone.validateHandshakeResponse(reply(random())));
    }

    /** The machine's session token: certificate signed by the root, session key signed by tokenKey. */
    private SessionProto.SessionToken reply(byte[] tokenKey) throws IOException {
        ByteArrayOutputStream certificate = new ByteArrayOutputStream();
        CodedOutputStream keyInfo = CodedOutputStream.newInstance(certificate);
        // Field 1 is an enum with value 7, and field 4 holds the machine's public signing key as
        // packed values.
        keyInfo.writeEnum(1, 7);
        packed(keyInfo, 4, publicSigningKey(machineCertificateKey));
        keyInfo.flush();
        byte[] sessionPublicKey = new byte[32];
        CwrapperCrypto.derivePublicKey(sessionPublicKey, machineSessionKey);

        ByteArrayOutputStream token = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(token);
        // Token fields: 1 the certificate bytes, 2 the root's signature over them, 3 the session
        // public key, 4 the signature by tokenKey over that key.
        out.writeBytes(1, ByteString.copyFrom(certificate.toByteArray()));
        packed(out, 2, sign(rootKey, certificate.toByteArray()));
        packed(out, 3, sessionPublicKey);
        packed(out, 4, sign(tokenKey, sessionPublicKey));
        out.flush();
        return SessionProto.SessionToken.getDefaultInstance().getParserForType().parseFrom(token.toByteArray());
    }

    private static byte[] machineDecrypts(byte[] key, EnvelopeProto.Segments envelope) {
        // The nonce is 24 bytes and the MAC 16, both copied from int lists. Associated data is
        // empty and the plaintext is as long as the ciphertext.
        byte[] nonce = new byte[24];
        byte[] mac = new byte[16];
        for (int i = 0; i < 24; i++) {
            nonce[i] = (byte) envelope.getNonce(i);
        }
        for (int i = 0; i < 16; i++) {
            mac[i] = (byte) envelope.getMac(i);
        }
        _lockedAuthenticatedMessage1 message = new _lockedAuthenticatedMessage1();
        message.setKey(key);
        message.setNonce(nonce);
        message.setMac(mac);
        message.setAssociatedData(new byte[0]);
        message.setCiphertext(envelope.getPayload().toByteArray());
        byte[] plaintext = new byte[envelope.getPayload().size()];
        assertTrue(CwrapperCrypto.decryptMessage(plaintext, message));
        return plaintext;
    }

    private static void packed(CodedOutputStream out, int field, byte[] values) throws IOException {
        // Writes bytes as a packed repeated uint32 field. Masking with 0xFF keeps each value in
        // 0..255; (byte)200 would otherwise be -56 and be written as a five-byte varint with a
        // different value. The length is the sum of varint sizes, one byte for 0..127 and two for
        // 128..255, so {5, 200} gives 3.
        int size = 0;
        for (byte value : values) {
            size += CodedOutputStream.computeUInt32SizeNoTag(value & 0xFF);
        }
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(size);
        for (byte value : values) {
            out.writeUInt32NoTag(value & 0xFF);
        }
    }

    private static byte[] publicSigningKey(byte[] key) {
        byte[] publicKey = new byte[32];
        CwrapperCrypto.deriveSigningPublicKey(publicKey, key);
        return publicKey;
    }

    private static byte[] sign(byte[] key, byte[] data) {
        byte[] signature = new byte[64];
        CwrapperCrypto.signMessage(signature, key, data);
        return signature;
    }

    private static byte[] random() {
        // A new SecureRandom fills 32 bytes, used as private keys and as a constructor argument.
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
