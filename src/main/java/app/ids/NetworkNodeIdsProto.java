/*
 * Defines a protobuf message holding two int fields, networkNodeNumber and roomIdNumber, along
 * with its descriptor, parser and builder. The outer class builds the file descriptor once, when
 * the class loads, from a serialized descriptor string with CommonProto's descriptor as its
 * dependency. It then takes the single message descriptor and a reflection accessor table from it.
 * Messages come from PARSER through a private stream-reading constructor and go out through
 * writeTo. New values are made only through Builder, whose buildPartial copies its two fields into
 * a message that is not changed afterwards. Fields equal to zero are never written and never
 * overwrite a value on merge.
 */
package app.ids;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import common.CommonProto;

import java.io.IOException;

public final class NetworkNodeIdsProto {

    /**
     * Built once when the class loads; CommonProto's descriptor is passed as the only dependency
     * so that references to its types can be resolved.
     */
    private static Descriptors.FileDescriptor
            descriptor
            = Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(
                    new String[]{
                            "\n\024NetworkNodeIds.proto\022\003ids\032\fnanopb.prot" +
                            "o\"D\n\021NetworkNodeNumber\022\031\n\021networkNodeNum" +
                            "ber\030\001 \001(\r\022\024\n\froomIdNumber\030\002 \001(\007B\036\n\007app.i" +
                            "dsB\023NetworkNodeIdsProtob\006proto3"
                    },
                    new Descriptors.FileDescriptor[]{
                            CommonProto.getDescriptor()
                    });
    /**
     * Index 0 is the first message type in the file; both reflection helpers below rely on this
     * one descriptor.
     */
    private static final Descriptors.Descriptor messageDescriptor = getDescriptor().getMessageTypes().get(0);
    /**
     * Maps the descriptor's fields to accessor name stems; callers must run
     * ensureFieldAccessorsInitialized with the message and builder classes before reflective use.
     */
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{"NetworkNodeNumber", "RoomIdNumber",});

    static {
        // Runs after the static fields above, so descriptor already exists; re-resolving it
        // against a registry holding the nanopb extension lets options using that extension be
        // read as typed values instead of unknown fields.
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(CommonProto.nanopb);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(descriptor, registry);
        CommonProto.getDescriptor();
    }

    static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static final class NetworkNodeNumber extends GeneratedMessageV3 implements MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * All fields are zero; getDefaultInstance, newBuilder and the identity check in
         * Builder.mergeFrom all use this shared instance.
         */
        private static final NetworkNodeNumber DEFAULT_INSTANCE = new NetworkNodeNumber();
        /**
         * Delegates to the stream constructor; the parseFrom variants of AbstractParser add an
         * initialization check, which always passes for this message.
         */
        private static final Parser<NetworkNodeNumber> PARSER = new AbstractParser<NetworkNodeNumber>() {
            @Override
            public NetworkNodeNumber parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new NetworkNodeNumber(input, extensionRegistry);
            }
        };
        /**
         * -1 means not yet checked and 1 means initialized; isInitialized stores 1 on its first
         * call.
         */
        private byte memoizedIsInitialized = -1;
        private int roomIdNumber_;
        private int networkNodeNumber_;

        private NetworkNodeNumber(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private NetworkNodeNumber() {
        }

        /**
         * Reads tags until tag 0 (end of input) or until parseUnknownField returns false. Tags it
         * does not recognise are kept in unknownFields, so writeTo emits them again.
         */
        private NetworkNodeNumber(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            // Throws NullPointerException for a null registry before any input is consumed.
            extensionRegistry.getClass();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // field 1, varint
                        if (tag == 8) {
                            // Tag 8 is (1 << 3) | 0, field 1 with varint wire type; readUInt32
                            // keeps 32 bits, so values above 2^31 - 1 come back as negative ints.
                            // Field 1 sent with another wire type falls through to the
                            // unknown-field branch.
                            networkNodeNumber_ = input.readUInt32();
                        // field 2, 32-bit
                        } else if (tag == 21) {
                            // Tag 21 is (2 << 3) | 5, field 2 with fixed 32-bit wire type, read as
                            // four little-endian bytes.
                            roomIdNumber_ = input.readFixed32();
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            // parseUnknownField returns false on an end-group tag, which ends this
                            // message.
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so Builder.mergeFrom can still keep fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // The finally block runs on both success and failure, so even an unfinished
                // message carries the unknown fields seen so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static NetworkNodeNumber getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return NetworkNodeIdsProto.getMessageDescriptor();
        }

        public static Builder newBuilder() {
            // toBuilder on the default instance skips merging and returns a plain empty Builder.
            return DEFAULT_INSTANCE.toBuilder();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            // ensureFieldAccessorsInitialized sets up accessors on the first call and returns the
            // same table afterwards.
            return NetworkNodeIdsProto.internalGetFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(NetworkNodeNumber.class, Builder.class);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new NetworkNodeNumber();
        }

        @Override
        public Parser<NetworkNodeNumber> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // memoizedSize stays -1 until the first call; caching holds because fields are not
            // changed after build.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: networkNodeNumber 5 costs 2 bytes (1 tag, 1 varint) and a nonzero
            // roomIdNumber costs 5 (1 tag, 4 fixed), giving 7 plus any unknown fields.
            if (networkNodeNumber_ != 0) {
                size += CodedOutputStream.computeUInt32Size(1, networkNodeNumber_);
            }
            if (roomIdNumber_ != 0) {
                size += CodedOutputStream.computeFixed32Size(2, roomIdNumber_);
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
            if (!(obj instanceof NetworkNodeNumber)) {
                // Other Message types get the reflective comparison in AbstractMessage.equals.
                return super.equals(obj);
            }
            NetworkNodeNumber other = (NetworkNodeNumber) obj;

            if (getNetworkNodeNumber()
                    != other.getNetworkNodeNumber()) {
                return false;
            }
            if (getRoomIdNumber()
                    != other.getRoomIdNumber()) {
                return false;
            }
            // Two messages with equal fields still differ if they kept different unknown fields.
            if (!unknownFields.equals(other.unknownFields)) {
                return false;
            }
            return true;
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

            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed; a hash that really works out to 0 is recomputed on each
            // call.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            // Each field number is mixed in before its value, so swapping the two values changes
            // the hash.
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getNetworkNodeNumber();
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getRoomIdNumber();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }


        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes in the same order and with the same zero checks as getSerializedSize, so the
            // cached size matches the bytes written.
            if (networkNodeNumber_ != 0) {
                output.writeUInt32(1, networkNodeNumber_);
            }
            if (roomIdNumber_ != 0) {
                output.writeFixed32(2, roomIdNumber_);
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public NetworkNodeNumber getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public int getNetworkNodeNumber() {
            return networkNodeNumber_;
        }

        public int getRoomIdNumber() {
            return roomIdNumber_;
        }

        @Override
        public Builder toBuilder() {
            // The default instance has nothing to copy, so the merge is skipped.
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // The parent is notified through onChanged when this nested builder is modified.
            return new Builder(parent);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
            private int roomIdNumber_;
            private int networkNodeNumber_;

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return NetworkNodeIdsProto.internalGetFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(NetworkNodeNumber.class, Builder.class);
            }
            private Builder() {
                maybeForceBuilderInitialization();
            }
            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    // only scalar fields, so there are no nested field builders to create
                }
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return NetworkNodeIdsProto.getMessageDescriptor();
            }

            @Override
            public NetworkNodeNumber getDefaultInstanceForType() {
                return NetworkNodeNumber.getDefaultInstance();
            }

            @Override
            public NetworkNodeNumber build() {
                // isInitialized is always true for this type, so this exception is never thrown
                // here.
                NetworkNodeNumber result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder
                            .newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public NetworkNodeNumber buildPartial() {
                // The super constructor copies the builder's unknown fields; onBuilt then tells
                // any parent builder that this builder has been built.
                NetworkNodeNumber result = new NetworkNodeNumber(this);
                result.networkNodeNumber_ = networkNodeNumber_;
                result.roomIdNumber_ = roomIdNumber_;
                onBuilt();
                return result;
            }

            @Override
            public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            @Override
            public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of other types are merged field by field through reflection by the base
                // class.
                if (other instanceof NetworkNodeNumber) {
                    return mergeFrom((NetworkNodeNumber) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(NetworkNodeNumber other) {
                // Merging the default instance adds nothing, so the identity check returns early.
                if (other == NetworkNodeNumber.getDefaultInstance()) {
                    return this;
                }
                // Zero source values are skipped, so a merge can never reset a field to 0; use
                // clearNetworkNodeNumber or clearRoomIdNumber for that.
                if (other.getNetworkNodeNumber() != 0) {
                    setNetworkNodeNumber(other.getNetworkNodeNumber());
                }
                if (other.getRoomIdNumber() != 0) {
                    setRoomIdNumber(other.getRoomIdNumber());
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
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                NetworkNodeNumber parsedMessage = null;
                try {
                    // On a parse error the partial message is merged in the finally block before
                    // the exception leaves; unwrapIOException rethrows the underlying IOException
                    // when there is one.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (NetworkNodeNumber) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public int getNetworkNodeNumber() {
                return networkNodeNumber_;
            }

            /**
             * Any int is accepted, negative ones included; onChanged notifies a parent builder if
             * there is one.
             */
            public Builder setNetworkNodeNumber(int value) {

                networkNodeNumber_ = value;
                onChanged();
                return this;
            }

            /**
             * Zero is the proto3 default, so after clearing, writeTo omits field 1 entirely.
             */
            public Builder clearNetworkNodeNumber() {
                networkNodeNumber_ = 0;
                onChanged();
                return this;
            }

            public int getRoomIdNumber() {
                return roomIdNumber_;
            }

            /**
             * Stored as is; writeTo always spends four bytes on a nonzero value, whatever its
             * magnitude.
             */
            public Builder setRoomIdNumber(int value) {

                roomIdNumber_ = value;
                onChanged();
                return this;
            }

            /**
             * Resets field 2 to 0, which is not written to the wire.
             */
            public Builder clearRoomIdNumber() {
                roomIdNumber_ = 0;
                onChanged();
                return this;
            }
        }
    }
}
