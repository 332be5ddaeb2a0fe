/*
 * Holds one Signature protobuf for message id 258 and can fill it with a fixed default payload.
 * The field starts as an empty Signature, and setProtobufGeneratedMessage replaces it with a
 * caller's message. For sequence positions 0 to 5, setProtobufGeneratedMessageDefaults replaces it
 * with a Signature whose data is a VendingAllowed. That VendingAllowed holds a machine serial
 * number of twenty zeros and a control serial number of 0. The getter only reads the field, so its
 * result depends on which setter ran last. The nested payload matches the one
 * MobilePaymentTokenMessageData builds for the same positions.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import app.ids.ControlSerialNumberProto;
import app.ids.MachineSerialNumberProto;
import app.ids.SignatureProto;
import app.ids.VendingAllowedProto;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage MobilePayment.
 */
public class MobilePaymentMessageData implements ProtobufsMessageData {
    /**
     * Starts as an empty Signature with no data set, so the getter returns a non-null message
     * before either setter runs. The field has no access modifier, so classes in the same package
     * can read or replace it directly without the setters.
     */
    SignatureProto.Signature mobilePayment = SignatureProto.Signature.newBuilder().build();

    /**
     * Returns the stored reference itself. Protobuf messages are immutable, so no caller can
     * change the payload through it; only the setters, or same-package code writing the field, put
     * a different instance in place.
     */
    @Override
    public Message getProtobufGeneratedMessage() {
        return mobilePayment;
    }

    /**
     * Replaces whatever is stored, including a default payload built earlier. Call order matters:
     * a later defaults call for positions 0 to 5 overwrites the message set here, while a defaults
     * call outside that range keeps it.
     */
    @Override
    public void setProtobufGeneratedMessage(Message message) {
        // Any type other than SignatureProto.Signature throws ClassCastException. A null
        // argument is stored and the getter then returns it.
        mobilePayment = (SignatureProto.Signature) message;
    }

