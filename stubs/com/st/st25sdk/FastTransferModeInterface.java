// Stand-in for the mailbox interface of the ST25 NFC SDK (not served here), which the SDK's own
// FastTransferModeCommand (src/main/java/com/st/st25sdk/command) implements: reading and writing
// the message in an ST25DV tag's mailbox, at the normal or the fast data rate. A read returns the
// tag's status byte followed by the bytes read; a write returns the status byte (0 on success).
package com.st.st25sdk;

public interface FastTransferModeInterface {
    byte[] fastReadMailboxMessage(int addressPointer, int length) throws STException;

    byte[] fastReadMailboxMessage(int addressPointer, int length, byte flag) throws STException;

    int fastReadMailboxMessageLength() throws STException;

    byte fastWriteMailboxMessage(byte[] msg) throws STException;

    byte fastWriteMailboxMessage(int length, byte[] msg) throws STException;

    byte fastWriteMailboxMessage(int length, byte[] msg, byte flag) throws STException;

    byte[] readMailboxMessage(int addressPointer, int length) throws STException;

    byte[] readMailboxMessage(int addressPointer, int length, byte flag) throws STException;

    int readMailboxMessageLength() throws STException;

    byte writeMailboxMessage(byte[] msg) throws STException;

    byte writeMailboxMessage(int length, byte[] msg) throws STException;

    byte writeMailboxMessage(int length, byte[] msg, byte flag) throws STException;
}
