// Stand-in for the reader interface of the ST25 NFC SDK (not served here): sends a command frame to
// a tag and returns its answer.
package nfccore;

public interface Transceiver {
    enum TransceiveMode {
        NORMAL,
        RECORD,
        EVAL,
        EVAL_RECORD,
        SILENT,
    }

    byte[] transceive(Object sender, String msg, byte[] message) throws NfcException;

    int getMaxTransceiveLength2();

    int getMaxTransceiveLengthAlt();

    TagTypes.TagType getTagType(byte[] appId) throws NfcException;
}
