package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage ControlSerialNumberRequest.
 */
public class ControlSerialNumberRequestMessageData implements ProtobufsMessageData {
    /**
     * Returns the id of the message.
     * @return id of the message
     */
    @Override
    public int getId() {
        // This id marks the ControlSerialNumberRequest message, which carries no payload.
        return 21;
    }

    /**
     * This request has no body, so there is no generated message behind it.
     */
    @Override
    public Message getProtobufGeneratedMessage() {
        // Callers must expect null here, because this request carries no payload.
        return null;
    }

    /**
     * Ignores its input, because there is nothing to store.
     */
    @Override
    public void setProtobufGeneratedMessage(Message message) { }

    /**
     * Does nothing for any count, because there are no fields to fill.
     */
    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) { }
}
