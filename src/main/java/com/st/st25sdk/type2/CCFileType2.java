package com.st.st25sdk.type2;

import com.st.st25sdk.CacheInterface;
import com.st.st25sdk.STException;
import com.st.st25sdk.STException.STExceptionCode;
import com.st.st25sdk.command.Type2Command;

import java.nio.ByteBuffer;

/**
 * Capability Container File access for ST25 Type2 tags
 */
public class CCFileType2 extends CCFile implements CacheInterface {
	
	/**
	 * Type 2 Command 
	 */
	protected Type2Command mType2Command;
	

	/**
	 * Constructor
	 * @param cmd command to be used for reading operations on corresponding T2T tag
	 */
	public CCFileType2(Type2Command cmd) {
		mType2Command = cmd;
	}

	/*
	 * (non-Javadoc)
	 * @see com.st.st25sdk.type2.CCFile#read()
	 */
	@Override
	public byte[] read() throws STException {
		// A valid cache is served without any tag access by rebuilding the 4 bytes from the cached
		// fields.
		if( mCacheActivated && !mCacheInvalidated ) {
			// return current cached content
			return rebuildBuffer();
		}
		else {
			byte[] readData;
			// CCFile always read from block 0x3 of the tag
		    readData = mType2Command.readBlocks(0x03, 1);

			// assume small CCFILE magic number
			// FIXME: add support for 8b param magic number !
			if (readData[0] != CCFILE_SHORT_IDENTIFIER) {
				// The raw block is attached to the exception so the caller can inspect the bytes
				// that were rejected.
				throw new STException(STExceptionCode.INVALID_CCFILE, readData);
			}
						
			// assume CCFile is always 4 bytes long
			mCCLength = 4;

			// keep only the 4 CCFile bytes of the read data
			ByteBuffer buffer = ByteBuffer.allocate(mCCLength);
			mBlockSize = 4;
			// Only the first 4 bytes of the block read are kept as the CC.
			buffer.put(readData, 0, 4);
			
			parseCCFile(buffer.array());	
			
			return buffer.array();
		}
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.st.st25sdk.type2.CCFile#write()
	 */
	@Override
	public void write() throws STException {
		byte[] consolidatedCCFile;
		
		// The tag is written from the cached fields, so a cache that was never filled writes
		// default zero values; rebuildBuffer throws unless mCCLength is 4.
		consolidatedCCFile = this.rebuildBuffer();
		
		// write back the CCfile to the tag
		mType2Command.writeBlocks(3, consolidatedCCFile);
	}

	/*
	 * (non-Javadoc)
	 * @see com.st.st25sdk.type2.CCFile#write(byte[])
	 */
	@Override
	public void write(byte[] ccData) throws STException {
		// update cache with given buffer
		this.parseCCFile(ccData);
		// write cache content to the tag
		this.write();
	}
}
