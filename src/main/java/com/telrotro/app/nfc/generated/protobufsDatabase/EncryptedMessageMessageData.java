package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import com.telrotro.app.nfc.generated.protobufs.EncryptedMessage;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage EncryptedMessage.
 */
public class EncryptedMessageMessageData implements ProtobufsMessageData {
    /**
     * Starts as an empty built message, so the getter is non-null until null is explicitly set.
     */
    EncryptedMessage.encryptedMessage encryptedMessage = EncryptedMessage.encryptedMessage.newBuilder().build();

    @Override
    public Message getProtobufGeneratedMessage() {
        // Returns the immutable stored instance directly.
        return encryptedMessage;
    }

    @Override
    public void setProtobufGeneratedMessage(Message message) {
        // Any other Message subtype throws ClassCastException. A null argument is stored and later
        // returned by the getter.
        encryptedMessage = (EncryptedMessage.encryptedMessage) message;
    }

    @Override
    public int getId() {
        // This id must stay distinct from every other MessageData id so that EncryptedMessage
        // frames are routed correctly.
        return 65280;
    }

    /**
     * Does nothing, so whatever message is current remains unchanged.
     */
    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) { }
}