    /**
     * Builds a fresh default Signature for the given position and discards the previous message
     * rather than merging into it. Each matched case creates four new messages from the inside
     * out: first the MachineSerialNumber and ControlSerialNumber, then the VendingAllowed that
     * holds them, then the Signature around it.
     */
    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) {
        // Only the values 0 through 5 have a case, and there is no default branch. A negative
        // position, or one of 6 or more, returns without touching mobilePayment. For example, a
        // call with 6 after a setter call keeps that setter's message.
        switch (numOfCallsInSequence) {
            // Position 0 builds the same payload that every other matched case builds.
            case 0:
                // Traced, the result is a Signature whose data holds a VendingAllowed. That
                // VendingAllowed holds a MachineSerialNumber whose repeated list has twenty
                // entries, each 0, at indexes 0 to 19. It also holds a ControlSerialNumber set to
                // 0. Each merge acts on a field still unset in a new builder, so it simply
                // installs the given message. Each addMachineSerialNumber appends exactly one
                // element, so changing the list length means adding or removing calls.
                mobilePayment = SignatureProto.Signature.newBuilder()
                                    .mergeData(VendingAllowedProto.VendingAllowed.newBuilder()
                                        .mergeMachineSerialNumber(MachineSerialNumberProto.MachineSerialNumber.newBuilder()
                                            .addMachineSerialNumber(0) // 1
                                            .addMachineSerialNumber(0) // 2
                                            .addMachineSerialNumber(0) // 3
                                            .addMachineSerialNumber(0) // 4
                                            .addMachineSerialNumber(0) // 5
                                            .addMachineSerialNumber(0) // 6
                                            .addMachineSerialNumber(0) // 7
                                            .addMachineSerialNumber(0) // 8
                                            .addMachineSerialNumber(0) // 9
                                            .addMachineSerialNumber(0) // 10
                                            .addMachineSerialNumber(0) // 11
                                            .addMachineSerialNumber(0) // 12
                                            .addMachineSerialNumber(0) // 13
                                            .addMachineSerialNumber(0) // 14
                                            .addMachineSerialNumber(0) // 15
                                            .addMachineSerialNumber(0) // 16
                                            .addMachineSerialNumber(0) // 17
                                            .addMachineSerialNumber(0) // 18
                                            .addMachineSerialNumber(0) // 19
                                            .addMachineSerialNumber(0) // 20
                                        .build())
                                        .mergeControlSerialNumber(ControlSerialNumberProto.ControlSerialNumber.newBuilder()
                                            .setControlSerialNumber(0)
                                        .build())
                                    .build())
                                    .build();
                // Without this break, control would fall through into the case 1 assignment and
                // build the same Signature a second time before leaving the switch.
                break;
            // Position 1 has its own label, yet it yields a Signature equal to the one from
            // position 0, because generated protobuf messages compare field by field.
            case 1:
                // The builder chain mirrors case 0 call for call. The six cases share no code, so
                // an edit to a serial number or the list length here changes only position 1
                // unless it is repeated in the other cases.
                mobilePayment = SignatureProto.Signature.newBuilder()
                                    .mergeData(VendingAllowedProto.VendingAllowed.newBuilder()
                                        .mergeMachineSerialNumber(MachineSerialNumberProto.MachineSerialNumber.newBuilder()
                                            .addMachineSerialNumber(0) // 1
                                            .addMachineSerialNumber(0) // 2
                                            .addMachineSerialNumber(0) // 3
                                            .addMachineSerialNumber(0) // 4
                                            .addMachineSerialNumber(0) // 5
                                            .addMachineSerialNumber(0) // 6
                                            .addMachineSerialNumber(0) // 7
                                            .addMachineSerialNumber(0) // 8
                                            .addMachineSerialNumber(0) // 9
                                            .addMachineSerialNumber(0) // 10
                                            .addMachineSerialNumber(0) // 11
                                            .addMachineSerialNumber(0) // 12
                                            .addMachineSerialNumber(0) // 13
                                            .addMachineSerialNumber(0) // 14
                                            .addMachineSerialNumber(0) // 15
                                            .addMachineSerialNumber(0) // 16
                                            .addMachineSerialNumber(0) // 17
                                            .addMachineSerialNumber(0) // 18
                                            .addMachineSerialNumber(0) // 19
                                            .addMachineSerialNumber(0) // 20
                                        .build())
                                        .mergeControlSerialNumber(ControlSerialNumberProto.ControlSerialNumber.newBuilder()
                                            .setControlSerialNumber(0)
                                        .build())
                                    .build())
                                    .build();
                break;
            // Position 2 starts from newBuilder again, so nothing from a message stored by an
            // earlier call reaches this one.
            case 2:
                // The order of the two merge calls inside the VendingAllowed builder does not
                // affect the result. They set different fields, and protobuf serializes fields in
                // field-number order rather than in the order of the builder calls.
                mobilePayment = SignatureProto.Signature.newBuilder()
                                    .mergeData(VendingAllowedProto.VendingAllowed.newBuilder()
                                        .mergeMachineSerialNumber(MachineSerialNumberProto.MachineSerialNumber.newBuilder()
                                            .addMachineSerialNumber(0) // 1
                                            .addMachineSerialNumber(0) // 2
                                            .addMachineSerialNumber(0) // 3
                                            .addMachineSerialNumber(0) // 4
                                            .addMachineSerialNumber(0) // 5
                                            .addMachineSerialNumber(0) // 6
                                            .addMachineSerialNumber(0) // 7
                                            .addMachineSerialNumber(0) // 8
                                            .addMachineSerialNumber(0) // 9
                                            .addMachineSerialNumber(0) // 10
                                            .addMachineSerialNumber(0) // 11
                                            .addMachineSerialNumber(0) // 12
                                            .addMachineSerialNumber(0) // 13
                                            .addMachineSerialNumber(0) // 14
                                            .addMachineSerialNumber(0) // 15
                                            .addMachineSerialNumber(0) // 16
                                            .addMachineSerialNumber(0) // 17
                                            .addMachineSerialNumber(0) // 18
                                            .addMachineSerialNumber(0) // 19
                                            .addMachineSerialNumber(0) // 20
                                        .build())
                                        .mergeControlSerialNumber(ControlSerialNumberProto.ControlSerialNumber.newBuilder()
                                            .setControlSerialNumber(0)
                                        .build())
                                    .build())
                                    .build();
                break;
            // Position 3, like the others, rebuilds all four nested messages on every call instead
            // of reusing an earlier instance.
            case 3:
                // A repeated field keeps every appended value, zeros included. The machine serial
                // list therefore has size 20 after build and also after a serialize-and-parse
                // round trip.
                mobilePayment = SignatureProto.Signature.newBuilder()
                                    .mergeData(VendingAllowedProto.VendingAllowed.newBuilder()
                                        .mergeMachineSerialNumber(MachineSerialNumberProto.MachineSerialNumber.newBuilder()
                                            .addMachineSerialNumber(0) // 1
                                            .addMachineSerialNumber(0) // 2
                                            .addMachineSerialNumber(0) // 3
                                            .addMachineSerialNumber(0) // 4
                                            .addMachineSerialNumber(0) // 5
                                            .addMachineSerialNumber(0) // 6
                                            .addMachineSerialNumber(0) // 7
                                            .addMachineSerialNumber(0) // 8
                                            .addMachineSerialNumber(0) // 9
                                            .addMachineSerialNumber(0) // 10
                                            .addMachineSerialNumber(0) // 11
                                            .addMachineSerialNumber(0) // 12
                                            .addMachineSerialNumber(0) // 13
                                            .addMachineSerialNumber(0) // 14
                                            .addMachineSerialNumber(0) // 15
                                            .addMachineSerialNumber(0) // 16
                                            .addMachineSerialNumber(0) // 17
                                            .addMachineSerialNumber(0) // 18
                                            .addMachineSerialNumber(0) // 19
                                            .addMachineSerialNumber(0) // 20
                                        .build())
                                        .mergeControlSerialNumber(ControlSerialNumberProto.ControlSerialNumber.newBuilder()
                                            .setControlSerialNumber(0)
                                        .build())
                                    .build())
                                    .build();
                // Leaves the switch so that no later case runs, and the method returns with
                // mobilePayment holding the new Signature.
                break;
            // Position 4 builds the same payload as positions 0 to 3.
            case 4:
                // Each inner build() finishes its message before the enclosing builder receives
                // it, so the MachineSerialNumber and ControlSerialNumber are already immutable
                // when their fields are merged into the VendingAllowed builder.
                mobilePayment = SignatureProto.Signature.newBuilder()
                                    .mergeData(VendingAllowedProto.VendingAllowed.newBuilder()
                                        .mergeMachineSerialNumber(MachineSerialNumberProto.MachineSerialNumber.newBuilder()
                                            .addMachineSerialNumber(0) // 1
                                            .addMachineSerialNumber(0) // 2
                                            .addMachineSerialNumber(0) // 3
                                            .addMachineSerialNumber(0) // 4
                                            .addMachineSerialNumber(0) // 5
                                            .addMachineSerialNumber(0) // 6
                                            .addMachineSerialNumber(0) // 7
                                            .addMachineSerialNumber(0) // 8
                                            .addMachineSerialNumber(0) // 9
                                            .addMachineSerialNumber(0) // 10
                                            .addMachineSerialNumber(0) // 11
                                            .addMachineSerialNumber(0) // 12
                                            .addMachineSerialNumber(0) // 13
                                            .addMachineSerialNumber(0) // 14
                                            .addMachineSerialNumber(0) // 15
                                            .addMachineSerialNumber(0) // 16
                                            .addMachineSerialNumber(0) // 17
                                            .addMachineSerialNumber(0) // 18
                                            .addMachineSerialNumber(0) // 19
                                            .addMachineSerialNumber(0) // 20
                                        .build())
                                        .mergeControlSerialNumber(ControlSerialNumberProto.ControlSerialNumber.newBuilder()
                                            .setControlSerialNumber(0)
                                        .build())
                                    .build())
                                    .build();
                break;
            // Position 5 is the highest value that has a case; a call with 6 skips the switch
            // entirely.
            case 5:
                // A worked check for this position gives a machine serial list of size 20 with
                // every element 0 and a control serial number of 0. These are the same values as
                // positions 0 through 4.
                mobilePayment = SignatureProto.Signature.newBuilder()
                                    .mergeData(VendingAllowedProto.VendingAllowed.newBuilder()
                                        .mergeMachineSerialNumber(MachineSerialNumberProto.MachineSerialNumber.newBuilder()
                                            .addMachineSerialNumber(0) // 1
                                            .addMachineSerialNumber(0) // 2
                                            .addMachineSerialNumber(0) // 3
                                            .addMachineSerialNumber(0) // 4
                                            .addMachineSerialNumber(0) // 5
                                            .addMachineSerialNumber(0) // 6
                                            .addMachineSerialNumber(0) // 7
                                            .addMachineSerialNumber(0) // 8
                                            .addMachineSerialNumber(0) // 9
                                            .addMachineSerialNumber(0) // 10
                                            .addMachineSerialNumber(0) // 11
                                            .addMachineSerialNumber(0) // 12
                                            .addMachineSerialNumber(0) // 13
                                            .addMachineSerialNumber(0) // 14
                                            .addMachineSerialNumber(0) // 15
                                            .addMachineSerialNumber(0) // 16
                                            .addMachineSerialNumber(0) // 17
                                            .addMachineSerialNumber(0) // 18
                                            .addMachineSerialNumber(0) // 19
                                            .addMachineSerialNumber(0) // 20
                                        .build())
                                        .mergeControlSerialNumber(ControlSerialNumberProto.ControlSerialNumber.newBuilder()
                                            .setControlSerialNumber(0)
                                        .build())
                                    .build())
                                    .build();
                // The last case's break only ends the switch, and the method returns right after
                // it since nothing follows.
                break;
        }
    }

    /**
     * Returns the id of the message.
     * @return id of the message
     */
    @Override
    public int getId() {
        // The id 258 is fixed for the class and does not depend on the stored message.
        return 258;
    }
}
