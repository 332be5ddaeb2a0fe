/*
 * Holds a single NetworkNodeNumber protobuf message under message id 8, which callers read,
 * replace, or reset to a preset through the ProtobufsMessageData methods. The message starts out
 * empty and is replaced as a whole each time. Every preset index from 0 to 5 builds the same
 * values: node number 250 and room id 0.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import app.ids.NetworkNodeIdsProto;
import com.google.protobuf.Message;

public class NetworkNodeNumberMessageData implements ProtobufsMessageData {
    /**
     * Built empty at construction, so the getter returns a message even if nothing was ever set.
     */
    NetworkNodeIdsProto.NetworkNodeNumber msg = NetworkNodeIdsProto.NetworkNodeNumber.newBuilder().build();


    @Override
    public Message getProtobufGeneratedMessage() {
        return msg;
    }

    @Override
    public void setProtobufGeneratedMessage(Message value) {
        // Another message type throws ClassCastException here. A null value passes the cast and is
        // stored.
        this.msg = (NetworkNodeIdsProto.NetworkNodeNumber) value;
    }

    @Override
    public int getId() {
        return 8;
    }

    @Override
    public void setProtobufGeneratedMessageDefaults(int index) {
       // Any index outside 0 to 5 matches no case, so msg keeps its current value.
       switch (index) {
           case 0:
               this.msg = NetworkNodeIdsProto.NetworkNodeNumber.newBuilder().setNetworkNodeNumber(250).setRoomIdNumber(0).build();
               break;
           case 1:
               this.msg = NetworkNodeIdsProto.NetworkNodeNumber.newBuilder().setNetworkNodeNumber(250).setRoomIdNumber(0).build();
               break;
           case 2:
               this.msg = NetworkNodeIdsProto.NetworkNodeNumber.newBuilder().setNetworkNodeNumber(250).setRoomIdNumber(0).build();
               break;
           case 3:
               this.msg = NetworkNodeIdsProto.NetworkNodeNumber.newBuilder().setNetworkNodeNumber(250).setRoomIdNumber(0).build();
               break;
           case 4:
               this.msg = NetworkNodeIdsProto.NetworkNodeNumber.newBuilder().setNetworkNodeNumber(250).setRoomIdNumber(0).build();
               break;
            case 5:
               this.msg = NetworkNodeIdsProto.NetworkNodeNumber.newBuilder().setNetworkNodeNumber(250).setRoomIdNumber(0).build();
       }
    }
}
