// Stand-in for the tag types of the ST25 NFC SDK (not served here).
package nfccore;

public class TagTypes {
    public enum TagType {
        NFC_TAG_TYPE_1,
        NFC_TAG_TYPE_2,
        NFC_TAG_TYPE_3,
        NFC_TAG_TYPE_4A,
        NFC_TAG_TYPE_4B,
        NFC_TAG_TYPE_A,
        NFC_TAG_TYPE_B,
        NFC_TAG_TYPE_F,
        NFC_TAG_TYPE_V,
        NFC_TAG_TYPE_UNKNOWN,
    }
}
