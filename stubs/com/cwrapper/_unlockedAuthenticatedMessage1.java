// Stand-in for the native crypto wrapper com.cwrapper (not served here): the inputs of one
// authenticated encryption, each a buffer's bytes.
package com.cwrapper;

public class _unlockedAuthenticatedMessage1 {
    byte[] key;
    byte[] nonce;
    byte[] plaintext;
    byte[] associatedData;

    public void setKey(byte[] key) {
        this.key = key;
    }

    public void setNonce(byte[] nonce) {
        this.nonce = nonce;
    }

    public void setPlaintext(byte[] plaintext) {
        this.plaintext = plaintext;
    }

    public void setAssociatedData(byte[] associatedData) {
        this.associatedData = associatedData;
    }
}
