package com.st.st25sdk.type2;

import com.st.st25sdk.CCFileInterface;
import com.st.st25sdk.CacheInterface;
import com.st.st25sdk.ControlTlv;
import com.st.st25sdk.NFCTag;
import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;
import com.st.st25sdk.TagCache;
import com.st.st25sdk.command.NdefCommandInterface;
import com.st.st25sdk.command.NdefType2Command;
import com.st.st25sdk.command.Type2Command;
import com.st.st25sdk.command.Type2CommandInterface;
import com.st.st25sdk.ndef.NDEFMsg;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Type 2 tag view: block and sector commands go to the Type2Command, CC file reads go to a
 * CCFileType2 and the NDEF message is located by walking the TLVs that start at byte 16.
 */
public class Type2Tag extends NFCTag implements CCFileInterface, NdefCommandInterface, Type2CommandInterface, CacheInterface {

	/**
	 * The T2T data area starts at byte 16; getMemSizeInBytes adds it back to the CC size, and
	 * every TLV walk starts here.
	 */
	public static final byte T2T_AREA_FIRST_BYTE_ADDRESS = 16; 	// In bytes
	
	public enum Type2FileType {
		NDEF_FILE,
	}
	
	// CC file
	protected CCFileType2 mCCFile;
	
	public enum AccessStatus {
		NOT_LOCKED,
		LOCKED_BY_PASSWORD,
		NOT_AUTHORIZED,
		STATUS_UNKNOWN
	}	
	
	protected TagCache mCache;
	protected com.st.st25sdk.command.Type2Command mType2Cmd;
	protected NdefType2Command mNdefCmd;
	
	// Control TLVs present in Memory
	protected List<ControlTlv> mTlvList; 
	
	
	/**
	 * Delegates with a null uid, which the two-argument constructor stores as null.
	 */
	public Type2Tag(RFReaderInterface readerDevice) throws STException {
		this(readerDevice, null);
		mName = "NFC type2 tag";
		mDescription = "NFC type2 - ISO/IEC 14443A";
	}

	public Type2Tag(RFReaderInterface readerDevice, byte[] uid) throws STException {
		super(readerDevice);
		mName = "NFC type2 tag";
		mDescription = "NFC type2 - ISO/IEC 14443A";
		mType2Cmd = new Type2Command(readerDevice);
		// Copied so that later changes to the caller's array do not change the stored uid; a null
		// uid is stored as null.
		mUid = (uid != null) ? Arrays.copyOf(uid, uid.length) : null; 
		
		mCCFile = new CCFileType2(mType2Cmd); 
		//TODO Call mCCFile.getT2TareaSize(); to understand the size of the Tag and update the CCFile according to this size
		mCCFile.getT2TareaSize();
		
		// Init cache: add CCFile in cache
		mCache = new TagCache();
		// The CC file is the first cache entry; the NDEF message is added later by readNdefMessage
		// or writeNdefMessage.
		mCache.add(mCCFile);
		
		mNdefCmd = new NdefType2Command(readerDevice);
	}

	@Override
	public byte[] read(byte blockAddress) throws STException {
		return mType2Cmd.read(blockAddress);
	}

	@Override
	public byte[] write(byte blockAddress, byte[] blockData) throws STException {
		return mType2Cmd.write(blockAddress, blockData);
	}
	
	@Override
	public byte[] sectorSelectCmdPacket1() throws STException {
		return mType2Cmd.sectorSelectCmdPacket1();
	}

	@Override
	public byte[] sectorSelectCmdPacket2(byte sectorAddress) throws STException {
		return mType2Cmd.sectorSelectCmdPacket2(sectorAddress);
	}

	@Override
	public byte[] sectorSelect(byte sectorAddress) throws STException {
		return mType2Cmd.sectorSelect(sectorAddress);
	}

	public int getBlockSizeInBytes() {
		return mType2Cmd.getBlockSize();
	}

	public int getReadDataSizeInBytes() {
		return mType2Cmd.getReadDataSize();
	}

	public int getWriteDataSizeInBytes() {
		return mType2Cmd.getWriteDataSize();
	}	

	public Type2Command getType2Command() {
		return mType2Cmd;
	}

	@Override
	public byte[] readBytes(int byteAddress, int byteLength) throws STException {
		return mType2Cmd.readBytes(byteAddress, byteLength);
	}

	@Override
	public void writeBytes(int byteAddress, byte[] data) throws STException {
		mType2Cmd.writeBytes(byteAddress, data);
	}

	public byte[] readBlocks(int blockAddress, int blockNumber) throws STException {
		return mType2Cmd.readBlocks(blockAddress, blockNumber);
	}

