package com.st.st25sdk.command;

import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;

/**
 * Implementation of the ISO14443A commands.
 */
public class Iso14443aCommand implements Iso14443aCommandInterface {

    public final static byte ISO14443A_CMD_ANTICOLLISION1 = (byte) 0x93;
    public final static byte ISO14443A_CMD_ANTICOLLISION2 = (byte) 0x95;
    public final static byte ISO14443A_CMD_ANTICOLLISION3 = (byte) 0x97;

    public final static byte ISO14443A_CMD_SELECT1 = (byte) 0x93;
    public final static byte ISO14443A_CMD_SELECT2 = (byte) 0x95;
    public final static byte ISO14443A_CMD_SELECT3 = (byte) 0x97;

    public final static byte ISO14443A_CMD_REQA = (byte) 0x26;
    public final static byte ISO14443A_CMD_WUPA = (byte) 0x52;
    public final static byte ISO14443A_CMD_PPS = (byte) 0xD0;
    public final static byte ISO14443A_CMD_RATS = (byte) 0xE0;
    public final static byte ISO14443A_CMD_DESELECT = (byte) 0xC2;
    public final static byte ISO14443A_CMD_HLTA = (byte) 0x50;

    protected RFReaderInterface mReaderInterface;

    /** ISO14443A frame mode. */
    public enum iso14443aFrameMode {
        /**
         * Type 4A standard frame
         */
        ISO14443A_TYPE4A_STANDARD_FRAME,
        /**
         * Standard frame
         */
        ISO14443A_STANDARD_FRAME,
        /**
         * 7-bit short frame
         */
        ISO14443A_7BIT_SHORT_FRAME,
        /**
         * No CRC frame
         */
        ISO14443A_NOCRC_FRAME
    }

    protected iso14443aFrameMode mFrameMode;

    public Iso14443aCommand(RFReaderInterface readerCommandInterface) {
        mReaderInterface = readerCommandInterface;
    }

    /**
     * This command enables building a complete anti-collision process. It should be combined with
     * the Select Cascade Level 1 (n = 1) command.
     */
    @Override
    public byte[] anticollision1() throws STException {
        try {
             return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_NOCRC_FRAME, "anticol1", new byte[]{
                     ISO14443A_CMD_ANTICOLLISION1, 0x20
            });
        } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    /**
     * This command enables building a complete anti-collision process. It should be combined with
     * the Select Cascade Level 2 (n = 2) command.
     */
    @Override
    public byte[] anticollision2() throws STException {
        try {
             return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_NOCRC_FRAME, "anticol2", new byte[]{
                     ISO14443A_CMD_ANTICOLLISION2, 0x20
            });
        } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    /**
     * This command enables building a complete anti-collision process. It should be combined with
     * the Select Cascade Level 3 (n = 3) command.
     */
    @Override
    public byte[] anticollision3() throws STException {
        try {
             return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_NOCRC_FRAME, "anticol3", new byte[]{
                     ISO14443A_CMD_ANTICOLLISION3, 0x20
            });
        } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    /**
     * This command is used to deactivate an activated ISO14443-A compatible tag.
     */
    @Override
    public byte[] deselect() throws STException {
        byte[] cmd = {
                ISO14443A_CMD_DESELECT
        };
        try {
             return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_STANDARD_FRAME, "deselectA", cmd);
        } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    /**
     * This command is used to halt an activated ISO14443-A compatible tag.
     */
    @Override
    public void hltA() throws STException {
        try {
             mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_STANDARD_FRAME, "hlta", new byte[]{
                    ISO14443A_CMD_HLTA, 0x00
            });
         } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    @Override
    public byte[] iso14443aSelectTag(byte[] uid) throws STException {
        byte[] command = new byte[5];
        byte[] uidMat = new byte[4];
        byte[] result = null;
        try {
            wupA();
        } catch (STException e) {
        }
        if (uid.length == 4) {
            System.arraycopy(uid, 0, uidMat, 0, 4);
        } else {
            uidMat[0] = (byte) 0x88;
            System.arraycopy(uid, 0, uidMat, 1, 3);
        }
        /*------ Select Sequence - Level 1 -------*/
        System.arraycopy(uidMat, 0, command, 0, 4);
        command[4] = computeBcc(uidMat);
        result = select1(command);
        /*------- Select Sequence - Level 2 ------*/
        if (uid.length == 7) {
            System.arraycopy(uid, 3, uidMat, 0, 4);
            System.arraycopy(uidMat, 0, command, 0, 4);
            command[4] = computeBcc(uidMat);
            result = select2(command);
        } else if (uid.length == 10) {
            uidMat[0] = (byte) 0x88;
            System.arraycopy(uid, 3, uidMat, 1, 3);
            System.arraycopy(uidMat, 0, command, 0, 4);
            command[4] = computeBcc(uidMat);
            select2(command);
        }
        /*------- Select Sequence - Level 3 ------*/
        if (uid.length == 10) {
            System.arraycopy(uid, 6, uidMat, 0, 4);
            System.arraycopy(uidMat, 0, command, 0, 4);
            command[4] = computeBcc(uidMat);
            result = select3(command);
        }
        return result;
    }

