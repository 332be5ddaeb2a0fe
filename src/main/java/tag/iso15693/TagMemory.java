package tag.iso15693;

import nfccore.ByteUtils;
import nfccore.NfcException;

import java.util.Arrays;

import static nfccore.NfcException.NfcErrorCode.BAD_PARAMETER;
import static nfccore.NfcException.NfcErrorCode.CMD_FAILED;

/**
 * Reads and writes message data in blocks through the configuration commands.
 */
public class TagMemory
{

	protected final Iso15693ConfigCommands reader;

	protected final byte[] bytes;

	protected final int blockCount;

	/**
	 * @param reader     command instance to be used
	 * @param tech       tag UID used in addressed commands
	 * @param blockCount nbr of blocks to access
	 */
	public TagMemory(final Iso15693ConfigCommands reader, final byte[] tech, final int blockCount)
	{
		this.reader = reader;
		// Copies the UID so later changes to the caller's array do not change the UID sent in
		// addressed commands.
		this.bytes = Arrays.copyOf(tech, tech.length);
		this.blockCount = blockCount;
	}

	/**
	 * Clamps at zero, so both 0 and 1 give 0; e.g. 2 gives 1.
	 */
	private byte previousBlock(final int block)
	{
		return (byte) ((block > 0) ? (block - 1) : 0);
	}

	public byte[] readBlocks(final int blockNbr, final int nbrBlocks) throws NfcException
	{
		return readBlocksWithFlags(blockNbr, nbrBlocks, reader.getFlags());
	}

	public byte[] readBlocksWithFlags(final int blockNbr, final int nbrBlocks, final byte flags) throws NfcException
	{
		// The start must be below blockCount, so the last block can be a start; a count
		// of 0 gets past this check.
		if ((blockNbr < 0) || (blockNbr >= this.blockCount) || (nbrBlocks < 0) || (nbrBlocks > this.blockCount))
		{
			throw new NfcException(BAD_PARAMETER);
		}

		// getBlockSize sends its own read-message-length command to the tag before this read is
		// made.
		if ((nbrBlocks == 1) && (blockNbr == 0) && (this.getBlockSize() > 0))
		{
			// Asks for previousBlock(2), i.e. 1, as the count byte and keeps only the first two
			// bytes of the response.
			byte[] response = reader.sendReadMsg((byte) blockNbr, previousBlock(2), flags, this.bytes);
			return Arrays.copyOf(response, 2);
		}

		return reader.sendReadMsg((byte) blockNbr, previousBlock(nbrBlocks), flags, this.bytes);
	}

	public int getBlockSize() throws NfcException
	{
		byte[] response = reader.getMsgLength();
		if (response.length < 2)
		{
			throw new NfcException(CMD_FAILED, response);
		}

		// Reads the second response byte as unsigned and adds one, e.g. 0x03 gives 4 and 0xFF
		// gives 256.
		return ByteUtils.toUnsignedInt(response[1]) + 1;
	}

	public byte writeBlock(final int block, final byte[] values) throws NfcException
	{
		return writeBlockData(block, values, reader.getFlags());
	}
	public byte writeBlockData(final int block, final byte[] values, byte flags) throws NfcException
	{
		// Here block is a byte count in the range 1 to blockCount; it is sent as block - 1.
		if (block < 1 || block > blockCount)
		{
			throw new NfcException(BAD_PARAMETER);
		}
		if (values == null || values.length < block)
		{
			throw new NfcException(BAD_PARAMETER);
		}

		// Sends exactly the first block bytes of values; any extra bytes are left out.
		return reader.writeMsgPayload((byte) (block -1), Arrays.copyOf(values, block), flags, bytes);
	}

	public byte writeAll(final byte[] values) throws NfcException
	{
		if (values == null)
		{
			throw new NfcException(BAD_PARAMETER);
		}

		// Writes the whole array, so its length must be from 1 to blockCount.
		return writeBlock(values.length, values);
	}
}
