package com.st.st25sdk.type2;

import com.st.st25sdk.CacheInterface;
import com.st.st25sdk.Helper;
import com.st.st25sdk.STException;
import com.st.st25sdk.STException.STExceptionCode;

/**
 * Capability Container (CCFile) representation for ST25 tags
 */
public abstract class CCFile implements CacheInterface {
	//!< Fixed value for CCFIle magic number on ST25 tags
	public final static byte CCFILE_SHORT_IDENTIFIER = (byte) 0xE1;
	//!< Data area size multiplier
	public final static int CCFILE_DATA_AREA_SIZE_MULTIPLIER = 8;
		
	/**
	 * All fields below are filled by parseCCFile or initEmptyCCFile and are served from cache by
	 * the getters while the cache is valid.
	 */
	protected int mCCLength;           //! Capability Container length
	protected byte mMagicNumber;       //! Magic number for NFC tags: should be 0xE1
	protected byte mMappingVersion;    //! Version of mapping
	protected byte mReadAccess;        //! Read access permissions from CCFile
	protected byte mWriteAccess;       //! Write access permissions from CCFile
	protected int mT2tAreaSize;        //! Current size of T2T memory area
	protected int mBlockSize;          //! T2T mBlockSize
	
	/**
	 * Indicate if cache is activated or not
	 */
	protected boolean mCacheActivated = true;
	/**
	 * Indicate if cache has been invalidated or not
	 */
	protected boolean mCacheInvalidated = true;
	
	
	/**
	 * If tag information have been invalidated, reload them by updating cache
	 * @throws STException 
	 */
	private void refreshCache() throws STException {
		// With the cache off, every getter calls read() and reparses it, so each getter call costs
		// one tag access.
		if( !isCacheActivated()) {
			// No cache management, read directly tag info
			parseCCFile(read());
		}
		else {
			// First time we use cache or cache data were invalidated, read values from CCFile
			if( !isCacheValid()) {
				updateCache();
			}
			// Else we can use last read values from the tag
		}
	}
	
	/**
	 * Read CCFile
	 * @return ccfile buffer (after reading)
	 * @throws STException
	 */
	public abstract  byte[] read() throws STException;
	
	/**
	 * Write cached CCFile information to the tag
	 * @throws STException
	 */
	public abstract void write() throws STException;
	
	/**
	 * Initialize and Write ccfile content.
	 * @throws STException
	 */
	public abstract void write(byte[] ccfile) throws STException;
	
	/**
	 * Reactivating always forces a reload, because the tag may have changed while the cache was
	 * off.
	 */
	@Override
	public void activateCache() {
		mCacheActivated = true;
		mCacheInvalidated = true;
		
		// cache should be updated on next read
	}

	@Override
	public void deactivateCache() {
		mCacheActivated = false;
		// no need to change cache invalidation value
	}

	/**
	 * Return CC length
	 * @return Actual CC length
	 * @throws STException
	 */
	public int getCCLength() throws STException {
		refreshCache();
		
		return mCCLength;
	}

	/**
	 * @return The current mapping version of this CC file
	 * @throws STException
	 */
	public byte getCCMappingVersion() throws STException {
		refreshCache();
		
		return mMappingVersion;
	}

	/**
	 * @return The current read access limitation defined by the CC file
	 * @throws STException
	 */
	public byte getCCReadAccess() throws STException {
		refreshCache();
		
		return mReadAccess;
	}
	
	
	/**
	 * @return The current write access limitation defined by the CC file
	 * @throws STException
	 */
	public byte getCCWriteAccess() throws STException {
		refreshCache();
		
		return mWriteAccess;
	}

	/**
	 * @return The ccfile magic number
	 * @throws STException
	 */
	public byte getMagicNumber() throws STException {
		refreshCache();
		
		return mMagicNumber;
	}

	/**
	 * @return the current T2T memory area size as defined by the CC File
	 * @throws STException
	 */
	public int getT2TareaSize() throws STException {
		refreshCache();
		
		return mT2tAreaSize;
	}
	
	/**
	 * Initialize empty ccfile values with parameters
	 */
	protected void initEmptyCCFile(int memorySize) {
		
		// static allocation
		mCCLength = 4;
		// assume NFC-TAG magic number
		mMagicNumber = CCFILE_SHORT_IDENTIFIER;
		// assume mapping 1.0
		mMappingVersion = 0x10;
		// The size is kept in bytes, as parseCCFile does; rebuildBuffer divides it by 8.
		mT2tAreaSize = memorySize;
		mReadAccess = 0;
		mWriteAccess = 0;
	}

	/**
	 * Indicate that cache is invalid and may not return accurate values
	 */
	@Override
	public void invalidateCache() {
		mCacheInvalidated = true;
	}

	@Override
	public boolean isCacheActivated() {
		return mCacheActivated;
	}

	@Override
	public boolean isCacheValid() {
		
		return (mCacheInvalidated == false);
	}

	/**
	 * Parse CCFile from provided buffer and update cache with decoded values
	 * @param ccFile CCFile buffer to be parsed
	 * @throws STException
	 */
	public void  parseCCFile(byte[] ccFile) throws STException {

		// Only a 4-byte CC is accepted, and rebuildBuffer depends on mCCLength staying at 4.
		if (ccFile.length != 4)
			throw new STException(STExceptionCode.INVALID_CCFILE);
		mCCLength = ccFile.length;
		// The size byte is read unsigned, so 0xFF gives 8 * 255 = 2040 bytes.
		mT2tAreaSize = CCFILE_DATA_AREA_SIZE_MULTIPLIER * Helper.convertByteToUnsignedInt(ccFile[2]) ;
		mMagicNumber = ccFile[0];
		mMappingVersion = ccFile[1];

		// Read access is kept in the high nibble and write access in the low nibble, left
		// unshifted, so rebuildBuffer can OR them back together.
		mReadAccess = (byte) (ccFile[3] & (byte) 0xF0);
		mWriteAccess = (byte) (ccFile[3] & (byte) 0x0F);

	}

	/**
	 * @return Rebuilt ccfile buffer 
	 * @throws STException
	 */
	public byte[] rebuildBuffer() throws STException {
		int returnLength = mCCLength;
		// assume ccfile len is 4 bytes
		if (returnLength != 4)
			throw new STException(STExceptionCode.INVALID_CCFILE);

		byte[] buffer = new byte[returnLength];

		buffer[0] = mMagicNumber;
		buffer[1] = mMappingVersion;
		// This reverses the multiply in parseCCFile; sizes that are not multiples of 8 are rounded
		// down, so 2044 is stored as 255.
		buffer[2] = (byte) (mT2tAreaSize / CCFILE_DATA_AREA_SIZE_MULTIPLIER) ;
		buffer[3] = (byte) (mReadAccess | mWriteAccess);

		return buffer;
	}

	@Override
	public void updateCache() throws STException {
		// The cache is marked invalid during the reload so that read() goes to the tag and does
		// not return rebuilt cached data; if parsing throws, it stays invalid.
		if( isCacheActivated()) {
			// cache fully reloaded => cache was so invalid, still invalid waiting for reload
			invalidateCache();			
			parseCCFile(read());
			// Now cache has been fully regenerated => cache is valid
			mCacheInvalidated = false;
		}
	}

	@Override
	public void validateCache() {
		mCacheInvalidated = false;
	}


}
