// Stand-in for the exception of the ST25 NFC SDK (not served here): an error code, or the cause it wraps.
package nfccore;

public class NfcException extends Exception {
    public enum NfcErrorCode {
        BAD_PARAMETER,
        CMD_FAILED,
        CONFIG_PASSWORD_NEEDED,
        INVALID_ERROR_CODE,
        ISO15693_BLOCK_ALREADY_LOCKED,
        ISO15693_BLOCK_IS_LOCKED,
        ISO15693_BLOCK_LOCKING_FAILED,
        ISO15693_BLOCK_NOT_AVAILABLE,
        ISO15693_BLOCK_PROGRAMMING_FAILED,
        ISO15693_BLOCK_PROTECTED,
        ISO15693_CMD_NOT_RECOGNIZED,
        ISO15693_CMD_NOT_SUPPORTED,
        ISO15693_CMD_OPTION_NOT_SUPPORTED,
        NOT_IMPLEMENTED,
        TAG_CMD_CALLED_FROM_UI_THREAD,
        TAG_NOT_IN_THE_FIELD,
        TRANSCEIVE_EVAL_MODE,
    }

    private final NfcErrorCode error;
    private final byte[] data;

    public NfcException(NfcErrorCode error) {
        this(error, null);
    }

    public NfcException(NfcErrorCode error, byte[] data) {
        super(error.toString());
        this.error = error;
        this.data = data;
    }

    public NfcException(Exception cause) {
        super(cause);
        this.error = NfcErrorCode.CMD_FAILED;
        this.data = null;
    }

    public NfcErrorCode getErrorCode() {
        return error;
    }

    public byte[] getData() {
        return data;
    }
}
