// Stand-in for the tag in a laundry machine (a device: not rebuilt): an ST25DV whose mailbox the
// machine's controller shares with the phone. tag() gives the android.nfc.Tag that reader mode hands
// the app (under Robolectric through ShadowNfcAdapter.dispatchTagDiscovered); the tag's NfcV
// transceive comes here as ISO 15693 frames, and the tag answers the custom commands St25dvTag sends:
// the mailbox control register MB_CTRL_Dyn, and reading and writing the mailbox message.
//
// The controller reads each message the phone puts in the mailbox at once, joins the chunks of the
// program's chunk protocol, and answers a whole message chunk by chunk, the next chunk once the phone
// has read the last. It answers a handshake (frame 0xFF01), the one message a phone sends it before
// the session stands, with its session token: its own certificate and session key, the key signed
// with its certificate's key and the certificate with a key of its own, since it holds no
// certificate from the NFC root; a machine made with a root's key (a test's own root) has its
// certificate signed by that key. Once the session stands it answers the session's encrypted
// frames (0xFF00): its control serial number, a mobile payment token allowing a vend of its price,
// and the mobile payment the phone brings back from the backend, which it accepts.
package st25dv;

import android.nfc.INfcTag;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;

import com.cwrapper.CwrapperCrypto;
import com.cwrapper._lockedAuthenticatedMessage1;
import com.cwrapper._unlockedAuthenticatedMessage1;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.telrotro.app.nfc.chunkprotocol.ChunkAssembler;
import com.telrotro.app.nfc.chunkprotocol.ChunkSequence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import app.ids.EnvelopeProto;
import app.ids.SessionTokenProto;

public class MachineTag extends INfcTag.Default {
    private static final int NFC_V = 5;
    private static final int ADDRESSED_FLAG = 0x20;
    private static final byte[] ERROR = {0x01, 0x0F};
    private static final byte[] OK = {0x00};

    private static final int HANDSHAKE_REQUEST = 0xFF01;
    private static final int HANDSHAKE_REPLY = 0xFF02;
    private static final int ENCRYPTED = 0xFF00;
    private static final int CONTROL_SERIAL_NUMBER_REQUEST = 21;
    private static final int CONTROL_SERIAL_NUMBER = 11;
    private static final int MOBILE_PAYMENT_TOKEN_REQUEST = 256;
    private static final int MOBILE_PAYMENT_TOKEN = 257;
    private static final int MOBILE_PAYMENT = 258;
    private static final int ACCEPTED_RESPONSE = 56;
    private static final int PURPOSE_ALSNFCRELEASE = 7;

    /** The UID as Android gives it, least significant byte first: an ST25DV64K-I (E0 02 26 ...). */
    private final byte[] uid = {(byte) 0x89, 0x67, 0x45, 0x23, 0x01, 0x26, 0x02, (byte) 0xE0};
    private final byte[] certificateKey = random();
    /** The key that signs the certificate: a root's, or the certificate's own. */
    private final byte[] signingKey;
    private final int price;
    private final int controlSerialNumber = 1301;
    private byte[] sharedKey;
    private byte[] mailbox;
    private int control;
    private ChunkAssembler request = new ChunkAssembler();
    private final Deque<byte[]> replyChunks = new ArrayDeque<>();

    /** A machine holding no certificate from the NFC root. */
    public MachineTag() {
        this(null, 0);
    }

    /** A machine whose certificate the root's private key signed, asking the price (cents) for a vend. */
    public MachineTag(byte[] rootKey, int price) {
        this.signingKey = rootKey != null ? rootKey : certificateKey;
        this.price = price;
    }

    /**
     * The tag as reader mode hands it to the app. Robolectric's BasicTagTechnology shadow connects a
     * technology without marking it on the Tag, whose transceive checks that mark; so the tag comes
     * with its NfcV technology marked connected.
     */
    public Tag tag() {
        Bundle nfcV = new Bundle();
        nfcV.putByte("respflags", (byte) 0);
        nfcV.putByte("dsfid", (byte) 0);
        Tag tag = new Tag(uid.clone(), new int[]{NFC_V}, new Bundle[]{nfcV}, 1, 0L, this);
        tag.setConnectedTechnology(NFC_V);
        return tag;
    }

