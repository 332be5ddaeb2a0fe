/*
 * Defines a message holding a vending flag, a vend value, a Unix time, a transaction id and two
 * nested serial-number messages, and converts it to and from protobuf binary form. A
 * mobilePaymentToken is immutable once it exists. It is produced in one of two ways. The static
 * parseFrom family funnels into PARSER and the private stream constructor. Otherwise it is
 * assembled in a Builder, whose buildPartial copies the builder's fields into a fresh instance.
 * writeTo and getSerializedSize both skip scalars at their defaults and unset sub-messages. The
 * outer static block fills the descriptor fields that getDescriptor and the reflection accessor
 * tables read.
 */
package com.telrotro.app.nfc.generated.protobufs;

/**
 * Holder for the message type, its builder and the file-level descriptor state that the static
 * block at the bottom sets up.
 */
public final class MobilePaymentToken {
  /**
   * Adds nothing, because this file declares no extensions, so any registry passed in is left
   * unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The cast selects the lite overload rather than recursing into this one.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so code that only reads fields can
   * accept either one; the sub-message getters return a default instance, never null, when the
   * field is unset.
   */
  public interface mobilePaymentTokenOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * <code>bool vendingAllowed = 1;</code>
     * @return The vendingAllowed.
     */
    boolean getVendingAllowed();

    /**
     * <code>fixed32 vendValue = 2;</code>
     * @return The vendValue.
     */
    int getVendValue();

    /**
     * <code>fixed32 epochUnixTime = 3;</code>
     * @return The epochUnixTime.
     */
    int getEpochUnixTime();

    /**
     * <code>fixed32 transactionId = 4;</code>
     * @return The transactionId.
     */
    int getTransactionId();

    /**
     * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
     * @return Whether the machineSerialNumberMessage field is set.
     */
    boolean hasMachineSerialNumberMessage();
    /**
     * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
     * @return The machineSerialNumberMessage.
     */
    com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber getMachineSerialNumberMessage();
    /**
     * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
     */
    com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumberOrBuilder getMachineSerialNumberMessageOrBuilder();