	public void writeBlocks(int blockAddress, byte[] data) throws STException {
		mType2Cmd.writeBlocks(blockAddress, data);
	}
	
	@Override
	public int getMemSizeInBytes() throws STException {
		// Total size is the T2T area size from the CC plus the 16 header bytes before it, e.g. a
		// CC size of 48 gives 64.
		return getCCMemorySize() + T2T_AREA_FIRST_BYTE_ADDRESS;
	}

	@Override
	public boolean isCacheValid() {
		return mCache.isCacheValid();
	}

	@Override
	public void validateCache() {
		mCache.validateCache();
	}

	@Override
	public void invalidateCache() {
		mCache.invalidateCache();
	}

	@Override
	public boolean isCacheActivated() {
		return mCache.isCacheActivated();
	}

	@Override
	public void activateCache() {
		mCache.activateCache();
	}

	@Override
	public void deactivateCache() {
		mCache.deactivateCache();
	}

	@Override
	public void updateCache() throws STException {
		mCache.updateCache();
	}
	
	@Override
	public int getCCFileLength() throws STException {
		return mCCFile.getCCLength();
	}

	@Override
	public byte getCCMagicNumber() throws STException {
		return mCCFile.getMagicNumber();
	}

	@Override
	public byte getCCMappingVersion() throws STException {
		return mCCFile.getCCMappingVersion();
	}

	@Override
	public int getCCMemorySize() throws STException {
		return mCCFile.getT2TareaSize();
	}

	@Override
	public byte getCCReadAccess() throws STException {
		return mCCFile.getCCReadAccess();
	}

	@Override
	public byte getCCWriteAccess() throws STException {
		return mCCFile.getCCWriteAccess();
	}

