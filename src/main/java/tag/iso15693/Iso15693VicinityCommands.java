/*
 * Builds get system info frames, and read single block frames that take a two-byte block number,
 * for tags that use the protocol format extension. Frames go out through the inherited transceive.
 * The default flags 0x2A set both the addressed bit and the 0x08 bit that the constructor checks;
 * when 0x08 is missing it is only logged, and the send methods do not check it.
 */
package tag.iso15693;

import nfccore.NfcException;
import logging.Logger;
import nfccore.Transceiver;

import static nfccore.NfcException.NfcErrorCode.BAD_PARAMETER;

/**
 * ISO 15693 commands for vicinity tags that use the protocol format extension.
 *
 */

public class Iso15693VicinityCommands extends TagCommand
{

	public Iso15693VicinityCommands(Transceiver reader, byte[] tech)
	{
		this(reader, tech, (byte) 0x2A, 4);
	}

	public byte[] getSystemInfoVicinityDefault() throws NfcException
	{
		return sendSystemInfoVicinity(getFlags(), getData());
	}

	public byte[] sendSystemInfoVicinity(final byte flags, final byte[] uid) throws NfcException
	{
		byte[] message = new byte[blockHeaderSize(flags)];
		message[0] = flags;
		message[1] = 0x2B; // get system info
		if (isAddressed(flags))
		{
			writeUid(message, 2, uid);
		}
		return transceive("getSystemInfoVicinity", message);
	}


	public byte[] readSingleBlockVicinityDefault(final byte[] register) throws NfcException
	{
		return sendReadSingleBlockVicinity(register, getFlags(), getData());
	}

	public byte[] sendReadSingleBlockVicinity(final byte[] register, byte flags, final byte[] uid) throws NfcException
	{
		if (register == null || register.length != 2)
		{
			throw new NfcException(BAD_PARAMETER);
		}

		int headerSize = blockHeaderSize(flags);
		byte[] message = new byte[headerSize + 2];
		message[0] = flags;
		message[1] = (byte) 0x20; // read single block
		// The two register bytes are written swapped. Register {0x01, 0x00} puts 0x00 at index 10
		// and 0x01 at index 11 of a 12-byte addressed frame.
		message[headerSize] = register[1];
		message[headerSize + 1] = register[0];
		if (isAddressed(flags))
		{
			writeUid(message, 2, uid);
		}

		return transceive("readSingleBlockVicinity", message);
	}


	public Iso15693VicinityCommands(Transceiver reader, byte[] tech, byte flags, int blockSize)
	{
		super(reader, tech, flags, blockSize);
		// protocol format extension flag
		if ((flags & 0x08) == 0)
		{
			// Construction still succeeds, and the given flags are kept.
			Logger.log("Error! Flag PROTOCOL_FORMAT_EXTENSION is mandatory for this class");
		}
	}


}
