package com.st.st25sdk.type3;

import com.st.st25sdk.CacheInterface;
import com.st.st25sdk.Helper;
import com.st.st25sdk.NFCTag;
import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;
import com.st.st25sdk.TagCache;
import com.st.st25sdk.command.NdefCommandInterface;
import com.st.st25sdk.command.NdefType3Command;
import com.st.st25sdk.command.Type3Command;
import com.st.st25sdk.ndef.NDEFMsg;

import java.util.Arrays;

/**
 * Type 3 tag view: the NDEF layout comes from the Attribute Information Block in block 0, and data
 * blocks start at block 1.
 */
public class Type3Tag extends NFCTag implements CacheInterface, NdefCommandInterface{

	public enum Type3FileType {
		NDEF_FILE,
	}
	
	// Access
	public static final int T3T_NDEF_FIRST_BLOCK_NUMBER = 1; // Block 0 is reserved for T3T Attribute Information block
	/**
	 * Byte address of block 1, from 16-byte blocks.
	 */
	public static final int T3T_NDEF_FIRST_BYTE_ADDRESS = 16; // In bytes
	
	// Attribute Information Block representation
	public static final int T3T_ATTRIBUTE_INFO_BLOCK_ADDRESS = 0;
	/**
	 * Checksum is big-endian over bytes 14 and 15, the sum of bytes 0 to 13 of the block.
	 */
	public static final int T3T_ATTRIBUTE_INFO_CHECKSUM_ADDRESS_IN_BYTE = 14; // Bytes N14 and N15 contain the checksum
	
	public static final int T3T_ATTRIBUTE_INFO_VER_ADDRESS_IN_BYTE = 0;
	public static final int T3T_ATTRIBUTE_INFO_NBR_ADDRESS_IN_BYTE = 1;
	public static final int T3T_ATTRIBUTE_INFO_NBW_ADDRESS_IN_BYTE = 2;
	public static final int T3T_ATTRIBUTE_INFO_NMAXB_ADDRESS_IN_BYTE = 3;
	
	public static final int T3T_ATTRIBUTE_INFO_WRITEFLAG_ADDRESS_IN_BYTE = 9;
	public static final byte T3T_ATTRIBUTE_INFO_WRITEFLAG_PROCEDURE_FINISHED = (byte) 0x00; 	// OK
	public static final byte T3T_ATTRIBUTE_INFO_WRITEFLAG_PROCEDURE_NOT_FINISHED = (byte) 0x0F; 	// Writing in progress
	
	public static final int T3T_ATTRIBUTE_INFO_RWFLAG_ADDRESS_IN_BYTE = 10;
	public static final int T3T_ATTRIBUTE_INFO_LN_ADDRESS_IN_BYTE = 11; 
	
	public enum AccessStatus {
		NOT_LOCKED,
		LOCKED_BY_PASSWORD,
		NOT_AUTHORIZED,
		STATUS_UNKNOWN
	}
	
	protected com.st.st25sdk.command.Type3Command mType3Cmd;
	protected TagCache mCache;
	protected NdefType3Command mNdefCmd;
	
	//The following information are readable from the tag Attribute Information block
	protected byte mVer = 0x00;
	protected byte mNbr = 0x00;
	protected byte mNbw = 0x00;
	/**
	 * Held as an int because it is decoded from two bytes, 3 and 4, so values up to 65535 fit.
	 */
	protected int mNMaxB = 0x00;
	protected byte mWriteFlag = 0x00;
	protected byte mRWFlag = 0x00;
	/**
	 * Three-byte value from bytes 11 to 13, up to 0xFFFFFF.
	 */
	protected int mLn = 0x000000;
	protected int mChecksum = 0x0000;
	
	// Manufacturer ID is needed when sending a command to the tag.
	protected byte[] mManufacturerId;

	
	public Type3Tag(RFReaderInterface readerDevice) throws STException {
		// Passes a null uid, so the two-argument constructor reads the uid from the tag.
		this(readerDevice, null);
	}
	
