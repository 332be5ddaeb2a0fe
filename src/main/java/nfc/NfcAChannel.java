package nfc;

import android.nfc.Tag;
import android.nfc.tech.NfcA;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

import nfccore.ByteUtils;
import nfccore.NfcException;
import nfccore.NfcException.NfcErrorCode;
import nfccore.Transceiver;
import nfccore.Transceiver.TransceiveMode;

public class NfcAChannel extends NfcTag implements Transceiver {
    private NfcA nfcA;

    /**
     * Constructor that takes in a tag and gets its NfcA technology.
     *
     * @param tag the NFC tag
     */
    public NfcAChannel(Tag tag) {
        super(tag);
        nfcA = NfcA.get(tag);
    }

    /**
     * Sends a transceive command to the nfc tag.
     *
     * @param sender  The sender object whose string form is used as the log tag
     * @param msg     The message name being sent
     * @param message The message being sent
     * @return The message received in response to the sent message
     * @throws NfcException if the command cannot be sent
     */
    @Override
    public byte[] transceive(Object sender, String msg, byte[] message) throws NfcException {
        // Unlike NfcType2Channel, this check applies in every mode, including SILENT.
        if (isOnUiThread()) { // Throw exception if tag.transceive is called on UI thread
            throw new NfcException(NfcErrorCode.TAG_CMD_CALLED_FROM_UI_THREAD);
        }

        // EVAL never reaches the tag; it logs the frame and throws with a copy of it, so a later
        // change by the caller to the array does not alter the exception's bytes.
        if (mode == TransceiveMode.EVAL) {
            String data = String.format("==> EVAL " + msg + " command: %s", ByteUtils.bytesToString(message));
            Log.d(sender.toString(), data);
            throw new NfcException(NfcErrorCode.TRANSCEIVE_EVAL_MODE, Arrays.copyOf(message, message.length));

        } else if (mode == TransceiveMode.EVAL_RECORD) {
            // EVAL_RECORD is not supported on this channel and always throws before anything is
            // recorded or sent.
            throw new NfcException(NfcErrorCode.NOT_IMPLEMENTED);
        }

        if (mode == TransceiveMode.RECORD) {
            // The array itself is stored, not a copy, and it is recorded before connecting, so a
            // frame that later fails to send stays in the records.
            records.add(message);
        }

        // A handle that is not connected is closed first and then connected; an IOException here
        // is reported as the tag having left the field.
        if (!nfcA.isConnected()) {
            try {
                nfcA.close();
                nfcA.connect();
            } catch (IOException ex) {
                throw new NfcException(NfcErrorCode.TAG_NOT_IN_THE_FIELD);
            }
        }

        // There is no retry here: any failure, including a lost tag, is wrapped once and thrown.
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

            return respApdu;

        } catch (Exception ex) {
            throw new NfcException(ex);
        }
    }

    /**
     * Gets the max transceive length of the tag.
     *
     * @return the max transceive length
     */
    @Override
    public int getMaxTransceiveLength2() {
        return nfcA.getMaxTransceiveLength();
    }

    /**
     * Reports the same value as getMaxTransceiveLength2.
     */
    @Override
    public int getMaxTransceiveLengthAlt() {
        return nfcA.getMaxTransceiveLength();
    }
}
