package nfc;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.NfcA;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

import nfccore.ByteUtils;
import nfccore.NfcException;
import nfccore.NfcException.NfcErrorCode;
import nfccore.Transceiver;
import nfccore.Transceiver.TransceiveMode;

public class NfcType2Channel extends NfcTag implements Transceiver {
    NfcA nfcA;

    /**
     * Constructor that takes in a tag and gets its NfcA technology.
     *
     * @param tag the NFC tag
     */
    public NfcType2Channel(Tag tag) {
        super(tag);
        this.nfcA = NfcA.get(tag);
    }

    /**
     * Sends a transceive command to the nfc tag, retrying on a single 0x02 response or a lost tag.
     *
     * @param sender  The sender object whose string form is used as the log tag
     * @param msg     The message name being sent
     * @param message The message being sent
     * @return The message received in response to the sent message
     * @throws NfcException if the command cannot be sent
     */
    @Override
    public byte[] transceive(Object sender, String msg, byte[] message) throws NfcException {
        // In SILENT mode the UI thread check is skipped, so a silent call can block the main
        // thread.
        if (mode != TransceiveMode.SILENT && isOnUiThread()) // Throw exception if tag.transceive is called on UI thread
            throw new NfcException(NfcErrorCode.TAG_CMD_CALLED_FROM_UI_THREAD);
        if (mode == TransceiveMode.EVAL) {
            String data = String.format("==> EVAL " + msg + " command: %s", ByteUtils.bytesToString(message));
            Log.d(sender.toString(), data);
            throw new NfcException(NfcErrorCode.TRANSCEIVE_EVAL_MODE, Arrays.copyOf(message, message.length));

        } else if (mode == TransceiveMode.EVAL_RECORD) {
            String data = String.format("==> EVAL_RECORD " + msg + " command: %s", ByteUtils.bytesToString(message));
            Log.d(sender.toString(), data);
            records.add(message);
            return new byte[]{(byte) 0x00};
        }

        if (mode == TransceiveMode.RECORD) {
            records.add(message);
        }

        if (!nfcA.isConnected()) {
            try {
                nfcA.close();
                nfcA.connect();
            } catch (IOException ex) {
                throw new NfcException(NfcErrorCode.TAG_NOT_IN_THE_FIELD);
            }
        }

        // With retryCount 2 the loop runs for retries 2, 1 and 0, giving at most three sends.
        for (int retries = retryCount; retries >= 0; retries--) {
            try {
                byte[] respApdu;

                if (mode != TransceiveMode.SILENT) {
                    String data = String.format("==> Send " + msg + " command: %s", ByteUtils.bytesToString(message));
                    Log.d(sender.toString(), data);
                }
                respApdu = nfcA.transceive(message);
                if (mode != TransceiveMode.SILENT) {
                    String data = String.format("Response: %s", ByteUtils.bytesToString(respApdu));
                    Log.d(sender.toString(), data);
                }

                // A one-byte 0x02 reply is resent while tries remain; on the last try it is
                // returned to the caller as it is.
                if (respApdu.length == 1 && respApdu[0] == (byte)0x02 && retries > 0) {
                    Log.d(sender.toString(), "Transceive failed. Trying again...");
                    continue;
                }

                return respApdu;
            } catch (TagLostException tle) {
                // A lost tag on the last try becomes TAG_NOT_IN_THE_FIELD; earlier ones are logged
                // and retried with no reconnect.
                if (retries == 0)
                    throw new NfcException(NfcErrorCode.TAG_NOT_IN_THE_FIELD);
                else Log.d(sender.toString(), "Transceive failed. Trying again...");
            } catch (Exception ex) {
                // Any other failure ends the loop at once without retrying.
                throw new NfcException(ex);
            }
        }

        // Reached only when retryCount is negative, since the last try always returns or throws.
        throw new NfcException(NfcErrorCode.CMD_FAILED);
    }

    /**
     * Gets the max transceive length of the tag.
     *
     * @return the max transceive length
     */
    @Override
    public int getMaxTransceiveLength2() {
        // Gets a fresh NfcA from the tag rather than using the stored field.
        return NfcA.get(this.tag).getMaxTransceiveLength();
    }

    @Override
    public int getMaxTransceiveLengthAlt() {
        return NfcA.get(this.tag).getMaxTransceiveLength();
    }
}
