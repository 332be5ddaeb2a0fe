package com.st.st25sdk.command;

import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;

/**
 * Sends Type 1 tag commands through the reader as byte frames: an opcode, then address and data
 * bytes, then the 4 UID bytes the tag must match. Every frame is sent in TYPE1_STANDARD_FRAME
 * mode.
 */
public class Type1Command implements Type1CommandInterface {

	public static final byte TYPE1_CMD_RALL = 0x00;
	public static final byte TYPE1_CMD_READ = 0x01;
	public static final byte TYPE1_CMD_READ8 = 0x02;
	public static final byte TYPE1_CMD_RID = 0x78;
	public static final byte TYPE1_CMD_REQA = 0x26;
	public static final byte TYPE1_CMD_RSEG = 0x10;
	public static final byte TYPE1_CMD_WUPA = 0x52;
	public static final byte TYPE1_CMD_WRITE_E = 0x53;
	public static final byte TYPE1_CMD_WRITE_E8 = 0x54;
	public static final byte TYPE1_CMD_WRITE_NE = 0x1A;
	public static final byte TYPE1_CMD_WRITE_NE8 = 0x1B;

	public enum type1FrameMode {
		/**
		 * Transceive in Standard Frame: with CRC appended to command
		 */
		TYPE1_STANDARD_FRAME,
		/**
		 * Transceive in Frame without CRC appended to command
		 */
		TYPE1_NOCRC_FRAME,
	}

	protected type1FrameMode mFrameMode;
	protected RFReaderInterface mReaderInterface;
	private Iso14443aCommand iso14443aCommand;

	public Type1Command(RFReaderInterface readerInterface) {
		mReaderInterface = readerInterface;
		iso14443aCommand = new Iso14443aCommand(mReaderInterface);
	}


	@Override
	public byte[] getHr0Hr1() throws STException {
		// Takes HR0 and HR1 from bytes 0 and 1 of the RID answer, so the answer must be at least 2
		// bytes long or arraycopy throws.
		byte[] response = new byte[0x02];

		wupA();
		byte[] ridAnswer = rid();

		System.arraycopy(ridAnswer, 0, response, 0x00, response.length);

		return response;
	}


	@Override
	public byte[] getUidLSB() throws STException {
		byte[] response = new byte[0x04];

		// WUPA is sent first so that a tag in the halted state also answers RID.
		wupA();
		byte[] ridAnswer = rid();

		// The UID bytes sit at offsets 2 to 5 of the RID answer, so the answer must be at least 6
		// bytes long or arraycopy throws.
		System.arraycopy(ridAnswer, 2, response, 0x00, response.length);
		return response;
	}

	/**
	 * Method to run RALL type 1 command.
	 * 
	 * @param addrUid4LSB     : the 4 LSB bytes of the UID
	 * @return The response of the RALL command
	 * @throws STException
	 */

