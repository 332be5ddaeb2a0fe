package com.st.st25sdk.command;

import com.st.st25sdk.Helper;
import com.st.st25sdk.RFReaderInterface;
import com.st.st25sdk.STException;

import java.util.Arrays;

/**
 * Sends Type 2 tag commands. Block addresses above 255 are reached through SECTOR SELECT plus an
 * address within the sector. Single-byte answers are checked as ACK/NACK unless the reader is in
 * ISO14443A_TRANSPARENT mode.
 */
public class Type2Command implements Type2CommandInterface {
	protected int mBlockSizeInBytes;
	protected int mNumberOfReadBlocks;
	protected int mNumberOfWriteBlocks;

	public static final byte TYPE2_CMD_READ = 0x30;
	public static final byte TYPE2_CMD_WRITE = (byte) 0xA2;
	public static final byte TYPE2_CMD_SECTOR_SELECT = (byte) 0xC2;
	public static final int NFC_TYPE2_ACK = 0x0A;
	public static final int DEFAULT_SECTOR_SIZE_IN_BLOCKS = 256;
	public static final int DEFAULT_NBR_OF_BYTES_PER_BLOCK = 4;
	public static final int DEFAULT_NBR_OF_BLOCKS_PER_READ = 4;
	public static final int DEFAULT_NBR_OF_BLOCKS_PER_WRITE = 1;
	private RFReaderInterface rfReaderInterface;
	
	protected RFReaderInterface.TransceiveMode transceiveMode;

	public Type2Command(RFReaderInterface readerInterface) {
		this(readerInterface, DEFAULT_NBR_OF_BYTES_PER_BLOCK, DEFAULT_NBR_OF_BLOCKS_PER_READ,
				DEFAULT_NBR_OF_BLOCKS_PER_WRITE);
	}

	public Type2Command(RFReaderInterface readerInterface, int blockSizeInBytes, int nbBlocksForRead,
			int nbBlocksForWrite) {

		this.rfReaderInterface = readerInterface;
		
		mBlockSizeInBytes = blockSizeInBytes;
		mNumberOfReadBlocks = nbBlocksForRead;
		mNumberOfWriteBlocks = nbBlocksForWrite;
	}

	/**
	 * Check whether the answer is an ACK or a NACK.
	 * 
	 * @param answer Byte array of the command answer
	 * @throws STException
	 */
	protected void checkType2Response(byte[] answer) throws STException {
		// check if it's an Ack or Nack
		// If ACK received just ignore it, no need to return any answer.
		if (answer != null) {
			// Only a 1-byte answer is treated as ACK/NACK. Longer answers are data, and a null
			// answer is let through without error.
			if (answer.length == 1) {
				if (answer[0] != NFC_TYPE2_ACK) {
					// answer is a NACK
					generateNackException(answer);
				}
			}
		}
	}

	/**
	 * Generate the specific STException according to command nack answer.
	 * 
	 * @param nack byte[] answer from T2T TAG.
	 * @throws STException Exception due to the NACK code.
	 */
	protected void generateNackException(byte[] nack) throws STException {
		// The byte is sign-extended, so codes 0x80 to 0xFF become negative and always fall to the
		// default case.
		int nackCode = (int) nack[0];

		switch (nackCode) {
		// NACK codes 0x0, 0x1, 0x4 and 0x5 give NFC_TYPE2_NACK. Any other non-ACK byte gives
		// NFC_TYPE2_WRONG_ACK_NACK.
		case 0x0:
		case 0x1:
		case 0x4:
		case 0x5:
			throw new STException(STException.STExceptionCode.NFC_TYPE2_NACK, nack);

		default:
			throw new STException(STException.STExceptionCode.NFC_TYPE2_WRONG_ACK_NACK, nack);
		}
	}

	public int getBlockSize() {
		return mBlockSizeInBytes;
	}

	/**
	 * Method to get the number of bytes that can be read at a time.
	 * 
	 * @return Number of bytes that can be read at a time.
	 */
	public int getReadDataSize() {
		// With the defaults, 4 blocks of 4 bytes gives 16 bytes per READ.
		return mNumberOfReadBlocks * mBlockSizeInBytes;
	}

	/**
	 * Method to get the number of bytes that can be written at a time.
	 * 
	 * @return the number of bytes that can be written at a time.
	 */
	public int getWriteDataSize() {
		return mNumberOfWriteBlocks * mBlockSizeInBytes;
	}

