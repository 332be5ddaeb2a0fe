/*
 * Defines one protobuf message type, SessionToken, which holds a byte string and three repeated
 * unsigned 32-bit integer lists, along with its descriptor, parser, serializer and builder. The
 * outer class builds the file descriptor from an embedded serialized form and the CommonProto
 * dependency, registers the nanopb extension, and exposes the message descriptor and the
 * reflection table. A SessionToken comes either from the stream-parsing constructor, which PARSER
 * calls, or from Builder.buildPartial, which hands over its lists through package-private setters.
 * getSerializedSize must run before writeTo emits the packed lists, because it caches the payload
 * byte counts that writeTo writes as length prefixes.
 */
package app.ids;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.List;

import common.CommonProto;

public final class SessionProto {
    /**
     * Static fields initialize in textual order, so this descriptor exists before
     * messageDescriptor reads it through getFileDescriptor(). Building it needs the CommonProto
     * file descriptor, which is passed as the only dependency.
     */
    private static Descriptors.FileDescriptor fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
            new String[]{
                    "\n\rSession.proto\022\003ids\032\fnanopb.proto\"n\n\fSe" +
                    "ssionToken\022\027\n\017certificateData\030\001 \001(\f\022\026\n\016c" +
                    "ertificateSig\030\002 \003(\r\022\024\n\fsessionToken\030\003 \003(" +
                    "\r\022\027\n\017sessionTokenSig\030\004 \003(\rB\027\n\007app.idsB\fS" +
                    "essionProtob\006proto3"
            },
            new Descriptors.FileDescriptor[]{CommonProto.getDescriptor()});
    /**
     * Takes the first message type declared in the file. SessionToken.getDescriptor and
     * Builder.getDescriptorForType both return this same object.
     */
    private static final Descriptors.Descriptor messageDescriptor = getFileDescriptor().getMessageTypes().get(0);
    /**
     * Assigned once in the static block below. The method lookups it performs are deferred until
     * ensureFieldAccessorsInitialized is first called.
     */
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        // These are the property suffixes the reflection table uses to find the getter and setter
        // methods on SessionToken and its Builder, one per field in field order. For example,
        // FirstIntList resolves to getFirstIntListList and addFirstIntList.
        String[] fieldNames = {"CertificateData", "FirstIntList", "SecondIntList", "ThirdIntList"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, fieldNames);
        // Re-resolves the descriptor's options against a registry that holds the nanopb extension,
        // so that option can be read as a typed extension rather than as unknown fields.
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(CommonProto.nanopb);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        CommonProto.getDescriptor();
    }

    /**
     * Package-private, so only SessionToken and its Builder in this package reach the descriptor
     * through the outer class.
     */
    static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    /**
     * An immutable message value. Its lists are either the shared empty list or lists frozen by
     * the parsing constructor or by buildPartial, so it has no setters of its own.
     */
    public static final class SessionToken extends
            GeneratedMessageV3 implements
            MessageOrBuilder {
        private static final long serialVersionUID = 0L;
        /**
         * This instance has an empty byte string and three empty lists. toBuilder and
         * Builder.mergeFrom compare against it by reference to skip work.
         */
        private static final SessionToken defaultInstance = new SessionToken();
        /**
         * Every parse entry point ends in the stream constructor. Skipping the initialization
         * check changes nothing here, because isInitialized returns true for every instance.
         */
        private static final Parser<SessionToken> PARSER = new AbstractParser<SessionToken>() {
            @Override
            public SessionToken parsePartialFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new SessionToken(input, extensionRegistry);
            }
        };

        // Use SessionToken.newBuilder() to construct.
        private SessionToken(GeneratedMessageV3.Builder<?> builder) {
            // The superclass takes the builder's unknown fields. buildPartial fills the known
            // fields right afterwards through the static setters.
            super(builder);
        }
        /**
         * Starts every field at its empty value. The parsing constructor calls this first, so any
         * field absent from the input keeps these values.
         */
        private SessionToken() {
            certificateData_ = com.google.protobuf.ByteString.EMPTY;
            firstIntList_ = emptyIntList();
            secondIntList_ = emptyIntList();
            thirdIntList_ = emptyIntList();
        }


        /**
         * Package-private hooks through which Builder reads and writes the private fields. The
         * getters return the live list, not a copy.
         */
        static Internal.IntList firstIntListOf(SessionToken message) {
            return message.firstIntList_;
        }

        static Internal.IntList thirdIntListOf(SessionToken message) {
            return message.thirdIntList_;
        }

        static void setCertificateData(SessionToken message, com.google.protobuf.ByteString value) {
            message.certificateData_ = value;
        }

        static void setFirstIntList(SessionToken message, Internal.IntList value) {
            message.firstIntList_ = value;
        }

        static void setThirdIntList(SessionToken message, Internal.IntList value) {
            message.thirdIntList_ = value;
        }

        // Packed payload sizes, cached by getSerializedSize() for writeTo()
        private int firstIntListSize = -1;

        static Internal.IntList secondIntListOf(SessionToken message) {
            return message.secondIntList_;
        }

        static void setSecondIntList(SessionToken message, Internal.IntList value) {
            message.secondIntList_ = value;
        }

        /**
         * Like firstIntListSize, this stays -1 until getSerializedSize has run once.
         */
        private int secondIntListSize = -1;

        private int thirdIntListSize = -1;

        /**
         * -1 means not yet checked; isInitialized stores 1 on its first call.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Reads tags until readTag returns 0 at end of input, dispatching on the raw tag, which is
         * the field number shifted left by three bits plus the wire type. So 10 is field 1
         * length-delimited, 16, 24 and 32 are fields 2 to 4 as single varints, and 18, 26 and 34
         * are the same fields packed. Both encodings of a field append to the same list, so a
         * stream that mixes them keeps every value in order of arrival.
         */
        private SessionToken(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // Rejects a null registry before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            // Bits 1, 2 and 4 record whether the first, second or third list has been replaced by
            // a fresh mutable list. Until then the field still points at the shared empty list set
            // by the no-argument constructor, which must not be appended to.
            int mutable_bitField0_ = 0;
            // Collects unrecognized tags so that writeTo can write them back after the known
            // fields, keeping them through a parse-and-write round trip.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 only when the input is exhausted, which ends the
                        // message normally.
                        case 0:
                            done = true;
                            break;
                        // Java picks the default label only when no case matches, whatever its
                        // position in the switch, so this branch handles every unrecognized tag.
                        // parseUnknownField returns false on an end-group tag, which also ends
                        // this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {

                            // If field 1 appears more than once, each read overwrites the previous
                            // one, so the last occurrence wins.
                            certificateData_ = input.readBytes();
                            break;
                        }
                        case 16: {
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                                firstIntList_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readUInt32 returns the raw 32 bits as an int, so values above
                            // 2147483647 are stored as negative ints; for example, 4294967295 is
                            // read as -1.
                            firstIntList_.addInt(input.readUInt32());
                            break;
                        }
                        case 18: {
                            // The packed payload length sets a temporary limit. The inner loop
                            // reads varints until the limit is reached, and popLimit then restores
                            // the outer limit so the tag loop continues after the payload.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // Allocation waits until at least one byte is present, so an empty
                            // packed run of length 0 leaves the shared empty list in place and its
                            // bit clear.
                            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001) && input.getBytesUntilLimit() > 0) {
                                firstIntList_ = newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                firstIntList_.addInt(input.readUInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 24: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                secondIntList_ = newIntList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            secondIntList_.addInt(input.readUInt32());
                            break;
                        }
                        case 26: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                                secondIntList_ = newIntList();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                secondIntList_.addInt(input.readUInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 32: {
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                                thirdIntList_ = newIntList();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            thirdIntList_.addInt(input.readUInt32());
                            break;
                        }
                        case 34: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004) && input.getBytesUntilLimit() > 0) {
                                thirdIntList_ = newIntList();
                                mutable_bitField0_ |= 0x00000004;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                thirdIntList_.addInt(input.readUInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the partially filled message lets Builder.mergeFrom keep whatever was
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other read error is wrapped the same way, so callers only ever see
                // InvalidProtocolBufferException from this constructor.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the message returned or attached to the exception cannot
                // change afterwards. Only lists allocated during this parse are frozen; the shared
                // empty list is left alone.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    firstIntList_.makeImmutable();
                }
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    secondIntList_.makeImmutable();
                }
                if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                    thirdIntList_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptors.Descriptor
        getDescriptor() {
            return SessionProto.getMessageDescriptor();
        }

        public static SessionToken getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * toBuilder on the default instance returns a fresh empty Builder, so this never merges
         * anything.
         */
        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            // A builder created with a parent reports its changes to that parent through
            // onChanged.
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            // The default instance contributes nothing to a merge, so the merge step is skipped
            // for it.
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new SessionToken();
        }

        @Override
        public Parser<SessionToken> getParserForType() {
            return PARSER;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            // The first call resolves the accessor names against these two classes; later calls
            // reuse the result.
            return SessionProto.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            SessionToken.class, SessionToken.Builder.class);
        }

        private com.google.protobuf.ByteString certificateData_;
        /**
         * <code>bytes CertificateData = 1;</code>
         */
        public com.google.protobuf.ByteString getCertificateData() {
            return certificateData_;
        }

        private Internal.IntList firstIntList_;
        /**
         * <code>repeated uint32 CertificateSig = 2;</code>
         */
        public List<Integer>
        getFirstIntListList() {
            // Returns the live list without wrapping it. After parsing or building, this list is
            // either frozen or the shared empty list, so callers cannot alter the message through
            // it.
            return firstIntList_;
        }
        /**
         * <code>repeated uint32 CertificateSig = 2;</code>
         */
        public int getFirstIntListCount() {
            return firstIntList_.size();
        }
        /**
         * <code>repeated uint32 CertificateSig = 2;</code>
         */
        public int getFirstIntList(int index) {
            return firstIntList_.getInt(index);
        }

        private Internal.IntList thirdIntList_;
        /**
         * <code>repeated uint32 SessionTokenSig = 4;</code>
         */
        public List<Integer>
        getThirdIntListList() {
            return thirdIntList_;
        }
        /**
         * <code>repeated uint32 SessionTokenSig = 4;</code>
         */
        public int getThirdIntListCount() {
            return thirdIntList_.size();
        }
        /**
         * <code>repeated uint32 SessionTokenSig = 4;</code>
         */
        public int getThirdIntList(int index) {
            return thirdIntList_.getInt(index);
        }

        /**
         * Holds field 3. It follows the same freezing rules as the other two lists.
         */
        private Internal.IntList secondIntList_;

        /**
         * <code>repeated uint32 SessionToken = 3;</code>
         */
        public List<Integer>
        getSecondIntListList() {
            return secondIntList_;
        }
        /**
         * <code>repeated uint32 SessionToken = 3;</code>
         */
        public int getSecondIntListCount() {
            return secondIntList_.size();
        }
        /**
         * <code>repeated uint32 SessionToken = 3;</code>
         */
        public int getSecondIntList(int index) {
            return secondIntList_.getInt(index);
        }

        /**
         * No field is checked, so the first call stores 1 and later calls return true from the
         * stored value.
         */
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
            // Called for its side effect: it fills firstIntListSize and the other two counts that
            // the length prefixes below rely on. Without it, those prefixes would still hold -1 on
            // a message that has never been sized.
            getSerializedSize();
            // An empty byte string is omitted entirely; parsing such output leaves the field at
            // its empty default.
            if (!certificateData_.isEmpty()) {
                output.writeBytes(1, certificateData_);
            }
            // Packed encoding writes one tag 18 (field 2, wire type 2) and a byte-length prefix,
            // then the bare varints. An empty list writes nothing, because the loop below also
            // runs zero times.
            if (getFirstIntListList().size() > 0) {
                output.writeUInt32NoTag(18);
                output.writeUInt32NoTag(firstIntListSize);
            }
            for (int i = 0; i < firstIntList_.size(); i++) {
                output.writeUInt32NoTag(firstIntList_.getInt(i));
            }
            if (getSecondIntListList().size() > 0) {
                output.writeUInt32NoTag(26);
                output.writeUInt32NoTag(secondIntListSize);
            }
            for (int i = 0; i < secondIntList_.size(); i++) {
                output.writeUInt32NoTag(secondIntList_.getInt(i));
            }
            if (getThirdIntListList().size() > 0) {
                output.writeUInt32NoTag(34);
                output.writeUInt32NoTag(thirdIntListSize);
            }
            for (int i = 0; i < thirdIntList_.size(); i++) {
                output.writeUInt32NoTag(thirdIntList_.getInt(i));
            }
            // Unknown fields kept from parsing or merging are written after all known fields.
            unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. The message never changes after construction, so the
            // first result stays valid, and so do the three list sizes recorded during that first
            // pass for later writeTo calls.
            int size = memoizedSize;
            if (size != -1) return size;

            size = 0;
            if (!certificateData_.isEmpty()) {
                size += CodedOutputStream
                        .computeBytesSize(1, certificateData_);
            }
            {
                // Worked example for the list [1, 300]: 1 takes one varint byte and 300 takes two,
                // so dataSize is 3. Because the list is non-empty, one tag byte and one byte for
                // the length varint 3 are added, for 5 bytes in total. A negative int counts as 5
                // bytes because it is sized as unsigned.
                int dataSize = 0;
                for (int i = 0; i < firstIntList_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt32SizeNoTag(firstIntList_.getInt(i));
                }
                size += dataSize;
                if (!getFirstIntListList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                // Stored even when the list is empty, in which case it is 0; writeTo reads it only
                // for a non-empty list.
                firstIntListSize = dataSize;
            }
            {
                int dataSize = 0;
                for (int i = 0; i < secondIntList_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt32SizeNoTag(secondIntList_.getInt(i));
                }
                size += dataSize;
                if (!getSecondIntListList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                secondIntListSize = dataSize;
            }
            {
                int dataSize = 0;
                for (int i = 0; i < thirdIntList_.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt32SizeNoTag(thirdIntList_.getInt(i));
                }
                size += dataSize;
                if (!getThirdIntListList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                thirdIntListSize = dataSize;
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
            // Objects of any other type go to the superclass's generic comparison instead of
            // returning false directly.
            if (!(obj instanceof SessionToken)) {
                return super.equals(obj);
            }
            SessionToken other = (SessionToken) obj;

            // Byte strings compare by content and lists element by element, and unknown fields
            // must also match for equality.
            if (!getCertificateData()
                    .equals(other.getCertificateData())) return false;
            if (!getFirstIntListList()
                    .equals(other.getFirstIntListList())) return false;
            if (!getSecondIntListList()
                    .equals(other.getSecondIntListList())) return false;
            if (!getThirdIntListList()
                    .equals(other.getThirdIntListList())) return false;
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on
            // each call, always with the same result.
            if (memoizedHashCode != 0) return memoizedHashCode;
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getCertificateData().hashCode();
            // An empty list adds nothing to the hash. A message with empty lists therefore hashes
            // like one whose lists were never set, consistent with equals.
            if (getFirstIntListCount() > 0) {
                hash = (37 * hash) + 2;
                hash = (53 * hash) + getFirstIntListList().hashCode();
            }
            if (getSecondIntListCount() > 0) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getSecondIntListList().hashCode();
            }
            if (getThirdIntListCount() > 0) {
                hash = (37 * hash) + 4;
                hash = (53 * hash) + getThirdIntListList().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        @Override
        public SessionToken getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Mutable accumulator for SessionToken. Its lists are copied on write: they can be shared
         * with built or merged messages until the builder changes them.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<Builder> implements
                MessageOrBuilder {
            /**
             * Bits 1, 2 and 4 are set while the builder owns a private mutable copy of the first,
             * second or third list. A clear bit means the list may be shared with the default
             * empty list or with a message, and must be copied before any change.
             */
            private int bitField0_;
            private com.google.protobuf.ByteString certificateData = com.google.protobuf.ByteString.EMPTY;
            private Internal.IntList firstIntList = emptyIntList();
            private Internal.IntList secondIntList = emptyIntList();
            private Internal.IntList thirdIntList = emptyIntList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                // this message has no nested message fields to prepare
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * For example, after buildPartial hands firstIntList to a message and clears bit 1,
             * the next addFirstIntList copies the frozen list here first, so the built message
             * keeps its values.
             */
            private void ensureFirstIntListIsMutable() {
                if ((bitField0_ & 0x00000001) == 0) {
                    firstIntList = mutableCopy(firstIntList);
                    bitField0_ |= 0x00000001;
                }
            }

            private void ensureSecondIntListIsMutable() {
                if ((bitField0_ & 0x00000002) == 0) {
                    secondIntList = mutableCopy(secondIntList);
                    bitField0_ |= 0x00000002;
                }
            }

            private void ensureThirdIntListIsMutable() {
                if ((bitField0_ & 0x00000004) == 0) {
                    thirdIntList = mutableCopy(thirdIntList);
                    bitField0_ |= 0x00000004;
                }
            }

            @Override
            public SessionToken getDefaultInstanceForType() {
                return SessionToken.getDefaultInstance();
            }

            public Builder mergeFrom(SessionToken other) {
                // Merging the default instance changes nothing, so it returns before any onChanged
                // notification.
                if (other == SessionToken.getDefaultInstance()) {
                    return this;
                }
                // A set byte string replaces this builder's value, while repeated lists append the
                // other message's values after the existing ones.
                if (other.getCertificateData() != com.google.protobuf.ByteString.EMPTY) {
                    setCertificateData(other.getCertificateData());
                }
                if (!SessionToken.firstIntListOf(other).isEmpty()) {
                    // When this builder's list is empty, it adopts the other message's frozen list
                    // without copying and clears the bit. Any later edit then copies the list
                    // before changing it.
                    if (firstIntList.isEmpty()) {
                        firstIntList = SessionToken.firstIntListOf(other);
                        bitField0_ &= ~0x00000001;
                    } else {
                        ensureFirstIntListIsMutable();
                        firstIntList.addAll(SessionToken.firstIntListOf(other));
                    }
                    onChanged();
                }
                if (!SessionToken.secondIntListOf(other).isEmpty()) {
                    if (secondIntList.isEmpty()) {
                        secondIntList = SessionToken.secondIntListOf(other);
                        bitField0_ &= ~0x00000002;
                    } else {
                        ensureSecondIntListIsMutable();
                        secondIntList.addAll(SessionToken.secondIntListOf(other));
                    }
                    onChanged();
                }
                if (!SessionToken.thirdIntListOf(other).isEmpty()) {
                    if (thirdIntList.isEmpty()) {
                        thirdIntList = SessionToken.thirdIntListOf(other);
                        bitField0_ &= ~0x00000004;
                    } else {
                        ensureThirdIntListIsMutable();
                        thirdIntList.addAll(SessionToken.thirdIntListOf(other));
                    }
                    onChanged();
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // On a parse failure, the finally block still merges whatever was read before the
                // exception is rethrown. unwrapIOException returns the underlying IOException when
                // a read error was the cause.
                SessionToken parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SessionToken) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Other message types are merged reflectively, field by field through the
                // descriptor, in the superclass.
                if (other instanceof SessionToken) {
                    return mergeFrom((SessionToken) other);
                }
                super.mergeFrom(other);
                return this;
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }

            public com.google.protobuf.ByteString getCertificateData() {
                return certificateData;
            }

            public Builder setCertificateData(com.google.protobuf.ByteString value) {
                // null is rejected; clearCertificateData resets the field to the empty byte string
                // instead.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.certificateData = value;
                onChanged();
                return this;
            }

            public Builder clearCertificateData() {
                certificateData = com.google.protobuf.ByteString.EMPTY;
                onChanged();
                return this;
            }

            public List<Integer> getFirstIntListList() {
                // Returns a read-only view, so callers cannot change the builder's list through
                // it.
                return java.util.Collections.unmodifiableList(firstIntList);
            }

            public int getFirstIntListCount() {
                return firstIntList.size();
            }

            public int getFirstIntList(int index) {
                return firstIntList.getInt(index);
            }

            public Builder setFirstIntList(int index, int value) {
                // Copies the list first if it is shared, so an index set here never reaches a
                // built message.
                ensureFirstIntListIsMutable();
                firstIntList.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addFirstIntList(int value) {
                ensureFirstIntListIsMutable();
                firstIntList.addInt(value);
                onChanged();
                return this;
            }

            /**
             * Resets to the shared empty list and clears the bit, so the next add makes a private
             * copy instead of writing into the shared instance.
             */
            public Builder clearFirstIntList() {
                firstIntList = emptyIntList();
                bitField0_ &= ~0x00000001;
                onChanged();
                return this;
            }

            public List<Integer> getSecondIntListList() {
                return java.util.Collections.unmodifiableList(secondIntList);
            }

            public int getSecondIntListCount() {
                return secondIntList.size();
            }

            public int getSecondIntList(int index) {
                return secondIntList.getInt(index);
            }

            public Builder setSecondIntList(int index, int value) {
                ensureSecondIntListIsMutable();
                secondIntList.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addSecondIntList(int value) {
                ensureSecondIntListIsMutable();
                secondIntList.addInt(value);
                onChanged();
                return this;
            }

            public Builder clearSecondIntList() {
                secondIntList = emptyIntList();
                bitField0_ &= ~0x00000002;
                onChanged();
                return this;
            }

            public List<Integer> getThirdIntListList() {
                return java.util.Collections.unmodifiableList(thirdIntList);
            }

            public int getThirdIntListCount() {
                return thirdIntList.size();
            }

            public int getThirdIntList(int index) {
                return thirdIntList.getInt(index);
            }

            public Builder setThirdIntList(int index, int value) {
                ensureThirdIntListIsMutable();
                thirdIntList.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addThirdIntList(int value) {
                ensureThirdIntListIsMutable();
                thirdIntList.addInt(value);
                onChanged();
                return this;
            }

            public Builder clearThirdIntList() {
                thirdIntList = emptyIntList();
                bitField0_ &= ~0x00000004;
                onChanged();
                return this;
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return SessionProto.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                SessionToken.class, SessionToken.Builder.class);
            }

            /**
             * No field is required, so build never throws for a missing value.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return SessionProto.getMessageDescriptor();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            @Override
            public SessionToken build() {
                // The check cannot fail because isInitialized always returns true, so build
                // behaves like buildPartial.
                SessionToken result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public SessionToken buildPartial() {
                // Lists are handed over, not copied. A list the builder owns is frozen and its bit
                // cleared, so the message and the builder share it until the builder's next edit
                // copies it.
                SessionToken result = new SessionToken(this);
                SessionToken.setCertificateData(result, certificateData);
                if ((bitField0_ & 0x00000001) != 0) {
                    firstIntList.makeImmutable();
                    bitField0_ &= ~0x00000001;
                }
                SessionToken.setFirstIntList(result, firstIntList);
                if ((bitField0_ & 0x00000002) != 0) {
                    secondIntList.makeImmutable();
                    bitField0_ &= ~0x00000002;
                }
                SessionToken.setSecondIntList(result, secondIntList);
                if ((bitField0_ & 0x00000004) != 0) {
                    thirdIntList.makeImmutable();
                    bitField0_ &= ~0x00000004;
                }
                SessionToken.setThirdIntList(result, thirdIntList);
                // Tells the superclass the builder has produced a message, so a parent builder
                // stops being notified of further changes.
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return super.clone();
            }
        }
    }
}
