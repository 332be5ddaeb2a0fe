/*
 * Builds custom frames with a three-byte header (flags, command code, fixed byte) for reading and
 * writing configuration and dynamic registers, the message length and the message area.
 * lengthFieldSize gives the operand offset: 3, or 11 when the addressed bit puts the 8-byte UID at
 * indices 3 to 10. The write commands return the first response byte, and the three register
 * writes report a locked-block tag error as a password-needed error. Each command has a form that
 * uses the stored flags and UID, and a send form that takes them explicitly.
 */
package tag.iso15693;

import nfccore.ByteUtils;
import nfccore.NfcException;
import nfccore.NfcException.NfcErrorCode;
import nfccore.Transceiver;

import static nfccore.NfcException.NfcErrorCode.BAD_PARAMETER;

/**
 * Custom commands: byte 1 is the command code, byte 2 the manufacturer code.
 */
public class Iso15693ConfigCommands extends Iso15693BasicCommands
{

	public Iso15693ConfigCommands(Transceiver reader, byte[] tech)
	{
		this(reader, tech, (byte) 0x22, 4);
	}


	public byte[] getMsgLength() throws NfcException
	{
		return sendReadMsgLength(flags, data);
	}

	public byte[] sendReadMsgLength(final byte flags, final byte[] uid) throws NfcException
	{
		// The frame is only the header, with no operand: 3 bytes unaddressed, or 11 with the UID.
		byte[] message = new byte[lengthFieldSize(flags)];
		message[0] = flags;
		message[1] = (byte) 0xAB;
		message[2] = (byte) 0x02;
		if (isAddressed(flags))
		{
			writeUid(message, 3, uid);
		}

		return transceive("readMsgLength", message);

	}

	public byte writeConfig(final byte register, final byte value) throws NfcException
	{
		return sendWriteConfig(register, value, this.flags, this.data);
	}

	public byte sendWriteConfig(final byte register, final byte value, final byte flags, final byte[] uid)
	throws NfcException
	{
		int ofs = lengthFieldSize(flags);
		byte[] message = new byte[ofs + 2];
		message[0] = flags;
		message[1] = (byte) 0xA1;
		message[2] = (byte) 0x02;
		if (isAddressed(flags))
		{
			writeUid(message, 3, uid);
		}
		// Register and value follow the header, for example at indices 11 and 12 when addressed,
		// which gives a 13-byte frame.
		message[ofs] = register;
		message[ofs + 1] = value;

		try
		{
			byte[] response = transceive("writeConfig", message);
			// transceive has already thrown for any non-zero status, so a value returned here is
			// the status byte of a successful response.
			return response[0];
		}
		catch (NfcException exception)
		{
			// A locked-block error is reported as a missing configuration password. The new
			// exception does not carry the tag response, and every other error is rethrown
			// unchanged.
			if (exception.getErrorCode() == NfcErrorCode.ISO15693_BLOCK_IS_LOCKED)
			{
				throw new NfcException(NfcErrorCode.CONFIG_PASSWORD_NEEDED);
			}
			else
			{
				throw exception;
			}
		}
	}

	public byte writeDynConfig(final byte register, final byte value) throws NfcException
	{
		return sendWriteDynConfig(register, value, this.flags, this.data);
	}

	public byte sendWriteDynConfig(final byte register, final byte value, final byte flags, final byte[] uid) throws NfcException
	{
		int ofs = lengthFieldSize(flags);
		byte[] message = new byte[ofs + 2];
		message[0] = flags;
		message[1] = (byte) 0xAE;
		message[2] = (byte) 0x02;
		if (isAddressed(flags))
		{
			writeUid(message, 3, uid);
		}
		message[ofs] = register;
		message[ofs + 1] = value;

		try
		{
			byte[] response = transceive("writeDynConfig", message);
			return response[0];
		}
		catch (NfcException exception)
		{
			if (exception.getErrorCode() == NfcErrorCode.ISO15693_BLOCK_IS_LOCKED)
			{
				throw new NfcException(NfcErrorCode.CONFIG_PASSWORD_NEEDED);
			}
			else
			{
				throw exception;
			}
		}
	}


