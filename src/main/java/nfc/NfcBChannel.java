/*
 * Binds the TechChannel contract to the tag's NfcB technology. The connection check, reconnecting,
 * raw transceive and the size limit all go to the NfcB object obtained once at construction.
 */
package nfc;

import android.nfc.Tag;
import android.nfc.tech.NfcB;

import java.io.IOException;

public class NfcBChannel extends TechChannel {
    private final NfcB nfcB;

    /**
     * Constructor that takes in a tag and gets its NfcB technology.
     *
     * @param tag the NFC tag
     */
    public NfcBChannel(Tag tag) {
        super(tag);
        nfcB = NfcB.get(tag);
    }

    @Override
    boolean isConnected() {
        return nfcB.isConnected();
    }

    @Override
    void reconnect() throws IOException {
        // Closes first, so connect always starts from a closed link.
        nfcB.close();
        nfcB.connect();
    }

    @Override
    byte[] send(byte[] message) throws IOException {
        return nfcB.transceive(message);
    }

    @Override
    int maxTransceiveLength() {
        return nfcB.getMaxTransceiveLength();
    }
}
