// Stand-in for the exception of the ST25 NFC SDK (not served here): a failed tag command, with its
// error code and the tag's answer when there is one.
package com.st.st25sdk;

public class STException extends Exception {
    public enum STExceptionCode {
        CMD_FAILED,
        BAD_PARAMETER,
    }

    private final STExceptionCode error;
    private final byte[] data;

    public STException(STExceptionCode error) {
        this(error, null);
    }

    public STException(STExceptionCode error, byte[] data) {
        super(error.toString());
        this.error = error;
        this.data = data;
    }

    public STException(Exception cause) {
        super(cause);
        this.error = STExceptionCode.CMD_FAILED;
        this.data = null;
    }

    public STExceptionCode getError() {
        return error;
    }

    public byte[] getData() {
        return data;
    }
}
