/*
 * Wraps a single EnvelopeProto Segments message for message id 65280: it starts with every field
 * at its default, the setter swaps in another instance and the getter returns the last one stored.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import app.ids.EnvelopeProto;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage EncryptedMessage.
 */
public class EncryptedMessageMessageData implements ProtobufsMessageData {
    EnvelopeProto.Segments encryptedMessage = EnvelopeProto.Segments.newBuilder().build();

    @Override
    public Message getProtobufGeneratedMessage() {
        return encryptedMessage;
    }

    @Override
    public void setProtobufGeneratedMessage(Message message) {
        encryptedMessage = (EnvelopeProto.Segments) message;
    }

    @Override
    public int getId() {
        return 65280;
    }

    /**
     * Empty, so a defaults call leaves the stored Segments untouched.
     */
    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) { }
}
