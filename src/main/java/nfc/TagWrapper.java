/*
 * Holds the Android Tag of an NfcTag; wrap first casts any Transceiver to NfcTag.
 */
package nfc;

import android.nfc.Tag;

import nfccore.Transceiver;

public class TagWrapper {
    public Tag tag;

    public TagWrapper(NfcTag nfcTag) {
        this.tag = nfcTag.getTag();
    }

    public static TagWrapper wrap(Transceiver nfcTag) {
        NfcTag t = (NfcTag)nfcTag;
        return new TagWrapper(t);
    }
}
