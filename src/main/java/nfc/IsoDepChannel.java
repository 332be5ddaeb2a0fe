/*
 * Binds the TechChannel contract to the tag's IsoDep technology. The connection check,
 * reconnecting, raw transceive and the frame size limit all go to the IsoDep object obtained once
 * at construction.
 */
package nfc;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;

public class IsoDepChannel extends TechChannel {
    private final IsoDep isoDep;

    /**
     * Constructor that takes in a tag and gets its IsoDep technology.
     *
     * @param tag the NFC tag
     */
    public IsoDepChannel(Tag tag) {
        super(tag);
        isoDep = IsoDep.get(tag);
    }

    @Override
    boolean isConnected() {
        return isoDep.isConnected();
    }

    @Override
    void reconnect() throws IOException {
        // Closes first, so connect always starts from a closed link.
        isoDep.close();
        isoDep.connect();
    }

    @Override
    byte[] send(byte[] message) throws IOException {
        return isoDep.transceive(message);
    }

    @Override
    int maxTransceiveLength() {
        return isoDep.getMaxTransceiveLength();
    }
}