	public Type3Tag(RFReaderInterface readerDevice, byte[] uid) throws STException {
		super(readerDevice);
		mName = "NFC type3 tag";
		mDescription = "NFC type3 - ISO/IEC 18092";
		mType3Cmd = new Type3Command(readerDevice);
		if (uid == null) {
			uid = mType3Cmd.checkType3TagPresence();
		}
		mUid = Arrays.copyOf(uid, uid.length);
		
		// The uid is also used as the manufacturer ID sent by the byte and block commands below.
		mManufacturerId = Arrays.copyOf(uid, uid.length);
		// Reads block 0 during construction, so the tag must answer in the field; a checksum
		// mismatch returns false and leaves the fields at 0.
		refreshAttributeInformationBlock();
					
		// Init NDEF Cmd
		mNdefCmd = new NdefType3Command(readerDevice);
		
		// Init cache with a new object
		mCache = new TagCache();
	}

	@Override
	public byte[] readBytes(int byteAddress, int byteLength) throws STException {
		return mType3Cmd.readBytes(mManufacturerId, byteAddress, byteLength);
	}

	@Override
	public void writeBytes(int byteAddress, byte[] data) throws STException {
		mType3Cmd.writeBytes(mManufacturerId, byteAddress, data);
	}

	public byte[] readBlocks(int blockAddress, int blockNumber) throws STException {
		return mType3Cmd.readBlocks(mManufacturerId, blockAddress, blockNumber);
	}

	public void writeBlocks(int blockAddress, byte[] data) throws STException {
		mType3Cmd.writeBlocks(mManufacturerId, blockAddress, data);
	}

	public int getBlockSizeInBytes() {
		return mType3Cmd.getBlockSize();
	}
	
	@Override
	public int getMemSizeInBytes() throws STException {
		// Blocks are 16 bytes, e.g. mNMaxB = 4 gives 64 bytes. The result is 0 until an Attribute
		// Information Block with a matching checksum has been read.
		return mNMaxB * 16;
	}
	

