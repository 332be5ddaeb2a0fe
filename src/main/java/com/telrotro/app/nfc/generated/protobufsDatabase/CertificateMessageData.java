/*
 * Wraps a single KeyInfo protobuf for message id 65285: it starts as an empty KeyInfo, the setter
 * replaces it and the getter returns the last one stored.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import app.ids.KeyInfoProto;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage Certificate.
 */
public class CertificateMessageData implements ProtobufsMessageData {
    KeyInfoProto.KeyInfo certificateMessage = KeyInfoProto.KeyInfo.newBuilder().build();

    @Override
    public Message getProtobufGeneratedMessage() {
        return certificateMessage;
    }

    @Override
    public void setProtobufGeneratedMessage(Message message) {
        // A message of any other type throws ClassCastException here, while null is stored as it
        // is.
        certificateMessage = (KeyInfoProto.KeyInfo) message;
    }

    @Override
    public int getId() {
        return 65285;
    }

    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) { }
}
