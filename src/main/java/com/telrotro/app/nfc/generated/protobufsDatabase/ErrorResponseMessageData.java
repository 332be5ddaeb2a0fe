/*
 * Wraps a single Failure protobuf for message id 35, starting empty; the setter replaces it and
 * the getter returns whatever was last set.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import app.ids.FailureProto;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage ErrorResponse.
 */
public class ErrorResponseMessageData implements ProtobufsMessageData {
    FailureProto.Failure errorResponse = FailureProto.Failure.newBuilder().build();

    @Override
    public Message getProtobufGeneratedMessage() {
        return errorResponse;
    }

    @Override
    public void setProtobufGeneratedMessage(Message message) {
        // A non-Failure message throws ClassCastException, and null is stored and later returned
        // by the getter.
        errorResponse = (FailureProto.Failure) message;
    }

    @Override
    public int getId() {
        return 35;
    }

    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) { }
}
