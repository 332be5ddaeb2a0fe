// Stand-in for the ISO 15693 custom commands of the ST25 NFC SDK (not served here), with the members
// FastTransferModeCommand and st25dv.St25dvTag call: the ST25DV mailbox and dynamic-register
// commands. Each is framed as an ISO 15693 request (flags, command code, IC manufacturer code 02,
// the UID least significant byte first when the flags address the tag, then the parameters) and
// sent through the reader the program hands in (nfccore.Transceiver, e.g. nfc.NfcVChannel). An
// answer with the error flag set in its first byte is refused with STException.
package com.st.st25sdk.command;

import com.st.st25sdk.STException;
import com.st.st25sdk.STException.STExceptionCode;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import nfccore.NfcException;
import nfccore.Transceiver;

public class Iso15693CustomCommand {
    /** High data rate, not addressed. */
    public static final byte DEFAULT_FLAG = 0x02;
    private static final byte ADDRESSED_FLAG = 0x20;
    private static final byte ERROR_FLAG = 0x01;
    private static final byte ST_MANUFACTURER_CODE = 0x02;

    private static final byte WRITE_MSG = (byte) 0xAA;
    private static final byte READ_MSG_LENGTH = (byte) 0xAB;
    private static final byte READ_MSG = (byte) 0xAC;
    private static final byte READ_DYN_CONFIG = (byte) 0xAD;
    private static final byte WRITE_DYN_CONFIG = (byte) 0xAE;
    private static final byte FAST_WRITE_MSG = (byte) 0xCA;
    private static final byte FAST_READ_MSG_LENGTH = (byte) 0xCB;
    private static final byte FAST_READ_MSG = (byte) 0xCC;

    private final Transceiver reader;
    private final byte[] uid;

    /** uid: most significant byte first. */
    public Iso15693CustomCommand(Transceiver reader, byte[] uid) {
        this.reader = reader;
        this.uid = Arrays.copyOf(uid, uid.length);
    }

    public byte getFlag() {
        return DEFAULT_FLAG;
    }

    /** The status byte, then the message length less one. */
    public byte[] readMsgLength() throws STException {
        return send("readMsgLength", READ_MSG_LENGTH, DEFAULT_FLAG, uid);
    }

    public byte[] fastReadMsgLength() throws STException {
        return send("fastReadMsgLength", FAST_READ_MSG_LENGTH, DEFAULT_FLAG, uid);
    }

    /** The status byte, then lengthLessOne + 1 bytes of the message from the pointer on. */
    public byte[] readMsg(byte pointer, byte lengthLessOne, byte flag, byte[] uid) throws STException {
        return send("readMsg", READ_MSG, flag, uid, pointer, lengthLessOne);
    }

    public byte[] fastReadMsg(byte pointer, byte lengthLessOne, byte flag, byte[] uid) throws STException {
        return send("fastReadMsg", FAST_READ_MSG, flag, uid, pointer, lengthLessOne);
    }

    /** Puts lengthLessOne + 1 bytes in the mailbox; returns the status byte. */
    public byte writeMsg(byte lengthLessOne, byte[] data, byte flag, byte[] uid) throws STException {
        return send("writeMsg", WRITE_MSG, flag, uid, message(lengthLessOne, data))[0];
    }

    public byte fastWriteMsg(byte lengthLessOne, byte[] data, byte flag, byte[] uid) throws STException {
        return send("fastWriteMsg", FAST_WRITE_MSG, flag, uid, message(lengthLessOne, data))[0];
    }

    /** The value of the dynamic register at the address. */
    public byte readDynConfig(byte address) throws STException {
        return send("readDynConfig", READ_DYN_CONFIG, DEFAULT_FLAG, uid, address)[1];
    }

    /** Sets the dynamic register at the address; returns the status byte. */
    public byte writeDynConfig(byte address, byte value) throws STException {
        return send("writeDynConfig", WRITE_DYN_CONFIG, DEFAULT_FLAG, uid, address, value)[0];
    }

    private static byte[] message(byte lengthLessOne, byte[] data) {
        byte[] params = new byte[data.length + 1];
        params[0] = lengthLessOne;
        System.arraycopy(data, 0, params, 1, data.length);
        return params;
    }

    private byte[] send(String name, byte command, byte flag, byte[] uid, byte... params) throws STException {
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        frame.write(flag);
        frame.write(command);
        frame.write(ST_MANUFACTURER_CODE);
        if ((flag & ADDRESSED_FLAG) != 0) {
            for (int i = uid.length - 1; i >= 0; i--) {
                frame.write(uid[i]);
            }
        }
        frame.write(params, 0, params.length);
        byte[] answer;
        try {
            answer = reader.transceive(this, name, frame.toByteArray());
        } catch (NfcException e) {
            throw new STException(e);
        }
        if (answer == null || answer.length == 0 || (answer[0] & ERROR_FLAG) != 0) {
            throw new STException(STExceptionCode.CMD_FAILED, answer);
        }
        return answer;
    }
}
