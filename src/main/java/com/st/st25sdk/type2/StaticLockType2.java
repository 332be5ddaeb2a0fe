package com.st.st25sdk.type2;

import com.st.st25sdk.STException;
import com.st.st25sdk.STException.STExceptionCode;
import com.st.st25sdk.command.Type2Command;

/**
 * Function implemented by all non-ST25TV type2 tags (may be one of ST25TA04K, ST25TA64K, ST25TA512K...) 
 *
 */
public class StaticLockType2 {
	
	/**
	 * Type 2 Command 
	 */
	protected Type2Command mType2Command;
	
	public StaticLockType2(Type2Command mType2Command) {
		super();
		this.mType2Command = mType2Command;
	}

	/**
	 * The two bytes at address 0xA must be both 0x00 or both 0xFF; any mix causes an exception
	 * that carries the bytes read.
	 */
	public boolean isStaticAreaLocked() throws STException {
		byte[] result;
		
		result = readStaticLockBytes();
		
		if ((result[0] == 0) && (result[1] == 0))			
			return false;
		else if (result[0] == (byte)0xFF && result[1] == (byte)0xFF)
			return true;
		else
			throw new STException(STExceptionCode.NFC_TYPE2_STATIC_LOCK_INVALID_VALUES, result);
	}

	/**
	 * Lock Static Area by setting both RFUI1 and RFUI2 bytes in Static Area
	 * to 0xFF.
	 * @throws STException
	 */
	public void lockStaticArea() throws STException {
		// The lock state is checked first, so a locked tag is rejected and a mixed state makes
		// this throw before anything is written.
		if( this.isStaticAreaLocked()) //!< Tag already locked
			throw new STException(STExceptionCode.NFC_TYPE2_STATIC_LOCK_LOCKED);
		mType2Command.writeBytes(0xA, new byte[] {(byte) 0xFF, (byte) 0xFF});
	}

	public byte[] readStaticLockBytes() throws STException {
		return mType2Command.readBytes(0xA, 2);
	}
}