	public byte writeMsgPayload(final byte nBytes, final byte[] payload, final byte flags, final byte[] uid) throws NfcException
	{
		// nBytes holds the payload length minus one and is read unsigned, so 0x03 means 4 payload
		// bytes and 0xFF means 256.
		int msgLen = ByteUtils.toUnsignedInt(nBytes);

		// The payload must supply at least msgLen + 1 bytes; bytes past that are not sent.
		if ((payload == null) || (payload.length == 0) || (payload.length < msgLen + 1))
		{
			throw new NfcException(BAD_PARAMETER);
		}

		// Length of the command frame
		int cmdFrameLen = lengthFieldSize(flags) + msgLen + 2;

		// For nBytes 3 unaddressed, the frame is 3 + 3 + 2 = 8 bytes: the header, the length byte
		// at index 3, and data at indices 4 to 7.
		byte[] messageArr = new byte[cmdFrameLen];
		int ofs = 0;
		messageArr[ofs++] = flags;
		messageArr[ofs++] = (byte) 0xAA;
		messageArr[ofs++] = (byte) 0x02;
		if (isAddressed(flags))
		{
			writeUid(messageArr, ofs, uid);
			// This builder advances a running offset, so the length byte lands at index 3 when
			// unaddressed or 11 when addressed.
			ofs += 8;
		}

		messageArr[ofs++] = nBytes;

		System.arraycopy(payload, 0, messageArr, ofs, msgLen + 1);

		// A locked-block error is not translated here; every tag error reaches the caller as
		// transceive threw it.
		byte[] response = transceive("writeMsg", messageArr);
		return response[0];
	}


	public byte[] fastReadDynConfig(final byte register) throws NfcException
	{
		return sendFastReadDynConfig(register, this.flags, this.data);
	}

	public byte[] sendFastReadDynConfig(final byte register, final byte flags, final byte[] uid) throws NfcException
	{
		int ofs = lengthFieldSize(flags);
		byte[] message = new byte[ofs + 1];
		message[0] = flags;
		message[1] = (byte) 0xCD;
		message[2] = (byte) 0x02;
		// The register is written before the UID, but the UID fills indices 3 to 10 and the
		// register index 11, so the order of the two writes does not matter.
		message[ofs] = register;
		if (isAddressed(flags))
		{
			writeUid(message, 3, uid);
		}

		return transceive("fastReadDynConfig", message);
	}

	public byte fastWriteDynConfig(final byte register, final byte value) throws NfcException
	{
		return sendFastWriteDynConfig(register, value, this.flags, this.data);
	}

	public byte sendFastWriteDynConfig(final byte register, final byte value, final byte flags, final byte[] uid) throws NfcException
	{
		int ofs = lengthFieldSize(flags);
		byte[] message = new byte[ofs + 2];
		message[0] = flags;
		message[1] = (byte) 0xCE;
		message[2] = (byte) 0x02;
		if (isAddressed(flags))
		{
			writeUid(message, 3, uid);
		}
		message[ofs] = register;
		message[ofs + 1] = value;

		try
		{
			byte[] response = transceive("fastWriteDynConfig", message);
			return response[0];
		}
		catch (NfcException exception)
		{
			if (exception.getErrorCode() == NfcErrorCode.ISO15693_BLOCK_IS_LOCKED)
			{
				throw new NfcException(NfcErrorCode.CONFIG_PASSWORD_NEEDED);
			}
			else
			{
				throw exception;
			}
		}
	}


	public byte[] readConfig(final byte register) throws NfcException
	{
		return sendReadConfig(register, this.flags, this.data);
	}

	public byte[] sendReadConfig(final byte register, final byte flags, final byte[] uid) throws NfcException
	{
		int ofs = lengthFieldSize(flags);
		byte[] message = new byte[ofs + 1];
		message[0] = flags;
		message[1] = (byte) 0xA0;
		message[2] = (byte) 0x02;
		message[ofs] = register;
		if (isAddressed(flags))
		{
			writeUid(message, 3, uid);
		}

		return transceive("readConfig", message);
	}

	public byte[] readDynConfig(final byte register) throws NfcException
	{
		return sendReadDynConfig(register, this.flags, this.data);
	}

	public byte[] sendReadDynConfig(final byte register, final byte flags, final byte[] uid) throws NfcException
	{
		int ofs = lengthFieldSize(flags);
		byte[] message = new byte[ofs + 1];
		message[0] = flags;
		message[1] = (byte) 0xAD;
		message[2] = (byte) 0x02;
		message[ofs] = register;
		if (isAddressed(flags))
		{
			writeUid(message, 3, uid);
		}

		return transceive("readDynConfig", message);
	}


	public byte[] sendReadMsg(final byte startAddr, final byte nBytes, final byte flags, final byte[] uid) throws NfcException
	{
		int ofs = lengthFieldSize(flags);
		byte[] message = new byte[ofs + 2];
		message[0] = flags;
		message[1] = (byte) 0xAC;
		message[2] = (byte) 0x02;
		if (isAddressed(flags))
		{
			writeUid(message, 3, uid);
		}
		// Start address and byte count are sent as raw bytes after the header, with no range
		// check.
		message[ofs] = startAddr;
		message[ofs + 1] = nBytes;

		return transceive("readMsg", message);
	}

	public Iso15693ConfigCommands(Transceiver reader, byte[] tech, byte flags, int blockSize)
	{
		super(reader, tech, flags, blockSize);
	}
}
