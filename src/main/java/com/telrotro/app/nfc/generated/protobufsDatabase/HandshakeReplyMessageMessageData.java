/*
 * Wraps a single SessionToken protobuf for message id 65282, starting empty; the setter swaps in a
 * new instance and the getter returns the last one stored.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import app.ids.SessionProto;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage HandshakeReplyMessage.
 */
public class HandshakeReplyMessageMessageData implements ProtobufsMessageData {
    SessionProto.SessionToken handshakeReplyMessage = SessionProto.SessionToken.newBuilder().build();

    @Override
    public Message getProtobufGeneratedMessage() {
        return handshakeReplyMessage;
    }

    @Override
    public void setProtobufGeneratedMessage(Message message) {
        handshakeReplyMessage = (SessionProto.SessionToken) message;
    }

    @Override
    public int getId() {
        return 65282;
    }

    /**
     * Does nothing, so the stored SessionToken is left as it is by any sequence of defaults calls.
     */
    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) { }
}
