/*
 * Registers message id 27 with no payload: the getter always returns null and the setters ignore
 * their input, so only the id is meaningful.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import com.google.protobuf.Message;

public class NetworkNodeNumberRequestMessageData implements ProtobufsMessageData {


    @Override
    public Message getProtobufGeneratedMessage() {
        // Callers must accept a null message for this id.
        return null;
    }

    @Override
    public void setProtobufGeneratedMessage(Message value) {
    }

    @Override
    public int getId() {
        return 27;
    }

    @Override
    public void setProtobufGeneratedMessageDefaults(int index) {
    }
}
