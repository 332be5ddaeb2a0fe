/*
 * Defines a protobuf message, Segments, with two repeated unsigned 32-bit lists (nonce and mac)
 * and a byte payload, along with its file descriptor, reflection accessor table, parser and
 * builder. The outer class builds the descriptor once during static initialisation and re-reads it
 * with the nanopb extension registered, so options that use that extension are parsed. Segments
 * and its builder reach the message descriptor and accessor table through the package-private
 * getters. Bytes come in through PARSER, which calls the stream-reading constructor, and
 * SegmentsBuilder.buildPartial hands its lists to a new Segments. writeTo relies on
 * getSerializedSize having cached the packed list lengths first.
 */
package app.ids;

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

public final class EnvelopeProto {

    /**
     * Built from the embedded serialized descriptor, with CommonProto's file descriptor passed as
     * the dependency. It must be assigned before messageDescriptor below, and static field order
     * guarantees this.
     */
    private static com.google.protobuf.Descriptors.FileDescriptor
            descriptor = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(
                    new String[]{
                            "\n\016Envelope.proto\022\003ids\032\fnanopb.proto\"7\n\bS" +
                            "egments\022\r\n\005nonce\030\001 \003(\r\022\013\n\003mac\030\002 \003(\r\022\017\n\007p" +
                            "ayload\030\003 \001(\fB\030\n\007app.idsB\rEnvelopeProtob\006" +
                            "proto3",
                    }, new com.google.protobuf.Descriptors.FileDescriptor[]{
                            CommonProto.getDescriptor(),
                    });

    /**
     * The first message type in the descriptor. The accessor table, Segments.getDescriptor and the
     * builder's getDescriptorForType all use it.
     */
    private static final Descriptors.Descriptor
            messageDescriptor = getDescriptor().getMessageTypes().get(0);

    private static final GeneratedMessageV3.FieldAccessorTable
            fieldAccessorTable;

