/*
 * Builds ISO 15693 request frames for get system info, extended get system info and read single
 * block, and sends each through the inherited transceive, which throws when the tag returns a
 * non-zero status byte. Each command has a form that uses the stored flags and UID, and a send
 * form that takes them explicitly. The UID goes into a frame only when the addressed bit 0x20 is
 * set in the flags; the default 0x22 sets it, so the default forms need an 8-byte UID.
 */
package tag.iso15693;

import nfccore.NfcException;
import nfccore.Transceiver;

/**
 * Basic ISO 15693 commands: system information and single block read.
 */

public class Iso15693BasicCommands extends TagCommand
{

	public Iso15693BasicCommands(Transceiver reader, byte[] tech)
	{
		this(reader, tech, (byte) 0x22, 4);
	}

	public byte[] getSystemInfoExtendedDefault() throws NfcException
	{
		return getSystemInfoExtended((byte) 0x7F);
	}

	public byte[] getSystemInfoExtended(final byte infoFlags) throws NfcException
	{
		return sendExtendedSystemInfo(infoFlags, flags, data);
	}

	public byte[] sendExtendedSystemInfo(final byte infoFlags, final byte flags, final byte[] uid) throws NfcException
	{
		// The frame is the header (2 bytes, or 10 when addressed) plus one info-flags byte, so
		// infoFlags at index 2 comes before the UID at indices 3 to 10.
		byte[] message = new byte[blockHeaderSize(flags) + 1];
		message[0] = flags;
		message[1] = 0x3B; // extended get system info
		message[2] = infoFlags;
		if (isAddressed(flags))
		{
			writeUid(message, 3, uid);
		}
		return transceive("extendedGetSystemInfo", message);
	}

	/**
	 * Sends the get system info command with the default flags and UID.
	 *
	 * @return the raw response from the tag
	 */
	public byte[] getSystemInfoDefault() throws NfcException
	{
		return sendSystemInfo(flags, data);
	}

	public byte[] sendSystemInfo(final byte flags, final byte[] uid) throws NfcException
	{
		byte[] message = new byte[blockHeaderSize(flags)];
		message[0] = flags;
		message[1] = 0x2B; // get system info
		if (isAddressed(flags))
		{
			writeUid(message, 2, uid);
		}
		return transceive("getSystemInfo", message);
	}

	public byte[] readSingleBlockDefault(final byte blockNumber) throws NfcException
	{
		return sendReadSingleBlock(blockNumber, flags, data);
	}

	public byte[] sendReadSingleBlock(final byte blockNumber, byte flags, final byte[] uid) throws NfcException
	{
		int headerSize = blockHeaderSize(flags);
		byte[] message = new byte[headerSize + 1];
		message[0] = flags;
		message[1] = 0x20; // read single block
		if (isAddressed(flags))
		{
			writeUid(message, 2, uid);
		}
		// The block number follows the header: index 2 when unaddressed, index 10 after the UID at
		// indices 2 to 9 when addressed.
		message[headerSize] = blockNumber;

		return transceive("readSingleBlock", message);
	}


	public Iso15693BasicCommands(Transceiver reader, byte[] tech, byte flags, int blockSize)
	{
		super(reader, tech, flags, blockSize);
	}
}
