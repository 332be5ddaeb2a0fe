// Stand-in for the ST25DV tag class of the ST25 NFC SDK (not served here), with the members the NFC
// chain calls: the tag's mailbox, which the phone (RF side) and the machine's controller (host
// side) share. It goes through the SDK's ISO 15693 custom commands that the tree holds
// (src/main/java/tag/iso15693): messages through TagMemory, the mailbox state through the dynamic
// register MB_CTRL_Dyn with Iso15693ConfigCommands, over the reader the program hands in.
package st25dv;

import nfccore.NfcException;
import nfccore.Transceiver;
import tag.iso15693.Iso15693ConfigCommands;
import tag.iso15693.TagMemory;

/**
 * Wraps the UID's ISO 15693 custom commands and a 256-byte mailbox memory over the given reader;
 * every mailbox state check tests one bit of MB_CTRL_Dyn, read from the tag only when refresh is
 * true and otherwise taken from the cached value, which starts at 0. So any check made before the
 * first refresh reports false.
 */
public class St25dvTag {
    /** Size limits of one mailbox message, in bytes. */
    public static class MailboxConfig {
        private final int maxSize;

        MailboxConfig(int maxSize) {
            this.maxSize = maxSize;
        }

        public int maxWriteSize() {
            return maxSize;
        }

        public int maxReadSize() {
            return maxSize;
        }
    }

    public static final int MAILBOX_SIZE = 256;
    /** MB_CTRL_Dyn and its bits. */
    public static final byte MB_CTRL_DYN = 0x0D;
    public static final int MB_EN = 0x01;
    public static final int HOST_PUT_MSG = 0x02;
    public static final int RF_PUT_MSG = 0x04;
    public static final int HOST_MISS_MSG = 0x10;
    public static final int RF_MISS_MSG = 0x20;

    private final MailboxConfig mailboxConfig = new MailboxConfig(MAILBOX_SIZE);
    private final byte[] uid;
    private final Iso15693ConfigCommands commands;
    private final TagMemory mailbox;
    private String name = "";
    /** MB_CTRL_Dyn as last read. */
    private int mailboxControl;

    /** uid: most significant byte first (E0, the IC manufacturer code, ...). */
    public St25dvTag(Transceiver reader, byte[] uid) throws NfcException {
        this.uid = uid.clone();
        commands = new Iso15693ConfigCommands(reader, uid);
        mailbox = new TagMemory(commands, uid, MAILBOX_SIZE);
    }

    public String getManufacturerName() throws NfcException {
        return uid.length > 1 && uid[1] == 0x02 ? "STMicroelectronics" : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public MailboxConfig mailboxConfig() {
        return mailboxConfig;
    }

    /** refresh reads MB_CTRL_Dyn from the tag; otherwise the last value read answers. */
    private boolean mailboxControl(int bit, boolean refresh) throws NfcException {
        if (refresh) {
            mailboxControl = commands.readDynConfig(MB_CTRL_DYN)[1] & 0xFF;
        }
        return (mailboxControl & bit) != 0;
    }

    public boolean isMailboxEnabled(boolean refresh) throws NfcException {
        return mailboxControl(MB_EN, refresh);
    }

    public void enableMailbox() throws NfcException {
        commands.writeDynConfig(MB_CTRL_DYN, (byte) MB_EN);
    }

    public boolean hasHostPutMessage(boolean refresh) throws NfcException {
        return mailboxControl(HOST_PUT_MSG, refresh);
    }

    public boolean hasHostMissedMessage(boolean refresh) throws NfcException {
        return mailboxControl(HOST_MISS_MSG, refresh);
    }

    public boolean hasRfMissedMessage(boolean refresh) throws NfcException {
        return mailboxControl(RF_MISS_MSG, refresh);
    }

    /** The phone's last message is still in the mailbox, not yet read by the host. */
    public boolean isMailboxBusy(boolean refresh) throws NfcException {
        return mailboxControl(RF_PUT_MSG, refresh);
    }

    public int readMailboxMessageLength() throws NfcException {
        return mailbox.getBlockSize();
    }

    /** The first byte is the status, then the bytes read. */
    public byte[] readMailboxMessage(int offset, int length) throws NfcException {
        return mailbox.readBlocks(offset, length);
    }

    /** Puts an RF message into the mailbox; returns 0 on success. */
    public int writeMailboxMessage(byte[] message) throws NfcException {
        return mailbox.writeAll(message);
    }

    @Override
    public String toString() {
        return name.isEmpty() ? "St25dvTag" : name;
    }
}
