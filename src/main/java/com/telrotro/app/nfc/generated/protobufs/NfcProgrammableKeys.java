package com.telrotro.app.nfc.generated.protobufs;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import fi.kapsi.koti.jpa.nanopb.Nanopb;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class NfcProgrammableKeys {

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  public interface nfcProgrammableKeysOrBuilder extends
      // @@protoc_insertion_point(interface_extends:nfcProgrammableKeys)
      MessageOrBuilder {

    List<Integer> getOwnerRootPublicKeyList();

    int getOwnerRootPublicKeyCount();

    int getOwnerRootPublicKey(int index);

    List<Integer> getIntermediatePublicKeyList();

    int getIntermediatePublicKeyCount();

    int getIntermediatePublicKey(int index);
  }

  public static final class nfcProgrammableKeys extends
      GeneratedMessageV3 implements
      // @@protoc_insertion_point(message_implements:nfcProgrammableKeys)
      nfcProgrammableKeysOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use nfcProgrammableKeys.newBuilder() to construct.
    private nfcProgrammableKeys(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    private nfcProgrammableKeys() {
      ownerRootPublicKey_ = emptyIntList();
      intermediatePublicKey_ = emptyIntList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new nfcProgrammableKeys();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    private nfcProgrammableKeys(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                ownerRootPublicKey_ = newIntList();
                mutable_bitField0_ |= 0x00000001;
              }
              ownerRootPublicKey_.addInt(input.readUInt32());
              break;
            }
            case 10: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
                ownerRootPublicKey_ = newIntList();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                ownerRootPublicKey_.addInt(input.readUInt32());
              }
              input.popLimit(limit);
              break;
            }
            case 16: {
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                intermediatePublicKey_ = newIntList();
                mutable_bitField0_ |= 0x00000002;
              }
              intermediatePublicKey_.addInt(input.readUInt32());
              break;
            }
            case 18: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000002) != 0) && input.getBytesUntilLimit() > 0) {
                intermediatePublicKey_ = newIntList();
                mutable_bitField0_ |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                intermediatePublicKey_.addInt(input.readUInt32());
              }
              input.popLimit(limit);
              break;
            }
            default: {
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(this);
      } finally {
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          ownerRootPublicKey_.makeImmutable();
        }
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          intermediatePublicKey_.makeImmutable();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return NfcProgrammableKeys.internal_static_nfcProgrammableKeys_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NfcProgrammableKeys.internal_static_nfcProgrammableKeys_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              nfcProgrammableKeys.class, Builder.class);
    }

    public static final int OWNERROOTPUBLICKEY_FIELD_NUMBER = 1;
    private Internal.IntList ownerRootPublicKey_;
    /**
     * <code>repeated uint32 ownerRootPublicKey = 1;</code>
     * @return A list containing the ownerRootPublicKey.
     */
    @Override
    public List<Integer>
        getOwnerRootPublicKeyList() {
      return ownerRootPublicKey_;
    }
    /**
     * <code>repeated uint32 ownerRootPublicKey = 1;</code>
     * @return The count of ownerRootPublicKey.
     */
    public int getOwnerRootPublicKeyCount() {
      return ownerRootPublicKey_.size();
    }
    /**
     * <code>repeated uint32 ownerRootPublicKey = 1;</code>
     * @param index The index of the element to return.
     * @return The ownerRootPublicKey at the given index.
     */
    public int getOwnerRootPublicKey(int index) {
      return ownerRootPublicKey_.getInt(index);
    }
    private int ownerRootPublicKeyMemoizedSerializedSize = -1;

    public static final int INTERMEDIATEPUBLICKEY_FIELD_NUMBER = 2;
    private Internal.IntList intermediatePublicKey_;
    /**
     * <code>repeated uint32 intermediatePublicKey = 2;</code>
     * @return A list containing the intermediatePublicKey.
     */
    @Override
    public List<Integer>
        getIntermediatePublicKeyList() {
      return intermediatePublicKey_;
    }
    /**
     * <code>repeated uint32 intermediatePublicKey = 2;</code>
     * @return The count of intermediatePublicKey.
     */
    public int getIntermediatePublicKeyCount() {
      return intermediatePublicKey_.size();
    }
    /**
     * <code>repeated uint32 intermediatePublicKey = 2;</code>
     * @param index The index of the element to return.
     * @return The intermediatePublicKey at the given index.
     */
    public int getIntermediatePublicKey(int index) {
      return intermediatePublicKey_.getInt(index);
    }
    private int intermediatePublicKeyMemoizedSerializedSize = -1;

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (getOwnerRootPublicKeyList().size() > 0) {
        output.writeUInt32NoTag(10);
        output.writeUInt32NoTag(ownerRootPublicKeyMemoizedSerializedSize);
      }
      for (int i = 0; i < ownerRootPublicKey_.size(); i++) {
        output.writeUInt32NoTag(ownerRootPublicKey_.getInt(i));
      }
      if (getIntermediatePublicKeyList().size() > 0) {
        output.writeUInt32NoTag(18);
        output.writeUInt32NoTag(intermediatePublicKeyMemoizedSerializedSize);
      }
      for (int i = 0; i < intermediatePublicKey_.size(); i++) {
        output.writeUInt32NoTag(intermediatePublicKey_.getInt(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < ownerRootPublicKey_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(ownerRootPublicKey_.getInt(i));
        }
        size += dataSize;
        if (!getOwnerRootPublicKeyList().isEmpty()) {
          size += 1;
          size += CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        ownerRootPublicKeyMemoizedSerializedSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < intermediatePublicKey_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(intermediatePublicKey_.getInt(i));
        }
        size += dataSize;
        if (!getIntermediatePublicKeyList().isEmpty()) {
          size += 1;
          size += CodedOutputStream
              .computeInt32SizeNoTag(dataSize);
        }
        intermediatePublicKeyMemoizedSerializedSize = dataSize;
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
      if (!(obj instanceof nfcProgrammableKeys)) {
        return super.equals(obj);
      }
      nfcProgrammableKeys other = (nfcProgrammableKeys) obj;

      if (!getOwnerRootPublicKeyList()
          .equals(other.getOwnerRootPublicKeyList())) return false;
      if (!getIntermediatePublicKeyList()
          .equals(other.getIntermediatePublicKeyList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      if (getOwnerRootPublicKeyCount() > 0) {
        hash = (37 * hash) + OWNERROOTPUBLICKEY_FIELD_NUMBER;
        hash = (53 * hash) + getOwnerRootPublicKeyList().hashCode();
      }
      if (getIntermediatePublicKeyCount() > 0) {
        hash = (37 * hash) + INTERMEDIATEPUBLICKEY_FIELD_NUMBER;
        hash = (53 * hash) + getIntermediatePublicKeyList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static nfcProgrammableKeys parseFrom(
        java.nio.ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static nfcProgrammableKeys parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static nfcProgrammableKeys parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static nfcProgrammableKeys parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static nfcProgrammableKeys parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static nfcProgrammableKeys parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static nfcProgrammableKeys parseFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static nfcProgrammableKeys parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static nfcProgrammableKeys parseDelimitedFrom(java.io.InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static nfcProgrammableKeys parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static nfcProgrammableKeys parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static nfcProgrammableKeys parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(nfcProgrammableKeys prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code nfcProgrammableKeys}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:nfcProgrammableKeys)
        nfcProgrammableKeysOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return NfcProgrammableKeys.internal_static_nfcProgrammableKeys_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return NfcProgrammableKeys.internal_static_nfcProgrammableKeys_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                nfcProgrammableKeys.class, Builder.class);
      }

      // Construct using NfcProgrammableKeys.nfcProgrammableKeys.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        ownerRootPublicKey_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000001);
        intermediatePublicKey_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return NfcProgrammableKeys.internal_static_nfcProgrammableKeys_descriptor;
      }

      @Override
      public nfcProgrammableKeys getDefaultInstanceForType() {
        return nfcProgrammableKeys.getDefaultInstance();
      }

      @Override
      public nfcProgrammableKeys build() {
        nfcProgrammableKeys result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public nfcProgrammableKeys buildPartial() {
        nfcProgrammableKeys result = new nfcProgrammableKeys(this);
        if (((bitField0_ & 0x00000001) != 0)) {
          ownerRootPublicKey_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.ownerRootPublicKey_ = ownerRootPublicKey_;
        if (((bitField0_ & 0x00000002) != 0)) {
          intermediatePublicKey_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.intermediatePublicKey_ = intermediatePublicKey_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof nfcProgrammableKeys) {
          return mergeFrom((nfcProgrammableKeys)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(nfcProgrammableKeys other) {
        if (other == nfcProgrammableKeys.getDefaultInstance()) return this;
        if (!other.ownerRootPublicKey_.isEmpty()) {
          if (ownerRootPublicKey_.isEmpty()) {
            ownerRootPublicKey_ = other.ownerRootPublicKey_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureOwnerRootPublicKeyIsMutable();
            ownerRootPublicKey_.addAll(other.ownerRootPublicKey_);
          }
          onChanged();
        }
        if (!other.intermediatePublicKey_.isEmpty()) {
          if (intermediatePublicKey_.isEmpty()) {
            intermediatePublicKey_ = other.intermediatePublicKey_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureIntermediatePublicKeyIsMutable();
            intermediatePublicKey_.addAll(other.intermediatePublicKey_);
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
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        nfcProgrammableKeys parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (nfcProgrammableKeys) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private Internal.IntList ownerRootPublicKey_ = emptyIntList();
      private void ensureOwnerRootPublicKeyIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          ownerRootPublicKey_ = mutableCopy(ownerRootPublicKey_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * <code>repeated uint32 ownerRootPublicKey = 1;</code>
       * @return A list containing the ownerRootPublicKey.
       */
      public List<Integer>
          getOwnerRootPublicKeyList() {
        return ((bitField0_ & 0x00000001) != 0) ?
                 Collections.unmodifiableList(ownerRootPublicKey_) : ownerRootPublicKey_;
      }
      /**
       * <code>repeated uint32 ownerRootPublicKey = 1;</code>
       * @return The count of ownerRootPublicKey.
       */
      public int getOwnerRootPublicKeyCount() {
        return ownerRootPublicKey_.size();
      }
      /**
       * <code>repeated uint32 ownerRootPublicKey = 1;</code>
       * @param index The index of the element to return.
       * @return The ownerRootPublicKey at the given index.
       */
      public int getOwnerRootPublicKey(int index) {
        return ownerRootPublicKey_.getInt(index);
      }
      /**
       * <code>repeated uint32 ownerRootPublicKey = 1;</code>
       * @param index The index to set the value at.
       * @param value The ownerRootPublicKey to set.
       * @return This builder for chaining.
       */
      public Builder setOwnerRootPublicKey(
          int index, int value) {

        ensureOwnerRootPublicKeyIsMutable();
        ownerRootPublicKey_.setInt(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 ownerRootPublicKey = 1;</code>
       * @param value The ownerRootPublicKey to add.
       * @return This builder for chaining.
       */
      public Builder addOwnerRootPublicKey(int value) {

        ensureOwnerRootPublicKeyIsMutable();
        ownerRootPublicKey_.addInt(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 ownerRootPublicKey = 1;</code>
       * @param values The ownerRootPublicKey to add.
       * @return This builder for chaining.
       */
      public Builder addAllOwnerRootPublicKey(
          Iterable<? extends Integer> values) {
        ensureOwnerRootPublicKeyIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, ownerRootPublicKey_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 ownerRootPublicKey = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOwnerRootPublicKey() {
        ownerRootPublicKey_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      private Internal.IntList intermediatePublicKey_ = emptyIntList();
      private void ensureIntermediatePublicKeyIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          intermediatePublicKey_ = mutableCopy(intermediatePublicKey_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * <code>repeated uint32 intermediatePublicKey = 2;</code>
       * @return A list containing the intermediatePublicKey.
       */
      public List<Integer>
          getIntermediatePublicKeyList() {
        return ((bitField0_ & 0x00000002) != 0) ?
                 Collections.unmodifiableList(intermediatePublicKey_) : intermediatePublicKey_;
      }
      /**
       * <code>repeated uint32 intermediatePublicKey = 2;</code>
       * @return The count of intermediatePublicKey.
       */
      public int getIntermediatePublicKeyCount() {
        return intermediatePublicKey_.size();
      }
      /**
       * <code>repeated uint32 intermediatePublicKey = 2;</code>
       * @param index The index of the element to return.
       * @return The intermediatePublicKey at the given index.
       */
      public int getIntermediatePublicKey(int index) {
        return intermediatePublicKey_.getInt(index);
      }
      /**
       * <code>repeated uint32 intermediatePublicKey = 2;</code>
       * @param index The index to set the value at.
       * @param value The intermediatePublicKey to set.
       * @return This builder for chaining.
       */
      public Builder setIntermediatePublicKey(
          int index, int value) {

        ensureIntermediatePublicKeyIsMutable();
        intermediatePublicKey_.setInt(index, value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 intermediatePublicKey = 2;</code>
       * @param value The intermediatePublicKey to add.
       * @return This builder for chaining.
       */
      public Builder addIntermediatePublicKey(int value) {

        ensureIntermediatePublicKeyIsMutable();
        intermediatePublicKey_.addInt(value);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 intermediatePublicKey = 2;</code>
       * @param values The intermediatePublicKey to add.
       * @return This builder for chaining.
       */
      public Builder addAllIntermediatePublicKey(
          Iterable<? extends Integer> values) {
        ensureIntermediatePublicKeyIsMutable();
        AbstractMessageLite.Builder.addAll(
            values, intermediatePublicKey_);
        onChanged();
        return this;
      }
      /**
       * <code>repeated uint32 intermediatePublicKey = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIntermediatePublicKey() {
        intermediatePublicKey_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }


      // @@protoc_insertion_point(builder_scope:nfcProgrammableKeys)
    }

    // @@protoc_insertion_point(class_scope:nfcProgrammableKeys)
    private static final nfcProgrammableKeys DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new nfcProgrammableKeys();
    }

    public static nfcProgrammableKeys getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static final Parser<nfcProgrammableKeys>
        PARSER = new AbstractParser<nfcProgrammableKeys>() {
      @Override
      public nfcProgrammableKeys parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new nfcProgrammableKeys(input, extensionRegistry);
      }
    };

    public static Parser<nfcProgrammableKeys> parser() {
      return PARSER;
    }

    @Override
    public Parser<nfcProgrammableKeys> getParserForType() {
      return PARSER;
    }

    @Override
    public nfcProgrammableKeys getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  private static final Descriptors.Descriptor
    internal_static_nfcProgrammableKeys_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_nfcProgrammableKeys_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private  static  Descriptors.FileDescriptor
      descriptor;
  static {
    String[] descriptorData = {
      "\n\u0019nfcProgrammableKeys.proto\u001a\fnanopb.proto\"t\n\u0013nfcProgrammableKeys\u0012,\n\u0012ownerRootPublicKey\u0018\u0001 \u0003(\rB\u0010\u0092?\u00028\b\u0092?\u0002\u0010 \u0092?\u0003\u0080\u0001\u0001\u0012/\n\u0015intermediatePublicKey\u0018\u0002 \u0003(\rB\u0010\u0092?\u00028\b\u0092?\u0002\u0010 \u0092?\u0003\u0080\u0001\u0001B\u001d\n\u001bcom.als.generated.protobufsb\u0006proto3"
    };
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          Nanopb.getDescriptor(),
        });
    ExtensionRegistry extensionRegistry =
        ExtensionRegistry.newInstance();
    extensionRegistry.add(Nanopb.nanopb);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(descriptor, extensionRegistry);
    internal_static_nfcProgrammableKeys_descriptor =
      getDescriptor().getMessageTypes().get(0);
    internal_static_nfcProgrammableKeys_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_nfcProgrammableKeys_descriptor,
        new String[] { "OwnerRootPublicKey", "IntermediatePublicKey", });
    Nanopb.getDescriptor();
  }


}
