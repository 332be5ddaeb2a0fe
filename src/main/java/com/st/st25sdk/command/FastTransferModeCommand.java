package com.st.st25sdk.command;

import com.st.st25sdk.FastTransferModeInterface;
import com.st.st25sdk.Helper;
import com.st.st25sdk.STException;

import java.util.Arrays;

/**
 * Generic implementation of the Fast Transfer Mode.
 * This implementation is based on {@link Iso15693CustomCommand} commands.
 */
public class FastTransferModeCommand implements FastTransferModeInterface {

    protected final Iso15693CustomCommand mIso15693CustomCommand;
    protected final byte[] mUid;
    protected final int mMailboxSize;

    public FastTransferModeCommand( Iso15693CustomCommand isoCommand, byte[] uid, int mailboxSize ) {
        mIso15693CustomCommand = isoCommand;
        mUid = Arrays.copyOf( uid, uid.length );
        mMailboxSize = mailboxSize;
    }

    /**
     * Adapt index to match what ISO15693 commands expects: a 0 for 1 byte to read/write, 1 for 2 bytes e.g.
     */
    private byte toZeroBasedIndex(int index ) {
        return index > 0 ? (byte) (index - 1) : 0;
    }

    /*
     * Read multiple bytes from the mailbox
     *
     * If the "address pointer" value (i.e. offset)  is > 0, the length is equivalent to "Size of the block - 1"
     *
     *
     * <p>If the mailbox is in single message transfer mode, reading the first byte of the mailbox when data is available will clear the
     * single message and reset the buffer... <p>
     * So, a read(0,1) would clear the mailbox, provided that a message has been made available.
     * Though, a read(4,1) would give back the value of the 4th byte and the rest of the mailbox value will not be
     * impacted.
     * <p>
     * Note: For more details, refer to ISO15693 custom commands.
     *
     * @param addressPointer Start address to read
     * @param length         Number of bytes to be read
     * @return read bytes
     * @throws STException Exception
     */
    @Override
    public byte[] fastReadMailboxMessage( int addressPointer, int length ) throws STException {
        return fastReadMailboxMessage(addressPointer, length, mIso15693CustomCommand.getFlag() );
    }

    /**
     * Returns the length of the message in the Mailbox for Fast Transfer Mode.
     *
     * @return Length of the message in the Mailbox for Fast Transfer Mode
     * @throws STException Exception
     */
    @Override
    public int fastReadMailboxMessageLength() throws STException {
        byte[] realData = mIso15693CustomCommand.fastReadMsgLength();
        if (realData.length < 2)
            throw new STException(STException.STExceptionCode.CMD_FAILED, realData);
        return Helper.convertByteToUnsignedInt(realData[1]) + 1;
    }

    /**
     * Write a mailbox message in
     *
     * @param msg message to write
     * @return the response of the write command
     * @throws STException STException
     */
    @Override
    public byte fastWriteMailboxMessage( byte[] msg ) throws STException {
        if (msg == null)
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);
        return fastWriteMailboxMessage (msg.length, msg );
    }

    /*
     * Read multiple bytes from the mailbox
     *
     * If the "address pointer" value (i.e. offset)  is > 0, the length is equivalent to "Size of the block - 1"
     *
     *
     * <p>If the mailbox is in single message transfer mode, reading the first byte of the mailbox when data is available will clear the
     * single message and reset the buffer... <p>
     * So, a read(0,1) would clear the mailbox, provided that a message has been made available.
     * Though, a read(4,1) would give back the value of the 4th byte and the rest of the mailbox value will not be
     * impacted. <p>
     *
     * Note: For more details, refer to ISO15693 custom commands.
     *
     * @param addressPointer Start address to read
     * @param length         Number of bytes to be read
     * @return read bytes
     * @throws STException Exception
     */
    @Override
    public byte[] readMailboxMessage(int addressPointer, int length) throws STException {
        return readMailboxMessage (addressPointer, length, mIso15693CustomCommand.getFlag() );
    }

    /**
     * Returns the length of the message in the Mailbox
     *
     * @return Length of the message in the Mailbox
     * @throws STException Exception
     */
    @Override
    public int readMailboxMessageLength() throws STException {
        byte[] realData = mIso15693CustomCommand.readMsgLength();
        if (realData.length < 2)
            throw new STException(STException.STExceptionCode.CMD_FAILED, realData);
        return Helper.convertByteToUnsignedInt(realData[1]) + 1;
    }

    /**
     * Write a mailbox message in
     *
     * @param msg message to write
     * @return the response of the write command
     * @throws STException STException
     */
    @Override
    public byte writeMailboxMessage(byte[] msg) throws STException {
        if ( msg == null)
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);
        return writeMailboxMessage(msg.length, msg);
    }

    @Override
    public byte[] fastReadMailboxMessage(int startAddress, int length, byte flag) throws STException {
        byte[] result;
        if (startAddress < 0 || startAddress >= mMailboxSize ) {
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);
        }

        if (length < 0 || length > mMailboxSize) {
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);
        }

        if (length == 1 && startAddress == 0 && this.readMailboxMessageLength() > 0) {
            /*
             * When a message is available, a single first byte is read as a 2-byte read.
             */
            result = mIso15693CustomCommand.fastReadMsg((byte) startAddress, toZeroBasedIndex (2), flag, mUid); // adapt length
            result = Arrays.copyOf(result, 2);
        } else {
            result = mIso15693CustomCommand.fastReadMsg((byte) startAddress, toZeroBasedIndex (length), flag, mUid);
        }

        return result;
    }

    @Override
    public byte fastWriteMailboxMessage(int length, byte[] msg) throws STException {
        return fastWriteMailboxMessage(length, msg, mIso15693CustomCommand.getFlag());
    }

    @Override
    public byte[] readMailboxMessage(int startAddress, int length, byte flag) throws STException {
        byte[] result;
        if (startAddress < 0 || startAddress >= mMailboxSize ) {
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);
        }

        if (length < 0 || length > mMailboxSize) {
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);
        }

        if (length == 1 && startAddress == 0 && this.readMailboxMessageLength() > 0) {
            /*
             * When a message is available, a single first byte is read as a 2-byte read.
             */
            result = mIso15693CustomCommand.readMsg((byte) startAddress, toZeroBasedIndex (2), flag, mUid); // adapt length
            result = Arrays.copyOf(result, 2);
        } else {
            result = mIso15693CustomCommand.readMsg((byte) startAddress, toZeroBasedIndex (length), flag, mUid);
        }

        return result;
    }

    @Override
    public byte writeMailboxMessage(int length, byte[] msg) throws STException {
        return writeMailboxMessage(length, msg, mIso15693CustomCommand.getFlag());
    }

    @Override
    public byte fastWriteMailboxMessage(int length, byte[] msg, byte flag) throws STException {
        byte ret;
        if ( length <1 || length > mMailboxSize )
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);
        if (msg == null || msg.length < length)
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);

        ret = mIso15693CustomCommand.fastWriteMsg((byte) (length - 1), Arrays.copyOf(msg, length), flag, mUid);
        return ret;
    }

    @Override
    public byte writeMailboxMessage(int length, byte[] msg, byte flag) throws STException {
        if ( length < 1 || length > mMailboxSize )
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);
        if (msg == null || msg.length < length)
            throw new STException(STException.STExceptionCode.BAD_PARAMETER);

        return mIso15693CustomCommand.writeMsg((byte) (length - 1), Arrays.copyOf(msg, length), flag, mUid);
    }
}
