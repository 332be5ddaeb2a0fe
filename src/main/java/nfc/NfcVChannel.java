/*
 * Binds the TechChannel contract to the tag's NfcV technology. The connection check, reconnecting,
 * raw transceive and the size limit all go to the NfcV object obtained once at construction.
 */
package nfc;

import android.nfc.Tag;
import android.nfc.tech.NfcV;

import java.io.IOException;

public class NfcVChannel extends TechChannel {
    private final NfcV nfcV;

    /**
     * Constructor that takes in a tag and gets its NfcV technology.
     *
     * @param tag the NFC tag
     */
    public NfcVChannel(Tag tag) {
        super(tag);
        nfcV = NfcV.get(tag);
    }

    @Override
    boolean isConnected() {
        return nfcV.isConnected();
    }

    @Override
    void reconnect() throws IOException {
        // Closes first, so connect always starts from a closed link.
        nfcV.close();
        nfcV.connect();
    }

    @Override
    byte[] send(byte[] message) throws IOException {
        return nfcV.transceive(message);
    }

    @Override
    int maxTransceiveLength() {
        return nfcV.getMaxTransceiveLength();
    }
}
