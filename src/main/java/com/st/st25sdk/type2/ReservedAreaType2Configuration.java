package com.st.st25sdk.type2;

import com.st.st25sdk.ControlTlv;
import com.st.st25sdk.STException;
import com.st.st25sdk.STException.STExceptionCode;

/**
 * Storage for Reserved Area Configuration on Type2 tag
 * (may be one of ST25TA04K, ST25TA64K, ST25TA512K and any compatible ST25TA*) 
 *
 */
public class ReservedAreaType2Configuration {
	int raFirstByteAddress;
	int raSize;
	
	/**
	 * Parses a Memory Control TLV: type 2, length 3, and 5 bytes in total.
	 */
	public ReservedAreaType2Configuration(ControlTlv controlTlv) throws STException {
		// TLV size should be 5 bytes
		if( controlTlv.getTlvSize() != 5)
			throw new STException(STExceptionCode.BAD_PARAMETER);
		// Type should be 2
		if( controlTlv.getType() != 2)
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
		// first byte address (raFirstByteAddress) = ((tlvValue[0] & 0xF0) >> 4) * 2^(tlvValue[2] & 0x0F) + (tlvValue[0] & 0x0F)
		raFirstByteAddress = (((tlvValue[0] & 0xF0) >> 4) & 0xFF) * (1 << (tlvValue[2] & 0x0F)) + (tlvValue[0] & 0x0F);

		// tlvValue[1]
		// reserved area size (raSize) = (tlvValue[1] & 0xFF)
		raSize = (tlvValue[1] & 0xFF);
	}
	public int getRaFirstByteAddress() {
		return raFirstByteAddress;
	}
	public int getRaSize() {
		return raSize;
	}

	
}
