package tag.iso15693;

import nfccore.Transceiver;

/**
 * Base class for tag command sets with command support information.
 */
public class TagCommandSet extends TagCommand
{

	public TagCommandSet(Transceiver reader, byte[] tech)
	{
		this(reader, tech, (byte) 0x22, 4);
	}

	private CommandSupport supportCommands;

	/**
	 * Instance of the basic command class. In this class you will find the most
	 * basic commands, like getSystemInfo and stuff.
	 */
	protected Iso15693BasicCommands basicCommands;

	public void setReadSupported(boolean isSupported)
	{
		// These setters only forward to the CommandSupport built in the constructor.
		this.supportCommands.setReadSupported(isSupported);
	}

	public void setWriteSupported(boolean isSupported)
	{
		this.supportCommands.setWriteSupported(isSupported);
	}

	public void setMaxBlocks(int maxBlocks)
	{
		this.supportCommands.setMaxBlocks(maxBlocks);
	}

	/**
	 * @param reader   Transceiver instance to be used
	 * @param tech     tag UID used in addressed commands
	 */
	public TagCommandSet(Transceiver reader, byte[] tech, byte flags, int blockSize)
	{
		super(reader, tech, flags, blockSize);
		// The basic command object and the support record are built here, so the setters above
		// work only after construction.
		this.basicCommands = new Iso15693BasicCommands(reader, tech, flags, blockSize);
		this.supportCommands = new CommandSupport(reader, tech, flags, blockSize);
	}

}
