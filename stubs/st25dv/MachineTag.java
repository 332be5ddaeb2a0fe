// Stand-in for the tag in a laundry machine (a device: not rebuilt): an ST25DV whose mailbox the
// machine's controller shares with the phone. tag() gives the android.nfc.Tag that reader mode hands
// the app (under Robolectric through ShadowNfcAdapter.dispatchTagDiscovered); the tag's NfcV
// transceive comes here as ISO 15693 frames, and the tag answers the custom commands St25dvTag sends:
// the mailbox control register MB_CTRL_Dyn, and reading and writing the mailbox message.
//
// The controller reads each message the phone puts in the mailbox at once, joins the chunks of the
// program's chunk protocol, and answers a whole message chunk by chunk, the next chunk once the phone
// has read the last. It answers a handshake (frame 0xFF01), the one message a phone sends it before
// the session stands, with its session token: its own certificate and session key, each signed with
// a key of its own, since it holds no certificate from the NFC root.
package st25dv;

import android.nfc.INfcTag;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.os.Bundle;

import com.cwrapper.CwrapperCrypto;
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

public class MachineTag extends INfcTag.Default {
    private static final int NFC_V = 5;
    private static final int ADDRESSED_FLAG = 0x20;
    private static final byte[] ERROR = {0x01, 0x0F};
    private static final byte[] OK = {0x00};

    private static final int HANDSHAKE_REQUEST = 0xFF01;
    private static final int HANDSHAKE_REPLY = 0xFF02;
    private static final int PURPOSE_ALSNFCRELEASE = 7;

    /** The UID as Android gives it, least significant byte first: an ST25DV64K-I (E0 02 26 ...). */
    private final byte[] uid = {(byte) 0x89, 0x67, 0x45, 0x23, 0x01, 0x26, 0x02, (byte) 0xE0};
    private final byte[] certificateKey = random();
    private byte[] mailbox;
    private int control;
    private ChunkAssembler request = new ChunkAssembler();
    private final Deque<byte[]> replyChunks = new ArrayDeque<>();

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

    @Override
    public boolean isTagUpToDate(long cookie) {
        return true;
    }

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
        int id = message.length >= 4 ? (message[2] & 0xFF) | (message[3] & 0xFF) << 8 : -1;
        if (id != HANDSHAKE_REQUEST) {
            return null;
        }
        try {
            return frame(HANDSHAKE_REPLY, sessionToken());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A SessionToken: certificate, its signature, the session public key and its signature. */
    private byte[] sessionToken() throws IOException {
        byte[] certificatePublicKey = new byte[32];
        CwrapperCrypto.deriveSigningPublicKey(certificatePublicKey, certificateKey);
        ByteArrayOutputStream certificate = new ByteArrayOutputStream();
        CodedOutputStream keyInfo = CodedOutputStream.newInstance(certificate);
        keyInfo.writeEnum(1, PURPOSE_ALSNFCRELEASE);
        writePacked(keyInfo, 4, certificatePublicKey);
        keyInfo.flush();

        byte[] sessionPublicKey = new byte[32];
        CwrapperCrypto.derivePublicKey(sessionPublicKey, random());

        ByteArrayOutputStream token = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(token);
        out.writeBytes(1, ByteString.copyFrom(certificate.toByteArray()));
        writePacked(out, 2, signature(certificate.toByteArray()));
        writePacked(out, 3, sessionPublicKey);
        writePacked(out, 4, signature(sessionPublicKey));
        out.flush();
        return token.toByteArray();
    }

    private byte[] signature(byte[] data) {
        byte[] signature = new byte[64];
        CwrapperCrypto.signMessage(signature, certificateKey, data);
        return signature;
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
