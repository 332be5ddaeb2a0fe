package com.st.st25sdk.command;

import com.st.st25sdk.Helper;
import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;
import com.st.st25sdk.STException.STExceptionCode;

import java.util.Arrays;

public class Type3Command implements Type3CommandInterface {

    /*
     * NFC Forum Type 3: NFC-F technology.
     */
    public final static byte TYPE3_SENSF_REQUEST_CMD = (byte)0x00;
    public final static byte TYPE3_SENSF_RESPONSE_CODE = (byte)0x01;

    public final static byte TYPE3_CHECK_REQUEST_CMD = (byte)0x06;
    public final static byte TYPE3_CHECK_RESPONSE_CODE = (byte)0x07;
    /** SOF + Flags (1b) . IDm (8bytes) . CRC (2bytes) = 12 bytes **/
    public final static int TYPE3_CHECK_RESPONSE_FRAME_HEADER_LENGTH = 12;

    public final static byte TYPE3_UPDATE_REQUEST_CMD = (byte)0x08;
    public final static byte TYPE3_UPDATE_RESPONSE_CODE = (byte)0x09;
    public final static int T3T_DEFAULT_NBR_OF_BYTES_PER_BLOCK = 16;

    /** The local reference to the ST25 object */
    private RFReaderInterface rfReader;
    protected RFReaderInterface.TransceiveMode transceiveMode;

    /** The NFC Forum Type 3 tag block size */
    private int blockSize;

    public Type3Command(RFReaderInterface rfReader) {
        this.rfReader = rfReader;

        /* For the Type 3 tag, the block size is constant: 16 bytes. */
        blockSize = T3T_DEFAULT_NBR_OF_BYTES_PER_BLOCK;
    }

    @Override
    public byte[] check(byte[] idm, int[] serviceCodeBuffer, int[] blockList) throws STException {
        int offset;
        byte[] cmdResp;

        if ((idm == null) || (serviceCodeBuffer == null) || (blockList == null))
            throw new STException(STExceptionCode.BAD_PARAMETER);

        /* Build the frame: */
        int frameBfferlength = 1 + idm.length + 1 + (serviceCodeBuffer.length * 2) + 1 + (blockList.length * 2);
        byte[] frameBffer = new byte[frameBfferlength];

        /* One byte: CHECK command code. */
        frameBffer[0] = TYPE3_CHECK_REQUEST_CMD;
        /* offset. */
        offset = 1;

        /* IDm. */
        System.arraycopy(idm, 0, frameBffer, offset, idm.length);
        offset += idm.length;

        /* One byte: Number of Service CODE to check. */
        frameBffer[offset] = (byte)serviceCodeBuffer.length;
        offset++;

        for (int ServiceCode : serviceCodeBuffer) {
            System.arraycopy(Helper.convertIntTo2BytesHexaFormat(ServiceCode), 0 , frameBffer, offset, 2);
            offset += 2;
        }
        /* One byte: Number of blocks to read. */
        frameBffer[offset] = (byte)blockList.length;
        offset++;

        for (int block : blockList) {
            System.arraycopy(Helper.convertIntTo2BytesHexaFormat(block), 0 , frameBffer, offset, 2);
            offset += 2;
        }

        cmdResp =  transceive("type3_check", frameBffer);
        return cmdResp;
    }

    /**
     * Check the response flags and detect errors.
     * This is an internal method and should not be used directly.
     *
     * @throws STException If the response packet is formatted with errors
     * or the error code is set (response code OPcode =  {@link #TYPE3_CHECK_RESPONSE_CODE})
     * , then this command will fail.
     */
    protected void checkIso18092Type3Response(byte[] respBuffer)
            throws STException {
        if (respBuffer != null) {
            if (respBuffer.length < 11)
                throw new STException(STExceptionCode.CMD_FAILED, respBuffer);
            /* No error, continue deeper to detect errors. */
            generateCmdException(respBuffer);
        }
    }