	/**
	 * Method to run READ command from the chosen block
	 * 
	 * @param blockAddress    : the block address of the block to read
	 * @return The response of the READ command
	 * @throws STException
	 */
	@Override
	public byte[] read(byte blockAddress) throws STException {
		byte[] data = { TYPE2_CMD_READ, blockAddress };

		try {
			return transceive("type2_read", data);
		} catch (Exception e) {
			e.printStackTrace();
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
	}

	
	/**
	 * Method to read Type2 tag 
	 * 
	 * @param blockAddress    : the block address of the block to read (cannot be negative or outside the memory range)
	 * @param blockNumber     : the number of blocks to read (cannot be negative or zero)
	 * @return The data read from the blocks
	 * @throws STException
	 */
	public byte[] readBlocks(int blockAddress, int blockNumber) throws STException {

		int blocksToReadByCmd = mNumberOfReadBlocks;

		// blockNumber must be positive. A negative value makes this allocation throw, and zero
		// reaches the blocksRead check after the loop.
		byte[] dataRead = new byte[blockNumber * mBlockSizeInBytes];
		Arrays.fill(dataRead, (byte) 0xFF);

		// read the required blocks one by one
		int blocksRead = 0;
		byte[] readResponse;

		while (blocksRead < blockNumber) {

			// Only the last command can be partial. For example, 6 blocks with 4 blocks per read
			// gives commands of 4 and then 2 blocks.
			if (blockNumber - blocksRead < mNumberOfReadBlocks) {
				blocksToReadByCmd = blockNumber - blocksRead;
			}
					
			// address can be > 255 so we may have to select sector
			int address = blockAddress + blocksRead;

			// select sector if required
			byte sectorNumber = (byte) (address / 256);

			// Address 300 selects sector 1 and then reads block 44. Addresses below 256 send no
			// SECTOR SELECT.
			if (sectorNumber > 0) {
				sectorSelect(sectorNumber);
			}

			// address to use in the command is block_address modulo 256
			readResponse = read((byte) (address % Type2Command.DEFAULT_SECTOR_SIZE_IN_BLOCKS));
			if (readResponse == null) {
				throw new STException(STException.STExceptionCode.CMD_FAILED);
			}

			// the READ command always returns a full read chunk
			if (readResponse.length != (mNumberOfReadBlocks * mBlockSizeInBytes)) {
				throw new STException(STException.STExceptionCode.CMD_FAILED, readResponse);
			}

			// copy data retrieved into dataRead to respect the blocksRead position index
			System.arraycopy(readResponse, 0, dataRead, blocksRead * mBlockSizeInBytes,
					blocksToReadByCmd * mBlockSizeInBytes);

			// Only blocksToReadByCmd blocks of the chunk are copied. The extra blocks of the last
			// READ are dropped.
			blocksRead += blocksToReadByCmd;
		}
		if (blocksRead == 0) {
			// no data read probably a 0 length request
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}

		return dataRead;
	}

	
	/**
	 * Method to read Type2 tag from an address
	 * 
	 * @param startAddress    : the byte address from which data shall be read (cannot be negative or outside the memory range)
	 * @param numberOfBytes   : the number of bytes to read (cannot be negative or zero)
	 * @return The bytes read
	 * @throws STException
	 */
	public byte[] readBytes(int startAddress, int numberOfBytes) throws STException {

		int tagBlockSize = mBlockSizeInBytes;

		// check parameters are correct
		if ((startAddress < 0) || (numberOfBytes <= 0)) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		// to run readBlocks() function, convert
		// addr in block addr
		// number of byte in number of block
		int firstBlockToRead = startAddress / tagBlockSize;
		// Example with 4-byte blocks, startAddress 6 and 5 bytes: first block 1 at index 2, last
		// block (6+5-1)/4 = 2, so 2 blocks are read.
		int byteIndexInFirstBlock = (startAddress % tagBlockSize);
		int lastBlockToRead = (startAddress + numberOfBytes - 1) / tagBlockSize;
		int numberOfBlocksToRead = lastBlockToRead - firstBlockToRead + 1;

		// get all data of blocks that are needed
		byte[] dataToRead = new byte[numberOfBlocksToRead * tagBlockSize];

		Arrays.fill(dataToRead, (byte) 0xFF);

		byte[] blocksRead;
		try {
			blocksRead = readBlocks(firstBlockToRead, numberOfBlocksToRead);
		} catch (STException e2) {
			throw e2;
		}
		if (blocksRead == null) {
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
		// dataToRead serves only as the expected length, numberOfBlocksToRead * tagBlockSize.
		if (blocksRead.length != dataToRead.length) {
			throw new STException(STException.STExceptionCode.CMD_FAILED, blocksRead);
		}

		// get number of bytes requested
		byte[] data = new byte[numberOfBytes];
		// Skips the leading bytes of the first block, so only the requested range is returned.
		System.arraycopy(blocksRead, byteIndexInFirstBlock, data, 0, numberOfBytes);

		return data;
	}

	
	@Override
	public byte[] sectorSelect(byte sectorNumber) throws STException {
		
		// Both packets must be sent in this order. Packet 1 carries the SECTOR SELECT opcode and
		// packet 2 carries the sector number.
		sectorSelectCmdPacket1();
		return sectorSelectCmdPacket2(sectorNumber);
	}

	
	@Override
	public byte[] sectorSelectCmdPacket1() throws STException {
		try {
		// data[0] is TYPE2_CMD_SECTOR_SELECT and data[1] is 0xFF
		byte[] data = { Type2Command.TYPE2_CMD_SECTOR_SELECT, (byte) 0xFF };

			return transceive("type2_sectorSelectCmdPacket1", data);
		} catch (Exception e) {
			e.printStackTrace();
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
	}

	
	@Override
	public byte[] sectorSelectCmdPacket2(byte sectorNumber) throws STException {
		// sectorNumber in data[0] and the 3 other fields set to 0x00

		byte[] data = { sectorNumber, (byte) 0x00, (byte) 0x00, (byte) 0x00 };

		try {
			return transceive("type2_sectorSelectCmdPacket2", data);
		} 
		catch (STException e) {
			// a missing response is not treated as an error
			if (e.getError() == STException.STExceptionCode.RFREADER_NO_RESPONSE  || e.getError() == STException.STExceptionCode.TAG_NOT_IN_THE_FIELD) {
				// A silent tag counts as a successful sector select, and null is returned instead
				// of an answer.
				return null;
			}
			e.printStackTrace();
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
	}

	
	public byte[] transceive(String method, byte[] data) throws STException {

		// In ISO14443A_TRANSPARENT mode the answer is returned without the ACK/NACK check.
		byte[] answer = rfReaderInterface.transceive(Iso14443aCommand.iso14443aFrameMode.ISO14443A_STANDARD_FRAME, method, data);				
		if (rfReaderInterface.getTransceiveMode() != RFReaderInterface.TransceiveMode.ISO14443A_TRANSPARENT) {
			checkType2Response(answer);		
		}		
		return answer;	
	}

	/**
	 * Method to run WRITE command on one chosen block.
	 * 
	 * @param blockAddress    the block address of the block to write
	 * @param dataToWrite     data bytes to write
	 * @return RF answer of WRITE command
	 * @throws STException
	 */
	@Override
	public byte[] write(byte blockAddress, byte[] dataToWrite) throws STException {

		// The payload must equal exactly one write unit, 4 bytes with the defaults. A null array
		// throws before this check can reject it.
		if (dataToWrite.length != mNumberOfWriteBlocks * mBlockSizeInBytes) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		byte[] data = new byte[dataToWrite.length + 0x02];
		data[0] = TYPE2_CMD_WRITE;
		data[1] = blockAddress;
		System.arraycopy(dataToWrite, 0, data, 2, dataToWrite.length);

		try {
			return transceive("type2_write", data);
		} catch (Exception e) {
			e.printStackTrace();
			throw new STException(STException.STExceptionCode.CMD_FAILED);
		}
	}

	
	/**
	 * Method to write Type2 tag 
	 * 
	 * @param blockAddress    : the block address of the first block to write (cannot be negative or outside the memory range)
	 * @param dataToWrite     : the block of data to write
	 * @throws STException
	 */
	public void writeBlocks(int blockAddress, byte[] dataToWrite) throws STException {

		int blocksWritenByCmd = mNumberOfWriteBlocks;

		int blocksWritten = 0;

		// Counts WRITE commands, not blocks. For example, 10 bytes with 4-byte writes needs 3
		// commands, and the data is padded to 12 bytes with 0xFF.
		int numberOfBlocksToWrite = Helper.divisionRoundedUp(dataToWrite.length,
				blocksWritenByCmd * mBlockSizeInBytes);

		// pad input data with 0xFF up to a whole number of write commands
		byte[] dataWrite = new byte[numberOfBlocksToWrite * blocksWritenByCmd * mBlockSizeInBytes];
		Arrays.fill(dataWrite, (byte) 0xFF);
		System.arraycopy(dataToWrite, 0, dataWrite, 0, dataToWrite.length);

		while (blocksWritten < numberOfBlocksToWrite) {
			// The block address advances by one write unit (blocksWritenByCmd blocks) per
			// command.
			int address = blockAddress + blocksWritten * blocksWritenByCmd;
			byte[] dataToWriteBlock = new byte[blocksWritenByCmd * mBlockSizeInBytes];
			// copy data from dataWrite to respect the blocksWritten position index
			System.arraycopy(dataWrite, blocksWritten * blocksWritenByCmd * mBlockSizeInBytes, dataToWriteBlock, 0,
					dataToWriteBlock.length);

			// select sector if required
			byte sectorNumber = (byte) (address / 256);

			if (sectorNumber > 0) {
				sectorSelect(sectorNumber);
			}

			write((byte) (address % Type2Command.DEFAULT_SECTOR_SIZE_IN_BLOCKS), dataToWriteBlock);

			blocksWritten++;
		}
	}

	/**
	 * Method to write Type2 tag from an address
	 * 
	 * @param startAddress    : the byte address from which data shall be written (cannot be negative or outside the memory range)
	 * @param dataToWrite     : the data to write
	 * @throws STException
	 */

	public void writeBytes(int startAddress, byte[] dataToWrite) throws STException {

		// number of bytes written by one WRITE command
		int tagBlockSize = mNumberOfWriteBlocks * mBlockSizeInBytes;

		int nbOfBytestoWrite = dataToWrite.length;

		// check parameters are correct
		if (startAddress < 0) {
			throw new STException(STException.STExceptionCode.BAD_PARAMETER);
		}

		// compute first and last block used
		int firstBlockToWrite = startAddress / tagBlockSize;
		// Example with 4-byte units, startAddress 6 and 5 bytes: first unit 1 at index 2, last
		// byte 10 in unit 2 at index 2, so 2 units (8 bytes) are written.
		int byteIndexInFirstBlock = (startAddress % tagBlockSize);
		int lastByte = startAddress + nbOfBytestoWrite - 1;
		int lastBlockToWrite = lastByte / tagBlockSize;
		int lastByteIndexInLastBlock = (lastByte % tagBlockSize);
		int numberOfBlocksToWrite = (lastBlockToWrite - firstBlockToWrite + 1);

		// copy data to write in a bigger table, to have enough space
		// dataToWrite will be copied at good position.
		byte[] dataToWriteAligned = new byte[numberOfBlocksToWrite * tagBlockSize];
		Arrays.fill(dataToWriteAligned, (byte) 0xFF);

		// if first byte is not the first byte of first block: | first block partially used| |...| |last block not all
		// used |
		// then get data until first byte to align to begin
		if (byteIndexInFirstBlock != 0) {
			// read first block
			byte[] firstBlockData;
			firstBlockData = readBlocks(firstBlockToWrite, 1);
			System.arraycopy(firstBlockData, 0, dataToWriteAligned, 0, tagBlockSize);
		}

		// if last byte is not last byte of last block: | first block partially used| |...| |last block not all used|
		// then get data from last block to align to end
		if (lastByteIndexInLastBlock != tagBlockSize - 1) {
			// read last block
			byte[] lastBlockData;
			lastBlockData = readBlocks(lastBlockToWrite, 1);
			System.arraycopy(lastBlockData, 0, dataToWriteAligned, dataToWriteAligned.length - tagBlockSize,
					tagBlockSize);
		}

		// put data to write at good position
		System.arraycopy(dataToWrite, 0, dataToWriteAligned, byteIndexInFirstBlock, dataToWrite.length);

		writeBlocks(firstBlockToWrite, dataToWriteAligned);
	}
}