	/**
	 * Method that checks if the tag is present at the reader location or not.
	 *  
	 * @return true when a Type3 tag is present at the reader location.
	 * @throws STException
	 */
	public boolean isType3TagPresent() throws STException{
		// The tag counts as present only if the ID returned by the presence check equals the
		// stored uid byte for byte.
		return Arrays.equals(mType3Cmd.checkType3TagPresence(), mUid);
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
	
	public byte getNdefMappingVersion(){
		return mVer;
	}
	
	public byte getNumberOfBlocksForOneCheckCommand(){
		return mNbr;
	}
	
	public byte getNumberOfBlocksForOneUpdateCommand(){
		return mNbw;
	}
	
	public int getNumberOfBlocksForNdefData(){
		return mNMaxB;
	}
	public byte getWriteFlag(){
		return mWriteFlag;
	}
	
	public byte getRWFlag(){
		return mRWFlag;
	}
	
	public int getLn(){
		return mLn;
	}
	
	public int getChecksum(){
		return mChecksum;
	}
	
	public Type3Command getType3Command() {
		return mType3Cmd;
	}

	@Override
	public int getCCFileLength() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public byte getCCMagicNumber() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public byte getCCMappingVersion() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public int getCCMemorySize() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public byte getCCReadAccess() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public byte getCCWriteAccess() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public int getSysFileLength() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public void initEmptyCCFile() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public byte[] readCCFile() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public byte[] readSysFile() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public void writeCCFile(byte[] data) throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public void writeCCFile() throws STException {
		throw new STException(STException.STExceptionCode.NOT_SUPPORTED);
	}

	@Override
	public NDEFMsg readNdefMessage() throws STException {
		
		if (mCache.isCacheActivated() && mCache.isCacheValid(mNdefMsg)) {
			// read from cache
			return mNdefMsg.copy();
		}
		
		// Remove old message from cache
		mCache.remove(mNdefMsg);
				
		// Attribute Information Block commands pass mUid, while readBytes and writeBytes pass
		// mManufacturerId; the two hold the same bytes.
		mNdefMsg = mNdefCmd.readNdefMessage(mUid);
		
		// Add new message to cache
		if (mNdefMsg != null) {
			mCache.add(mNdefMsg);
			// A cache miss returns the cached object itself; a cache hit returns a copy.
			return mNdefMsg;
		}
		
		return null;
	}


	@Override
	public void writeNdefMessage(NDEFMsg ndefMsg) throws STException {
		if (ndefMsg == null)
			throw new STException(STException.STExceptionCode.INVALID_DATA_PARAM);
			
		// The old message leaves the cache before writing, so a failed write leaves no message
		// cached.
		mCache.remove(mNdefMsg);
		mNdefCmd.writeNdefMessage(mUid, ndefMsg);
		
		mNdefMsg = ndefMsg.copy();
		mCache.add(mNdefMsg);		
	}

	
	/**
	 * The checksum sums all the byte values of the given array.
	 * 
	 * @param attributeInformationBlock array of bytes used to compute the checksum.
	 * 
	 * @return checksum result as a byte array
	 * 
	 * @throws STException if attributeInformationBlock is null
	 */
	public byte[] calculateChecksum(byte[] attributeInformationBlock) throws STException {
		if (attributeInformationBlock == null){
			throw new STException(STException.STExceptionCode.INVALID_DATA_PARAM);
		}
		int result = 0;
		for (int i=0; i<attributeInformationBlock.length; i++){
			// Bytes are masked so each adds 0 to 255, e.g. {0x10, 0xFF} gives 271 = 0x010F. The
			// result goes into two bytes.
			result += (attributeInformationBlock[i] & 0xFF);
		}
		return Helper.convertIntTo2BytesHexaFormat(result);
	}

	/**
	 * Get the Attribute Information Block of the tag and store its values
	 * in the attributes.
	 *  
	 * @return true if the command Attribute Information block has been well received and false otherwise.
	 */
	public boolean refreshAttributeInformationBlock() throws STException{
		byte[] attributeInformationBlock = mType3Cmd.readBlock(mUid, T3T_ATTRIBUTE_INFO_BLOCK_ADDRESS);
		// The block must be exactly 16 bytes; any other answer throws CMD_FAILED rather than
		// returning false.
		if (attributeInformationBlock == null || attributeInformationBlock.length != 16){
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
		// Compute checksum
		int tagChecksumValue = ((attributeInformationBlock[T3T_ATTRIBUTE_INFO_CHECKSUM_ADDRESS_IN_BYTE] << 8) & 0x0000FF00) + (attributeInformationBlock[T3T_ATTRIBUTE_INFO_CHECKSUM_ADDRESS_IN_BYTE+1] & 0x000000FF);
		int computedChecksumValue = 0;
		for (int i=0; i< (T3T_ATTRIBUTE_INFO_CHECKSUM_ADDRESS_IN_BYTE); i++){
			computedChecksumValue += (attributeInformationBlock[i] & 0xFF);
		}
		// Fields are updated only if the checksums match, so on false they keep their earlier
		// values.
		if (tagChecksumValue == computedChecksumValue){
			mVer = attributeInformationBlock[0];
			mNbr = attributeInformationBlock[1];
			mNbw = attributeInformationBlock[2];
			mNMaxB = ((attributeInformationBlock[3]<<8) & 0x0000FF00) + (attributeInformationBlock[4] & 0x000000FF);
			mWriteFlag = attributeInformationBlock[9];
			mRWFlag = attributeInformationBlock[10];
			// Bytes 11 to 13 in big-endian order, e.g. 0x00 0x01 0x00 gives 256.
			mLn = ((attributeInformationBlock[11]<<16) & 0x00FF0000) + ((attributeInformationBlock[12]<<8) & 0x0000FF00) + (attributeInformationBlock[13] & 0x000000FF);
			mChecksum = tagChecksumValue;
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Update the Attribute Information block.
	 * The checksum is recalculated after the data update.
	 * After the update, the Attribute information Block is refreshed.
	 * 
	 * @param fieldByteAddressToUpdate 		byte address of the field which should be updated
	 * @param dataToUpdateInAttributeInfo	data to write starting at <i>fieldByteAddressToUpdate</i>
	 * 
	 * @return true if the command Attribute Information block has been well received and false otherwise.
	 * 
	 * @throws STException 
	 */
	public boolean updateAttributeInformationBlock(int fieldByteAddressToUpdate,  byte[] dataToUpdateInAttributeInfo) throws STException{
		byte[] attributeInformationBlock = mType3Cmd.readBlock(mUid, T3T_ATTRIBUTE_INFO_BLOCK_ADDRESS);
		if (attributeInformationBlock == null || attributeInformationBlock.length != 16){
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
		
		// update any value
		System.arraycopy(dataToUpdateInAttributeInfo, 0, attributeInformationBlock, fieldByteAddressToUpdate, dataToUpdateInAttributeInfo.length);
		
		// compute checksum
		byte[] blockDataWithoutChecksum = Arrays.copyOf(attributeInformationBlock, T3T_ATTRIBUTE_INFO_CHECKSUM_ADDRESS_IN_BYTE);
		byte[] checksum = calculateChecksum(blockDataWithoutChecksum);
		
		// write checksum to block
		System.arraycopy(checksum, 0, attributeInformationBlock, T3T_ATTRIBUTE_INFO_CHECKSUM_ADDRESS_IN_BYTE, checksum.length);
		
		// write new attributeInformationBlock to block 0 
		mType3Cmd.writeBlock(mUid, T3T_ATTRIBUTE_INFO_BLOCK_ADDRESS, attributeInformationBlock);
		
		// update object internal data according to the Attribute information Block
		return refreshAttributeInformationBlock();
	}

	/**
	 * Convenience method that set the Ln value
	 * 
	 * @param value  sets the Ln Value (3 bytes value)
	 * @throws STException 
	 */
	public void setLn(int value) throws STException{
		// The int is encoded as 3 bytes at offset 11, and the checksum is recomputed by
		// updateAttributeInformationBlock.
		updateAttributeInformationBlock(T3T_ATTRIBUTE_INFO_LN_ADDRESS_IN_BYTE, Helper.convertIntTo3BytesHexaFormat(value));
	}

	/**
	 * Convenience method that set the Write Flag value
	 * @param value value used to update the Write Flag value 
	 * Use either {@link #T3T_ATTRIBUTE_INFO_WRITEFLAG_PROCEDURE_FINISHED}  or {@link #T3T_ATTRIBUTE_INFO_WRITEFLAG_PROCEDURE_NOT_FINISHED} as parameters.
	 * @throws STException 
	 */
	public void setWriteFlag(byte value) throws STException{
		byte[] byteWriteFlag = {value};
		updateAttributeInformationBlock(T3T_ATTRIBUTE_INFO_WRITEFLAG_ADDRESS_IN_BYTE, byteWriteFlag);
	}

	/**
	 * Convenience method that set the RW Flag value
	 * @param value value used to update the RW Flag value 
	 * @throws STException 
	 */
	public void setRWFlag(byte value) throws STException{
		byte[] byteRWFlag = {value};
		updateAttributeInformationBlock(T3T_ATTRIBUTE_INFO_RWFLAG_ADDRESS_IN_BYTE, byteRWFlag);
	}
	
	/**
	 * Convenience method that set the checksum value
	 * @param checksum checksum value to set 
	 * @throws STException 
	 */
	public void setChecksum(int checksum) throws STException{
		byte[] checksumAsBytes = Helper.convertIntTo2BytesHexaFormat(checksum);
		// Writes the raw 2 bytes at offset 14 through writeBytes, without the read-modify-write or
		// checksum step that the other setters use.
		mType3Cmd.writeBytes(mUid, T3T_ATTRIBUTE_INFO_CHECKSUM_ADDRESS_IN_BYTE, checksumAsBytes);
	}
	
}