    public byte[] checkType3TagPresence() throws STException {
        byte[] cardData = new byte[8];
        byte[] sensFBuffer;

        sensFBuffer = sensF(new byte[]{(byte)0xFF, (byte)0xFF}, (byte) 1, (byte)3);

        if (sensFBuffer.length < 8)
            throw new STException(STExceptionCode.INVALID_DATA);

        System.arraycopy(sensFBuffer, 1, cardData, 0, 8);

        return cardData;
    }

    protected void generateCmdException(byte[] respBuffer) throws STException {
        /* Specification. - - - -
         *       OFFSET COUNT
         *      -------------
         * SOF          1   02h
         * flags        1   00h
         * IDdm         8   xxh
         * StatusFalgs1 1   xxh: 00h = no error; others = an error
         *              |
         * StatusFlags1 1   5 errors cases
         */

        /* General definition ok all type 3 response frame:
         * Byte		Description
         * 0			Length of the frame
         * 1			Response code
         * 9			Status flag 1
         * 10		Status flag 2
         */
        if (respBuffer[9] != (byte)0x00) {
            byte status_flags2;
            status_flags2 = respBuffer[10];
            if ((status_flags2 == (byte)0x01) || (status_flags2 == (byte)0x02)) {
                throw new STException(STExceptionCode.NFC_TYPE3_ERROR_OUT_OF_SCOPE, respBuffer);
            } else if (status_flags2 == (byte)0x70) {
                throw new STException(STExceptionCode.NFC_TYPE3_ERROR_MEMORY_ERROR, respBuffer);
            } else if (status_flags2 == (byte)0x71) {
                throw new STException(STExceptionCode.NFC_TYPE3_ERROR_EXCESSIVE_WRITES, respBuffer);
            } else if (respBuffer[11] >= (byte) 0x80) {
                throw new STException(STExceptionCode.NFC_TYPE3_ERROR_PROPRIETARY_ERROR_CONDITIONS, respBuffer);
            } else {
                throw new STException(STExceptionCode.NFC_TYPE3_ERROR_RFU, respBuffer);
            }
        }
    }

    public int getBlockSize() {
        return blockSize;
    }

    public byte[] readBlock(byte[] idm, int blockOffset) throws STException {

        int[] blocks = {0b1000000000000000 + blockOffset};

        byte[] response;
        response = check(idm, new int[]{0x0900}, blocks);

        /* The block length is constant: T3T_DEFAULT_NBR_OF_BYTES_PER_BLOCK bytes. */
        byte[] block = new byte[T3T_DEFAULT_NBR_OF_BYTES_PER_BLOCK];

        System.arraycopy(response, TYPE3_CHECK_RESPONSE_FRAME_HEADER_LENGTH, block, 0, T3T_DEFAULT_NBR_OF_BYTES_PER_BLOCK);

        return block;
    }

    public byte[] readBlocks(byte[] idm, int startBlock, int numberOfBlocks) throws STException {
        byte[] block;
        int blockNbrOfBytes = blockSize;
        int i;

        /* Allocate the required size containers. */
        byte[] allBlocks = new byte[numberOfBlocks * blockNbrOfBytes];
        /* Preset with the 0xFF pattern. */
        Arrays.fill(allBlocks, (byte)0xFF);

        /* Read all blocks. */
        for (i = 0 ; i < numberOfBlocks ; i++) {
            block = readBlock(idm, startBlock + i);

            if (block == null)
                throw new STException(STExceptionCode.CMD_FAILED);

            if (block.length != blockNbrOfBytes)
                throw new STException(STExceptionCode.CMD_FAILED, block);

            System.arraycopy(block, 0, allBlocks, (i * blockNbrOfBytes), blockNbrOfBytes);
        }
        if (i == 0)
            throw new STException(STExceptionCode.CMD_FAILED);

        return allBlocks;
    }