    /**
     * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
     * @return Whether the controlSerialNumberMessage field is set.
     */
    boolean hasControlSerialNumberMessage();
    /**
     * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
     * @return The controlSerialNumberMessage.
     */
    com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber getControlSerialNumberMessage();
    /**
     * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
     */
    com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumberOrBuilder getControlSerialNumberMessageOrBuilder();
  }
  /**
   * Protobuf type {@code mobilePaymentToken}
   */
  public  static final class mobilePaymentToken extends
      com.google.protobuf.GeneratedMessageV3 implements
      mobilePaymentTokenOrBuilder {
  /**
   * Scalars hold false or 0 when absent from the input, and sub-message fields hold null when
   * unset, which is exactly what the has methods test.
   */
  private static final long serialVersionUID = 0L;
    // Use mobilePaymentToken.newBuilder() to construct.
    private mobilePaymentToken(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      // The superclass takes the builder's unknown fields; Builder.buildPartial copies the known
      // fields in afterwards.
      super(builder);
    }
    /**
     * Used for DEFAULT_INSTANCE and as the starting point of stream parsing, with every field at
     * its Java default.
     */
    private mobilePaymentToken() {
    }

    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
        UnusedPrivateParameter unused) {
      // Gives the protobuf runtime a blank instance of this exact type.
      return new mobilePaymentToken();
    }

    @java.lang.Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      // Holds fields read from the wire whose numbers this type does not know, so writeTo can emit
      // them again unchanged.
      return this.unknownFields;
    }
    private mobilePaymentToken(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starting from the blank state means fields missing from the input stay false, 0 or null.
      this();
      // A null registry is rejected up front, even though only the sub-message reads actually use
      // it.
      if (extensionRegistry == null) {
        throw new java.lang.NullPointerException();
      }
      // Collects fields with unrecognised numbers; the finally block stores it on the message.
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        // Each tag is field number times 8 plus wire type. So 8 is field 1 as a varint, 21 (2*8+5)
        // is field 2 as fixed32, and 29 and 37 are fields 3 and 4 as fixed32. 42 (5*8+2) and 50
        // (6*8+2) are fields 5 and 6 as length-delimited.
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, and that ends the loop.
            case 0:
              done = true;
              break;
            case 8: {

              // If a scalar field appears more than once, each occurrence overwrites the previous
              // one, so the last value on the wire wins.
              vendingAllowed_ = input.readBool();
              break;
            }
            case 21: {

              // Reads four little-endian bytes into a signed int. Unsigned values above 2147483647
              // come out negative, e.g. 4294967295 reads as -1.
              vendValue_ = input.readFixed32();
              break;
            }
            case 29: {

              epochUnixTime_ = input.readFixed32();
              break;
            }
            case 37: {

              transactionId_ = input.readFixed32();
              break;
            }
            case 42: {
              // A repeated occurrence of field 5 is merged into the earlier value instead of
              // replacing it, as protobuf requires for sub-messages.
              com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.Builder subBuilder = null;
              if (machineSerialNumberMessage_ != null) {
                subBuilder = machineSerialNumberMessage_.toBuilder();
              }
              machineSerialNumberMessage_ = input.readMessage(com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(machineSerialNumberMessage_);
                // buildPartial is used so the merged value is stored without an initialization
                // check.
                machineSerialNumberMessage_ = subBuilder.buildPartial();
              }

              break;
            }
            case 50: {
              // Same merge-on-repeat handling as field 5.
              com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.Builder subBuilder = null;
              if (controlSerialNumberMessage_ != null) {
                subBuilder = controlSerialNumberMessage_.toBuilder();
              }
              controlSerialNumberMessage_ = input.readMessage(com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(controlSerialNumberMessage_);
                controlSerialNumberMessage_ = subBuilder.buildPartial();
              }

              break;
            }
            default: {
              // Unrecognised tags are copied into unknownFields. A false result signals an
              // end-group tag, which stops the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the fields read so far, so a caller can recover the partial message from the
        // exception.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped so callers see a single exception type, which still
        // carries the partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even a partial message gets its unknown fields
        // and is frozen.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      // Type description used by reflection and mixed into hashCode.
      return com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_descriptor;
    }

    @java.lang.Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the shared reflection table to these classes on first use; later calls return the
      // same table.
      return com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken.class, com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken.Builder.class);
    }

    /**
     * Each field-number constant must match the tag the stream constructor switches on and the
     * number writeTo writes.
     */
    public static final int VENDINGALLOWED_FIELD_NUMBER = 1;
    private boolean vendingAllowed_;
    /**
     * <code>bool vendingAllowed = 1;</code>
     * @return The vendingAllowed.
     */
    @java.lang.Override
    public boolean getVendingAllowed() {
      return vendingAllowed_;
    }

    public static final int VENDVALUE_FIELD_NUMBER = 2;
    /**
     * A Java int although the wire type is unsigned 32-bit. Use Integer.compareUnsigned or
     * Integer.toUnsignedLong when a value can exceed 2147483647.
     */
    private int vendValue_;
    /**
     * <code>fixed32 vendValue = 2;</code>
     * @return The vendValue.
     */
    @java.lang.Override
    public int getVendValue() {
      return vendValue_;
    }

    public static final int EPOCHUNIXTIME_FIELD_NUMBER = 3;
    /**
     * Unsigned on the wire, so anything past 2147483647 reads back negative here.
     */
    private int epochUnixTime_;
    /**
     * <code>fixed32 epochUnixTime = 3;</code>
     * @return The epochUnixTime.
     */
    @java.lang.Override
    public int getEpochUnixTime() {
      return epochUnixTime_;
    }

    public static final int TRANSACTIONID_FIELD_NUMBER = 4;
    /**
     * Also unsigned fixed32 on the wire, stored in a signed int.
     */
    private int transactionId_;
    /**
     * <code>fixed32 transactionId = 4;</code>
     * @return The transactionId.
     */
    @java.lang.Override
    public int getTransactionId() {
      return transactionId_;
    }

    public static final int MACHINESERIALNUMBERMESSAGE_FIELD_NUMBER = 5;
    /**
     * Null means field 5 is absent; the getter below hides this by returning the default instance.
     */
    private com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber machineSerialNumberMessage_;
    /**
     * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
     * @return Whether the machineSerialNumberMessage field is set.
     */
    @java.lang.Override
    public boolean hasMachineSerialNumberMessage() {
      // Only this method tells an unset sub-message apart from a set but empty one, because the
      // getter never returns null.
      return machineSerialNumberMessage_ != null;
    }
    /**
     * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
     * @return The machineSerialNumberMessage.
     */
    @java.lang.Override
    public com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber getMachineSerialNumberMessage() {
      // Returning the shared default instance spares callers a null check, and since messages are
      // immutable the shared instance cannot be altered through it.
      return machineSerialNumberMessage_ == null ? com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.getDefaultInstance() : machineSerialNumberMessage_;
    }
    /**
     * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
     */
    @java.lang.Override
    public com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumberOrBuilder getMachineSerialNumberMessageOrBuilder() {
      // The message is its own read-only view.
      return getMachineSerialNumberMessage();
    }

    public static final int CONTROLSERIALNUMBERMESSAGE_FIELD_NUMBER = 6;
    /**
     * Null means field 6 is absent; handled the same way as field 5.
     */
    private com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber controlSerialNumberMessage_;
    /**
     * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
     * @return Whether the controlSerialNumberMessage field is set.
     */
    @java.lang.Override
    public boolean hasControlSerialNumberMessage() {
      // The only way to tell an unset field 6 from a set but empty one.
      return controlSerialNumberMessage_ != null;
    }
    /**
     * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
     * @return The controlSerialNumberMessage.
     */
    @java.lang.Override
    public com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber getControlSerialNumberMessage() {
      // Falls back to the shared default instance when unset.
      return controlSerialNumberMessage_ == null ? com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.getDefaultInstance() : controlSerialNumberMessage_;
    }
    /**
     * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
     */
    @java.lang.Override
    public com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumberOrBuilder getControlSerialNumberMessageOrBuilder() {
      // The message is its own read-only view.
      return getControlSerialNumberMessage();
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    @java.lang.Override
    public final boolean isInitialized() {
      // This type has no required fields, so the first call stores 1 and every call returns true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Proto3 scalar rule: false and 0 are not written, so a reader cannot tell an explicit 0
      // from an absent field.
      if (vendingAllowed_ != false) {
        output.writeBool(1, vendingAllowed_);
      }
      if (vendValue_ != 0) {
        // Field 2 always costs 5 bytes, one tag byte plus four fixed bytes, whatever the value.
        output.writeFixed32(2, vendValue_);
      }
      if (epochUnixTime_ != 0) {
        output.writeFixed32(3, epochUnixTime_);
      }
      if (transactionId_ != 0) {
        output.writeFixed32(4, transactionId_);
      }
      // A set sub-message is written even if every field inside it is default, giving a tag, a
      // zero length and no body.
      if (machineSerialNumberMessage_ != null) {
        output.writeMessage(5, getMachineSerialNumberMessage());
      }
      if (controlSerialNumberMessage_ != null) {
        output.writeMessage(6, getControlSerialNumberMessage());
      }
      // Unknown fields go last, so fields this type does not recognise are re-emitted intact.
      unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSize starts at -1. The first call computes and stores the size, and because the
      // message never changes the cached value stays correct.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      // Worked example: vendingAllowed true adds 2 bytes and vendValue 250 adds 5. With nothing
      // else set the total is 7 bytes.
      if (vendingAllowed_ != false) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(1, vendingAllowed_);
      }
      if (vendValue_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(2, vendValue_);
      }
      if (epochUnixTime_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(3, epochUnixTime_);
      }
      if (transactionId_ != 0) {
        size += com.google.protobuf.CodedOutputStream
          .computeFixed32Size(4, transactionId_);
      }
      // Each set sub-message adds its tag byte, a varint length and its own serialized size.
      if (machineSerialNumberMessage_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, getMachineSerialNumberMessage());
      }
      if (controlSerialNumberMessage_ != null) {
        size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(6, getControlSerialNumberMessage());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
      // Same-reference shortcut.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken)) {
        // Objects that are not this token type are handed to the superclass comparison.
        return super.equals(obj);
      }
      com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken other = (com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken) obj;

      // Scalars are compared by value. An absent field and one set to its default compare equal,
      // because both read as false or 0.
      if (getVendingAllowed()
          != other.getVendingAllowed()) return false;
      if (getVendValue()
          != other.getVendValue()) return false;
      if (getEpochUnixTime()
          != other.getEpochUnixTime()) return false;
      if (getTransactionId()
          != other.getTransactionId()) return false;
      // Presence must match before contents are compared, so an unset sub-message is unequal to a
      // set but empty one.
      if (hasMachineSerialNumberMessage() != other.hasMachineSerialNumberMessage()) return false;
      if (hasMachineSerialNumberMessage()) {
        if (!getMachineSerialNumberMessage()
            .equals(other.getMachineSerialNumberMessage())) return false;
      }
      if (hasControlSerialNumberMessage() != other.hasControlSerialNumberMessage()) return false;
      if (hasControlSerialNumberMessage()) {
        if (!getControlSerialNumberMessage()
            .equals(other.getControlSerialNumberMessage())) return false;
      }
      // Unknown fields count as well: two tokens with the same known fields but different unknown
      // ones are unequal.
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @java.lang.Override
    public int hashCode() {
      // 0 means not yet computed. A hash that really comes out as 0 is recomputed on each call but
      // is still correct.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The descriptor is mixed in first. Then each field adds its number followed by its value,
      // which keeps hashCode consistent with equals.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + VENDINGALLOWED_FIELD_NUMBER;
      hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
          getVendingAllowed());
      hash = (37 * hash) + VENDVALUE_FIELD_NUMBER;
      hash = (53 * hash) + getVendValue();
      hash = (37 * hash) + EPOCHUNIXTIME_FIELD_NUMBER;
      hash = (53 * hash) + getEpochUnixTime();
      hash = (37 * hash) + TRANSACTIONID_FIELD_NUMBER;
      hash = (53 * hash) + getTransactionId();
      // Unset sub-messages contribute nothing, matching equals, which skips the contents when both
      // sides are unset.
      if (hasMachineSerialNumberMessage()) {
        hash = (37 * hash) + MACHINESERIALNUMBERMESSAGE_FIELD_NUMBER;
        hash = (53 * hash) + getMachineSerialNumberMessage().hashCode();
      }
      if (hasControlSerialNumberMessage()) {
        hash = (37 * hash) + CONTROLSERIALNUMBERMESSAGE_FIELD_NUMBER;
        hash = (53 * hash) + getControlSerialNumberMessage().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Every parseFrom overload delegates to PARSER, which runs the stream constructor; malformed
      // input throws InvalidProtocolBufferException.
      return PARSER.parseFrom(data);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      // InputStream overloads use parseWithIOException so plain stream errors surface as
      // IOException rather than wrapped.
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several tokens can share
      // one stream; returns null when the stream is already at its end.
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Starting from the default instance yields a fresh, empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken prototype) {
      // Copies the prototype's set fields into a new builder. The prototype itself is immutable
      // and is not affected by later builder edits.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @java.lang.Override
    public Builder toBuilder() {
      // The default instance has nothing to merge, so the merge step is skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @java.lang.Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // A builder with a parent reports its changes upward, which is how a nested builder marks
      // its enclosing builder as changed.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code mobilePaymentToken}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
        com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentTokenOrBuilder {
      /**
       * The Builder keeps its own copies of every field. buildPartial copies them into a new
       * message, so one builder can produce several independent tokens.
       */
      public static final com.google.protobuf.Descriptors.Descriptor
          getDescriptor() {
        return com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_descriptor;
      }

      @java.lang.Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken.class, com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken.Builder.class);
      }

      // Construct using com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        // Registers the parent so that onChanged notifications reach it.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @java.lang.Override
      public Builder clear() {
        // Resets to a fresh builder's state; the superclass clears unknown fields.
        super.clear();
        vendingAllowed_ = false;

        vendValue_ = 0;

        epochUnixTime_ = 0;

        transactionId_ = 0;

        // Dropping the nested builder as well means getters return the default instance and has
        // reports unset.
        if (machineSerialNumberMessageBuilder_ == null) {
          machineSerialNumberMessage_ = null;
        } else {
          machineSerialNumberMessage_ = null;
          machineSerialNumberMessageBuilder_ = null;
        }
        if (controlSerialNumberMessageBuilder_ == null) {
          controlSerialNumberMessage_ = null;
        } else {
          controlSerialNumberMessage_ = null;
          controlSerialNumberMessageBuilder_ = null;
        }
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_descriptor;
      }

      @java.lang.Override
      public com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken getDefaultInstanceForType() {
        return com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken.getDefaultInstance();
      }

      @java.lang.Override
      public com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken build() {
        // isInitialized always reports true for this type, so build never throws and gives the
        // same result as buildPartial.
        com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @java.lang.Override
      public com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken buildPartial() {
        // The new message takes this builder's unknown fields through its constructor; each known
        // field is then copied across.
        com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken result = new com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken(this);
        result.vendingAllowed_ = vendingAllowed_;
        result.vendValue_ = vendValue_;
        result.epochUnixTime_ = epochUnixTime_;
        result.transactionId_ = transactionId_;
        // When a nested builder exists it holds the current value, so the message is built from it
        // and not from the plain field.
        if (machineSerialNumberMessageBuilder_ == null) {
          result.machineSerialNumberMessage_ = machineSerialNumberMessage_;
        } else {
          result.machineSerialNumberMessage_ = machineSerialNumberMessageBuilder_.build();
        }
        if (controlSerialNumberMessageBuilder_ == null) {
          result.controlSerialNumberMessage_ = controlSerialNumberMessage_;
        } else {
          result.controlSerialNumberMessage_ = controlSerialNumberMessageBuilder_.build();
        }
        // Tells the runtime that the current state has been handed out, so the next edit notifies
        // a parent again.
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }
      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.setField(field, value);
      }
      @java.lang.Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @java.lang.Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @java.lang.Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // Tokens take the typed merge path; any other message type goes through the
        // descriptor-based merge in the superclass.
        if (other instanceof com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken) {
          return mergeFrom((com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken other) {
        // The default instance carries nothing to merge.
        if (other == com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken.getDefaultInstance()) return this;
        // Only non-default scalars are copied, so merging can never reset a field to false or 0;
        // use the clear methods for that. Example: a builder with vendValue 5 merged with a token
        // whose vendValue is 0 keeps 5.
        if (other.getVendingAllowed() != false) {
          setVendingAllowed(other.getVendingAllowed());
        }
        if (other.getVendValue() != 0) {
          setVendValue(other.getVendValue());
        }
        if (other.getEpochUnixTime() != 0) {
          setEpochUnixTime(other.getEpochUnixTime());
        }
        if (other.getTransactionId() != 0) {
          setTransactionId(other.getTransactionId());
        }
        // Sub-messages are merged field by field, not replaced.
        if (other.hasMachineSerialNumberMessage()) {
          mergeMachineSerialNumberMessage(other.getMachineSerialNumberMessage());
        }
        if (other.hasControlSerialNumberMessage()) {
          mergeControlSerialNumberMessage(other.getControlSerialNumberMessage());
        }
        this.mergeUnknownFields(other.unknownFields);
        // A parent builder is notified once for the whole merge.
        onChanged();
        return this;
      }

      @java.lang.Override
      public final boolean isInitialized() {
        // Nothing is required, so the builder always counts as complete.
        return true;
      }

      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken parsedMessage = null;
        try {
          // Parses a whole message first and then merges it, so fields already in the builder
          // survive unless the input sets them.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // On malformed input, whatever was read before the error is still merged in the finally
          // block. The builder keeps those fields while the exception propagates.
          parsedMessage = (com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken) e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the failure came from the
          // stream rather than from bad data.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private boolean vendingAllowed_ ;
      /**
       * <code>bool vendingAllowed = 1;</code>
       * @return The vendingAllowed.
       */
      @java.lang.Override
      public boolean getVendingAllowed() {
        return vendingAllowed_;
      }
      /**
       * <code>bool vendingAllowed = 1;</code>
       * @param value The vendingAllowed to set.
       * @return This builder for chaining.
       */
      public Builder setVendingAllowed(boolean value) {
        
        // Any value is stored, including false; onChanged notifies a parent builder.
        vendingAllowed_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>bool vendingAllowed = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearVendingAllowed() {
        
        vendingAllowed_ = false;
        onChanged();
        return this;
      }

      private int vendValue_ ;
      /**
       * <code>fixed32 vendValue = 2;</code>
       * @return The vendValue.
       */
      @java.lang.Override
      public int getVendValue() {
        return vendValue_;
      }
      /**
       * <code>fixed32 vendValue = 2;</code>
       * @param value The vendValue to set.
       * @return This builder for chaining.
       */
      public Builder setVendValue(int value) {
        
        // Any int is accepted. Negative ints are written as unsigned values above 2147483647.
        vendValue_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>fixed32 vendValue = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearVendValue() {
        
        vendValue_ = 0;
        onChanged();
        return this;
      }

      private int epochUnixTime_ ;
      /**
       * <code>fixed32 epochUnixTime = 3;</code>
       * @return The epochUnixTime.
       */
      @java.lang.Override
      public int getEpochUnixTime() {
        return epochUnixTime_;
      }
      /**
       * <code>fixed32 epochUnixTime = 3;</code>
       * @param value The epochUnixTime to set.
       * @return This builder for chaining.
       */
      public Builder setEpochUnixTime(int value) {
        
        epochUnixTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>fixed32 epochUnixTime = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearEpochUnixTime() {
        
        epochUnixTime_ = 0;
        onChanged();
        return this;
      }

      private int transactionId_ ;
      /**
       * <code>fixed32 transactionId = 4;</code>
       * @return The transactionId.
       */
      @java.lang.Override
      public int getTransactionId() {
        return transactionId_;
      }
      /**
       * <code>fixed32 transactionId = 4;</code>
       * @param value The transactionId to set.
       * @return This builder for chaining.
       */
      public Builder setTransactionId(int value) {
        
        transactionId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>fixed32 transactionId = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTransactionId() {
        
        transactionId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Holds field 5 until a nested builder is created. After that this field is nulled and the
       * nested builder holds the value, so at most one of the two is in use.
       */
      private com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber machineSerialNumberMessage_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber, com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.Builder, com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumberOrBuilder> machineSerialNumberMessageBuilder_;
      /**
       * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
       * @return Whether the machineSerialNumberMessage field is set.
       */
      public boolean hasMachineSerialNumberMessage() {
        // Reports the field as set once a nested builder exists, even if that builder was only
        // fetched and never edited.
        return machineSerialNumberMessageBuilder_ != null || machineSerialNumberMessage_ != null;
      }
      /**
       * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
       * @return The machineSerialNumberMessage.
       */
      public com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber getMachineSerialNumberMessage() {
        if (machineSerialNumberMessageBuilder_ == null) {
          return machineSerialNumberMessage_ == null ? com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.getDefaultInstance() : machineSerialNumberMessage_;
        } else {
          // Builds the current value from the nested builder.
          return machineSerialNumberMessageBuilder_.getMessage();
        }
      }
      /**
       * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
       */
      public Builder setMachineSerialNumberMessage(com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber value) {
        if (machineSerialNumberMessageBuilder_ == null) {
          // With no nested builder, null is rejected here; otherwise the null handling is left to
          // setMessage.
          if (value == null) {
            throw new NullPointerException();
          }
          machineSerialNumberMessage_ = value;
          onChanged();
        } else {
          machineSerialNumberMessageBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
       */
      public Builder setMachineSerialNumberMessage(
          com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.Builder builderForValue) {
        if (machineSerialNumberMessageBuilder_ == null) {
          // The passed builder is built at once, so later edits to it do not reach this builder.
          machineSerialNumberMessage_ = builderForValue.build();
          onChanged();
        } else {
          machineSerialNumberMessageBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
       */
      public Builder mergeMachineSerialNumberMessage(com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber value) {
        if (machineSerialNumberMessageBuilder_ == null) {
          if (machineSerialNumberMessage_ != null) {
            // An existing value is merged with the new one field by field; with no existing value,
            // the new one is taken as is.
            machineSerialNumberMessage_ =
              com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.newBuilder(machineSerialNumberMessage_).mergeFrom(value).buildPartial();
          } else {
            machineSerialNumberMessage_ = value;
          }
          onChanged();
        } else {
          machineSerialNumberMessageBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
       */
      public Builder clearMachineSerialNumberMessage() {
        // Also discards the nested builder so has reports unset again.
        if (machineSerialNumberMessageBuilder_ == null) {
          machineSerialNumberMessage_ = null;
          onChanged();
        } else {
          machineSerialNumberMessage_ = null;
          machineSerialNumberMessageBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
       */
      public com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.Builder getMachineSerialNumberMessageBuilder() {
        
        // Fetching the nested builder marks this builder changed, because edits are expected
        // through it; from then on the field counts as set.
        onChanged();
        return getMachineSerialNumberMessageFieldBuilder().getBuilder();
      }
      /**
       * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
       */
      public com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumberOrBuilder getMachineSerialNumberMessageOrBuilder() {
        // Prefers the nested builder so the view reflects edits that have not been built yet.
        if (machineSerialNumberMessageBuilder_ != null) {
          return machineSerialNumberMessageBuilder_.getMessageOrBuilder();
        } else {
          return machineSerialNumberMessage_ == null ?
              com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.getDefaultInstance() : machineSerialNumberMessage_;
        }
      }
      /**
       * <code>.machineSerialNumber machineSerialNumberMessage = 5;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber, com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.Builder, com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumberOrBuilder> 
          getMachineSerialNumberMessageFieldBuilder() {
        // Created lazily from the current value, or the default instance if unset. The plain field
        // is then nulled so the nested builder is the only holder of the value.
        if (machineSerialNumberMessageBuilder_ == null) {
          machineSerialNumberMessageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber, com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumber.Builder, com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.machineSerialNumberOrBuilder>(
                  getMachineSerialNumberMessage(),
                  getParentForChildren(),
                  isClean());
          machineSerialNumberMessage_ = null;
        }
        return machineSerialNumberMessageBuilder_;
      }

      /**
       * Holds field 6 until a nested builder is created, following the same handover as field 5.
       */
      private com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber controlSerialNumberMessage_;
      private com.google.protobuf.SingleFieldBuilderV3<
          com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber, com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.Builder, com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumberOrBuilder> controlSerialNumberMessageBuilder_;
      /**
       * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
       * @return Whether the controlSerialNumberMessage field is set.
       */
      public boolean hasControlSerialNumberMessage() {
        // True once a nested builder exists, even an unedited one.
        return controlSerialNumberMessageBuilder_ != null || controlSerialNumberMessage_ != null;
      }
      /**
       * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
       * @return The controlSerialNumberMessage.
       */
      public com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber getControlSerialNumberMessage() {
        if (controlSerialNumberMessageBuilder_ == null) {
          return controlSerialNumberMessage_ == null ? com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.getDefaultInstance() : controlSerialNumberMessage_;
        } else {
          return controlSerialNumberMessageBuilder_.getMessage();
        }
      }
      /**
       * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
       */
      public Builder setControlSerialNumberMessage(com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber value) {
        // Null is rejected only on the plain-field path; the nested path leaves it to setMessage.
        if (controlSerialNumberMessageBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          controlSerialNumberMessage_ = value;
          onChanged();
        } else {
          controlSerialNumberMessageBuilder_.setMessage(value);
        }

        return this;
      }
      /**
       * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
       */
      public Builder setControlSerialNumberMessage(
          com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.Builder builderForValue) {
        if (controlSerialNumberMessageBuilder_ == null) {
          // Built immediately, so later edits to the passed builder are not seen.
          controlSerialNumberMessage_ = builderForValue.build();
          onChanged();
        } else {
          controlSerialNumberMessageBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
       */
      public Builder mergeControlSerialNumberMessage(com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber value) {
        if (controlSerialNumberMessageBuilder_ == null) {
          // Merges into an existing value field by field, or takes the new value when none is set.
          if (controlSerialNumberMessage_ != null) {
            controlSerialNumberMessage_ =
              com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.newBuilder(controlSerialNumberMessage_).mergeFrom(value).buildPartial();
          } else {
            controlSerialNumberMessage_ = value;
          }
          onChanged();
        } else {
          controlSerialNumberMessageBuilder_.mergeFrom(value);
        }

        return this;
      }
      /**
       * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
       */
      public Builder clearControlSerialNumberMessage() {
        // Dropping the nested builder makes has report unset again.
        if (controlSerialNumberMessageBuilder_ == null) {
          controlSerialNumberMessage_ = null;
          onChanged();
        } else {
          controlSerialNumberMessage_ = null;
          controlSerialNumberMessageBuilder_ = null;
        }

        return this;
      }
      /**
       * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
       */
      public com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.Builder getControlSerialNumberMessageBuilder() {
        
        // Marks this builder changed and makes the field count as set.
        onChanged();
        return getControlSerialNumberMessageFieldBuilder().getBuilder();
      }
      /**
       * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
       */
      public com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumberOrBuilder getControlSerialNumberMessageOrBuilder() {
        // Reflects unbuilt edits when a nested builder exists.
        if (controlSerialNumberMessageBuilder_ != null) {
          return controlSerialNumberMessageBuilder_.getMessageOrBuilder();
        } else {
          return controlSerialNumberMessage_ == null ?
              com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.getDefaultInstance() : controlSerialNumberMessage_;
        }
      }
      /**
       * <code>.controlSerialNumber controlSerialNumberMessage = 6;</code>
       */
      private com.google.protobuf.SingleFieldBuilderV3<
          com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber, com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.Builder, com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumberOrBuilder> 
          getControlSerialNumberMessageFieldBuilder() {
        // Lazy creation that moves the current value into the nested builder and nulls the plain
        // field.
        if (controlSerialNumberMessageBuilder_ == null) {
          controlSerialNumberMessageBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber, com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumber.Builder, com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.controlSerialNumberOrBuilder>(
                  getControlSerialNumberMessage(),
                  getParentForChildren(),
                  isClean());
          controlSerialNumberMessage_ = null;
        }
        return controlSerialNumberMessageBuilder_;
      }
      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        // Both unknown-field overrides pass straight to the superclass.
        return super.setUnknownFields(unknownFields);
      }

      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

    }

    /**
     * Shared empty token returned by getDefaultInstance, compared against in mergeFrom and
     * special-cased in toBuilder; created once when the class loads.
     */
    private static final com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken();
    }

    public static com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<mobilePaymentToken>
        PARSER = new com.google.protobuf.AbstractParser<mobilePaymentToken>() {
      @java.lang.Override
      public mobilePaymentToken parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return new mobilePaymentToken(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<mobilePaymentToken> parser() {
      return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<mobilePaymentToken> getParserForType() {
      return PARSER;
    }

    @java.lang.Override
    public com.telrotro.app.nfc.generated.protobufs.MobilePaymentToken.mobilePaymentToken getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the outer static block and read by getDescriptor and the reflection table
   * accessors.
   */
  private static final com.google.protobuf.Descriptors.Descriptor
    internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_descriptor;
  private static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of the .proto file. It must stay consistent with the field numbers and
    // wire types used by the parsing and writing code above.
    java.lang.String[] descriptorData = {
      "\n\030mobilePaymentToken.proto\032\014nanopb.proto" +
      "\032\031machineSerialNumber.proto\032\031controlSeri" +
      "alNumber.proto\"\215\002\n\022mobilePaymentToken\022\035\n" +
      "\016vendingAllowed\030\001 \001(\010B\005\222?\0028\010\022\030\n\tvendValu" +
      "e\030\002 \001(\007B\005\222?\0028 \022\034\n\repochUnixTime\030\003 \001(\007B\005\222" +
      "?\0028 \022\034\n\rtransactionId\030\004 \001(\007B\005\222?\0028 \022@\n\032ma" +
      "chineSerialNumberMessage\030\005 \001(\0132\024.machine" +
      "SerialNumberB\006\222?\003\270\001\001\022@\n\032controlSerialNu" +
      "mberMessage\030\006 \001(\0132\024.controlSerialNumberB" +
      "\006\222?\003\270\001\001B\035\n\033com.telrotro.app.nfc.g" +
      "enerated.protobufsb\006proto3"
    };
    // Builds the file descriptor and links it to the three dependency descriptors, which must
    // already be built.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          fi.kapsi.koti.jpa.nanopb.Nanopb.getDescriptor(),
          com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.getDescriptor(),
          com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.getDescriptor(),
        });
    internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Camel-case field names in field-number order, which the reflection table uses to find getter
    // and setter methods; renaming a field's accessors without updating this list breaks
    // reflection.
    internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_com_telrotro_app_nfc_generated_protobufs_mobilePaymentToken_descriptor,
        new java.lang.String[] { "VendingAllowed", "VendValue", "EpochUnixTime", "TransactionId", "MachineSerialNumberMessage", "ControlSerialNumberMessage", });
    // Re-reads the descriptor's options with the nanopb extension registered, so those custom
    // options become readable instead of staying as unknown fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(fi.kapsi.koti.jpa.nanopb.Nanopb.nanopb);
    com.google.protobuf.Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, registry);
    // Touching each dependency makes sure its class has finished its static setup.
    fi.kapsi.koti.jpa.nanopb.Nanopb.getDescriptor();
    com.telrotro.app.nfc.generated.protobufs.MachineSerialNumber.getDescriptor();
    com.telrotro.app.nfc.generated.protobufs.ControlSerialNumber.getDescriptor();
  }

}
