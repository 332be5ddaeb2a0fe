package tag.iso15693;

import logging.Logger;
import nfccore.ByteUtils;
import nfccore.NfcException;
import nfccore.Transceiver;

import static nfccore.NfcException.NfcErrorCode.*;

/**
 * Base class for ISO 15693 tag commands.
 */
public class TagCommand
{

	/**
	 * Instance of the reader.
	 */
	protected Transceiver reader;
	/**
	 * Tag UID used in addressed commands.
	 */
	protected byte[] data;
	/**
	 * Request flags.
	 */
	protected byte flags = 0x22;

	/**
	 * Size of memory block in bytes.
	 */
	protected int blockSize;

	/**
	 * A blockSize of 0 is only logged; the object is still built.
	 */
	public TagCommand(final Transceiver reader, final byte[] tech, final byte flags, final int blockSize)
	{
		this.reader = reader;
		// setData ignores null, so a null UID leaves data as null and addressed commands then fail
		// in writeUid.
		this.setData(tech);
		this.flags = flags;
		this.blockSize = blockSize;
		if (blockSize == 0)
		{
			Logger.log("Error! Invalid nbrOfBytesPerBlock");
		}
	}

	protected void writeUid(final byte[] message, final int offset, final byte[] uid) throws NfcException
	{
		if (uid == null || uid.length != 8)
		{
			throw new NfcException(BAD_PARAMETER);
		}
		// The UID is written in reversed byte order; it must be exactly 8 bytes or BAD_PARAMETER
		// is thrown.
		System.arraycopy(ByteUtils.reverse(uid), 0, message, offset, uid.length);
	}

	protected void checkResponse(final byte[] response) throws NfcException
	{
		// A first byte of zero means success; a null response passes unchecked, and an empty one
		// throws ArrayIndexOutOfBounds here.
		if (response != null && response[0] != 0x00)
		{
			if (response.length < 2)
			{
				// An error reply with no error code byte is reported as a plain command failure.
				throw new NfcException(CMD_FAILED, response);
			}
			throwError(response);
		}
	}

	/**
	 * Maps the tag's error code in the second byte to a specific exception; this always throws,
	 * and unknown codes become INVALID_ERROR_CODE.
	 */
	protected void throwError(final byte[] response) throws NfcException
	{
		byte errorCode = response[1];
		if (errorCode == 0x01)
		{
			throw new NfcException(ISO15693_CMD_NOT_SUPPORTED, response);
		}
		if (errorCode == 0x02)
		{
			throw new NfcException(ISO15693_CMD_NOT_RECOGNIZED, response);
		}
		if (errorCode == 0x03)
		{
			throw new NfcException(ISO15693_CMD_OPTION_NOT_SUPPORTED, response);
		}
		switch (errorCode)
		{
			case 0x0F:
				throw new NfcException(CMD_FAILED, response);
			case 0x10:
				throw new NfcException(ISO15693_BLOCK_NOT_AVAILABLE, response);
			case 0x11:
				throw new NfcException(ISO15693_BLOCK_ALREADY_LOCKED, response);
			case 0x12:
				throw new NfcException(ISO15693_BLOCK_IS_LOCKED, response);
			case 0x13:
				throw new NfcException(ISO15693_BLOCK_PROGRAMMING_FAILED, response);
			case 0x14:
				throw new NfcException(ISO15693_BLOCK_LOCKING_FAILED, response);
			case 0x15:
				throw new NfcException(ISO15693_BLOCK_PROTECTED, response);
			default:
				throw new NfcException(INVALID_ERROR_CODE, response);
		}
	}

	public byte getFlags()
	{
		return this.flags;
	}

	/**
	 * Header size for custom commands: flags, command code and manufacturer code, plus 8 for an
	 * addressed UID, e.g. 3 or 11.
	 */
	protected int lengthFieldSize(final byte flags)
	{
		final int expectedLen = 3;
		if (isAddressed(flags))
		{
			// plus the 8 byte UID
			return expectedLen + 8;
		}
		else
		{
			return expectedLen;
		}
	}

	/**
	 * Header size for standard commands: flags and command code, plus 8 for an addressed UID, e.g.
	 * 2 or 10.
	 */
	protected int blockHeaderSize(final byte flags)
	{
		final int expectedLen = 2;
		if (isAddressed(flags))
		{
			// plus the 8 byte UID
			return expectedLen + 8;
		}
		else
		{
			return expectedLen;
		}
	}

	//setter, getter

	/**
	 * @return the data
	 */
	public byte[] getData()
	{
		// Returns the internal array itself, not a copy.
		return this.data;
	}

	/**
	 * @param data the data to set
	 */
	public void setData(final byte[] data)
	{
		if (data != null)
		{
			this.data = data.clone();
		}
	}

	/**
	 * This method is used to transmit the message to the Tag and receive the
	 * response
	 *
	 * @param actionDescription the description which describes the action(ReadSing
	 *                          leBlock, WriteSingleBlock, ...)
	 * @param message           the message tobe send to the tag.
	 * @return the reponse message coming from the tag
	 * @throws NfcException handling IO exceptions and wrong behavior given from
	 *                      the tag
	 */
	public byte[] transceive(final String actionDescription, final byte[] message) throws NfcException
	{
		try
		{
			// Reported under the simple class name of the subclass actually in use.
			byte[] response = reader.transceive(this.getClass().getSimpleName(), actionDescription, message);
			checkResponse(response);
			return response;
		}
		catch (NfcException e)
		{
			// tag errors reach the caller unchanged
			throw e;
		}
		catch (Exception e)
		{
			// Any non-NFC failure, including a runtime exception from the transceiver, is logged
			// and turned into CMD_FAILED.
			e.printStackTrace();
			throw new NfcException(CMD_FAILED);
		}
	}

	/**
	 * Checks whether the addressed flag is set.
	 *
	 * @param flags flag byte
	 * @return true if the addressed flag is set
	 */
	protected boolean isAddressed(final byte flags)
	{
		// Bit 0x20 is the addressed flag, set in the default 0x22.
		return (flags & 0x20) == 0x20;
	}
}