    public byte[] readBytes(byte[] idm, int startByte, int numberOfBytes) throws STException {
        int startBlock;
        int startOffset;
        int endBlock;
        int nbrBlocks;
        int blockNbrOfBytes = blockSize;
        byte[] allBlocks;
        byte[] blockBuffer;

        if ((startByte < 0) || (numberOfBytes <= 0))
            throw new STException(STExceptionCode.BAD_PARAMETER);

        startBlock = startByte / blockNbrOfBytes;
        startOffset = startByte % blockNbrOfBytes;
        endBlock = (startByte + numberOfBytes - 1) / blockNbrOfBytes;

        nbrBlocks = endBlock - startBlock + 1;

        /* Allocate the required size containers. */
        allBlocks = new byte[nbrBlocks * blockNbrOfBytes];
        /* Preset with the 0xFF pattern. */
        java.util.Arrays.fill(allBlocks, (byte) 0xFF);

        /* Read all blocks. */
        blockBuffer = readBlocks(idm, startBlock, nbrBlocks);

        if (blockBuffer == null)
            throw new STException(STExceptionCode.CMD_FAILED);
        if (blockBuffer.length != allBlocks.length)
            throw new STException(STExceptionCode.CMD_FAILED, blockBuffer);

        byte[] exactSizeBlocks = new byte[numberOfBytes];
        /* Copy the valid data bytes (striping off the last 0xFF padding). */
        System.arraycopy(blockBuffer, startOffset, exactSizeBlocks, 0, numberOfBytes);

        return exactSizeBlocks;
    }

    /**
     * NFC Forum type 3:
     * Detect a Type 3 tag.
     * @throws STException
    */
    @Override
    public byte[]  sensF(byte[] SystemCode, byte RequestCode, byte TimeSlot) throws STException {

        if ((TimeSlot != (byte)0) && (TimeSlot != (byte)1) && (TimeSlot != (byte)3)
                && (TimeSlot != (byte)7) && (TimeSlot != (byte)15))
            throw new STException(STExceptionCode.BAD_PARAMETER);

        if (SystemCode == null)
            throw new STException(STExceptionCode.BAD_PARAMETER);

        int frameLength = SystemCode.length + 3;
        byte[] frameBuffer = new byte[frameLength];

        /* One byte: SENSF command code. */
        frameBuffer[0] = TYPE3_SENSF_REQUEST_CMD;
        /* System code. */
        System.arraycopy(SystemCode, 0, frameBuffer, 1, SystemCode.length);

        /* One byte: Request code. */
        frameBuffer[SystemCode.length + 1] = RequestCode;
        /* One byte: Time Slot. */
        frameBuffer[SystemCode.length + 2] = TimeSlot;

        byte[] response = rfReader.transceive(null, "type3_sensF", frameBuffer);
        return response;
    }

    public byte[] transceive(String tag, byte[] data) throws STException {

        byte[] response = null;

        try {
            response = rfReader.transceive(null, tag, data);
            checkIso18092Type3Response(response);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new STException(STExceptionCode.CMD_FAILED);
        }

        return response;
    }

    @Override
    public byte[] update(byte[] idm, int[] serviceCodeBuffer, int[] blockList, byte[] blockDataBuffer)
            throws STException {

        int offset;
        byte[] cmdResp;
        byte[] frameBffer;
        if ((idm == null) || (serviceCodeBuffer == null) || (blockList == null) || (blockDataBuffer == null)) {
            throw new STException(STExceptionCode.BAD_PARAMETER);
        }

        /* Build the frame:
         * Formett: - - - -
         *           VALUE         LENGTH         COMMENTS
         *           ---------     ------      ----------------------------------
         *           08h           1           Command
         *           IDm           8           Caller IDm
         *           xxh           1           Number of Service CODE
         *           xxxxh         2 .. 16     Service code list
         *           xxh           1           Number of Block to write
         *           xxxxh         2 .. 16     Block list
         *           <idata>
         */
        int frameBfferlength = 1 + idm.length + 1 + (serviceCodeBuffer.length * 2) + 1 + (blockList.length * 2) + blockDataBuffer.length;
        frameBffer = new byte[frameBfferlength];

        /* One byte: UPDATE command code. */
        frameBffer[0] = TYPE3_UPDATE_REQUEST_CMD;
        /* offset. */
        offset = 1;

        /* IDm. */
        System.arraycopy(idm, 0, frameBffer, offset, idm.length);
        offset += idm.length;

        /* One byte: Number of Service CODE. */
        frameBffer[offset] = (byte)serviceCodeBuffer.length;
        offset++;

        for (int ServiceCode : serviceCodeBuffer) {
            System.arraycopy(Helper.convertIntTo2BytesHexaFormat(ServiceCode), 0 , frameBffer, offset, 2);
            offset += 2;
        }
        /* One byte: Number of blocks to write. */
        frameBffer[offset] = (byte)blockList.length;
        offset++;

        for (int block : blockList) {
            System.arraycopy(Helper.convertIntTo2BytesHexaFormat(block), 0 , frameBffer, offset, 2);
            offset += 2;
        }

        // Add data
        System.arraycopy(blockDataBuffer, 0, frameBffer, offset, blockDataBuffer.length);

        cmdResp =  transceive("type3_update", frameBffer);
        return cmdResp;
    }