    @Override
    public byte[] pps(byte dsi_dri, byte[] optional_data) throws STException {
        /* Selecting Modes */
        byte[] command = new byte[1 + optional_data.length];
        command[0] = (byte ) (ISO14443A_CMD_PPS | dsi_dri & 0x0f);
        System.arraycopy(optional_data, 0, command, 1, optional_data.length);

        try {
             return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_STANDARD_FRAME, "", command);
        } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    @Override
    public byte[] rats(byte fsdi, byte cid) throws STException {
        /* Builds a RATS command, sends it and returns the response */
        byte[] command = {
                (byte) (ISO14443A_CMD_RATS),
                (byte) (((fsdi & 0x0F) << 4) | (cid & 0x0F))
        };

        try {
             return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_STANDARD_FRAME, "rats", command);
        } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    /**
     * Send the REQA command and returns the Answer to Request It can be used to detect an ISO14443A tag compatible.
     */
    @Override
    public byte[] reqA() throws STException {
        byte[] cmd = {
                 (byte)0x26
        };

        try {
             return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_7BIT_SHORT_FRAME, "", cmd);
        } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    /**
     * This command enables building a complete anti-collision process. It should be combined with
     * the Anticollision 1 (n = 1) command.
     */
    @Override
    public byte[] select1(byte[] data) throws STException {
        byte[] value = new byte[data.length + 2];
        value[0] = (byte) 0x93;
        value[1] = (byte) 0x70;
        System.arraycopy(data, 0, value, 2, data.length);
        try {
             return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_STANDARD_FRAME, "select1", value);

        } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    /**
     * This command enables building a complete anti-collision process. It should be combined with
     * the Anticollision 2 (n = 2) command.
     */
    @Override
    public byte[] select2(byte[] data) throws STException {
        byte[] value = new byte[data.length + 2];
        value[0] = (byte) 0x95;
        value[1] = (byte) 0x70;
        System.arraycopy(data, 0, value, 2, data.length);
         try {
        return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_STANDARD_FRAME, "select2", value);
         } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    /**
     * This command enables building a complete anti-collision process. It should be combined with
     * the Anticollision 3 (n = 3) command.
     */
    @Override
    public byte[] select3(byte[] data) throws STException {
        byte[] value = new byte[data.length + 2];
        value[0] = (byte) 0x97;
        value[1] = (byte) 0x70;
        System.arraycopy(data, 0, value, 2, data.length);
         try {
        return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_STANDARD_FRAME, "select3", value);
         } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    /**
     * This command sends a Wake Up command (WakeUp A) to an ISO14443A compatible tag.
     */
    @Override
    public byte[] wupA() throws STException {

        byte[] cmd = {
                (byte) ISO14443A_CMD_WUPA
        };
        try {
             return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_7BIT_SHORT_FRAME, "wupa", cmd);
        } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private byte computeBcc(byte[] data) {
        try {
            if (data == null) {
                throw new STException(STException.STExceptionCode.BAD_PARAMETER);
            }

            byte result = 0x00;
            for (int i = 0; i < data.length; i++) {
                result ^= data[i];
            }
            return result;
        } catch (Throwable $ex) {
            throw rethrow($ex);
        }
    }

    /**
     * This command is used to activate an ISO14443A compatible tag. It sends the RATS command to the tag.
     *
     * @param fsdi frame size supported by the Reader
     * @return ATS response
     * @throws STException Exception
     */
    @Override
    public byte[] rats(byte fsdi) throws STException {
        /* Builds a RATS command, sends it and returns the response */
        byte[] command = {
                (byte) (ISO14443A_CMD_RATS),
                (byte) ((fsdi & 0x0F) << 4)
        };

         try {
        return mReaderInterface.transceive(iso14443aFrameMode.ISO14443A_STANDARD_FRAME, "rats", command);
         } catch (Exception e) {
            e.printStackTrace();
            throw new STException(STException.STExceptionCode.CMD_FAILED);
        }
    }

    @Override
    public byte[] iso14443aSelectTag( byte[] uid, byte fsdi ) throws STException {
        iso14443aSelectTag( uid );
        return rats( fsdi );
    }

    @Override
    public byte[] iso14443aSelectTag(byte[] uid, byte fsdi, byte dsi_dri, byte[] optional_data) throws STException {
        byte[] atssData = iso14443aSelectTag(uid, fsdi);
        byte[] ppsRspData = pps(dsi_dri, optional_data);

        byte[] finalResponse = new byte[atssData.length + ppsRspData.length];

        System.arraycopy(atssData, 0, finalResponse, 0, atssData.length);
        System.arraycopy(ppsRspData, 0, finalResponse, atssData.length, ppsRspData.length);

        return finalResponse;
    }
}