    /**
     * Every cookie passes here. The NFC service answers false for a Tag from an earlier discovery,
     * and the Tag then refuses its calls as out of date.
     */
    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }

    /**
     * The handle and the raw flag are ignored, and the result is always success carrying the
     * machine's answer. The NFC service looks the tag up by its handle and can also report a lost
     * tag or a frame that is too long.
     */
    @Override
    public synchronized TransceiveResult transceive(int handle, byte[] frame, boolean raw) {
        return new TransceiveResult(TransceiveResult.RESULT_SUCCESS, answer(frame));
    }

    private byte[] answer(byte[] frame) {
        int at = 3 + ((frame[0] & ADDRESSED_FLAG) != 0 ? 8 : 0);
        switch (frame[1] & 0xFF) {
            case 0xAD: // read dynamic register
                return frame[at] == St25dvTag.MB_CTRL_DYN ? new byte[]{0, (byte) control} : ERROR;
            case 0xAE: // write dynamic register: enabling the mailbox empties it
                if (frame[at] != St25dvTag.MB_CTRL_DYN) {
                    return ERROR;
                }
                control = frame[at + 1] & St25dvTag.MB_EN;
                mailbox = null;
                return OK;
            case 0xAB: // read message length
                return mailbox == null ? ERROR : new byte[]{0, (byte) (mailbox.length - 1)};
            case 0xAC: // read message
                return readMessage(frame[at] & 0xFF, (frame[at + 1] & 0xFF) + 1);
            case 0xAA: // write message
                if ((control & St25dvTag.MB_EN) == 0 || mailbox != null) {
                    return ERROR;
                }
                int length = (frame[at] & 0xFF) + 1;
                hostReads(Arrays.copyOfRange(frame, at + 1, at + 1 + length));
                return OK;
            default:
                return new byte[]{0x01, 0x01};
        }
    }

    private byte[] readMessage(int from, int length) {
        if ((control & St25dvTag.HOST_PUT_MSG) == 0 || from + length > mailbox.length) {
            return ERROR;
        }
        byte[] answer = new byte[length + 1];
        System.arraycopy(mailbox, from, answer, 1, length);
        if (from + length == mailbox.length) {
            control &= ~St25dvTag.HOST_PUT_MSG;
            mailbox = null;
            putNextReplyChunk();
        }
        return answer;
    }

    /** The controller takes the phone's message out of the mailbox. */
    private void hostReads(byte[] chunk) {
        try {
            if (request.appendChunk(chunk)) {
                byte[] reply = reply(request.getMessage());
                request = new ChunkAssembler();
                if (reply != null) {
                    for (byte[] replyChunk : new ChunkSequence(St25dvTag.MAILBOX_SIZE - ChunkSequence.HEADER_SIZE, reply)) {
                        replyChunks.add(replyChunk);
                    }
                    putNextReplyChunk();
                }
            }
        } catch (ChunkAssembler.ChunkAssemblerException e) {
            request = new ChunkAssembler();
        }
    }

    private void putNextReplyChunk() {
        if (!replyChunks.isEmpty()) {
            mailbox = replyChunks.poll();
            control |= St25dvTag.HOST_PUT_MSG;
        }
    }

    /** The controller's answer to a whole message (a frame: length, id, payload), or null for none. */
    protected byte[] reply(byte[] message) {
        int id = id(message);
        byte[] payload = Arrays.copyOfRange(message, Math.min(4, message.length), message.length);
        try {
            if (id == HANDSHAKE_REQUEST) {
                List<Integer> phoneKey = SessionTokenProto.SessionTokenMessage.getDefaultInstance().getParserForType()
                        .parseFrom(payload).getSessionTokenList();
                return frame(HANDSHAKE_REPLY, sessionToken(phoneKey));
            }
            byte[] request = id == ENCRYPTED && sharedKey != null
                    ? decrypt(EnvelopeProto.Segments.getDefaultInstance().getParserForType().parseFrom(payload)) : null;
            byte[] answer = request != null ? sessionAnswer(request) : null;
            return answer != null ? frame(ENCRYPTED, encrypt(answer).toByteArray()) : null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The controller's answer to a request of the session, or null for none. */
    private byte[] sessionAnswer(byte[] request) throws IOException {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(payload);
        switch (id(request)) {
            case CONTROL_SERIAL_NUMBER_REQUEST:
                out.writeFixed32(1, controlSerialNumber);
                out.flush();
                return frame(CONTROL_SERIAL_NUMBER, payload.toByteArray());
            case MOBILE_PAYMENT_TOKEN_REQUEST:
                // VendingAllowed: vending allowed, the vend value
                out.writeBool(1, true);
                out.writeFixed32(2, price);
                out.flush();
                return frame(MOBILE_PAYMENT_TOKEN, payload.toByteArray());
            case MOBILE_PAYMENT:
                return frame(ACCEPTED_RESPONSE, new byte[0]);
            default:
                return null;
        }
    }

    /** A SessionToken: certificate, its signature, the session public key and its signature. */
    private byte[] sessionToken(List<Integer> phoneKey) throws IOException {
        byte[] certificatePublicKey = new byte[32];
        CwrapperCrypto.deriveSigningPublicKey(certificatePublicKey, certificateKey);
        ByteArrayOutputStream certificate = new ByteArrayOutputStream();
        CodedOutputStream keyInfo = CodedOutputStream.newInstance(certificate);
        keyInfo.writeEnum(1, PURPOSE_ALSNFCRELEASE);
        writePacked(keyInfo, 4, certificatePublicKey);
        keyInfo.flush();

        byte[] sessionKey = random();
        byte[] sessionPublicKey = new byte[32];
        CwrapperCrypto.derivePublicKey(sessionPublicKey, sessionKey);
        byte[] phonePublicKey = new byte[32];
        for (int i = 0; i < 32 && i < phoneKey.size(); i++) {
            phonePublicKey[i] = (byte) (int) phoneKey.get(i);
        }
        sharedKey = new byte[32];
        CwrapperCrypto.computeSharedSecret(sharedKey, phonePublicKey, sessionKey);

        ByteArrayOutputStream token = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(token);
        out.writeBytes(1, ByteString.copyFrom(certificate.toByteArray()));
        writePacked(out, 2, signature(signingKey, certificate.toByteArray()));
        writePacked(out, 3, sessionPublicKey);
        writePacked(out, 4, signature(certificateKey, sessionPublicKey));
        out.flush();
        return token.toByteArray();
    }

    private static byte[] signature(byte[] key, byte[] data) {
        byte[] signature = new byte[64];
        CwrapperCrypto.signMessage(signature, key, data);
        return signature;
    }

    /** The session's envelope: a fresh nonce, the MAC and the ciphertext. */
    private EnvelopeProto.Segments encrypt(byte[] plaintext) {
        byte[] nonce = new byte[24];
        new SecureRandom().nextBytes(nonce);
        byte[] mac = new byte[16];
        byte[] ciphertext = new byte[plaintext.length];
        _unlockedAuthenticatedMessage1 message = new _unlockedAuthenticatedMessage1();
        message.setKey(sharedKey);
        message.setNonce(nonce);
        message.setPlaintext(plaintext);
        message.setAssociatedData(new byte[0]);
        CwrapperCrypto.encryptInto(mac, ciphertext, message);
        EnvelopeProto.Segments.SegmentsBuilder segments = EnvelopeProto.Segments.newBuilder().setPayload(ByteString.copyFrom(ciphertext));
        for (byte value : nonce) {
            segments.addNonce(value & 0xFF);
        }
        for (byte value : mac) {
            segments.addMac(value & 0xFF);
        }
        return segments.build();
    }

    /** The plaintext of the session's envelope, or null when it does not open with the session's key. */
    private byte[] decrypt(EnvelopeProto.Segments envelope) {
        if (envelope.getNonceCount() != 24 || envelope.getMacCount() != 16) {
            return null;
        }
        byte[] nonce = new byte[24];
        byte[] mac = new byte[16];
        for (int i = 0; i < 24; i++) {
            nonce[i] = (byte) envelope.getNonce(i);
        }
        for (int i = 0; i < 16; i++) {
            mac[i] = (byte) envelope.getMac(i);
        }
        _lockedAuthenticatedMessage1 message = new _lockedAuthenticatedMessage1();
        message.setKey(sharedKey);
        message.setNonce(nonce);
        message.setMac(mac);
        message.setAssociatedData(new byte[0]);
        message.setCiphertext(envelope.getPayload().toByteArray());
        byte[] plaintext = new byte[envelope.getPayload().size()];
        return CwrapperCrypto.decryptMessage(plaintext, message) ? plaintext : null;
    }

    /** A frame's id, -1 for a message too short to hold one. */
    private static int id(byte[] message) {
        return message.length >= 4 ? (message[2] & 0xFF) | (message[3] & 0xFF) << 8 : -1;
    }

    /** Bytes as a packed repeated uint32 field, one value 0..255 a byte. */
    private static void writePacked(CodedOutputStream out, int field, byte[] values) throws IOException {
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

    /** Length (id and payload, little-endian), id (little-endian), payload. */
    private static byte[] frame(int id, byte[] payload) {
        byte[] frame = new byte[4 + payload.length];
        frame[0] = (byte) (payload.length + 2);
        frame[1] = (byte) ((payload.length + 2) >> 8);
        frame[2] = (byte) id;
        frame[3] = (byte) (id >> 8);
        System.arraycopy(payload, 0, frame, 4, payload.length);
        return frame;
    }

    private static byte[] random() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return bytes;
    }
}
