/*
 * Gives raw access to an NFC Type 1 tag through one Type1Command. The first four UID bytes are
 * kept and passed with every read and write command. The constructor checks the UID, copies it,
 * creates the command object and then reads the two header ROM bytes. Memory access works by
 * single byte, by 8-byte block, by segment or over the whole memory. Most of the generic NFCTag
 * overrides (CC file, NDEF, system file, generic byte read and write) throw NOT_IMPLEMENTED.
 */
package com.st.st25sdk.type1;

import com.st.st25sdk.NFCTag;
import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;
import com.st.st25sdk.STException.STExceptionCode;
import com.st.st25sdk.command.Type1Command;
import com.st.st25sdk.ndef.NDEFMsg;

import java.util.Arrays;

public class Type1Tag extends NFCTag {
    protected Type1Command mType1Cmd;      /*!< Type 1 command to be reused in tag raw access methods */
	/**
	 * getLsbUID returns this array itself, so a caller that edits it changes the UID bytes sent
	 * with later commands.
	 */
	protected byte[] mTagUidLSB = new byte[4];  /*!< UID (LSB) of the current tag */

	/**
	 * Both header bytes stay 0 until readHR0HR1bytes gets a two-byte reply.
	 */
	protected byte mHR0 = 0;   /*!< Header ROM 0 */
	protected byte mHR1 = 0;   /*!< Header ROM 1 */
	
	public Type1Tag(RFReaderInterface rfChip, byte[] uid) throws STException {
		super(rfChip);
		
		mName = "Type1 tag";
		mDescription = "Type1 on ISO/IEC 14443-A";
		
		// A UID longer than four bytes is allowed. A 7-byte UID is kept whole in mUid, but only
		// bytes 0 to 3 go into mTagUidLSB.
		if( uid == null || uid.length < 4 )
			throw new STException(STExceptionCode.BAD_PARAMETER);
		
		mUid = Arrays.copyOf(uid, uid.length);
		System.arraycopy(uid, 0, mTagUidLSB, 0, 4);
		
		// The command must exist before readHR0HR1bytes runs, because that method uses it. Any
		// exception from that read leaves the constructor.
		mType1Cmd = new Type1Command(rfChip);
		readHR0HR1bytes();

	}
	
	/**
	 * This compares the array contents, so it is true when the command returns the same UID LSB
	 * bytes.
	 */
	public boolean checkType1TagPresence() throws STException {
		// Sends a fresh command to the tag and compares its UID LSB bytes with the stored ones.
		return Arrays.equals(mTagUidLSB, mType1Cmd.getUidLSB());
	}
	
	@Override
	public int getCCFileLength() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}
	
	@Override
	public byte getCCMagicNumber() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}
	
	@Override
	public byte getCCMappingVersion() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}
	
	@Override
	public int getCCMemorySize() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}
	
	@Override
	public byte getCCReadAccess() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}
	
	@Override
	public byte getCCWriteAccess() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	public byte getHR0() {
		return mHR0;
	}

	public byte getHR1() {
		return mHR1;
	}

	@Override
	public byte getICRef() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	public byte[] getLsbUID() {
		return mTagUidLSB;
	}

	@Override
	public int getMemSizeInBytes() throws STException {
		// mMemSize is inherited and is not set in this class.
		return mMemSize;
	}

	@Override
	public int getSysFileLength() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	@Override
	public void initEmptyCCFile() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	public boolean isStaticMemoryMap() {
		// Only the low nibble of HR0 is tested. For example, HR0 0x11 gives true and 0x12 gives
		// false.
		return ((mHR0 & 0x0F) == ((byte)(0x1))) ? true : false;
	}

	public byte[] read8Bytes(byte addr) throws STException {
		// Like the other raw accessors, this passes the stored UID LSB bytes so the command
		// addresses this tag.
		return mType1Cmd.read8(addr, mTagUidLSB);
	}

	public byte[] readAll() throws STException {
		return mType1Cmd.rall(mTagUidLSB);
	}

	public byte[] readByte(byte addr) throws STException {
		return mType1Cmd.read(addr, mTagUidLSB);
	}

	@Override
	public byte[] readBytes(int address, int nbBytesToRead)
			throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	@Override
	public byte[] readCCFile() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	public byte[] readHR0HR1bytes() throws STException {
		byte [] ret = mType1Cmd.getHr0Hr1();
		// A reply of any other length is still returned, but the old header values are kept.
		if(ret.length == 2)	{
			mHR0 = ret[0];
			mHR1 = ret[1];	
		}
		return ret;
	}

	@Override
	public NDEFMsg readNdefMessage() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	public byte[] readSegment(byte segmentNumber) throws STException {
		return mType1Cmd.rseg(segmentNumber, mTagUidLSB);
	}

	@Override
	public byte[] readSysFile() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	@Override
	public void writeBytes(int address, byte[] buffer)
			throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	@Override
	public void writeCCFile() throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	public void writeErase8Bytes(byte addr, byte[] data) throws STException {
		mType1Cmd.writeErase8(addr, data, mTagUidLSB);
	}

	public void writeEraseByte(byte addr, byte data) throws STException {
		mType1Cmd.writeErase(addr, data, mTagUidLSB);
	}

	@Override
	public void writeNdefMessage(NDEFMsg msg) throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}

	public void writeNoErase8Bytes(byte addr, byte[] data) throws STException {
		mType1Cmd.writeNoErase8(addr, data, mTagUidLSB);
	}

	public void writeNoEraseByte(byte addr, byte data) throws STException {
		mType1Cmd.writeNoErase(addr, data, mTagUidLSB);
	}

	@Override
	public void writeCCFile(byte[] ccFile) throws STException {
		throw new STException(STExceptionCode.NOT_IMPLEMENTED);
	}
}
