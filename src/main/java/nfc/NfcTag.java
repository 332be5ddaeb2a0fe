/*
 * Classifies an Android Tag into a TagTypes.TagType and builds the matching channel subclass,
 * setting its tagType and tagInfo after construction. The base class holds the state that
 * subclasses read and change: the wrapped tag, the retry count, the transceive mode and the list
 * of recorded outgoing messages. Its own transceive and length methods are inert defaults
 * returning null and 0, so real tag I/O comes only from the subclasses that create returns.
 */
package nfc;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.Ndef;
import android.nfc.tech.NfcA;
import android.nfc.tech.NfcB;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nfccore.NfcException;
import nfccore.TagTypes;
import nfccore.Transceiver;

public class NfcTag implements Transceiver {
    protected Tag tag;
    /**
     * Extra attempts after the first in NfcType2Channel's retry loop; with 0 that loop sends once.
     */
    protected int retryCount = 0;
    protected TransceiveMode mode = TransceiveMode.NORMAL;
    /**
     * Subclasses append each outgoing message here in RECORD mode; nothing in this class clears
     * it.
     */
    protected List<byte[]> records;
    public TagTypes.TagType tagType;
    public TagWrapper tagInfo;

    /**
     * Constructor for a new NFC tag.
     *
     * @param tag the NFC tag
     */
    public NfcTag(Tag tag) {
        super();
        this.tag = tag;
        this.records = new ArrayList<>();
    }

    /**
     * Any type without a case here, such as type 1, type 3, F or unknown, makes create return
     * null.
     */
    public static NfcTag create(Tag tag) {
        TagTypes.TagType tagType = detectType(tag);

        switch (tagType) {
            case NFC_TAG_TYPE_4A:
            case NFC_TAG_TYPE_4B:
                NfcTag isodepTag = new IsoDepChannel(tag);
                // tagType and tagInfo are set only after the subclass constructor has run, because
                // wrap needs the finished object to read its tag.
                isodepTag.tagType = tagType;
                isodepTag.tagInfo = TagWrapper.wrap(isodepTag);
                return isodepTag;
            case NFC_TAG_TYPE_V:
                NfcTag nfcvTag = new NfcVChannel(tag);
                nfcvTag.tagType = tagType;
                nfcvTag.tagInfo = TagWrapper.wrap(nfcvTag);
                return nfcvTag;
            case NFC_TAG_TYPE_A:
                NfcTag nfcATag = new NfcAChannel(tag);
                nfcATag.tagType = tagType;
                nfcATag.tagInfo = TagWrapper.wrap(nfcATag);
                return nfcATag;
            case NFC_TAG_TYPE_2:
                NfcTag nfcType2Tag = new NfcType2Channel(tag);
                nfcType2Tag.tagType = tagType;
                nfcType2Tag.tagInfo = TagWrapper.wrap(nfcType2Tag);
                return nfcType2Tag;
            case NFC_TAG_TYPE_B:
                NfcTag nfcBTag = new NfcBChannel(tag);
                nfcBTag.tagType = tagType;
                nfcBTag.tagInfo = TagWrapper.wrap(nfcBTag);
                return nfcBTag;
            default:
                return null;
        }
    }

    /**
     * Base implementation; sends nothing and returns null.
     *
     * @param sender  The sender object whose string form is used as the log tag
     * @param msg     The message name being sent
     * @param message The message being sent
     * @return null
     * @throws NfcException if the command cannot be sent
     */
    @Override
    public byte[] transceive(Object sender, String msg, byte[] message) throws NfcException {
        return null;
    }

    /**
     * Checks in three tiers: the NDEF type string first, then IsoDep, then the raw tech list; the
     * first tier that applies decides the result, even if it leaves it unknown.
     */
    public static TagTypes.TagType detectType(Tag tag) {
        TagTypes.TagType tagType = TagTypes.TagType.NFC_TAG_TYPE_UNKNOWN;

        List<String> techList = Arrays.asList(tag.getTechList());
        if (Ndef.get(tag) != null) {

            // An NDEF tag whose type string matches none of the four falls through to the NfcV
            // check and otherwise stays unknown.
            if (Ndef.get(tag).getType().equals("org.nfcforum.ndef.type1"))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_1;
            else if (Ndef.get(tag).getType().equals("org.nfcforum.ndef.type2"))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_2;
            else if (Ndef.get(tag).getType().equals("org.nfcforum.ndef.type3"))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_3;
            else if (Ndef.get(tag).getType().equals("org.nfcforum.ndef.type4")) {
                // A type-4 NDEF tag whose tech list has neither NfcA nor NfcB stays unknown.
                if (techList.contains(NfcA.class.getName()))
                    tagType = TagTypes.TagType.NFC_TAG_TYPE_4A;
                else if (techList.contains(NfcB.class.getName()))
                    tagType = TagTypes.TagType.NFC_TAG_TYPE_4B;
            } else if (techList.contains(NfcV.class.getName()))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_V;
        } else if (IsoDep.get(tag) != null) {
            if (techList.contains(NfcA.class.getName()))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_4A;
            else if (techList.contains(NfcB.class.getName()))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_4B;
        } else {
            // Order sets precedence: a tech list naming both NfcA and NfcB yields type 2, not B.
            if (techList.contains(NfcA.class.getName()))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_2;
            else if (techList.contains(NfcB.class.getName()))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_B;
            else if (techList.contains(NfcF.class.getName()))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_F;
            else if (techList.contains(NfcV.class.getName()))
                tagType = TagTypes.TagType.NFC_TAG_TYPE_V;
        }

        return tagType;
    }

    /**
     * Base implementation; returns 0.
     *
     * @return 0
     */
    @Override
    public int getMaxTransceiveLength2() {
        return 0;
    }

    @Override
    public int getMaxTransceiveLengthAlt() {
        return 0;
    }

    /**
     * appId is ignored; the type is detected again from the tag on every call.
     */
    @Override
    public TagTypes.TagType getTagType(byte[] appId) throws NfcException {
        return detectType(tag);
    }

    public Tag getTag() {
        return tag;
    }

    /**
     * Subclasses call this before transceiving and throw if it is true, keeping blocking tag I/O
     * off the main thread.
     */
    public boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
