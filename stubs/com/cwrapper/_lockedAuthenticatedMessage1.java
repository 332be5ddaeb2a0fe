// Stand-in for the native crypto wrapper com.cwrapper (not served here): the inputs of one
// authenticated decryption, each a buffer's bytes.
package com.cwrapper;

public class _lockedAuthenticatedMessage1 {
    byte[] key;
    byte[] nonce;
    byte[] mac;
    byte[] associatedData;
    byte[] ciphertext;

    public void setKey(byte[] key) {
        this.key = key;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    public void setMac(byte[] mac) {
        this.mac = mac;
    }

    public void setAssociatedData(byte[] associatedData) {
        this.associatedData = associatedData;
    }

    public void setCiphertext(byte[] ciphertext) {
        this.ciphertext = ciphertext;
    }
}
