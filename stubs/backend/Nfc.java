/*
 * Part of the backend stand-in (see Backend): the NFC payment calls.
 *
 *   POST nfc/cert   UserCertParams {publicKey: the phone's Ed25519 public key, hex}; the token's user
 *                   gets a certificate for it: {cert: KeyInfo (purpose pay customer, the key), hex;
 *                   signature: the backend's Ed25519 signature of cert, hex}
 *   POST nfc/vend   MobilePaymentParams {mobilePaymentToken: the machine's VendingAllowed frame, hex;
 *                   geoBoundaryId, userAccountId, roomId}; takes the vend value off the balance of the
 *                   sub-account for the geo boundary of the user's account userAccountId names, and
 *                   answers {mobilePayment: the MobilePayment frame for the machine (the token signed
 *                   by the backend), hex}, or, when the balance is short,
 *                   {error: "INSUFFICIENT_ACCOUNT_BALANCE"}
 *
 * The backend's signing key is its own, made when it starts; it is no key of the NFC root.
 * Frames are those of the app's NFC chain: 2-byte length (id and payload), 2-byte id, payload,
 * little-endian.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.sun.net.httpserver.HttpExchange;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;
import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.Hex;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;

final class Nfc {
    private static final int PURPOSE_PERMISSIONPAYCUSTOMER = 5;
    private static final int MOBILE_PAYMENT_TOKEN = 257;
    private static final int MOBILE_PAYMENT = 258;

    private final Store store;
    private final Ed25519PrivateKeyParameters signingKey = new Ed25519PrivateKeyParameters(new SecureRandom());

    Nfc(Store store) {
        this.store = store;
    }

    /** Answers the NFC calls; false for any other path. */
    boolean handle(HttpExchange exchange, String method, String path) throws IOException {
        if (!method.equals("POST") || !(path.equals("nfc/cert") || path.equals("nfc/vend"))) {
            return false;
        }
        String userId = Backend.sessionUser(store, exchange);
        JsonObject params = Backend.body(exchange);
        Backend.send(exchange, 200, path.equals("nfc/cert") ? certificate(params) : vend(userId, params), null);
        return true;
    }

    private JsonObject certificate(JsonObject params) throws IOException {
        byte[] publicKey = hex(Backend.text(params, "publicKey"), "publicKey");
        if (publicKey.length != 32) {
            throw new ApiError(422, "publicKey must be a 32-byte key.");
        }
        ByteArrayOutputStream cert = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(cert);
        out.writeEnum(1, PURPOSE_PERMISSIONPAYCUSTOMER);
        writePacked(out, 4, publicKey);
        out.flush();
        JsonObject result = new JsonObject();
        result.addProperty("cert", Hex.toHexString(cert.toByteArray()));
        result.addProperty("signature", Hex.toHexString(sign(cert.toByteArray())));
        return result;
    }

    private JsonObject vend(String userId, JsonObject params) throws IOException {
        byte[] frame = hex(Backend.text(params, "mobilePaymentToken"), "mobilePaymentToken");
        if (frame.length < 4 || (frame[0] & 0xFF | (frame[1] & 0xFF) << 8) != frame.length - 2
                || (frame[2] & 0xFF | (frame[3] & 0xFF) << 8) != MOBILE_PAYMENT_TOKEN) {
            throw new ApiError(422, "mobilePaymentToken is not a mobile payment token frame.");
        }
        byte[] token = Arrays.copyOfRange(frame, 4, frame.length);
        boolean vendingAllowed = false;
        long vendValue = 0;
        CodedInputStream in = CodedInputStream.newInstance(token);
        for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
            if (tag == (1 << 3 | WireFormat.WIRETYPE_VARINT)) {
                vendingAllowed = in.readBool();
            } else if (tag == (2 << 3 | WireFormat.WIRETYPE_FIXED32)) {
                vendValue = in.readFixed32() & 0xFFFFFFFFL;
            } else {
                in.skipField(tag);
            }
        }
        if (!vendingAllowed || vendValue <= 0) {
            throw new ApiError(422, "The machine does not allow vending.");
        }

        String accountId = Backend.text(params, "userAccountId");
        store.ownAccount(userId, accountId);
        JsonObject subAccount = store.subAccount(accountId, Backend.text(params, "geoBoundaryId"));
        JsonObject attributes = subAccount.getAsJsonObject("attributes");
        long balance = attributes.get("balance").getAsLong();
        JsonObject result = new JsonObject();
        if (balance < vendValue) {
            result.addProperty("error", "INSUFFICIENT_ACCOUNT_BALANCE");
            return result;
        }
        attributes.addProperty("balance", balance - vendValue);
        store.put(subAccount);

        ByteArrayOutputStream payment = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(payment);
        writePacked(out, 1, sign(token));
        out.writeBytes(2, ByteString.copyFrom(token));
        out.flush();
        byte[] body = payment.toByteArray();
        byte[] mobilePayment = new byte[body.length + 4];
        mobilePayment[0] = (byte) (body.length + 2);
        mobilePayment[1] = (byte) ((body.length + 2) >> 8);
        mobilePayment[2] = (byte) MOBILE_PAYMENT;
        mobilePayment[3] = (byte) (MOBILE_PAYMENT >> 8);
        System.arraycopy(body, 0, mobilePayment, 4, body.length);
        result.addProperty("mobilePayment", Hex.toHexString(mobilePayment));
        return result;
    }

    private byte[] sign(byte[] data) {
        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, signingKey);
        signer.update(data, 0, data.length);
        return signer.generateSignature();
    }

    private static byte[] hex(String text, String field) {
        try {
            if (text != null && !text.isEmpty()) {
                return Hex.decode(text);
            }
        } catch (DecoderException e) {
            // refused below
        }
        throw new ApiError(400, field + " must be hex.");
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
}