	@Override
	public byte[] rall(byte[] addrUid4LSB) throws STException {
		if (addrUid4LSB == null) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		// The frame is opcode, two address/data bytes, then the UID bytes. With a 4-byte UID it is
		// 7 bytes long. The length of addrUid4LSB is not checked, so any length is sent as it is.
		byte[] data = new byte[addrUid4LSB.length + 0x03];
		// 0x00 is TYPE1_CMD_RALL. The two following bytes are unused and are sent as zero.
		data[0] = 0x00;
		data[1] = 0x00;
		data[2] = 0x00;
		System.arraycopy(addrUid4LSB, 0, data, 3, addrUid4LSB.length);

		try {
			return mReaderInterface.transceive(type1FrameMode.TYPE1_STANDARD_FRAME, "type1_rall", data);
		} catch (Exception e) {
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
	}

	
	/**
	 * Method to run READ type 1 command.
	 * 
	 * @param blockAddress    : the byte address of the block to read
	 * @param addrUid4LSB     : the 4 LSB bytes of the UID
	 * @return The response of the READ command
	 * @throws STException
	 */

	@Override
	public byte[] read(byte blockAddress, byte[] addrUid4LSB) throws STException {
		if (addrUid4LSB == null) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		byte[] data = new byte[addrUid4LSB.length + 0x03];
		// 0x01 is TYPE1_CMD_READ. Byte 2 is unused by a read and is sent as zero.
		data[0] = 0x01;
		data[1] = blockAddress;
		data[2] = 0x00;
		System.arraycopy(addrUid4LSB, 0, data, 3, addrUid4LSB.length);

		try {
			return mReaderInterface.transceive(type1FrameMode.TYPE1_STANDARD_FRAME, "type1_read", data);
		} catch (Exception e) {
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
	}

	
	/**
	 * Method to run READ8 type 1 command.
	 * 
	 * @param blockAddress    : the byte address of the block to read
	 * @param addrUid4LSB     : the 4 LSB bytes of the UID
	 * @return The response of the READ8 command
	 * @throws STException
	 */

	@Override
	public byte[] read8(byte blockAddress, byte[] addrUid4LSB) throws STException {
		if (addrUid4LSB == null) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		// Opcode, address and 8 zero data bytes come before the UID. With a 4-byte UID the frame
		// is 14 bytes long.
		byte[] data = new byte[addrUid4LSB.length + 10];
		// 0x02 is TYPE1_CMD_READ8.
		data[0] = 0x02;
		data[1] = blockAddress;
		data[2] = 0x00;
		data[3] = 0x00;
		data[4] = 0x00;
		data[5] = 0x00;
		data[6] = 0x00;
		data[7] = 0x00;
		data[8] = 0x00;
		data[9] = 0x00;
		System.arraycopy(addrUid4LSB, 0, data, 10, addrUid4LSB.length);

		try {
			return mReaderInterface.transceive(type1FrameMode.TYPE1_STANDARD_FRAME, "type1_read8", data);

		} catch (Exception e) {
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
	}

	
	@Override
	public byte[] reqA() throws STException {
		return iso14443aCommand.reqA();
	}

	
	@Override
	public byte[] rid() throws STException {
		try {
			// RID carries no UID. Bytes 1 to 6 stay at their default zero, giving a fixed 7-byte
			// frame.
			byte[] data = new byte[0x07];
			data[0] = Type1Command.TYPE1_CMD_RID;
			return mReaderInterface.transceive(type1FrameMode.TYPE1_STANDARD_FRAME, "type1_rid", data);
		} catch (Exception e) {
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
	}

	
	/**
	 * Method to run RSEG type 1 command.
	 * 
	 * @param blockAddress    : the block address of the block to read
	 * @param addrUid4LSB     : the 4 LSB bytes of the UID
	 * @return The response of the RSEG command
	 * @throws STException
	 */

	@Override
	public byte[] rseg(byte blockAddress, byte[] addrUid4LSB) throws STException {
		if (addrUid4LSB == null) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		// Same 14-byte layout as READ8 with a 4-byte UID: opcode, address, 8 zero bytes, UID.
		byte[] data = new byte[addrUid4LSB.length + 10];
		data[0] = TYPE1_CMD_RSEG;
		data[1] = blockAddress;
		data[2] = 0x00;
		data[3] = 0x00;
		data[4] = 0x00;
		data[5] = 0x00;
		data[6] = 0x00;
		data[7] = 0x00;
		data[8] = 0x00;
		data[9] = 0x00;
		System.arraycopy(addrUid4LSB, 0, data, 10, addrUid4LSB.length);

		try {
			return mReaderInterface.transceive(type1FrameMode.TYPE1_STANDARD_FRAME, "type1_rseg", data);

		} catch (Exception e) {
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
	}

	
	/**
	 * Method to run selection of Type1 tag: WUPA, RID and RALL
	 * 
	 * @return The 7 bytes of the RALL response starting at offset 2
	 * @throws STException
	 */

	@Override
	public byte[] selectType1Tag() throws STException {

		byte[] lastFourBytesUid = new byte[4];
		byte[] remainingUid = new byte[7];

		// The order is fixed: WUPA wakes the tag, RID yields the UID bytes, and RALL must echo
		// those bytes to be answered.
		wupA();
		byte[] ridAnswer = rid();

		System.arraycopy(ridAnswer, 2, lastFourBytesUid, 0, lastFourBytesUid.length);
		byte[] rallAnswer = rall(lastFourBytesUid);
		// The RALL answer must hold at least 9 bytes, or arraycopy throws.
		System.arraycopy(rallAnswer, 2, remainingUid, 0, remainingUid.length); // from remaining UID response field
		return remainingUid;
	}

	
	/**
	 * Method to run WRITE-E (WRITE-Erase). This command allows to write one byte at a given address with erase.
	 * 
	 * @param blockAddress    : the byte address of the block to write
	 * @param dataToWrite     : the data to write
	 * @param addrUid4LSB     : the 4 LSB bytes of the UID
	 * @throws STException
	 */

	@Override
	public void writeErase(byte blockAddress, byte dataToWrite, byte[] addrUid4LSB) throws STException {

		// Only a null UID is rejected. An empty or short array still builds a frame.
		if (addrUid4LSB == null) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		byte[] data = new byte[addrUid4LSB.length + 0x03];
		data[0] = TYPE1_CMD_WRITE_E;
		data[1] = blockAddress;
		data[2] = dataToWrite;
		System.arraycopy(addrUid4LSB, 0, data, 3, addrUid4LSB.length);

		try {
			// The answer is discarded. Only STException is inspected, so any other exception from
			// the reader passes through unchanged.
			mReaderInterface.transceive(type1FrameMode.TYPE1_STANDARD_FRAME, "type1_write_E", data);
		} catch (STException e) {
			// a missing response is not treated as an error
			if(e.getError() == STException.STExceptionCode.RFREADER_NO_RESPONSE || e.getError() == STException.STExceptionCode.TAG_NOT_IN_THE_FIELD) {
				//nothing to do
			}
			else throw e;
		}
	}

	
	/**
	 * Method to run WRITE-E8 (WRITE-Erase8). This command allows to write 8 bytes at a given address with erase.
	 * 
	 * @param blockAddress    : the byte address of the block to write
	 * @param dataToWrite     : the data to write
	 * @param addrUid4LSB     : the 4 LSB bytes of the UID
	 * @throws STException
	 */

	@Override
	public void writeErase8(byte blockAddress, byte[] dataToWrite, byte[] addrUid4LSB) throws STException {

		if ((dataToWrite == null) || (addrUid4LSB == null)) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		// Frame = opcode + address + data + UID. With 8 data bytes and a 4-byte UID this is 14
		// bytes. The UID is placed at the end whatever the data length is.
		byte[] data = new byte[dataToWrite.length + 0x02 + addrUid4LSB.length];
		data[0] = TYPE1_CMD_WRITE_E8;
		data[1] = blockAddress;
		System.arraycopy(dataToWrite, 0, data, 2, dataToWrite.length);
		System.arraycopy(addrUid4LSB, 0, data, data.length - addrUid4LSB.length, addrUid4LSB.length);

		try {
			// RFREADER_NO_RESPONSE and TAG_NOT_IN_THE_FIELD count as success. Every other
			// STException is rethrown.
			mReaderInterface.transceive(type1FrameMode.TYPE1_STANDARD_FRAME, "type1_write_E8", data);

		} catch (STException e) {
			// a missing response is not treated as an error
			if(e.getError() == STException.STExceptionCode.RFREADER_NO_RESPONSE || e.getError() == STException.STExceptionCode.TAG_NOT_IN_THE_FIELD) {
				//nothing to do
			}
			else throw e;
		}
	}

	
	/**
	 * Method to run WRITE-NE (WRITE-No-Erase). This command allows to write one byte at a given address without erase.
	 * 
	 * @param blockAddress    : the byte address of the block to write
	 * @param dataToWrite     : the data to write
	 * @param addrUid4LSB     : the 4 LSB bytes of the UID
	 * @throws STException
	 */

	@Override
	public void writeNoErase(byte blockAddress, byte dataToWrite, byte[] addrUid4LSB) throws STException {

		if (addrUid4LSB == null) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		byte[] data = new byte[addrUid4LSB.length + 0x03];
		data[0] = TYPE1_CMD_WRITE_NE;
		data[1] = blockAddress;
		data[2] = dataToWrite;
		System.arraycopy(addrUid4LSB, 0, data, 3, addrUid4LSB.length);

		try {
			mReaderInterface.transceive(type1FrameMode.TYPE1_STANDARD_FRAME, "type1_write_NE", data);
		} catch (STException e) {
			// a missing response is not treated as an error
				if(e.getError() == STException.STExceptionCode.RFREADER_NO_RESPONSE || e.getError() == STException.STExceptionCode.TAG_NOT_IN_THE_FIELD) {
				//nothing to do
			}
			else throw e;
		}
	}
	
	/**
	 * Method to run WRITE-NE8 (WRITE-No-Erase8). This command allows to write 8 bytes at a given address without
	 * erase.
	 * 
	 * @param blockAddress    : the byte address of the block to write
	 * @param dataToWrite     : the data to write
	 * @param addrUid4LSB     : the 4 LSB bytes of the UID
	 * @throws STException
	 */

	@Override
	public void writeNoErase8(byte blockAddress, byte[] dataToWrite, byte[] addrUid4LSB) throws STException {

		if ((dataToWrite == null) || (addrUid4LSB == null)) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		// Same layout as WRITE-E8: the UID goes in the last addrUid4LSB.length bytes, after the
		// data.
		byte[] data = new byte[dataToWrite.length + 0x02 + addrUid4LSB.length];
		data[0] = TYPE1_CMD_WRITE_NE8;
		data[1] = blockAddress;
		System.arraycopy(dataToWrite, 0, data, 2, dataToWrite.length);
		System.arraycopy(addrUid4LSB, 0, data, data.length - addrUid4LSB.length, addrUid4LSB.length);

		try {
			mReaderInterface.transceive(type1FrameMode.TYPE1_STANDARD_FRAME, "type1_write_NE8", data);
		} catch (STException e) {
			// a missing response is not treated as an error
				if(e.getError() == STException.STExceptionCode.RFREADER_NO_RESPONSE || e.getError() == STException.STExceptionCode.TAG_NOT_IN_THE_FIELD) {
				//nothing to do
			}
			else throw e;
		}
	}

	@Override
	public byte[] wupA() throws STException {
		return iso14443aCommand.wupA();
	}
}