    static {
        // The names are matched in descriptor field order to the
        // getNonceList/getMacList/getPayload-style methods for reflection. The binding to concrete
        // classes happens lazily in ensureFieldAccessorsInitialized.
        fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                messageDescriptor,
                new String[]{"Nonce", "Mac", "Payload",});
        // The registry holds the nanopb extension so the next call can re-parse the descriptor's
        // options with it. Without it, those options would stay as unknown fields.
        com.google.protobuf.ExtensionRegistry registry =
                com.google.protobuf.ExtensionRegistry.newInstance();
        registry.add(CommonProto.nanopb);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(
                descriptor, registry);
        CommonProto.getDescriptor();
    }

    static Descriptors.Descriptor
    getMessageDescriptor() {
        return messageDescriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable
    getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    public static final class Segments extends GeneratedMessageV3 implements MessageOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Byte length of the packed nonce values without tag or length prefix. It is -1 until
         * getSerializedSize runs, and writeTo reads it as the length prefix.
         */
        private int memoizedSizeOfNonce = -1;
        /**
         * Immutable once construction or buildPartial finishes. It is either the shared empty list
         * or a list frozen in the parse constructor's finally block.
         */
        private Internal.IntList nonce;

        private int memoizedSizeOfMac = -1;
        private Internal.IntList mac;

        private com.google.protobuf.ByteString payload;

        /**
         * Tri-state cache for isInitialized: -1 means not yet computed and 1 means true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * The fields are left unset here; buildPartial assigns nonce, mac and payload right after
         * this constructor returns.
         */
        private Segments(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Starts every field at its proto3 default: empty lists and an empty payload.
         * DEFAULT_INSTANCE and newInstance both use this.
         */
        private Segments() {
            nonce = emptyIntList();
            mac = emptyIntList();
            payload = com.google.protobuf.ByteString.EMPTY;
        }

        @Override
        @SuppressWarnings({"unused"})
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new Segments();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads fields until readTag returns 0 (end of input) or an end-group tag is met. Each
         * case label is a wire tag, field number << 3 | wire type. For example, 10 = 1<<3 | 2 is
         * nonce in packed form, 8 = 1<<3 | 0 is a single nonce varint, 16 and 18 are the same pair
         * for mac, and 26 is field 3 as length-delimited bytes.
         */
        private Segments(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bit 1 is set once nonce has been replaced by a fresh mutable list, and bit 2 does
            // the same for mac. This keeps the shared empty list from being appended to and lets
            // repeated and mixed packed/unpacked occurrences accumulate in one list.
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
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                nonce = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // The value is read as unsigned 32-bit but stored in a Java int, so
                            // 4294967295 comes back as -1.
                            nonce.addInt(input.readUInt32());
                            break;
                        } // case 8
                        case 10: {
                            // pushLimit restricts reads to the declared length. For example,
                            // length 3 with bytes 01 AC 02 yields two elements, 1 and 300, after
                            // which getBytesUntilLimit reaches 0.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // A new list is only allocated when the packed run has data, so an
                            // empty packed field leaves the default empty list in place.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                                nonce = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                nonce.addInt(input.readUInt32());
                            }
                            // Restores the enclosing limit so parsing continues with the following
                            // fields.
                            input.popLimit(limit);
                            break;
                        } // case 10
                        case 16: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                mac = newIntList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            mac.addInt(input.readUInt32());
                            break;
                        } // case 16
                        case 18: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                                mac = newIntList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                mac.addInt(input.readUInt32());
                            }
                            input.popLimit(limit);
                            break;
                        } // case 18
                        case 26: {
                            // A repeated payload field does not concatenate; the last occurrence
                            // wins.
                            payload = input.readBytes();
                            break;
                        } // case 26
                        default: {
                            // Fields with numbers this message doesn't define are kept in
                            // unknownFields so they are written back out by writeTo. A false
                            // return signals an end-group tag.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true; // end of group or message
                            }
                            break;
                        } // default:
                    } // switch(tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so SegmentsBuilder.mergeFrom can recover and
                // merge what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message holds frozen lists and
                // a built unknown-field set.
                if ((mutable_bitField0_ & 0x00000001) == 0x00000001) {
                    nonce.makeImmutable();
                }
                if ((mutable_bitField0_ & 0x00000002) == 0x00000002) {
                    mac.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return EnvelopeProto.getMessageDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the shared accessor table to this class and its builder on first use; later
            // calls reuse that binding.
            return EnvelopeProto.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(Segments.class, Segments.SegmentsBuilder.class);
        }

        public int getNonceCount() {
            return nonce.size();
        }

        public int getNonce(int index) {
            return nonce.getInt(index);
        }

        /**
         * Returns the stored list itself, which is already immutable, rather than a wrapped copy.
         */
        public List<Integer>
        getNonceList() {
            return nonce;
        }

        public int getMacCount() {
            return mac.size();
        }

        public int getMac(int index) {
            return mac.getInt(index);
        }

        public List<Integer>
        getMacList() {
            return mac;
        }

        public com.google.protobuf.ByteString getPayload() {
            return payload;
        }

        @Override
        public final boolean isInitialized() {
            // Segments has no required fields, so the first call stores 1 and every call returns
            // true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Called for its side effect: it fills memoizedSizeOfNonce and memoizedSizeOfMac,
            // which are written just below as length prefixes.
            getSerializedSize();
            if (getNonceList().size() > 0) {
                // Writes the raw tag 10 (field 1, packed) and then the byte length, followed by
                // each value with no tag. For example, nonce [1, 300] is written as 0A 03 01 AC
                // 02. An empty list writes nothing.
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(memoizedSizeOfNonce);
            }
            for (int i = 0; i < nonce.size(); i++) {
                output.writeUInt32NoTag(nonce.getInt(i));
            }
            if (getMacList().size() > 0) {
                output.writeUInt32NoTag(18);
                output.writeUInt32NoTag(memoizedSizeOfMac);
            }
            for (int i = 0; i < mac.size(); i++) {
                output.writeUInt32NoTag(mac.getInt(i));
            }
            // Under proto3 rules, an empty payload is omitted, and a reader then falls back to
            // ByteString.EMPTY.
            if (!payload.isEmpty()) {
                output.writeBytes(3, payload);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize is -1 until the first computation. The result is cached, which is safe
            // because the message is immutable.
            int dataSize = memoizedSize;
            if (dataSize != -1) {
                return dataSize;
            }

            dataSize = 0;
            {
                int dataSizeNonce = 0;
                for (int i = 0; i < nonce.size(); i++) {
                    // Sums varint widths. For example, 1 takes one byte and 300 takes two, so
                    // nonce [1, 300] gives dataSizeNonce 3.
                    dataSizeNonce += CodedOutputStream
                            .computeUInt32SizeNoTag(nonce.getInt(i));
                }
                int size = dataSizeNonce;
                if (!getNonceList().isEmpty()) {
                    // Adds one byte for tag 10 plus the varint width of the length, so [1, 300]
                    // totals 3 + 1 + 1 = 5 bytes. An empty list adds 0.
                    size += 1;
                    size += CodedOutputStream
                            .computeInt32SizeNoTag(dataSizeNonce);
                }
                // Stored even when the list is empty, so writeTo always sees a value from the
                // current computation.
                memoizedSizeOfNonce = dataSizeNonce;
                dataSize += size;
            }
            {
                int dataSizeMac = 0;
                for (int i = 0; i < mac.size(); i++) {
                    dataSizeMac += CodedOutputStream
                            .computeUInt32SizeNoTag(mac.getInt(i));
                }
                int size = dataSizeMac;
                if (!getMacList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .computeInt32SizeNoTag(dataSizeMac);
                }
                memoizedSizeOfMac = dataSizeMac;
                dataSize += size;
            }
            if (!payload.isEmpty()) {
                // computeBytesSize includes the field-3 tag, the length prefix and the bytes.
                dataSize += CodedOutputStream
                        .computeBytesSize(3, payload);
            }
            dataSize += unknownFields.getSerializedSize();
            memoizedSize = dataSize;
            return dataSize;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Segments)) {
                // Non-Segments objects go to the superclass's reflective comparison.
                return super.equals(obj);
            }
            Segments other = (Segments) obj;

            // Lists are compared element by element, and the payload is compared by its byte
            // content.
            if (!getNonceList()
                    .equals(other.getNonceList())) return false;
            if (!getMacList()
                    .equals(other.getMacList())) return false;
            if (!getPayload()
                    .equals(other.getPayload())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 marks "not computed". A hash that really is 0 is recomputed on every call but
            // gives the same value.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            // Field numbers 1, 2 and 3 are mixed in so equal values in different fields hash
            // differently. Empty lists are skipped, but the payload always contributes.
            if (getNonceCount() > 0) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getNonceList().hashCode();
            }
            if (getMacCount() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getMacList().hashCode();
            }
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getPayload().hashCode();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public SegmentsBuilder newBuilderForType() {
            return newBuilder();
        }

        public static SegmentsBuilder newBuilder() {
            // toBuilder on the default instance returns a blank builder, so this is just an empty
            // SegmentsBuilder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        public SegmentsBuilder toBuilder() {
            // Any other instance is copied into the builder through mergeFrom(Segments).
            return this == DEFAULT_INSTANCE
                    ? new SegmentsBuilder() : new SegmentsBuilder().mergeFrom(this);
        }

        @Override
        protected SegmentsBuilder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            // The parent is notified through onChanged when this nested builder is modified.
            SegmentsBuilder builder = new SegmentsBuilder(parent);
            return builder;
        }

        /**
         * Collects fields and produces Segments instances using copy-on-write lists. Bit 1 of
         * bitField0 means the builder owns a mutable nonce list, and bit 2 means the same for mac.
         * When a bit is clear, the list may be shared with a built message or the empty list and
         * must be copied before any write.
         */
        public static final class SegmentsBuilder extends
                GeneratedMessageV3.Builder<
                        SegmentsBuilder> implements MessageOrBuilder {
            private int bitField0;

            private Internal.IntList nonce = emptyIntList();
            private Internal.IntList mac = emptyIntList();
            private com.google.protobuf.ByteString payload = com.google.protobuf.ByteString.EMPTY;

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return EnvelopeProto.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(Segments.class, Segments.SegmentsBuilder.class);
            }

            private SegmentsBuilder() {
                maybeForceBuilderInitialization();
            }

            private SegmentsBuilder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // Segments has no message-typed fields, so there are no nested field builders to
                // create.
                if (GeneratedMessageV3
                        .alwaysUseFieldBuilders) {
                    // no message fields that would need nested builders
                }
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
                return EnvelopeProto.getMessageDescriptor();
            }

            @Override
            public Segments getDefaultInstanceForType() {
                return Segments.getDefaultInstance();
            }

            @Override
            public Segments build() {
                // Because Segments.isInitialized returns true, this returns buildPartial's result
                // without throwing.
                Segments result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Segments buildPartial() {
                Segments result = new Segments(this);
                // Freezes the owned list and clears the ownership bit. The new message and the
                // builder then share one frozen list, and the builder's next write copies it
                // instead of changing the message.
                if (((bitField0 & 0x00000001) == 0x00000001)) {
                    nonce.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000001);
                }
                result.nonce = nonce;
                if (((bitField0 & 0x00000002) == 0x00000002)) {
                    mac.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000002);
                }
                result.mac = mac;
                result.payload = payload;
                onBuilt();
                return result;
            }

            @Override
            public SegmentsBuilder clone() {
                return super.clone();
            }

            @Override
            public SegmentsBuilder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public SegmentsBuilder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final SegmentsBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final SegmentsBuilder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public SegmentsBuilder mergeFrom(Message other) {
                if (other instanceof Segments) {
                    // Typed merge; any other Message type goes through the superclass's
                    // descriptor-based merge.
                    return mergeFrom((Segments) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public SegmentsBuilder mergeFrom(Segments other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == Segments.getDefaultInstance()) return this;
                if (!other.nonce.isEmpty()) {
                    // An empty local list simply adopts the other message's immutable list and
                    // clears the ownership bit, so a later add copies it first. A non-empty local
                    // list gets the other's values appended, e.g. [1] merged with [2, 3] gives [1,
                    // 2, 3].
                    if (nonce.isEmpty()) {
                        nonce = other.nonce;
                        bitField0 = (bitField0 & ~0x00000001);
                    } else {
                        ensureNonceIsMutable();
                        nonce.addAll(other.nonce);
                    }
                    onChanged();
                }
                if (!other.mac.isEmpty()) {
                    if (mac.isEmpty()) {
                        mac = other.mac;
                        bitField0 = (bitField0 & ~0x00000002);
                    } else {
                        ensureMacIsMutable();
                        mac.addAll(other.mac);
                    }
                    onChanged();
                }
                // The payload is replaced when the other message's payload is not the EMPTY
                // constant object.
                if (other.getPayload() != com.google.protobuf.ByteString.EMPTY) {
                    setPayload(other.getPayload());
                }
                // Unknown fields from both messages are combined rather than replaced.
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public SegmentsBuilder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Segments parsedMessage = null;
                try {
                    // parsePartialFrom runs the Segments stream constructor and does no
                    // initialization check.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the fields read before the error and merges them in the finally block,
                    // then rethrows the underlying IOException if there was one.
                    parsedMessage = (Segments) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureNonceIsMutable() {
                // Copies the list the first time the builder writes to it and marks it owned.
                // Later writes go straight to the copy.
                if (!((bitField0 & 0x00000001) == 0x00000001)) {
                    nonce = mutableCopy(nonce);
                    bitField0 |= 0x00000001;
                }
            }

            public List<Integer> getNonceList() {
                // A read-only view of the current list object. If a later write replaces nonce
                // with a copy, this view keeps showing the old list.
                return java.util.Collections.unmodifiableList(nonce);
            }

            public int getNonceCount() {
                return nonce.size();
            }

            public int getNonce(int index) {
                return nonce.getInt(index);
            }

            /**
             * The index must be in 0..getNonceCount()-1. This is a replacement, not an insert.
             */
            public SegmentsBuilder setNonce(int index, int value) {
                ensureNonceIsMutable();
                nonce.setInt(index, value);
                onChanged();
                return this;
            }

            public SegmentsBuilder addNonce(int value) {
                ensureNonceIsMutable();
                nonce.addInt(value);
                onChanged();
                return this;
            }

            public SegmentsBuilder clearNonce() {
                // Goes back to the shared empty list and drops ownership, so the next add
                // allocates a fresh copy.
                nonce = emptyIntList();
                bitField0 = (bitField0 & ~0x00000001);
                onChanged();
                return this;
            }

            private void ensureMacIsMutable() {
                // Same copy-on-first-write rule as ensureNonceIsMutable, using bit 2.
                if (!((bitField0 & 0x00000002) == 0x00000002)) {
                    mac = mutableCopy(mac);
                    bitField0 |= 0x00000002;
                }
            }

            public List<Integer> getMacList() {
                // Same view semantics as getNonceList; a later copy-on-write is not reflected.
                return java.util.Collections.unmodifiableList(mac);
            }

            public int getMacCount() {
                return mac.size();
            }

            public int getMac(int index) {
                return mac.getInt(index);
            }

            public SegmentsBuilder setMac(int index, int value) {
                ensureMacIsMutable();
                mac.setInt(index, value);
                onChanged();
                return this;
            }

            public SegmentsBuilder addMac(int value) {
                ensureMacIsMutable();
                mac.addInt(value);
                onChanged();
                return this;
            }

            public SegmentsBuilder clearMac() {
                mac = emptyIntList();
                bitField0 = (bitField0 & ~0x00000002);
                onChanged();
                return this;
            }

            public com.google.protobuf.ByteString getPayload() {
                return payload;
            }

            public SegmentsBuilder setPayload(
                    com.google.protobuf.ByteString
                            value) {
                // Null is rejected here, so payload is never null.
                if (value == null) {
                    throw new NullPointerException();
                }
                payload = value;
                onChanged();
                return this;
            }

            public SegmentsBuilder clearPayload() {
                // Resets to the proto3 default, so writeTo omits field 3 again.
                payload = com.google.protobuf.ByteString.EMPTY;
                onChanged();
                return this;
            }
        }

        /**
         * The empty Segments instance that newBuilder, toBuilder and the merge short-circuit
         * compare against by identity.
         */
        private static final Segments DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Segments();
        }

        public static Segments getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static final Parser<Segments>
                PARSER = new com.google.protobuf.AbstractParser<Segments>() {
            @Override
            public Segments parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Segments(input, extensionRegistry);
            }
        };

        @Override
        public Parser<Segments> getParserForType() {
            return PARSER;
        }

        @Override
        public Segments getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

    }
}
