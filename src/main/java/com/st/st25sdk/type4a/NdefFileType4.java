package com.st.st25sdk.type4a;

import com.st.st25sdk.CacheInterface;
import com.st.st25sdk.STException;
import com.st.st25sdk.command.Iso7816Command;
import com.st.st25sdk.command.NdefType4Command;
import com.st.st25sdk.command.Type4Command;
import com.st.st25sdk.ndef.NDEFMsg;

public class NdefFileType4 extends FileType4 implements CacheInterface
{
	protected NdefType4Command mNdefType4Cmd;
	protected Iso7816Command mIso7816Cmd;

	private NDEFMsg cachedNdefMsg;
	protected boolean mCacheActivated;
	protected boolean mCacheInvalidated;
	
	public NdefFileType4(Type4Tag tag, int fileId) throws STException {
		super(tag.getType4Command(), fileId);
		
		mIso7816Cmd = new Iso7816Command(tag.getReaderInterface());
		mNdefType4Cmd = new NdefType4Command(tag.getReaderInterface(), tag.getApduMaxReadSize(), tag.getApduMaxWriteSize());

        mCacheActivated = true;
        // The cache starts out invalidated because no message has been read yet, so the first read
        // always goes to the tag.
        mCacheInvalidated = true;
	}

    @Override
    public void activateCache() {
        this.mCacheActivated = true;
        this.mCacheInvalidated = true;
    }

    @Override
    public void deactivateCache() {
        this.mCacheActivated = false;
    }

    @Override
    public void invalidateCache() {
        this.mCacheInvalidated = true;
    }

    @Override
    public boolean isCacheActivated() {
        return this.mCacheActivated;
    }

    @Override
    public boolean isCacheValid() {
        return !this.mCacheInvalidated;
    }

	/**
	 * Read the NDEF message of the file.
	 * Returns the cached NDEF message if cache is activated and valid.
	 * 
	 * @return the NDEF message.
	 * @throws STException
	 */
	public NDEFMsg readNdefMsg() throws STException {
        if (isCacheActivated() && isCacheValid()) {
            // A copy is returned so callers cannot alter the cached message; the next cache hit
            // would hand out their edits otherwise.
            return cachedNdefMsg.copy();
        }

        this.cachedNdefMsg = mNdefType4Cmd.readNdefMessage();
        validateCache();
        return this.cachedNdefMsg.copy();
	}

	/**
	 * Select the file then read the NDEF Message
	 * 
	 * @return the NDEF message
	 * @throws STException
	 */
	public NDEFMsg selectAndReadNdefMsg() throws STException {
		return selectAndReadNdefMsg(null);
	}

	/**
	 * Select the file then write the NDEF Message
	 * 
	 * @param msg New NDEF message
	 * @throws STException
	 */
	public void selectAndWriteNdefMsg(NDEFMsg msg) throws STException {
		selectAndWriteNdefMsg(msg, null);
	}

    @Override
    public void updateCache() throws STException {
        if (isCacheActivated()) {
            // The cache is invalidated before the reread, otherwise selectAndReadNdefMsg would
            // just return the stale cached copy.
            invalidateCache();
            this.selectAndReadNdefMsg();
        }
    }

    @Override
    public void validateCache() {
        this.mCacheInvalidated = false;
    }

	public void writeNdefMsg(NDEFMsg msg) throws STException {
        mNdefType4Cmd.writeNdefMessage(msg);
        // The cache takes a copy of msg only after the write returns, so a failed write leaves the
        // cache as it was, and later edits to msg by the caller do not show up in it.
        this.cachedNdefMsg = msg.copy();
        validateCache();
	}

	/**
	 * Select the file then read the NDEF message, verifying the read password first if one is given.
	 * If the cache is activated and it has not been invalidated, the cached value is returned.
	 * @param password Password for authentication, can be null
	 * @throws STException
	 */
	public NDEFMsg selectAndReadNdefMsg(byte[] password) throws STException {
		if (isCacheActivated() && isCacheValid()) {
            // Cache hits skip select() and the password check, so no command reaches the tag and
            // no authentication happens.
            return this.cachedNdefMsg.copy();
        }

		// Holding the shared Type4Command lock keeps select, verify and read in one sequence, so
		// another thread cannot select a different file between these steps.
		synchronized (Type4Command.mLock) {
            select();
            if (password != null) {
                // Reference value 0x01 is the read password; the write path passes 0x02.
                mIso7816Cmd.verify((byte) 0x00, (byte) 0x00, (byte) 0x01, password);
            }
            this.cachedNdefMsg = mNdefType4Cmd.readNdefMessage();
            validateCache();
            return this.cachedNdefMsg.copy();
        }
	}

	/**
	 * Select the file then write the NDEF message, verifying the write password first if one is given.
	 * @param msg New NDEF message
	 * @param password Password for authentication, can be null
	 * @throws STException
	 */
	public void selectAndWriteNdefMsg(NDEFMsg msg, byte[] password) throws STException {
		synchronized (Type4Command.mLock)
		{
			select();
			
			if (password != null) {
				mIso7816Cmd.verify((byte)0x00, (byte)0x00, (byte)0x02, password);
			}

			writeNdefMsg(msg);
		}
	}
}
