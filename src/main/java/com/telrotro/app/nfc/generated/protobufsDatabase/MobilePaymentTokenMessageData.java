/*
 * Holds one VendingAllowed protobuf for message id 257 and can reset it to a fixed default. The
 * field begins as an empty VendingAllowed, and setProtobufGeneratedMessage swaps in a caller's
 * message. For sequence positions 0 to 5, setProtobufGeneratedMessageDefaults swaps in one whose
 * machine serial number is twenty zeros and whose control serial number is 0. The getter returns
 * the field as it stands, so it reflects whichever setter ran last. This default is the same
 * VendingAllowed that MobilePaymentMessageData wraps inside its Signature for those positions.
 */
package com.telrotro.app.nfc.generated.protobufsDatabase;

import com.telrotro.app.nfc.datastreamModel.protobufs.ProtobufsMessageData;
import app.ids.ControlSerialNumberProto;
import app.ids.MachineSerialNumberProto;
import app.ids.VendingAllowedProto;
import com.google.protobuf.Message;

/**
 * The MessageData class for the ProtobufsMessage MobilePaymentToken.
 */
public class MobilePaymentTokenMessageData implements ProtobufsMessageData {
    /**
     * Initialised to an empty VendingAllowed with no machine or control serial number set, so the
     * getter returns a non-null message before any setter runs. The field has no access modifier,
     * so other classes in the package can replace it without the setters.
     */
    VendingAllowedProto.VendingAllowed mobilePaymentToken = VendingAllowedProto.VendingAllowed.newBuilder().build();

    /**
     * Returns the stored instance without copying it. A caller that kept an earlier result still
     * holds that old, immutable message after the field is later replaced.
     */
    @Override
    public Message getProtobufGeneratedMessage() {
        return mobilePaymentToken;
    }

    /**
     * Overwrites any earlier message, including a default payload. A following defaults call for
     * positions 0 to 5 replaces the message set here, while a call for any other position leaves
     * it.
     */
    @Override
    public void setProtobufGeneratedMessage(Message message) {
        // Any type other than VendingAllowedProto.VendingAllowed throws ClassCastException. A
        // null argument is stored and the getter returns it.
        mobilePaymentToken = (VendingAllowedProto.VendingAllowed) message;
    }

    /**
     * Produces a new VendingAllowed for each matched call rather than adjusting the current one,
     * so the previous contents play no part in the result. Those contents may be a default or a
     * caller's message. Three messages are built per call: the two inner ones first, then the
     * VendingAllowed.
     */
    @Override
    public void setProtobufGeneratedMessageDefaults(int numOfCallsInSequence) {
        // There are six labels, 0 to 5, and no default. A position such as -1 or 7 falls past
        // every case, and the method returns with mobilePaymentToken unchanged.
        switch (numOfCallsInSequence) {
            // Position 0 gives a result that positions 1 to 5 repeat exactly.
            case 0:
                // Traced, the new builder starts with no fields set. mergeMachineSerialNumber
                // installs a MachineSerialNumber whose repeated list holds twenty entries, each 0,
                // at indexes 0 to 19. mergeControlSerialNumber installs a ControlSerialNumber of
                // 0. The final build() yields the immutable VendingAllowed stored in the field.
                // Each addMachineSerialNumber appends exactly one element, so the list length
                // changes only by adding or removing calls.
                mobilePaymentToken = VendingAllowedProto.VendingAllowed.newBuilder()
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
                                        .build();
                // Stops here; without it, execution would continue into case 1 and rebuild an
                // identical message before the switch ends.
                break;
            // Position 1 gives a distinct instance, but it is equal to position 0's message under
            // protobuf's field-by-field equals.
            case 1:
                // Mirrors case 0 call for call. The cases share no code, so a change to a serial
                // number value or the list length here affects only position 1 unless it is
                // repeated in the other five cases.
                mobilePaymentToken = VendingAllowedProto.VendingAllowed.newBuilder()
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
                                        .build();
                break;
            // Position 2 also starts from a blank builder, so nothing from a message stored by a
            // previous call reaches it.
            case 2:
                // The two merges target different fields, so swapping their order would give an
                // equal message. Serialization writes fields in field-number order whatever the
                // call order.
                mobilePaymentToken = VendingAllowedProto.VendingAllowed.newBuilder()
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
                                        .build();
                break;
            // Position 3 again creates all three messages anew on each call.
            case 3:
                // Repeated fields keep every appended value, zeros included. This list therefore
                // has size 20 both after build and after a serialize-and-parse round trip.
                mobilePaymentToken = VendingAllowedProto.VendingAllowed.newBuilder()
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
                                        .build();
                // Ends position 3, and the method then returns with the new message stored.
                break;
            // Position 4 yields the same payload as positions 0 to 3.
            case 4:
                // The inner builders are used once inside this expression and then dropped. After
                // the assignment, the stored VendingAllowed cannot be altered through any of them.
                mobilePaymentToken = VendingAllowedProto.VendingAllowed.newBuilder()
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
                                        .build();
                break;
            // Position 5 is the largest handled value; a call with 6 skips the switch.
            case 5:
                // A worked check gives a machine serial list of size 20 with every element 0 and a
                // control serial number of 0, the same as the other five positions.
                mobilePaymentToken = VendingAllowedProto.VendingAllowed.newBuilder()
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
                                        .build();
                // The final break just exits the switch, which is the method's last statement.
                break;
        }
    }

    /**
     * Returns the id of the message.
     * @return id of the message
     */
    @Override
    public int getId() {
        // The id 257 is constant for the class and does not depend on the stored message.
        return 257;
    }
}
