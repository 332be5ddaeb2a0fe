package com.st.st25sdk.type2;

import com.st.st25sdk.ControlTlv;
import com.st.st25sdk.STException;
import com.st.st25sdk.STException.STExceptionCode;

/**
 * Storage for Dynamic Area Lock Configuration on Type2 tag
 * (may be one of ST25TA04K, ST25TA64K, ST25TA512K and any compatible ST25TA*) 
 *
 */
public class DynamicLockType2Configuration {
	// Location of the first byte of Dynamic Lock Area
	int dlaFirstByteAddress;
	// Number of Dynamic Lock bits in the system
	int dlaNbrLockBits;
	// Number of bytes used by the Dynamic Lock bits
	int dlaNbrBytes;
	// Number of bytes locked by each Dynamic Lock Bit
	int dlaNbrBytesLockedPerBit;
	
	/**
	 * Parses a Lock Control TLV: type 1, length 3, and 5 bytes in total.
	 */
	public DynamicLockType2Configuration(ControlTlv controlTlv) throws STException {
		// TLV size should be 5 bytes
		if( controlTlv.getTlvSize() != 5)
			throw new STException(STExceptionCode.BAD_PARAMETER);
		// Type should be 1
		if( controlTlv.getType() != 1)
			throw new STException(STExceptionCode.BAD_PARAMETER);
		// TLV length should be 3 bytes
		if( controlTlv.getLength() != 3)
			throw new STException(STExceptionCode.BAD_PARAMETER);
		// TLV value length should also be 3 bytes long
		if( controlTlv.getValue().length != 3)
			throw new STException(STExceptionCode.BAD_PARAMETER);
		
		byte [] tlvValue = controlTlv.getValue();
		
		// tlvValue[0]
		// [bits 7-4] : page address, [bits 3-0] : byte offset in the page
		// first byte address (dlaFirstByteAddress) = ((tlvValue[0] & 0xF0) >> 4) * 2^(tlvValue[2] & 0x0F) + (tlvValue[0] & 0x0F)
		dlaFirstByteAddress = (((tlvValue[0] & 0xF0) >> 4) & 0xFF) * (1 << (tlvValue[2] & 0x0F)) + (tlvValue[0] & 0x0F);
		
		
		// tlvValue[1]
		// number of valid lock bits (dlaNbrLockBits) = (tlvValue[1] & 0xFF)
		// number of bytes used by DLAs (dlaNbrBytes) = ((nb_bit - 1) / 8) + 1 (round up)
		dlaNbrLockBits = (tlvValue[1] & 0xFF);
		// Rounds up to whole bytes; 17 bits need 3 bytes. A value of 0 bits gives (−1 / 8) + 1 = 1
		// byte.
		dlaNbrBytes = ((dlaNbrLockBits - 1) / 8) + 1;
		
		// tlvValue[2]
		// number of bytes locked by each DLB (dlaNbrBytesLockedPerBit) = 2^((tlvValue[2] & 0xF0) >> 4)
		dlaNbrBytesLockedPerBit = (1 << ((tlvValue[2] & 0xF0) >> 4 & 0xFF));
		
	}

	public int getDlaFirstByteAddress() {
		return dlaFirstByteAddress;
	}

	public int getDlaNbrBytes() {
		return dlaNbrBytes;
	}

	public int getDlaNbrBytesLockedPerBit() {
		return dlaNbrBytesLockedPerBit;
	}

	public int getDlaNbrLockBits() {
		return dlaNbrLockBits;
	}

	/**
	 * Build object with given static memory size: will provide default Dynamic Lock Area
	 * allocation, assuming 8 bytes are locked by each DLB.
	 * 
	 * @param staticMemorySize static memory size in bytes
	 */
	public DynamicLockType2Configuration(int staticMemorySize) throws STException {
		// check for parameter consistency
		if( staticMemorySize <= DynamicLockType2.STATIC_AREA_USER_MEMORY_MAX_SIZE)
			throw new STException(STExceptionCode.BAD_PARAMETER);

		this.dlaNbrBytesLockedPerBit = 8; // 64 bits locked by each DLA bit
		// The first lock byte is placed 16 bytes after the static memory size.
		this.dlaFirstByteAddress = staticMemorySize + 16;
		// The 48 user bytes of the static area are excluded; for 2048 bytes this gives (2048 - 48)
		// / 8 = 250 bits in 32 bytes.
		this.dlaNbrLockBits = (staticMemorySize  - 48) / this.dlaNbrBytesLockedPerBit;// TODO add Crf support !
		this.dlaNbrBytes = ((this.dlaNbrLockBits - 1) / 8) + 1;

	}
}
