/*
 * Defines the KeyInfo message, which holds a purpose enum, two fixed 32-bit times and a repeated
 * list of unsigned 32-bit integers, along with the code to parse, serialize, compare and build it.
 * Bytes come in through PARSER, whose parsePartialFrom runs the stream constructor. Output goes
 * through getSerializedSize, which must run before writeTo writes the packed list length. Builders
 * keep their own copies of the fields and hand them to a new message in buildPartial. The outer
 * static block builds the file descriptor and field accessor table that descriptor and reflection
 * calls on both message and builder rely on.
 */
package app.ids;

import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import common.CommonProto;

import java.io.IOException;
import java.util.List;

public final class KeyInfoProto {
  public static final class KeyInfo extends
      com.google.protobuf.GeneratedMessageV3 implements
      MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use KeyInfo.newBuilder() to construct.
    private KeyInfo(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets purpose to 0 and the list to the shared empty list. It is used for DEFAULT_INSTANCE and
     * as the first step of the stream constructor, so any field absent from the input keeps these
     * defaults.
     */
    private KeyInfo() {
      purpose_ = 0;
      publicKey_ = emptyIntList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new KeyInfo();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private KeyInfo(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 0 records whether publicKey_ has been replaced by a fresh mutable list during this
      // parse. The first element therefore allocates only once, and the finally block freezes the
      // list only when it was replaced.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which ends the loop.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // A tag is the field number shifted left by three plus the wire type, so 8 is field 1
            // as a varint. The raw number is kept even when no Purpose constant matches it, so
            // unknown values survive a round trip.
            case 8: {
              int rawValue = input.readEnum();

              purpose_ = rawValue;
              break;
            }
            // 21 = (2 << 3) | 5, which is field 2 with the fixed32 wire type, read as four bytes.
            case 21: {

              activationTime_ = input.readFixed32();
              break;
            }
            // 29 = (3 << 3) | 5, which is field 3 as fixed32.
            case 29: {

              expirationTime_ = input.readFixed32();
              break;
            }
            // 32 = (4 << 3) | 0 is the unpacked form, with one element per tag. Repeated tags keep
            // appending to the same list.
            case 32: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                publicKey_ = newIntList();
                mutable_bitField0_ |= 0x00000001;
              }
              publicKey_.addInt(input.readUInt32());
              break;
            }
            // 34 = (4 << 3) | 2 is the packed form: a byte length followed by varints. Both forms
            // are accepted, may be mixed, and append to one list.
            case 34: {
              // pushLimit returns the previous limit. popLimit restores it below so that parsing
              // continues after the packed block.
              int length = input.pushLimit(input.readRawVarint32());
              // An empty packed block (length 0) keeps the shared empty list instead of allocating
              // a new one.
              if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
                publicKey_ = newIntList();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                publicKey_.addInt(input.readUInt32());
              }
              input.popLimit(length);
              break;
            }
            // Tags this message does not know are stored in unknownFields. A false return ends the
            // message.
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaches the partially parsed message so that callers such as Builder.mergeFrom can keep
        // the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even an unfinished message has a frozen list and
        // built unknown fields.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          publicKey_.makeImmutable();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return KeyInfoProto.getDescriptor();
    }

    @Override
    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return KeyInfoProto.getFieldAccessorTable()
          .ensureFieldAccessorsInitialized(KeyInfo.class, Builder.class);
    }

    /**
     * Wire numbers run from 0 to 9. UNRECOGNIZED(-1) stands for any other number read from input.
     */
    public enum Purpose
        implements ProtocolMessageEnum {
      PURPOSE_ZERODEFAULT_ENUM(0),
      PURPOSE_PERMISSIONROOT_ENUM(1),
      PURPOSE_PERMISSIONINTERMEDIATE_ENUM(2),
      PURPOSE_PERMISSIONALSINTERNAL_ENUM(3),
      PURPOSE_PERMISSIONMACHINEOWNER_ENUM(4),
      PURPOSE_PERMISSIONPAYCUSTOMER_ENUM(5),
      PURPOSE_ALSNFCROOT_ENUM(6),
      PURPOSE_ALSNFCRELEASE_ENUM(7),
      PURPOSE_OWNERROOT_ENUM(8),
      PURPOSE_OWNERTRUSTEDUSER_ENUM(9),
      UNRECOGNIZED(-1),
      ;

      @Override
      public final int getNumber() {
        // UNRECOGNIZED has no wire number, so passing it to Builder.setPurpose ends in this
        // exception.
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        // Uses the constant's ordinal as an index into the descriptor's values, so the declared
        // order of the constants must match the order of the descriptor's values.
        return getDescriptor().getValues().get(ordinal());
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        return KeyInfo.getDescriptor().getEnumTypes().get(0);
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static Purpose forNumberLegacy(int value) {
        return forNumber(value);
      }

      /**
       * Returns null for any number outside 0..9, for example 12. Callers such as getPurpose turn
       * that null into UNRECOGNIZED.
       */
      public static Purpose forNumber(int value) {
        switch (value) {
          case 0: return PURPOSE_ZERODEFAULT_ENUM;
          case 1: return PURPOSE_PERMISSIONROOT_ENUM;
          case 2: return PURPOSE_PERMISSIONINTERMEDIATE_ENUM;
          case 3: return PURPOSE_PERMISSIONALSINTERNAL_ENUM;
          case 4: return PURPOSE_PERMISSIONMACHINEOWNER_ENUM;
          case 5: return PURPOSE_PERMISSIONPAYCUSTOMER_ENUM;
          case 6: return PURPOSE_ALSNFCROOT_ENUM;
          case 7: return PURPOSE_ALSNFCRELEASE_ENUM;
          case 8: return PURPOSE_OWNERROOT_ENUM;
          case 9: return PURPOSE_OWNERTRUSTEDUSER_ENUM;
          default: return null;
        }
      }

      private static final Internal.EnumLiteMap<
          Purpose> internalValueMap =
            new Internal.EnumLiteMap<Purpose>() {
              @Override
              public Purpose findValueByNumber(int number) {
                return Purpose.forNumber(number);
              }
            };

      /**
       * A descriptor index of -1 maps to UNRECOGNIZED. Any other index selects from VALUES, which
       * relies on the same order as ordinal().
       */
      public static Purpose valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
      }

      /**
       * values() returns a new array on each call, so it is cached once here.
       */
      private static final Purpose[] VALUES = values();

      private final int value;

      Purpose(int value) {
        this.value = value;
      }
    }

    /**
     * Holds the raw wire number instead of a Purpose, so that values outside the enum are kept and
     * written back unchanged.
     */
    private int purpose_;
    /**
     * @return The enum numeric value on the wire for purpose.
     */
    public int getPurposeValue() {
      return purpose_;
    }
    /**
     * @return The purpose.
     */
    public Purpose getPurpose() {
      // For example, purpose_ = 12 gives null from forNumber, so this returns UNRECOGNIZED, while
      // getPurposeValue still returns 12.
      Purpose result = Purpose.forNumberLegacy(purpose_);
      return result == null ? Purpose.UNRECOGNIZED : result;
    }

    private int activationTime_;
    /**
     * @return The activationTime.
     */
    public int getActivationTime() {
      return activationTime_;
    }

    private int expirationTime_;
    /**
     * @return The expirationTime.
     */
    public int getExpirationTime() {
      return expirationTime_;
    }

    private Internal.IntList publicKey_;
    /**
     * @return A list containing the publicKey.
     */
    public List<Integer>
        getPublicKeyList() {
      return publicKey_;
    }
    /**
     * @return The count of publicKey.
     */
    public int getPublicKeyCount() {
      return publicKey_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The publicKey at the given index.
     */
    public int getPublicKey(int index) {
      return publicKey_.getInt(index);
    }
    /**
     * Holds the byte length of the packed list elements. getSerializedSize sets it and writeTo
     * reads it for the length prefix; it stays -1 until first computed.
     */
    private int publicKeyMemoizedSerializedSize = -1;

    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      // No field is checked, so the cached result is always true.
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called for its side effect: it fills publicKeyMemoizedSerializedSize, which writeTo writes
      // as the length prefix below. Without this call that prefix could still be -1.
      getSerializedSize();
      // Scalars equal to zero or the zero enum are not written. A reader gets them back from the
      // defaults set in the no-argument constructor.
      if (purpose_ != Purpose.PURPOSE_ZERODEFAULT_ENUM.getNumber()) {
        output.writeEnum(1, purpose_);
      }
      if (activationTime_ != 0) {
        output.writeFixed32(2, activationTime_);
      }
      if (expirationTime_ != 0) {
        output.writeFixed32(3, expirationTime_);
      }
      // The list is always written packed under tag 34, even if it was read in unpacked form. An
      // empty list writes no tag, and the loop below then runs zero times.
      if (getPublicKeyList().size() > 0) {
        output.writeUInt32NoTag(34);
        output.writeUInt32NoTag(publicKeyMemoizedSerializedSize);
      }
      for (int i = 0; i < publicKey_.size(); i++) {
        output.writeUInt32NoTag(publicKey_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize stays -1 until the first computation; later calls return the cached value.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (purpose_ != Purpose.PURPOSE_ZERODEFAULT_ENUM.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, purpose_);
      }
      if (activationTime_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(2, activationTime_);
      }
      if (expirationTime_ != 0) {
        size += CodedOutputStream
          .computeFixed32Size(3, expirationTime_);
      }
      {
        // Example for the list [1, 300]: 1 takes one varint byte and 300 takes two, so dataSize is
        // 3. Adding one tag byte and one length byte gives 5 bytes for the field.
        int dataSize = 0;
        for (int i = 0; i < publicKey_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(publicKey_.getInt(i));
        }
        size += dataSize;
        // The tag byte and length prefix are counted only for a non-empty list, which matches the
        // condition in writeTo.
        if (!getPublicKeyList().isEmpty()) {
          size += 1;
          size += com.google.protobuf.CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        publicKeyMemoizedSerializedSize = dataSize;
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof KeyInfo)) {
        return super.equals(obj);
      }
      KeyInfo other = (KeyInfo) obj;

      // Compares raw numbers, so two messages holding different unrecognized purposes are not
      // equal.
      if (purpose_ != other.purpose_) return false;
      if (getActivationTime()
          != other.getActivationTime()) return false;
      if (getExpirationTime()
          != other.getExpirationTime()) return false;
      if (!getPublicKeyList()
          .equals(other.getPublicKeyList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // The hash is cached, but a computed hash of exactly 0 is recomputed on every call.
      if (memoizedHashCode != 0) return memoizedHashCode;
      int hash = 41;
      // Each field number is mixed in before its value. The list contributes only when it is
      // non-empty, so an empty list hashes the same as no list.
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + purpose_;
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getActivationTime();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getExpirationTime();
      if (getPublicKeyCount() > 0) {
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getPublicKeyList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static KeyInfo parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Calling toBuilder on DEFAULT_INSTANCE returns a blank Builder without doing a merge.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public Builder toBuilder() {
      // A non-default message is copied into a fresh Builder through mergeFrom(KeyInfo).
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(
        com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
      // The parent is passed on to the superclass, which uses it for change notifications from
      // onChanged.
      Builder builder = new Builder(parent);
      return builder;
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageV3.Builder<
          Builder> implements
        MessageOrBuilder {
      @Override
      protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return KeyInfoProto.getFieldAccessorTable()
            .ensureFieldAccessorsInitialized(KeyInfo.class, Builder.class);
      }

      // Construct using KeyInfoProto.KeyInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return KeyInfoProto.getDescriptor();
      }

      @Override
      public KeyInfo getDefaultInstanceForType() {
        return KeyInfo.getDefaultInstance();
      }

      @Override
      public KeyInfo build() {
        // isInitialized is always true for this message, so build returns the same result as
        // buildPartial.
        KeyInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public KeyInfo buildPartial() {
        // The new message shares the builder's list. Freezing it and clearing bit 0 makes the next
        // builder edit copy it first (see ensurePublicKeyIsMutable), so later edits do not show up
        // in the built message.
        KeyInfo result = new KeyInfo(this);
        result.purpose_ = purpose_;
        result.activationTime_ = activationTime_;
        result.expirationTime_ = expirationTime_;
        if (((bitField0_ & 0x00000001) != 0)) {
          publicKey_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.publicKey_ = publicKey_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder mergeFrom(
          Message other) {
        // Messages of any other type go through the superclass's field-by-field merge.
        if (other instanceof KeyInfo) {
          return mergeFrom((KeyInfo)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(KeyInfo other) {
        // The default instance has nothing to merge.
        if (other == KeyInfo.getDefaultInstance()) return this;
        // Only nonzero scalars overwrite, so a zero in other never clears a value already set. For
        // example, activationTime 100 in this builder stays 100 when other has 0.
        if (other.purpose_ != 0) {
          setPurposeValue(other.getPurposeValue());
        }
        if (other.getActivationTime() != 0) {
          setActivationTime(other.getActivationTime());
        }
        if (other.getExpirationTime() != 0) {
          setExpirationTime(other.getExpirationTime());
        }
        // Lists append, so [1, 2] merged with [3] gives [1, 2, 3]. An empty builder list adopts
        // other's list without copying and clears bit 0, so any later addition copies it first.
        if (!other.publicKey_.isEmpty()) {
          if (publicKey_.isEmpty()) {
            publicKey_ = other.publicKey_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensurePublicKeyIsMutable();
            publicKey_.addAll(other.publicKey_);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws IOException {
        KeyInfo parsedMessage = null;
        try {
          // If parsing fails, the fields read so far are still merged in the finally block before
          // the IOException is rethrown.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (KeyInfo) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Bit 0 set means publicKey_ is this builder's own mutable copy.
       */
      private int bitField0_;

      private int purpose_ = 0;
      public int getPurposeValue() {
        return purpose_;
      }
      /**
       * @param value The enum numeric value on the wire for purpose to set.
       * @return This builder for chaining.
       */
      public Builder setPurposeValue(int value) {

        // Accepts any int, including numbers that have no Purpose constant.
        purpose_ = value;
        onChanged();
        return this;
      }
      public Purpose getPurpose() {
        Purpose result = Purpose.forNumberLegacy(purpose_);
        return result == null ? Purpose.UNRECOGNIZED : result;
      }
      public Builder setPurpose(Purpose value) {
        // null is rejected here, and UNRECOGNIZED fails inside getNumber.
        if (value == null) {
          throw new NullPointerException();
        }
        purpose_ = value.getNumber();
        onChanged();
        return this;
      }
      public Builder clearPurpose() {
        purpose_ = 0;
        onChanged();
        return this;
      }
      private int activationTime_;
      public int getActivationTime() {
        return activationTime_;
      }
      /**
       * @param value The activationTime to set.
       * @return This builder for chaining.
       */
      public Builder setActivationTime(int value) {

        activationTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearActivationTime() {
        activationTime_ = 0;
        onChanged();
        return this;
      }

      private int expirationTime_;
      public int getExpirationTime() {
        return expirationTime_;
      }
      /**
       * @param value The expirationTime to set.
       * @return This builder for chaining.
       */
      public Builder setExpirationTime(int value) {

        expirationTime_ = value;
        onChanged();
        return this;
      }
      public Builder clearExpirationTime() {
        expirationTime_ = 0;
        onChanged();
        return this;
      }

      private Internal.IntList publicKey_ = emptyIntList();
      /**
       * Copy-on-write: the first edit after creation, build or an adopting merge copies the list.
       * Later edits reuse that copy until bit 0 is cleared.
       */
      private void ensurePublicKeyIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          publicKey_ = mutableCopy(publicKey_);
          bitField0_ |= 0x00000001;
         }
      }
      public List<Integer>
          getPublicKeyList() {
        // Returns a read-only view, so changes must go through the setters that keep bit 0 and
        // onChanged in step.
        return java.util.Collections.unmodifiableList(publicKey_);
      }
      public int getPublicKeyCount() {
        return publicKey_.size();
      }
      public int getPublicKey(int index) {
        return publicKey_.getInt(index);
      }
      public Builder setPublicKey(int index, int value) {
        ensurePublicKeyIsMutable();
        publicKey_.setInt(index, value);
        onChanged();
        return this;
      }
      public Builder addPublicKey(int value) {
        ensurePublicKeyIsMutable();
        publicKey_.addInt(value);
        onChanged();
        return this;
      }
      public Builder clearPublicKey() {
        // Swaps in the empty list instead of clearing in place, because the current list may be
        // the frozen one already handed to a built message.
        publicKey_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }
    }

    /**
     * The all-default message, with purpose 0, zero times and an empty list. newBuilder starts
     * from it, and mergeFrom(KeyInfo) skips it.
     */
    private static final KeyInfo DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new KeyInfo();
    }

    public static KeyInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Every parseFrom path ends in parsePartialFrom, which runs the stream constructor above.
     */
    private static final Parser<KeyInfo>
        PARSER = new com.google.protobuf.AbstractParser<KeyInfo>() {
      @Override
      public KeyInfo parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.
            InvalidProtocolBufferException {
        return new KeyInfo(input, extensionRegistry);
      }
    };

    @Override
    public Parser<KeyInfo> getParserForType() {
      return PARSER;
    }

    @Override
    public KeyInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Set once in the static block below; the getters return it for the message's and Purpose's
   * descriptor lookups.
   */
  private static final Descriptors.Descriptor
    keyInfoDescriptor;
  private static final GeneratedMessageV3.FieldAccessorTable
    fieldAccessorTable;

  static Descriptors.Descriptor getDescriptor() {
    return keyInfoDescriptor;
  }

  static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
    return fieldAccessorTable;
  }

  public static Descriptors.FileDescriptor
      getFileDescriptor() {
    return fileDescriptor;
  }
  private static  Descriptors.FileDescriptor
      fileDescriptor;

  static {
    // Serialized form of the file descriptor. Only internalBuildGeneratedFileFrom reads it, with
    // CommonProto's descriptor as its dependency.
    String[] descriptorData = {
      "\n\rKeyInfo.proto\022\003ids\032\fnanopb.proto\"\334\003\n\007K" +
      "eyInfo\022%\n\007purpose\030\001 \001(\0162\024.ids.KeyInfo.Pu" +
      "rpose\022\026\n\016activationTime\030\002 \001(\007\022\026\n\016expirat" +
      "ionTime\030\003 \001(\007\022\021\n\tpublicKey\030\004 \003(\r\"\346\002\n\007Pur" +
      "pose\022\034\n\030PURPOSE_ZERODEFAULT_ENUM\020\000\022\037\n\033PU" +
      "RPOSE_PERMISSIONROOT_ENUM\020\001\022'\n#PURPOSE_P" +
      "ERMISSIONINTERMEDIATE_ENUM\020\002\022&\n\"PURPOSE_" +
      "PERMISSIONALSINTERNAL_ENUM\020\003\022'\n#PURPOSE_" +
      "PERMISSIONMACHINEOWNER_ENUM\020\004\022&\n\"PURPOSE" +
      "_PERMISSIONPAYCUSTOMER_ENUM\020\005\022\033\n\027PURPOSE" +
      "_ALSNFCROOT_ENUM\020\006\022\036\n\032PURPOSE_ALSNFCRELE" +
      "ASE_ENUM\020\007\022\032\n\026PURPOSE_OWNERROOT_ENUM\020\b\022!" +
      "\n\035PURPOSE_OWNERTRUSTEDUSER_ENUM\020\tB\027\n\007app" +
      ".idsB\fKeyInfoProtob\006proto3"
    };
    fileDescriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {
        CommonProto.getDescriptor(),
      });
    // KeyInfo is message type 0 in the file. Purpose.getDescriptor likewise takes enum type 0 from
    // it.
    keyInfoDescriptor =
      getFileDescriptor().getMessageTypes().get(0);
    // Property names in field-number order. The accessor table finds the get and set methods by
    // these names, so renaming a public accessor breaks reflection-based access.
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        keyInfoDescriptor,
        new String[] { "Purpose", "ActivationTime", "ExpirationTime", "PublicKey", });

    // Registers CommonProto's two extensions and updates the file descriptor with them, so options
    // using those extensions are parsed as extensions instead of unknown fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(CommonProto.nanopbMsgopt);
    registry.add(CommonProto.nanopb);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(
            fileDescriptor, registry);
    CommonProto.getDescriptor();
  }
}
