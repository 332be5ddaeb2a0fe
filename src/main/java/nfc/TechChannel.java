/*
 * Implements the common transceive path for the technology channels. Subclasses supply only the
 * connection state, reconnect, raw send and the size limit, and this class wraps them with the
 * mode handling, logging and error mapping that use NfcTag's state. Every failure leaves as an
 * NfcException.
 */
package nfc;

import android.nfc.Tag;
import android.util.Log;

import java.io.IOException;
import java.util.Arrays;

import nfccore.ByteUtils;
import nfccore.NfcException;
import nfccore.NfcException.NfcErrorCode;
import nfccore.Transceiver;

/**
 * A channel over one of the tag's technologies; the subclasses name the technology, as NfcAChannel
 * does for NfcA.
 */
abstract class TechChannel extends NfcTag implements Transceiver {

    TechChannel(Tag tag) {
        super(tag);
    }

    abstract boolean isConnected();

    abstract void reconnect() throws IOException;

    abstract byte[] send(byte[] message) throws IOException;

    abstract int maxTransceiveLength();

    /**
     * Sends a transceive command to the nfc tag, in the same way as NfcAChannel.
     *
     * @param sender  The sender object whose string form is used as the log tag
     * @param msg     The message name being sent
     * @param message The message being sent
     * @return The message received in response to the sent message
     * @throws NfcException if the command cannot be sent
     */
    @Override
    public byte[] transceive(Object sender, String msg, byte[] message) throws NfcException {
        // Refused on the UI thread before anything is recorded or sent, because tag I/O blocks.
        if (isOnUiThread()) {
            throw new NfcException(NfcErrorCode.TAG_CMD_CALLED_FROM_UI_THREAD);
        }

        // EVAL mode never touches the tag. It logs the command and hands the bytes back inside the
        // exception, as a copy, so later changes to message do not alter them.
        if (mode == TransceiveMode.EVAL) {
            String data = String.format("==> EVAL " + msg + " command: %s", ByteUtils.bytesToString(message));
            Log.d(sender.toString(), data);
            throw new NfcException(NfcErrorCode.TRANSCEIVE_EVAL_MODE, Arrays.copyOf(message, message.length));
        } else if (mode == TransceiveMode.EVAL_RECORD) {
            throw new NfcException(NfcErrorCode.NOT_IMPLEMENTED);
        }

        if (mode == TransceiveMode.RECORD) {
            // Recorded before the connection check, so a command is kept even when the tag has
            // left the field.
            records.add(message);
        }

        if (!isConnected()) {
            // Reconnects only when the link is down; a failed reconnect is reported as the tag not
            // being in the field.
            try {
                reconnect();
            } catch (IOException ex) {
                throw new NfcException(NfcErrorCode.TAG_NOT_IN_THE_FIELD);
            }
        }

        try {
            byte[] respApdu;

            // SILENT skips both log lines but sends in the same way.
            if (mode != TransceiveMode.SILENT) {
                String data = String.format("==> Send " + msg + " command: %s", ByteUtils.bytesToString(message));
                Log.d(sender.toString(), data);
            }
            respApdu = send(message);
            if (mode != TransceiveMode.SILENT) {
                String data = String.format("Response: %s", ByteUtils.bytesToString(respApdu));
                Log.d(sender.toString(), data);
            }

            return respApdu;

        } catch (Exception ex) {
            // Any exception from sending, checked or not, is wrapped, so callers only have to
            // handle NfcException.
            throw new NfcException(ex);
        }
    }

    @Override
    public int getMaxTransceiveLength2() {
        // Both size getters report the same technology limit.
        return maxTransceiveLength();
    }

    @Override
    public int getMaxTransceiveLengthAlt() {
        return maxTransceiveLength();
    }
}
