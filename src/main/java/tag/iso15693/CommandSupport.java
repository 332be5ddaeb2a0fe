package tag.iso15693;

import nfccore.Transceiver;

import java.io.ByteArrayOutputStream;

/**
 * Because of the fact that not all commands have to be supported by the tag
 * itself, the command support class is used to encapsulate the tag and the
 * functionality to support commands.
 **/
public class CommandSupport extends TagCommand
{
	/**
	 * Read and write support both start as unknown until set by the setters.
	 */
	protected enum SupportState
	{INFORMATION_NOT_AVAILABLE_YET, COMMAND_SUPPORTED, COMMAND_NOT_SUPPORTED}

	private SupportState readSupport = SupportState.INFORMATION_NOT_AVAILABLE_YET;
	/**
	 * Starts equal to readSupport, so both begin as INFORMATION_NOT_AVAILABLE_YET.
	 */
	private SupportState writeSupport = readSupport;
	/**
	 * Starts at 32 until setMaxBlocks is called; no range is checked.
	 */
	private int maxBlocks = 32;
	private int defaultBlockSize = 4;
	private Iso15693BasicCommands basicCommands;
	private ByteArrayOutputStream buffer;

	/**
	 * @param reader   Transceiver instance to be used
	 * @param tech     tag UID used in addressed commands
	 */
	public CommandSupport(Transceiver reader, byte[] tech, byte flags, int blockSize)
	{
		super(reader, tech, flags, blockSize);
		this.basicCommands = new Iso15693BasicCommands(reader, tech, flags, blockSize);
		this.buffer = new ByteArrayOutputStream();
	}


	public void setReadSupported(boolean isSupported)
	{
		if (isSupported)
		{
			this.readSupport = SupportState.COMMAND_SUPPORTED;
		}
		else
		{
			this.readSupport = SupportState.COMMAND_NOT_SUPPORTED;
		}
	}

	public void setWriteSupported(boolean isSupported)
	{
		if (isSupported)
		{
			this.writeSupport = SupportState.COMMAND_SUPPORTED;
		}
		else
		{
			this.writeSupport = SupportState.COMMAND_NOT_SUPPORTED;
		}
	}

	public void setMaxBlocks(int maxBlocks)
	{
		this.maxBlocks = maxBlocks;
	}

}