    public byte[] writeBlock(byte[] idm, int blockOffset, byte[] blockData) throws STException {
        return update(idm, new int[]{0x0900}, new int[]{0b1000000000000000 + blockOffset}, blockData);
    }

    public void writeBlocks(byte[] idm, int startBlock, byte[] blocks) throws STException {
        int blockNbrOfBytes = blockSize;
        int i;

        /* Empty containers. */
        byte[] allBlocks;

        /* Calculate the required number of blocks. */
        int numberOfBlocks = Helper.divisionRoundedUp(blocks.length, blockNbrOfBytes);
        int totalNumberOfBytes = numberOfBlocks * blockNbrOfBytes;

        /* Allocate the required size containers. */
        allBlocks = new byte[totalNumberOfBytes];
        /* Preset with the 0xFF pattern. */
        Arrays.fill(allBlocks, (byte) 0xFF);

        /* Copy the presented data bytes. */
        System.arraycopy(blocks, 0, allBlocks, 0, blocks.length);

        /* Write all blocks. */
        for (i = 0 ; i < numberOfBlocks ; i++) {
            byte[] block = new byte[blockNbrOfBytes];
            System.arraycopy(allBlocks, (i * blockNbrOfBytes), block, 0, blockNbrOfBytes);
            writeBlock(idm, startBlock + i, block);
        }
    }


    public void writeBytes(byte[] idm, int startByte, byte[] bytes) throws STException {
        int startBlock;
        int blockNbrOfBytes = blockSize;
        int startOffset;
        int endBlock;
        int endOffset;
        int totalNumberOfBytes;

        /* Empty containers. */
        byte[] allBlocks;
        byte[] tmp;

        /* Check arguments. */
        int numberOfBytes = bytes.length;
        if (startByte < 0)
            throw new STException(STExceptionCode.BAD_PARAMETER);

        /* Find out the first block. */
        startBlock = startByte / blockNbrOfBytes;
        startOffset = startByte % blockNbrOfBytes;

        /* Find out the last block. */
        endBlock = (startByte + numberOfBytes - 1) / blockNbrOfBytes;
        endOffset = (startByte + numberOfBytes - 1) % blockNbrOfBytes;

        int nbrBlocks = endBlock - startBlock + 1;
        totalNumberOfBytes = nbrBlocks * blockNbrOfBytes;

        /* Allocate the required size containers. */
        allBlocks = new byte[totalNumberOfBytes];
        /* Preset with the 0xFF pattern. */
        java.util.Arrays.fill(allBlocks, (byte) 0xFF);

        /* Partial first block update, then pre-fill it. */
        if (startOffset != 0) {
            tmp = readBlocks(idm, startBlock, 1);
            System.arraycopy(tmp, 0, allBlocks, 0, blockNbrOfBytes);
        }

        /* Partial last block update, then pre-fill it. */
        if (endOffset != (blockNbrOfBytes - 1)) {
            tmp = readBlocks(idm, endBlock, 1);
            System.arraycopy(tmp, 0, allBlocks, allBlocks.length - blockNbrOfBytes, blockNbrOfBytes);
        }

        /* Copy the presented data bytes. */
        System.arraycopy(bytes, 0, allBlocks, startOffset, bytes.length);

        /* Finally write only the required blocks. */
        writeBlocks(idm, startBlock, allBlocks);
    }
}
