package com.st.st25sdk.command;

import com.st.st25sdk.Helper;
import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;
import com.st.st25sdk.ndef.NDEFMsg;

/**
 * NFC Forum Type5 Tag NDEF command set.
 */
public class NdefType5Command extends Type5Command
{

    /**
     * Creates an NdefType5Command object with the default flags.
     *
     * @param rfReader : the <code>RFReaderInterface</code> to use
     * @param uid      : UID of V tag
     */
    public NdefType5Command(RFReaderInterface rfReader, byte[] uid)
    {
        this(rfReader, uid, (byte) 0x22, 4);
    }

    /**
     * Reads the NDEF message using the default flag and UID.
     */
    public NDEFMsg readNdefMessage(int blockNumber) throws STException
    {
        return readNdefMessage(blockNumber, this.mFlag, this.mUid);
    }

    /**
     * Writes the NDEF message using the default flag and UID.
     */
    public void writeNdefMessage(int blocksize, NDEFMsg ndefMessage) throws STException
    {
        writeNdefMessage(blocksize, ndefMessage, this.mFlag, this.mUid);
    }

    /**
     * Creates an NdefType5Command object.
     *
     * @param rfReader : the <code>RFReaderInterface</code> to use
     * @param uid      : UID of V tag
     * @param flag     : flag parameter
     */
    public NdefType5Command(RFReaderInterface rfReader, byte[] uid, byte flag)
    {
        this(rfReader, uid, flag, 4);
    }

    /**
     * Creates an NdefType5Command object with the default flags.
     *
     * @param rfReader       : the <code>RFReaderInterface</code> to use
     * @param uid            : UID of V tag
     * @param bytesperblock  : Number of bytes per block
     */
    public NdefType5Command(RFReaderInterface rfReader, byte[] uid, int bytesperblock)
    {
        this(rfReader, uid, (byte) 0x22, bytesperblock);
    }

    /**
     * Creates an NdefType5Command object.
     *
     * @param rfReader       : the <code>RFReaderInterface</code> to use
     * @param uid            : UID of V tag
     * @param flag           : flag parameter
     * @param bytesperblock  : Number of bytes per block
     */
    public NdefType5Command(RFReaderInterface rfReader, byte[] uid, byte flag, int bytesperblock)
    {
        super(rfReader, uid, flag, bytesperblock);
    }

    /**
     * Reads NDEF information from Type 5 tag.
     *
     * @param flag       : flag parameter
     * @param uid        : UID of the tag, used when addressed flag is set
     * @param blockIndex : blockIndex number of CC file
     * @return ndef message, null when no NDEF message TLV is present
     * @throws STException
     */
    public NDEFMsg readNdefMessage(int blockIndex, byte flag, byte[] uid) throws STException
    {
        NDEFMsg ndefMessage = null;
        byte[] messageData;
        int ndefMsgLength;
        byte[] cc;       // Capability Container

        // Only the first block is read at first. It holds the T and L bytes (and, with a 3-byte L,
        // the length bytes) of the first TLV.
        cc = readBlocks(blockIndex, 0x01, flag, uid).data;

        // A short or oversized reply means the block size given at construction does not match the
        // tag.
        if (cc.length != mNbrOfBytesPerBlock)
            throw new STException(STException.STExceptionCode.INVALID_DATA);

        // If NDEF message is present
        if (cc[0] == 0x03)
        {
            byte[] data;

            // An L byte of 0xFF marks the 3-byte length form, where the next two bytes hold a
            // big-endian length. For example, FF 01 2C gives 300.
            if (cc[1] == -1)
            {
                // The length bits assume cc holds at least 4 bytes, which is true for the default
                // block size of 4.
                ndefMsgLength = ((0x0000ff00 & (cc[2] << 0x08)) + (0x000000ff & cc[3]));

                // 1 byte of T + 3 bytes of L + length of the ndef message
                data = readBytes( (blockIndex*mNbrOfBytesPerBlock), 0x03 + 0x01 + ndefMsgLength, flag, uid);

                messageData = new byte[ndefMsgLength];
                System.arraycopy(data, 4, messageData, 0x0000, messageData.length);
            }
            else
            {
                // In the 1-byte length form, L ranges from 0 to 254.
                ndefMsgLength = Helper.convertByteToUnsignedInt(cc[1]);

                // 1 byte of T + 1 byte of L + length of the ndef message
                data = readBytes((blockIndex*mNbrOfBytesPerBlock), 0x01 + 0x01 + ndefMsgLength, flag, uid);
                
                messageData = new byte[ndefMsgLength];
                System.arraycopy(data, 2, messageData, 0x0000, messageData.length);
            }

            try
            {
                ndefMessage = new NDEFMsg(messageData);
            }
            catch(Exception e)
            {
                e.printStackTrace();

                throw new STException(STException.STExceptionCode.INVALID_NDEF_DATA);
            }
        }

        return ndefMessage;
    }

    /**
     * Writes NDEF message to specified Type 5 tag.
     *
     * @param flag        : flag parameter
     * @param uid         : UID of the tag, used when addressed flag is set
     * @param blockIndex  : first blockIndex number of CC file
     * @param ndefMessage : the NDEF message want to write
     * @throws STException
     */
    public void writeNdefMessage(int blockIndex, NDEFMsg ndefMessage, byte flag, byte[] uid) throws STException
    {
        byte[] messageData;

        try
        {
            messageData = ndefMessage.formatType5();
        }
        catch(Exception e)
        {
            e.printStackTrace();

            throw new STException(STException.STExceptionCode.INVALID_NDEF_DATA);
        }

        if(ndefMessage.getNbrOfRecords() == 0)
        {
            // With no records, formatType5 output is written as it is, with no protection against
            // a partial write.
            writeBytes(blockIndex*mNbrOfBytesPerBlock, messageData, flag, uid);

            return;
        }

        byte[] firstBlockData = new byte[mNbrOfBytesPerBlock];

        // Check the number of bytes needed on the tag for the NDEF message
        if (messageData.length < mNbrOfBytesPerBlock)
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);

        System.arraycopy(messageData, 0, firstBlockData, 0, firstBlockData.length);

        // Write the first block with a zero length byte until the rest of the message is written
        firstBlockData[1] = 0;

        writeBlocks(blockIndex, firstBlockData, flag, uid);

        byte[] remaingData = new byte[messageData.length - mNbrOfBytesPerBlock];
        System.arraycopy( messageData, mNbrOfBytesPerBlock, remaingData, 0, (messageData.length - mNbrOfBytesPerBlock));

        // The remainder is written starting at the block after the first one, so the formatted
        // data is laid out in full blocks from blockIndex on.
        writeBlocks(blockIndex+1, remaingData, flag, uid);

        // Update the length byte
        firstBlockData[1] = messageData[1];

        writeBlocks(blockIndex, firstBlockData, flag, uid);

    }

}
