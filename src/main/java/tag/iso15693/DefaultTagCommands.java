package tag.iso15693;

import nfccore.Transceiver;

/** Default command set for tags without a specialised command class.
 */
public class DefaultTagCommands extends TagCommandSet
{


	/**
	 * @param reader   Transceiver instance to be used
	 * @param tech     tag UID used in addressed commands
	 */
	public DefaultTagCommands(Transceiver reader, byte[] tech)
	{
		// Defaults match the other command classes: flags 0x22 and 4-byte blocks.
		this(reader, tech, (byte) 0x22, 4);
	}

	public DefaultTagCommands(Transceiver reader, byte[] tech, byte flags, int blockSize)
	{
		super(reader, tech, flags, blockSize);
	}
}
