// Stand-in for the ST25DV tag class of the ST25 NFC SDK (not served here). The tag is a device in
// the machine, so this is a plain stand-in: its mailbox can be enabled and accepts what the phone
// writes, and, with no machine host behind it, no host message ever arrives.
package st25dv;

import nfccore.NfcException;
import nfccore.Transceiver;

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

    private static final int MAILBOX_SIZE = 256;

    private final MailboxConfig mailboxConfig = new MailboxConfig(MAILBOX_SIZE);
    private String name = "";
    private boolean mailboxEnabled;

    public St25dvTag(Transceiver reader, byte[] uid) throws NfcException {
    }

    public String getManufacturerName() throws NfcException {
        return "STMicroelectronics";
    }

    public void setName(String name) {
        this.name = name;
    }

    public MailboxConfig mailboxConfig() {
        return mailboxConfig;
    }

    public boolean isMailboxEnabled(boolean refresh) throws NfcException {
        return mailboxEnabled;
    }

    public void enableMailbox() throws NfcException {
        mailboxEnabled = true;
    }

    public boolean hasHostPutMessage(boolean refresh) throws NfcException {
        return false;
    }

    public boolean hasHostMissedMessage(boolean refresh) throws NfcException {
        return false;
    }

    public boolean hasRfMissedMessage(boolean refresh) throws NfcException {
        return false;
    }

    public boolean isMailboxBusy(boolean refresh) throws NfcException {
        return false;
    }

    public int readMailboxMessageLength() throws NfcException {
        return 0;
    }

    /** The first byte is the status, then the bytes read; with no host message nothing is read. */
    public byte[] readMailboxMessage(int offset, int length) throws NfcException {
        return new byte[0];
    }

    /** Puts an RF message into the mailbox; returns 0 on success. */
    public int writeMailboxMessage(byte[] message) throws NfcException {
        return 0;
    }

    @Override
    public String toString() {
        return name.isEmpty() ? "St25dvTag" : name;
    }
}
