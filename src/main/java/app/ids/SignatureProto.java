/*
 * Defines the protobuf message Signature and its parser, builder and descriptor wiring. The
 * message holds a repeated unsigned 32-bit ids list as field 1 and an optional nested
 * VendingAllowed message as field 2. Static initialization builds the file descriptor from an
 * embedded serialized descriptor and its two dependency descriptors, then derives the message
 * descriptor and the reflection accessor table that both the message and its Builder use. Bytes
 * are read by the private stream constructor through PARSER. Builder.buildPartial assembles
 * messages, and writeTo emits them after getSerializedSize has cached the packed ids length that
 * writeTo needs.
 */
package app.ids;

import common.CommonProto;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Internal;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class SignatureProto {
    /**
     * Assigned once in the first static block; the descriptor field below reads it, so it must be
     * set before that initializer runs.
     */
    private static Descriptors.FileDescriptor fileDescriptor;

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.Descriptor getDescriptor() {
        return descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return fieldAccessorTable;
    }

    static {
        // Initialize the fileDescriptor
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
                "\n\017Signature.proto\022\003ids\032\fnanopb.proto\032\024Ve" +
                "ndingAllowed.proto\"V\n\tSignature\022\021\n\tsigna" +
                "ture\030\001 \003(\r\0226\n\031mobilePaymentTokenMessage\030" +
                "\002 \001(\0132\023.ids.VendingAllowedB\031\n\007app.idsB\016S" +
                "ignatureProtob\006proto3"
        }, new Descriptors.FileDescriptor[]{
                CommonProto.getDescriptor(),
                VendingAllowedProto.getDescriptor()
        });
    }

    /**
     * Static initializers run in textual order, so the static block above has already filled
     * fileDescriptor; index 0 takes the first message type declared in the file.
     */
    private static final Descriptors.Descriptor descriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);

    /**
     * Reflection resolves these names to getter and setter methods, and
     * ensureFieldAccessorsInitialized binds them to concrete classes on first use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
            descriptor, new String[]{ "Ids", "Data" });

    static {
        // Register the extensions and update the file descriptor with them
        com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
        // Registering the nanopb extension lets internalUpdateFileDescriptor reparse options in
        // the descriptor as typed extension values instead of unknown fields.
        registry.add(CommonProto.nanopb);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);

        // Ensure the dependencies are processed
        CommonProto.getDescriptor();
        VendingAllowedProto.getDescriptor();
    }

    public static final class Signature extends GeneratedMessageV3
            implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * Byte length of the packed ids payload, excluding its tag and length prefix;
         * getSerializedSize sets it and writeTo reads it, and it stays -1 until first computed.
         */
        private int idsMemoizedSerializedSize = -1;
        private Internal.IntList ids_;
        private VendingAllowedProto.VendingAllowed data_;
        /**
         * Tri-state cache: -1 not yet checked, 1 initialized, 0 not initialized.
         */
        private byte memoizedIsInitialized = -1;

        // Private constructor for builder
        private Signature(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        // Constructor for creating the default instance
        private Signature() {
            // Used by DEFAULT_INSTANCE and the parsing constructor; ids start empty and data_
            // stays null, which hasData reads as absent.
            ids_ = emptyIntList();
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Signature();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        // Private constructor for parsing the message from input
        private Signature(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Dereferencing the registry makes a null argument fail with NullPointerException
            // before any input is read.
            extensionRegistry.getClass();
            // Bit 0x1 records that ids_ has been replaced by a fresh list owned by this parse, so
            // the list is created only once and frozen in finally.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by 3, OR the wire type: 8 is field 1
                    // as one varint, 10 is field 1 packed, 18 is field 2 length-delimited, and 0
                    // means end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Accepts the unpacked form, where each id arrives with its own tag, so
                        // both encodings of field 1 end up in the same list.
                        case 8: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                ids_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            ((Internal.IntList) ids_).addInt(input.readUInt32());
                            break;
                        }
                        case 10: {
                            // pushLimit confines reads to the packed block and returns the
                            // previous limit, which popLimit restores; a zero-length block leaves
                            // ids_ untouched.
                            int length = input.pushLimit(input.readRawVarint32());
                            if ((mutable_bitField0_ & 0x00000001) == 0 && input.getBytesUntilLimit() > 0) {
                                ids_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                ((Internal.IntList) ids_).addInt(input.readUInt32());
                            }
                            input.popLimit(length);
                            break;
                        }
                        case 18: {
                            // When field 2 appears more than once, the new occurrence is merged
                            // into the earlier one, so fields set in the later copy override and
                            // unset ones keep their earlier values.
                            VendingAllowedProto.VendingAllowed.VendingAllowedBuilder subBuilder = null;
                            if (data_ != null) {
                                subBuilder = data_.toBuilder();
                            }
                            data_ = input.readMessage(VendingAllowedProto.VendingAllowed.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromVendingAllowed(data_);
                                data_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        default: {
                            // parseUnknownField keeps unrecognized fields for re-serialization and
                            // returns false on an end-group tag, which ends the loop.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can
                // still recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so even a partially parsed message gets a
                // frozen ids list and its collected unknown fields.
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    ids_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return SignatureProto.getDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return SignatureProto.internalGetFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(Signature.class, Builder.class);
        }

        // field ids
        public List<Integer> getIdsList() {
            // Returns the internal list itself; after parsing or buildPartial it has been made
            // immutable.
            return ids_;
        }
        public int getIdsCount() {
            return ids_.size();
        }
        public int getIds(int index) {
            return ids_.getInt(index);
        }

        // field data
        public boolean hasData() {
            return data_ != null;
        }
        public VendingAllowedProto.VendingAllowed getData() {
            // Never returns null: an absent field reads as the VendingAllowed default instance,
            // and hasData tells the two apart.
            return data_ == null ? VendingAllowedProto.VendingAllowed.getDefaultInstance() : data_;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // No field is checked here, so the first call caches 1 and returns true.
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Called for its side effect of filling idsMemoizedSerializedSize, which the packed
            // length prefix below needs.
            getSerializedSize();
            if (getIdsList().size() > 0) {
                // Writes the packed tag 10 raw, then the payload length; for ids [1, 300] this
                // gives the bytes 10, 3, then 1 and the two-byte varint of 300.
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(idsMemoizedSerializedSize);
            }
            // Packed values follow without individual tags.
            for (int i = 0; i < ids_.size(); i++) {
                output.writeUInt32NoTag(ids_.getInt(i));
            }
            if (data_ != null) {
                // writeMessage writes field 2's tag and length prefix before the nested bytes.
                output.writeMessage(2, getData());
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is inherited; -1 means not yet computed, and the message is immutable,
            // so one computation is enough.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < ids_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt32SizeNoTag(ids_.getInt(i));
                }
                size += dataSize;
                // An empty list contributes nothing, not even a tag. For ids [1, 300] the payload
                // is 1+2=3 bytes, plus 1 tag byte and 1 length byte, so 5 bytes in all.
                if (!getIdsList().isEmpty()) {
                    size += 1;
                    // Tag 10 fits in one byte; the length prefix is a varint whose size depends on
                    // dataSize.
                    size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
                }
                idsMemoizedSerializedSize = dataSize;
            }
            if (data_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getData());
            }
            size += this.unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Signature)) {
                // A non-Signature argument is compared by the superclass instead of returning
                // false outright.
                return super.equals(obj);
            }
            Signature other = (Signature) obj;

            // List equality compares elements in order, so [1,2] and [2,1] differ.
            if (!getIdsList().equals(other.getIdsList())) {
                return false;
            }
            // Presence is compared before content, because getData returns the default instance
            // when absent and would otherwise equal an explicitly set empty message.
            if (hasData() != other.hasData()) {
                return false;
            }
            if (hasData()) {
                if (!getData()
                        .equals(other.getData())) {
                    return false;
                }
            }
            if (!this.unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks "not computed", so a hash that happens to come out as 0 is recomputed on
            // every call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = hash * 19 + getDescriptor().hashCode();
            if (getIdsCount() > 0) {
                // Mixing in the field number (1 or 2) keeps contributions from different fields
                // apart.
                hash = hash * 37 + 1;
                hash = hash * 53 + getIdsList().hashCode();
            }
            if (hasData()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getData().hashCode();
            }
            hash = hash * 29 + this.unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        private static final Parser<Signature> PARSER = new com.google.protobuf.AbstractParser<Signature>() {
            @Override
            public Signature parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Reads through the private stream constructor; parsePartialFrom itself does not
                // check isInitialized.
                return new Signature(input, extensionRegistry);
            }
        };

        @Override
        public Parser<Signature> getParserForType() {
            return PARSER;
        }

        @Override
        public Signature getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Signature getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so an empty Builder is returned without
            // merging.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        private static final Signature DEFAULT_INSTANCE;
        static {
            // Built with the no-arg constructor, so it has an empty ids list and no data.
            DEFAULT_INSTANCE = new Signature();
        }

        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder>
                implements
                MessageOrBuilder {

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SignatureProto.internalGetFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(Signature.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return SignatureProto.getDescriptor();
            }

            @Override
            public Signature getDefaultInstanceForType() {
                return Signature.getDefaultInstance();
            }

            @Override
            public Signature build() {
                // Differs from buildPartial only in the isInitialized check, which for this
                // message always passes.
                Signature result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Signature buildPartial() {
                Signature result = new Signature(this);
                // A set bit means the builder owns a mutable list. Freezing it and clearing the
                // bit hands that list to the result, and ensureIdsIsMutable copies before any
                // later edit, so the built message never changes afterwards.
                if ((bitField0_ & 0x00000001) != 0) {
                    ids_.makeImmutable();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.ids_ = ids_;
                if (dataBuilder_ == null) {
                    // Only one of data_ and dataBuilder_ holds the value: getDataBuilder moves
                    // data_ into dataBuilder_ and nulls it.
                    result.data_ = data_;
                } else {
                    result.data_ = dataBuilder_.build();
                }
                onBuilt();
                return result;
            }
            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder setField(
                    Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof Signature) {
                    return mergeFrom((Signature) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Signature other) {
                // Identity check against the default instance skips work, since it holds no
                // fields.
                if (other == Signature.getDefaultInstance()) {
                    return this;
                }
                if (!other.ids_.isEmpty()) {
                    // Adopts the other message's list without copying; clearing the bit forces a
                    // copy before any later edit, so the source message is left unchanged.
                    if (ids_.isEmpty()) {
                        ids_ = other.ids_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise appends in order: a builder holding [5] merged with [7, 8]
                        // ends up with [5, 7, 8].
                        ensureIdsIsMutable();
                        ids_.addAll(other.ids_);
                    }
                    onChanged();
                }
                if (other.hasData()) {
                    mergeData(other.getData());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Signature parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Recovers the partial message from the exception; the finally block merges it
                    // before the unwrapped IOException propagates, so fields read before the
                    // failure are kept.
                    parsedMessage = (Signature) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1 set means ids_ is a mutable list private to this builder.
             */
            private int bitField0_;

            // field ids
            private Internal.IntList ids_ = emptyIntList();
            /**
             * Copy-on-write: the first edit after adopting or building from a shared list takes a
             * private copy, and later edits reuse it.
             */
            private void ensureIdsIsMutable() {
                if ((bitField0_ & 0x00000001) == 0) {
                    ids_ = mutableCopy(ids_);
                    bitField0_ |= 0x00000001;
                }
            }
            public List<Integer> getIdsList() {
                // Read-only view of the list object held now; if ensureIdsIsMutable later replaces
                // ids_ with a copy, this view no longer reflects further edits.
                return java.util.Collections.unmodifiableList(ids_);
            }
            public int getIdsCount() {
                return ids_.size();
            }
            public int getIds(int index) {
                return ids_.getInt(index);
            }
            public Builder setIds(int index, int value) {
                ensureIdsIsMutable();
                ids_.setInt(index, value);
                onChanged();
                return this;
            }
            public Builder addIds(int value) {
                ensureIdsIsMutable();
                ids_.addInt(value);
                onChanged();
                return this;
            }
            public Builder clearIds() {
                // Resets to the empty list and clears the ownership bit, so the next add makes a
                // fresh mutable copy.
                ids_ = emptyIntList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
                return this;
            }

            // field data
            private VendingAllowedProto.VendingAllowed data_;
            /**
             * Created lazily by getDataBuilder; from then on it owns the data value and data_
             * stays null.
             */
            private SingleFieldBuilderV3<
                    VendingAllowedProto.VendingAllowed, VendingAllowedProto.VendingAllowed.VendingAllowedBuilder, MessageOrBuilder> dataBuilder_;

            public boolean hasData() {
                // True once getDataBuilder has been called, even if nothing was set through the
                // returned builder.
                return dataBuilder_ != null || data_ != null;
            }
            public VendingAllowedProto.VendingAllowed getData() {
                if (dataBuilder_ == null) {
                    return data_ == null ? VendingAllowedProto.VendingAllowed.getDefaultInstance() : data_;
                }
                return dataBuilder_.getMessage();
            }
            public Builder setData(VendingAllowedProto.VendingAllowed value) {
                if (dataBuilder_ == null) {
                    // Without a field builder, null is rejected here, so absence can only come
                    // from clearData.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    data_ = value;
                    onChanged();
                } else {
                    dataBuilder_.setMessage(value);
                }
                return this;
            }
            public Builder clearData() {
                // Drops both holders, so hasData becomes false whichever one held the value.
                data_ = null;
                if (dataBuilder_ == null) {
                    onChanged();
                } else {
                    dataBuilder_ = null;
                }
                return this;
            }
            public VendingAllowedProto.VendingAllowed.VendingAllowedBuilder getDataBuilder() {
                onChanged();
                if (dataBuilder_ == null) {
                    // Seeds the field builder with the current value, or the default instance when
                    // unset, then nulls data_ so only one holder stays live.
                    dataBuilder_ = new SingleFieldBuilderV3<>(getData(), getParentForChildren(), isClean());
                    data_ = null;
                }
                return dataBuilder_.getBuilder();
            }

            public Builder mergeData(VendingAllowedProto.VendingAllowed value) {
                if (dataBuilder_ == null) {
                    if (data_ != null) {
                        // Merges value into a builder made from the existing data, so fields set
                        // in value override and the rest are kept; buildPartial skips the
                        // initialization check.
                        data_ =
                                VendingAllowedProto.VendingAllowed.newBuilderFrom(data_).mergeFromVendingAllowed(value).buildPartial();
                    } else {
                        // With no existing data, the incoming message is taken as is.
                        data_ = value;
                    }
                    onChanged();
                } else {
                    dataBuilder_.mergeFrom(value);
                }
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
            @Override
            public final Builder setUnknownFields(
                    UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }
        }
    }


}
