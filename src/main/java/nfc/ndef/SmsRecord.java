package nfc.ndef;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Locale;

/**
 * Record holding an "sms:" number and body, parsed from the payload after one status byte; the
 * language code bytes are skipped as well.
 */
public class SmsRecord extends NdefRecord {
    private String number;
    private String body;
    private Locale locale;
    private boolean utf8Encoded = true;

    public SmsRecord(ByteArrayInputStream bais) throws Exception {
        super(bais);
        byte[] payload = super.getPayload();

        if(payload == null) {
            throw new Exception("Invalid ndef data");
        }

        setTnf((short) 0x01);
        setType(NdefRecord.TYPE_SMS);

        if(payload.length == 0) {
            throw new Exception("Invalid ndef data");
        }

        // low 6 bits of the status byte hold the language code length
        int languageCodeLen = payload[0] & 0x3f;

        // The length must leave at least one byte after the status byte; e.g. length 2 needs a
        // payload of 3 or more bytes.
        if (languageCodeLen >= payload.length) {
            throw new Exception("Invalid ndef data");
        }

        if (languageCodeLen > 0) {
            String lang = new String(payload, 1, languageCodeLen, "US-ASCII");
            locale = new Locale(lang);
            // Only a status byte with the high bit clear selects UTF-8; with no language code the
            // text is always treated as UTF-8.
            utf8Encoded = ((payload[0] >> 7) == 0);
        }
        else {
            locale = Locale.ROOT;
            utf8Encoded = true;
        }

        int skipped = 1 + languageCodeLen;

        String payloadString;

        if (utf8Encoded) {
            payloadString = new String(payload, Charset.forName("UTF-8"));
        }
        else {
            payloadString = new String(payload, 0, skipped, Charset.forName("ISO-8859-1"))
                    + new String(payload, skipped, payload.length - skipped, Charset.forName("UTF-16"));
        }

        // Drops the status byte and language code, which are decoded as one character per byte.
        payloadString = payloadString.substring(skipped, payloadString.length());

        if(payloadString.startsWith("sms:")){
            payloadString = payloadString.substring("sms:".length(), payloadString.length());
            int bodyStart = payloadString.indexOf("?body=");
            // A body marker at index 0 means there is no number, so number stays empty.
            if (bodyStart >= 0) {
                number = payloadString.substring(0, bodyStart);
            }
            else {
                number = payloadString;
            }
            // Takes everything after the "?body=" marker; with no marker the body is empty.
            body = bodyStart >= 0 ? payloadString.substring(bodyStart + "?body=".length()) : "";
        }
        else {
            number = "";
            body = "";
        }

        if(NdefRecord.DEBUG) {
            logPayload(payload);
        }
    }

    @Override
    public byte[] getPayload() {

        Charset utf8 = Charset.forName("UTF-8");
        Charset utf16 = Charset.forName("UTF-16");

        Charset charset;

        if (utf8Encoded) {
            charset = utf8;
        }
        else {
            charset = utf16;
        }

        // Without a parsed number there is no payload to build.
        if (number != null) {

            // One string, so that UTF-16 carries one byte-order mark.
            byte[] numBuffer = ("sms:" + number + "?body=" + body).getBytes(charset);
            // UTF-16 is read back only after a language code, so it carries its own.
            byte[] languageBuffer = utf8Encoded ? new byte[0] : locale.getLanguage().getBytes(Charset.forName("US-ASCII"));

            ByteBuffer buffer = ByteBuffer.allocate(1 + languageBuffer.length + numBuffer.length);

            // The status byte is zero for UTF-8, which is written without its language code; for
            // UTF-16 it holds the encoding flag and the language code's length.
            buffer.put((byte) (utf8Encoded ? 0x00 : 0x80 | languageBuffer.length));
            buffer.put(languageBuffer);
            buffer.put(numBuffer);

            return buffer.array();
        }
        else {
            return null;
        }
    }
}
