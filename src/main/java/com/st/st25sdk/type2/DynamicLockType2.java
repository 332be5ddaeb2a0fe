package com.st.st25sdk.type2;

import com.st.st25sdk.STException;
import com.st.st25sdk.STException.STExceptionCode;

/**
 * Type2 ST25TA tags may include Dynamic Lock Bytes (DAL). This class provides common functions
 * to manipulate DAL bits.
 */
public class DynamicLockType2 {
	DynamicLockType2Configuration configuration;
	byte[] dlaBuffer;
	
	/** Static area user memory part : 0x00 - 0x2F 
	 */
	public static final byte STATIC_AREA_USER_MEMORY_MAX_SIZE = 48;
	/** static area total size, including 4 bytes of static system memory 
	 */
	public static final byte STATIC_AREA_MAX_SIZE = STATIC_AREA_USER_MEMORY_MAX_SIZE + 4;

	/** first memory address managed by Dynamic Lock Bytes area 
	 */
	public static final byte FIRST_MEM_ADD_MANAGED_BY_DYNAMIC_LOCK = STATIC_AREA_MAX_SIZE + 12;
	
	/**
	 * The buffer is stored by reference and is not checked here; the other methods check that its
	 * length matches getDlaNbrBytes().
	 */
	public DynamicLockType2(DynamicLockType2Configuration configuration, byte []buffer) {
		this.configuration = configuration;
		//TODO check length
		this.dlaBuffer = buffer;
	}
	
	public boolean areAllDynamicLockBitsSet() throws STException {
		int i;
		
		if( dlaBuffer != null && dlaBuffer.length == configuration.getDlaNbrBytes()) {			
			for( i = 0 ; i < configuration.getDlaNbrLockBits() ; i++) {
				// Bits are numbered LSB first inside each byte; bit i is found in byte i / 8 at
				// position i % 8, so bit 10 is byte 1, mask 0x04.
				if( (dlaBuffer[i / 8] & (1 << (i % 8))) != (1 << (i % 8)) )
					return false;
			}
			return true;
		}
		else {
			throw new STException(STExceptionCode.BAD_PARAMETER);
		}
	}

	public byte[] getDlaBuffer() {
		return dlaBuffer;
	}

	public byte[] getDynamicLockBitArray() throws STException {
		int i;
		byte[] dalwb;
		
		if( dlaBuffer == null || dlaBuffer.length != configuration.getDlaNbrBytes())
			throw new STException(STExceptionCode.BAD_PARAMETER);
		
		dalwb = new byte[configuration.getDlaNbrLockBits()];
		
		for( i = 0 ; i < configuration.getDlaNbrLockBits() ; i++) {
			// This gives one array entry per lock bit, each holding 0 or 1.
			dalwb[i]  = (byte)((dlaBuffer[i / 8] & (1 << (i % 8))) >> i % 8);			
		}
		
		return dalwb;
	}

	/**
	 * Get Dynamic Lock Bit status for the provided address
	 * @param memoryAddress address of the first byte of the block to be checked
	 * @return value of the corresponding DLA bit (0 or 1)
	 * @throws STException
	 */
	public byte getDynamicLockBitForMemoryAddress(int memoryAddress)
			throws STException {
		byte dlaBit;
		// Addresses below 64 (48 user bytes, 4 system bytes and 12 more) are outside the dynamic
		// lock range.
		if( memoryAddress < FIRST_MEM_ADD_MANAGED_BY_DYNAMIC_LOCK)
			throw new STException(STExceptionCode.BAD_PARAMETER);
		dlaBit = getDynamicLockBitArray()[getLockBitNumberForMemoryAddress(memoryAddress)];
		return dlaBit;
	}

	/**
	 * Get last address byte mapped by a dynamic lock bit
	 * @param lockBitNumber dynamic lock bit number (first bit starting at 0)
	 * @return corresponding last mapped address byte
	 */
	public int getEndAddressRangeForLockBit(int lockBitNumber) {
		// With 8 bytes per bit, bit 0 covers 64 to 71 and bit 1 covers 72 to 79.
		return getStartAddressRangeForLockBit(lockBitNumber) + configuration.getDlaNbrBytesLockedPerBit() - 1;
	}

	/**
	 * Get lock bit number given a memory address
	 * @param memoryAddress given memory address
	 * @return Lock bit number associated with given memory address
	 */
	public int getLockBitNumberForMemoryAddress(int memoryAddress)
			throws STException {
		int i;
		
		if( memoryAddress < FIRST_MEM_ADD_MANAGED_BY_DYNAMIC_LOCK)
			throw new STException(STExceptionCode.BAD_PARAMETER);
		
		// Loop until address falls in a '[first-byte,last-byte]' range
		for( i = 0 ; i < configuration.getDlaNbrLockBits() ; i++) {
			if( memoryAddress >= getStartAddressRangeForLockBit(i) &&
					memoryAddress <= getEndAddressRangeForLockBit(i)) {
				return i;
			}
		}
		
		// This is also thrown for addresses above the last range covered by the configured lock
		// bits.
		throw new STException(STExceptionCode.BAD_PARAMETER);
	}

	/**
	 * Get the first byte address mapped by a DLA bit
	 * @param lockBitNumber dynamic lock bit number
	 * @return first byte address locked by the lock bit
	 */
	public int getStartAddressRangeForLockBit(int lockBitNumber) {
		// Ranges start at FIRST_MEM_ADD_MANAGED_BY_DYNAMIC_LOCK and ignore the configuration's
		// dlaFirstByteAddress.
		return FIRST_MEM_ADD_MANAGED_BY_DYNAMIC_LOCK + lockBitNumber * configuration.getDlaNbrBytesLockedPerBit();
	}

	/**
	 * Return status for a given DLB
	 * @param memoryAddress  memory address to check
	 */
	public boolean isMemoryAddressLocked(int memoryAddress) throws STException {
		return (getDynamicLockBitForMemoryAddress(memoryAddress) == 1);
	}

	/**
	 * Set all DLA bits in the DLA buffer
	 * @return Updated DLA buffer
	 * @throws STException
	 */
	public byte[] setAllDynamicLockBits() throws STException {
		int i;

		if( dlaBuffer == null || dlaBuffer.length != configuration.getDlaNbrBytes())
			throw new STException(STExceptionCode.BAD_PARAMETER);
		
		for( i = 0 ; i < configuration.getDlaNbrLockBits() ; i++) {
			// Only the configured bits are set; unused high bits of the last byte are left as they
			// were.
			dlaBuffer[i / 8] |= (1 << (i % 8)) ;			
		}
		
		return dlaBuffer;
	}

	public void setDlaBuffer(byte[] dlaBuffer) {
		this.dlaBuffer = dlaBuffer;
	}

	/**
	 * Set Dynamic Lock Bit whose range maps the given address.
	 * @param memoryAddress memory address corresponding to the block managed by the lock bit
	 * @return Updated DLA bit buffer
	 */
	public byte[] setDynamicLockBit(int memoryAddress)	throws STException {
		byte[] dynamicLockBytes;
		int lockBitNumber;
		
		if( memoryAddress < FIRST_MEM_ADD_MANAGED_BY_DYNAMIC_LOCK)
			throw new STException(STExceptionCode.BAD_PARAMETER);
		// read DLAs		
		dynamicLockBytes = dlaBuffer;

		lockBitNumber = getLockBitNumberForMemoryAddress(memoryAddress);
		
		// set bit
		dynamicLockBytes[lockBitNumber / 8] |= 1 << lockBitNumber % 8;

		return dynamicLockBytes;
	}



}
