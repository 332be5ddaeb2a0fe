package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage MobilePaymentTokenRequest.
 */
public class MobilePaymentTokenRequestMessageData implements ProtobufsMessageData {
    /**
     * Returns the id of the message.
     * @return id of the message
     */
    @Override
    public int getId() {
        // This id marks the MobilePaymentTokenRequest message, which carries no payload.
        return 256;
    }

    /**
     * This request has no body, so no generated message is held.
     */
    @Override
    public Message getProtobufGeneratedMessage() {
        // Callers must handle null, because this request has no payload.
        return null;
    }

    /**
     * Ignores its input, because there is no field to store a message in.
     */
    @Override
    public void setProtobufGeneratedMessage(Message message) { }

    /**
     * Does nothing for any count, because there are no fields to fill.
     */
    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) { }
}
