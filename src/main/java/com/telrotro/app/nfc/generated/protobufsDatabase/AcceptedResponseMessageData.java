package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage AcceptedResponse.
 */
public class AcceptedResponseMessageData implements ProtobufsMessageData {
    /**
     * Returns the id of the message.
     * @return id of the message
     */
    @Override
    public int getId() {
        // This id is what identifies the AcceptedResponse message, so it must not collide with any
        // other MessageData id.
        return 56;
    }

    /**
     * This message type has no body, so no generated protobuf message is kept.
     */
    @Override
    public Message getProtobufGeneratedMessage() {
        // Callers must handle null, because this message type has no payload.
        return null;
    }

    /**
     * Ignores its input, since there is no field to store a payload in.
     */
    @Override
    public void setProtobufGeneratedMessage(Message message) { }

    /**
     * Does nothing for any call count, because there are no fields to fill with defaults.
     */
    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) { }
}