	@Override
	public int getSysFileLength() throws STException {
		// Not supported
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public void initEmptyCCFile() throws STException {
		// The empty CC is sized from the size the current CC reports, so that CC is read before
		// the new one is built.
		final int memSizeInBytes = getMemSizeInBytes();
		mCCFile.initEmptyCCFile(memSizeInBytes);
	}

	@Override
	public byte[] readCCFile() throws STException {
		return mCCFile.read();
	}

	@Override
	public void writeCCFile(byte[] data) throws STException {
		mCCFile.write(data);
	}

	@Override
	public void writeCCFile() throws STException {
		mCCFile.write();
	} 
	
	@Override
	public byte[] readSysFile() throws STException {
		// Not supported
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	/**
	 * Always reads 5 bytes, enough for a 1-byte type, a 3-byte length and one value byte, so a TLV
	 * within 5 bytes of the end of memory may make the read fail.
	 */
	public ControlTlv decodeTlvFromTag(int tlvOffset) throws STException{
		//Type 2 Tag TLV length could be 1 or 3 bytes 
		//(Length could be also 0xFF 3 bytes format)
		//Type 2 Tag TLV value length minimum is 1 byte there is no maximum.
		//So maximum number of byte to check is 5 (2 in case where TLV length is 1 byte)
		byte[] dataCheck = readBytes(tlvOffset, 5);
		return new ControlTlv(dataCheck);
	}
	
	/**
	 * Read the TLV located at the given byte address and return its size.
	 * 
	 * @param tlvOffset byte address of the TLV
	 * @return size of the TLV in bytes
	 * @throws STException
	 */
	public int computeTlvSize(int tlvOffset) throws STException {
		// Reads the same 5-byte window as decodeTlvFromTag and keeps only the size.
		byte[] dataCheck = readBytes(tlvOffset, 5);
		return new ControlTlv(dataCheck).getTlvSize();
	}
	
	/**
	 * Find the start address of the NDEF Message.
	 * 
	 * It will go through the TLVs and will check if we find the NDEF
	 * Message TLV.
	 * 
	 * @return address of the first byte of the NDEF Message
	 * @throws STException 
	 */
	public int findNdefMsgStartAddress() throws STException{
		
		// Walks the TLVs on the tag from byte 16 and returns the first NDEF TLV, or a NULL TLV
		// that is either the first one or aligned to a 4-byte block. A size of 0 stops the walk
		// and returns the address reached.
		ControlTlv tlv;
		int ndefAddress = T2T_AREA_FIRST_BYTE_ADDRESS;
		int tlvSize = -1;
		do {
			tlv = decodeTlvFromTag(ndefAddress);
			tlvSize = tlv.getTlvSize();
			if(tlvSize > 0) {
				// Type 0: NULL TLV
				if (tlv.getType() == 0 && (ndefAddress == T2T_AREA_FIRST_BYTE_ADDRESS || ndefAddress %4 == 0)) {
					return ndefAddress;
				} else {
					// Reads the type byte again from the tag rather than using tlv.getType(),
					// costing one more read per TLV.
					byte[] dataCheck = readBytes(ndefAddress, 1);			
					// Type 3: NDEF Message TLV
					if (dataCheck[0] == 3)
					{
						return ndefAddress; // NDEF Address
					}	
				}
				
			} 
			// A size of 0 would never move the address, so the loop condition also ends the walk
			// there.
			ndefAddress+= tlvSize;
		} while(tlvSize > 0);		 
		return ndefAddress;
	}
	
	/**
	 * Find the start address of the NDEF Message by going through a list of TLVs
	 * read from the memory.
	 * 
	 * @param tlvList TLVs found in the memory
	 * @return address of the first byte of the NDEF Message
	 * @throws STException
	 */
	public int findNdefMsgStartAddress(List<ControlTlv> tlvList) throws STException {
		// Addresses are rebuilt by adding the TLV sizes from byte 16 in order, so the list must be
		// contiguous and in tag order, as parseMemoryForTlv returns it.
		int ndefAddress = T2T_AREA_FIRST_BYTE_ADDRESS;
		if (tlvList.isEmpty()) {
			return T2T_AREA_FIRST_BYTE_ADDRESS;
		}
		int tlvIndex = 0;
		int tlvSize;
		do {
			tlvSize = tlvList.get(tlvIndex).getTlvSize();
			// Type 3: NDEF Message TLV
			if (tlvSize > 0 && readBytes(ndefAddress, 1)[0] == 3) {
				return ndefAddress;
			}
			tlvIndex++;
			ndefAddress += tlvSize;
		} while (tlvIndex < tlvList.size() && tlvSize > 0);
		// If no NDEF TLV is found, returns the address just after the last TLV walked.
		return ndefAddress;
	}
	
	/**
	 * Parse the Memory, starting at the T2T area, to find the TLVs. 
	 * 
	 * @throws STException
	 */
	public List<ControlTlv> parseMemoryForTlv() throws STException {
		
		// Collects every TLV from byte 16 up to the end marker. A NULL TLV ends the list when it
		// is the first TLV or sits on a 4-byte boundary, and is not added; a NULL TLV elsewhere is
		// kept as padding.
		List<ControlTlv> tlvList = new ArrayList<ControlTlv>();
		ControlTlv tlv;
		int tlvOffset = T2T_AREA_FIRST_BYTE_ADDRESS;	
		int tlvSize;

		do {
			tlv = decodeTlvFromTag(tlvOffset);
			tlvSize = tlv.getTlvSize(); 
			if(tlvSize > 0) {			
				// Type 0: NULL TLV
				if (tlv.getType() == 0 && tlvList.isEmpty()) {
					return tlvList;
				} else {
					if (tlv.getType() == 0 && tlvOffset %4 == 0)
					{
						return tlvList;
					} else {
						tlvList.add(tlv);
					}					
				}
			} 
			 
			// A size of 0 means no TLV could be decoded, and the loop stops.
			tlvOffset+= tlvSize;
		} while(tlvSize > 0);		 

		return tlvList;
	}
	
	/**
	 * Parse a buffer of Memory to find all the TLVs. 
	 * @param data buffer of Memory
	 * 
	 * @throws STException
	 */
	public List<ControlTlv> parseBufferForTlvList(byte[] data) throws STException{
		return parseBufferForTlvList(data, 0);
	}		
	
	/**
	 * Parse a buffer of Memory to find all the TLVs. 
	 * @param data buffer of Memory
	 * @param dataOffset offset where the TLV should appear in the buffer
	 * 
	 * @throws STException
	 */
	public List<ControlTlv> parseBufferForTlvList(byte[] data, int dataOffset) throws STException{		
		
		// Walks a buffer already read, with no tag access. Unlike parseMemoryForTlv, NULL TLVs are
		// kept and only a size of 0 or the end of the buffer stops it.
		List<ControlTlv> tlvList = new ArrayList<ControlTlv>();
		ControlTlv tlv;
		int tlvOffset = dataOffset;		
		int tlvSize;

		while(data.length > tlvOffset) {
			tlv = new ControlTlv(data, tlvOffset);
			tlvSize = tlv.getTlvSize(); 
			
			if(tlvSize == 0) { // not even a "0x00" TLV found
				return tlvList;
			} else {
				tlvList.add(tlv);
			}
			
			tlvOffset+= tlvSize;
		}
	
		return tlvList;
	}
	
	/**
	 * Compute the Lock and Reserved areas described by the Lock Control and
	 * Memory Control TLVs.
	 * 
	 * @return list of all computed Lock and Reserved areas (byte address and number of bytes),
	 * sorted by byte address
	 * @throws STException 
	 */
	
	public List<int[]> computeLockControlAndReservedArea(List<ControlTlv> memoryFoundTlvList) throws STException {	
		// Each entry is {first byte address, byte count}. Insertion keeps the list sorted by
		// ascending address, and an area whose address equals an existing one goes before it.
		List<int[]> areaList = new ArrayList<int[]>();		// List of areas (byte address and number of bytes)
		for (int index = 0; index < memoryFoundTlvList.size(); index++) {
			// Type 1: Lock Control TLV
			if (memoryFoundTlvList.get(index).getType() == 1){	
				int[] areaByteAddressAndSize = new int[2];
				DynamicLockType2Configuration dlaConfig = new DynamicLockType2Configuration(memoryFoundTlvList.get(index));
				areaByteAddressAndSize[0] = dlaConfig.getDlaFirstByteAddress();
				areaByteAddressAndSize[1] = dlaConfig.getDlaNbrBytes();
				int indexToInsert =0;
				while ((indexToInsert < areaList.size()) && (areaByteAddressAndSize[0] > areaList.get(indexToInsert)[0]) ){
		        	//find the first smaller
		        	indexToInsert ++;
		        }
		        areaList.add(indexToInsert, areaByteAddressAndSize);
			// Type 2: Memory Control TLV
			} else if (memoryFoundTlvList.get(index).getType() == 2){
				int[] areaByteAddressAndSize = new int[2];
				
				ReservedAreaType2Configuration raConfig = new ReservedAreaType2Configuration(memoryFoundTlvList.get(index));
				areaByteAddressAndSize[0] = raConfig.getRaFirstByteAddress();
				areaByteAddressAndSize[1] = raConfig.getRaSize();
				int indexToInsert =0;
				while ((indexToInsert < areaList.size()) && (areaByteAddressAndSize[0] > areaList.get(indexToInsert)[0]) ){
		        	//find the first smaller
		        	indexToInsert ++;
		        }
		        areaList.add(indexToInsert, areaByteAddressAndSize);			
			}		
		}
		//TODO Static Lock section address and size;
		return areaList;
	}		

	@Override
	public NDEFMsg readNdefMessage() throws STException {
		
		// On a cache hit the caller gets a copy, so changes it makes do not reach the cached
		// message.
		if (mCache.isCacheActivated() && mCache.isCacheValid(mNdefMsg)) {
			// read from cache
			return mNdefMsg.copy();
		}
		
		// Remove old message from cache
		mCache.remove(mNdefMsg);
				
		// Reads the TLVs again on each uncached read and keeps them in mTlvList, which
		// writeNdefMessage also overwrites.
		mTlvList = parseMemoryForTlv();
		int ndefMessageStartAddress = findNdefMsgStartAddress(mTlvList);
		List<int[]> lockAndReservedAreaList = computeLockControlAndReservedArea(mTlvList);
		// Without lock or reserved areas the NDEF message is read as one contiguous run; otherwise
		// the areas are skipped.
		if (lockAndReservedAreaList.isEmpty()){
			mNdefMsg = mNdefCmd.readNdefMessage(ndefMessageStartAddress);
		} else {
			mNdefMsg = mNdefCmd.readNdefMessage(ndefMessageStartAddress, lockAndReservedAreaList);
		}
		
		
		// Add new message to cache
		if (mNdefMsg != null) {
			mCache.add(mNdefMsg);
			// Unlike the cache-hit path, this returns the cached object itself, not a copy.
			return mNdefMsg;
		}
		
		return null;
	}

	@Override
	public void writeNdefMessage(NDEFMsg ndefMsg) throws STException {
		if (ndefMsg == null)
			throw new STException(STException.STExceptionCode.INVALID_DATA_PARAM);
				
		// The old message leaves the cache before any tag access, so a failed write leaves no NDEF
		// message cached.
		mCache.remove(mNdefMsg);
		mTlvList = parseMemoryForTlv();
		int ndefMessageStartAddress = findNdefMsgStartAddress(mTlvList);
		List<int[]> lockAndReservedAreaList = computeLockControlAndReservedArea(mTlvList);
		// computeLockControlAndReservedArea never returns null, so this branch always takes the
		// call with the area list, even when it is empty.
		if (lockAndReservedAreaList==null){
			mNdefCmd.writeNdefMessage(ndefMessageStartAddress, ndefMsg);
		} else {
			mNdefCmd.writeNdefMessage(ndefMessageStartAddress, ndefMsg, lockAndReservedAreaList);
		}
		
		// Caches a copy, so later changes the caller makes to ndefMsg do not reach the cache.
		mNdefMsg = ndefMsg.copy();
		mCache.add(mNdefMsg);		
	}	
}
