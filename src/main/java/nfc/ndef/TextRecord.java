/*
 * Reads an NFC text record from a stream and can rebuild its payload. The constructor lets the
 * parent read the record, then decodes the payload: a status byte, an ASCII language code whose
 * length is in that byte, and text in UTF-8 or UTF-16. getPayload writes the same layout back from
 * the stored text, locale and encoding flag.
 */
package nfc.ndef;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Locale;

public class TextRecord extends NdefRecord {

    private String text;
    private Locale locale;
    private boolean utf8Encoded = true;

    public TextRecord(ByteArrayInputStream bais) throws Exception {
        super(bais);
        byte[] payload = super.getPayload();

        if(payload == null) {
            throw new Exception("Invalid ndef data");
        }

        setTnf((short) 0x01);
        setType(NdefRecord.TYPE_TEXT);

        if(payload.length == 0) {
            throw new Exception("Invalid ndef data");
        }

        // low 6 bits of the status byte hold the language code length
        int languageCodeLen = payload[0] & 0x3f;

        // The 1-byte status plus the language code must fit inside the payload; a 3-byte payload
        // allows a code of at most 2 bytes.
        if (languageCodeLen >= payload.length) {
            throw new Exception("Invalid ndef data");
        }

        if (languageCodeLen > 0) {
            String lang = new String(payload, 1, languageCodeLen, "US-ASCII");
            locale = new Locale(lang);
            // The byte is signed, so a set high bit shifts to -1, not 1; only a clear bit means
            // UTF-8.
            utf8Encoded = ((payload[0] >> 7) == 0);
        }
        else {
            // Without a language code the encoding bit is ignored and UTF-8 is assumed.
            locale = Locale.ROOT;
            utf8Encoded = true;
        }

        int skipped = 1 + languageCodeLen;

        String payloadString;

        if (utf8Encoded) {
            payloadString = new String(payload, Charset.forName("UTF-8"));
        }
        else {
            // ISO-8859-1 turns each header byte into exactly one char, so skipped still marks
            // where the text starts; the UTF-16 decoder uses a byte-order mark if present, else
            // big-endian.
            payloadString = new String(payload, 0, skipped, Charset.forName("ISO-8859-1"))
                    + new String(payload, skipped, payload.length - skipped, Charset.forName("UTF-16"));
        }

        // A payload holding only the header gives empty text.
        if (skipped >= payloadString.length()) {
            text = "";
        }
        else {
            text = payloadString.substring(skipped, payloadString.length());
        }

        if(NdefRecord.DEBUG) {
            logPayload(payload);
        }
    }

    @Override
    public byte[] getPayload() {

        byte[] langBuffer;

        int langBufferLen;

        if (text != null) {
            if (locale != Locale.ROOT) {
                langBuffer = locale.getLanguage().getBytes(Charset.forName("US-ASCII"));
                langBufferLen = langBuffer.length;
            }
            else {
                langBuffer = null;
                langBufferLen = 0;
            }

            Charset utf8 = Charset.forName("UTF-8");
            Charset utf16 = Charset.forName("UTF-16");

            Charset charset;

            if (utf8Encoded) {
                charset = utf8;
            }
            else {
                charset = utf16;
            }

            // Java's UTF-16 encoder adds a big-endian byte-order mark.
            byte[] textBuffer = text.getBytes(charset);

            // For locale "en", UTF-8 and "hi", this holds 5 bytes: 0x02, 'e', 'n', 'h', 'i'.
            ByteBuffer buffer = ByteBuffer.allocate(1 + langBufferLen + textBuffer.length);
            // status byte: high bit set for UTF-16, low bits carry the language code length
            int status = (char) ((utf8Encoded ? 0x00 : 0x80) + langBufferLen);
            buffer.put((byte) status);

            if (locale != Locale.ROOT) {
                buffer.put(langBuffer);
            }

            buffer.put(textBuffer);

            return buffer.array();
        }
        else {
            return null;
        }
    }
}
