package com.st.st25sdk.command;

import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;
import com.st.st25sdk.ndef.NDEFMsg;

/**
 * NFC Forum Type4 Tag NDEF command set.
 */
public class NdefType4Command
{
    //members
    private Type4Command type4Command;

    /**
     * The constructor for T4T (Type 4 Tag).
     *
     * @param protocolInterface : the interface allowing communication with the T4T using ISO-DEP
     * @param NDEFFileIdentifier : identifier of the NDEF file
     * @param ccFileSize : the size of the CC file
     */
    public NdefType4Command(RFReaderInterface protocolInterface, int NDEFFileIdentifier, int ccFileSize)
    {
        type4Command = new Type4Command(protocolInterface, NDEFFileIdentifier, ccFileSize);
    }

    /**
     * Reads data from an NDEF formated T4T.
     *
     * @return NDEF message read from an NDEF formated T4T
     * @throws STException
     */
    public NDEFMsg readNdefMessage() throws STException
    {
        NDEFMsg ndefMessage = null;

        // Reading the length and then the body must happen under the shared lock, so that another
        // command cannot write the file between the two reads.
        synchronized(Type4Command.mLock)
        {
            // Read Data Length
            byte[] dataReadLengthTab = type4Command.readBinary((byte)0x00, (byte)0x00, (byte)0x02);

            // NLEN is big-endian and unsigned. For example, bytes 0x01 0x2C give 300, so the body
            // is read starting at offset 2.
            int dataReadLength = ((((0xff) & dataReadLengthTab[(byte) 0x00]) << 0x08) & 0x0000ff00) + // byte 0 (MSB)
                    (0x000000ff & dataReadLengthTab[(byte) 0x01]); // byte 1 (LSB)

            byte[] data = type4Command.readData(2, dataReadLength);

            try
            {
                // A zero NLEN reaches this line as an empty array, and NDEFMsg is built from that
                // empty data.
                ndefMessage = new NDEFMsg(data);
            } catch (Exception e)
            {
                e.printStackTrace();

                // Any parse failure is reported as INVALID_NDEF_DATA, so callers see one error
                // code for corrupt content.
                throw new STException(STException.STExceptionCode.INVALID_NDEF_DATA);
            }
        }

        return ndefMessage;
    }

    /**
     * Writes NDEF message in an NDEF formated T4T.
     *
     * @param ndefMsg : message to be written in tag
     * @throws STException
     */
    public void writeNdefMessage(NDEFMsg ndefMsg) throws STException
    {
        byte[] data = {};
        byte[] dataWriteLength = {0x00, 0x00};

        // try to serialize first the NDEF msg to provide an exception if something goes wrong
        if (ndefMsg.getNDEFRecords().size() > 0)
        {
            try
            {
                data = ndefMsg.serialize();
            }
            catch (Exception e)
            {
                e.printStackTrace();

                throw new STException(STException.STExceptionCode.INVALID_NDEF_DATA);
            }

            // The length is stored as two bytes, so only the low 16 bits of the length are kept.
            // For example, 300 becomes 0x01 0x2C.
            dataWriteLength[0x00] = (byte) ((data.length & 0x0000ff00) >> 0x08);
            dataWriteLength[0x01] = (byte) (data.length & 0x000000ff);
        }

        synchronized(Type4Command.mLock)
        {
            // 1 If the NLEN field is not already set to 0x0000, write NLEN to 0x0000
            byte[] buffer = { (byte) 0x00, (byte) 0x00 };
            // NLEN is set to zero before the body is written, so an interrupted write leaves an
            // empty message rather than a partial one.
            type4Command.updateBinary((byte) 0, (byte) 0, buffer);

            // 2 Update the NDEF file content with NDEFmessage
            type4Command.writeData(0x0002, data);

            // 3 Update NLEN to the value of the NDEF message length.
            type4Command.updateBinary((byte) 0, (byte) 0, dataWriteLength);
        }
    }

}
