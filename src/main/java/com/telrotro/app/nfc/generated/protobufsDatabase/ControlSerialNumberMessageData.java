/*
 * Holds one ControlSerialNumber protobuf for message id 11 and can reset it to a default. It
 * starts with every field at its protobuf default. setProtobufGeneratedMessage replaces it. For a
 * sequence position from 0 to 5, setProtobufGeneratedMessageDefaults rebuilds it with the serial
 * number set to 0. The getter returns whichever of these assignments ran last.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import app.ids.ControlSerialNumberProto;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage ControlSerialNumber.
 */
public class ControlSerialNumberMessageData implements ProtobufsMessageData {
    ControlSerialNumberProto.ControlSerialNumber controlSerialNumberMessage = ControlSerialNumberProto.ControlSerialNumber.newBuilder().build();

    @Override
    public Message getProtobufGeneratedMessage() {
        return controlSerialNumberMessage;
    }

    @Override
    public void setProtobufGeneratedMessage(Message message) {
        // Any other message type throws ClassCastException, and a null is stored and later
        // returned by the getter.
        controlSerialNumberMessage = (ControlSerialNumberProto.ControlSerialNumber) message;
    }

    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) {
        // Only 0 to 5 match a case, and there is no default branch. A negative value, or one of 6
        // or more, leaves the current message untouched, including one set earlier through the
        // setter.
        switch (numOfCallsInSequence) {
            case 0:
                controlSerialNumberMessage = ControlSerialNumberProto.ControlSerialNumber.newBuilder().setControlSerialNumber(0).build();

                break;
            case 1:
                controlSerialNumberMessage = ControlSerialNumberProto.ControlSerialNumber.newBuilder().setControlSerialNumber(0).build();

                break;
            case 2:
                controlSerialNumberMessage = ControlSerialNumberProto.ControlSerialNumber.newBuilder().setControlSerialNumber(0).build();

                break;
            case 3:
                controlSerialNumberMessage = ControlSerialNumberProto.ControlSerialNumber.newBuilder().setControlSerialNumber(0).build();

                break;
            case 4:
                controlSerialNumberMessage = ControlSerialNumberProto.ControlSerialNumber.newBuilder().setControlSerialNumber(0).build();

                break;
            case 5:
                controlSerialNumberMessage = ControlSerialNumberProto.ControlSerialNumber.newBuilder().setControlSerialNumber(0).build();

                break;
        }
    }

    /**
     * Returns the id of the message.
     * @return id of the message
     */
    @Override
    public int getId() {
        return 11;
    }
}
