/*
 * Defines one protobuf message type, with its builder, parser and descriptor setup. The message
 * carries a repeated unsigned 32-bit "signature" field and an optional nested mobilePaymentToken
 * message. Bytes are read by the shared PARSER, which runs the private stream constructor tag by
 * tag. Values are assembled in a Builder, whose buildPartial hands its fields over to a new
 * message, and written back by getSerializedSize followed by writeTo. The outer class's static
 * block builds the file descriptor and field accessor table that the reflective getDescriptor,
 * internalGetFieldAccessorTable and builder methods depend on.
 */
package com.telrotro.app.nfc.generated.protobufs;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import fi.kapsi.koti.jpa.nanopb.Nanopb;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder: it has no instances and only groups the message class with the descriptor state
 * built in its own static initializer.
 */
public final class MobilePayment {

    /**
     * Read-only view shared by the immutable message and its Builder, so callers can read either
     * one through a single type.
     */
    public interface mobilePaymentOrBuilder extends
            MessageOrBuilder {

        int getSignature(int index);
        int getSignatureCount();
        List<Integer> getSignatureList();
        MobilePaymentToken.mobilePaymentToken getMobilePaymentTokenMessage();
        MobilePaymentToken.mobilePaymentTokenOrBuilder getMobilePaymentTokenMessageOrBuilder();
        boolean hasMobilePaymentTokenMessage();
    }

    /**
     * Immutable once built or parsed: the signature list is made immutable before a message is
     * handed out, and the nested token is only set through the builder or the parser.
     */
    public static final class mobilePayment extends
            GeneratedMessageV3 implements mobilePaymentOrBuilder {

        private static final long serialVersionUID = 0L;

        /**
         * Shared empty message: newBuilder starts from it, and toBuilder treats it as a special
         * case that needs nothing merged.
         */
        private static final mobilePayment DEFAULT_INSTANCE;

        /**
         * Wire field numbers; they also go into hashCode so that equal values in different fields
         * hash differently.
         */
        public static final int SIGNATURE_FIELD_NUMBER = 1;
        public static final int MOBILEPAYMENTTOKENMESSAGE_FIELD_NUMBER = 2;

        // Size of the packed signature payload, cached by getSerializedSize() for writeTo()
        private int memoizedSerializedSize = -1;
        /**
         * Tri-state cache for isInitialized: -1 means not yet computed and 1 means initialized.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Backing store for the repeated field; it is the shared empty list until something is
         * added, and immutable on any finished message.
         */
        private Internal.IntList signatureList;

        /**
         * Null means the field is absent; the getters substitute the token type's default instance
         * in that case.
         */
        private MobilePaymentToken.mobilePaymentToken mobilePaymentTokenMessage;

        /**
         * Used by buildPartial; the fields themselves are filled in afterwards through the static
         * setters at the end of the class.
         */
        private mobilePayment(
                GeneratedMessageV3.Builder builder) {
            super(builder);
        }

        /**
         * Builds the empty message, including DEFAULT_INSTANCE and the starting point for parsing.
         */
        private mobilePayment() {
            signatureList = GeneratedMessageV3.emptyIntList();
        }

        @Override
        protected Object newInstance(
                GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new mobilePayment();
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads fields until end of input or an end-group tag. Unknown fields go into a separate
         * set, so they survive a round trip through writeTo.
         */
        private mobilePayment(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            // A null registry is rejected up front, before any input is consumed.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            // Bit 0 records that signatureList has been replaced by a fresh mutable list during
            // this parse, so the finally block knows it must freeze it.
            int mutable_bitField0_ = 0;
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type, so field 1 as a varint is 8, field
                    // 1 packed is 10, and field 2 as a length-delimited message is 18.
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Skips and records a field this type does not know. A false return
                            // means an end-group tag was reached, which also stops parsing.
                            if (!parseUnknownField(
                                    input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Unpacked form: one varint per tag. The first value swaps the shared
                        // empty list for a new mutable one, and later values append to it.
                        case 8: {
                            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                                signatureList = GeneratedMessageV3.newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            signatureList.addInt(input.readUInt32());
                            break;
                        }
                        // Packed form: a length, then varints with no tags. pushLimit confines the
                        // reads to those bytes. For example, length 3 with bytes 01 AC 02 yields
                        // the values 1 and 300.
                        case 10: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            // A zero-length packed run allocates no list. When unpacked values
                            // came first, the existing list is reused, so the two forms can mix
                            // and append in order.
                            if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
                                signatureList = GeneratedMessageV3.newIntList();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                signatureList.addInt(input.readUInt32());
                            }

                            // Restores the outer limit so parsing continues after the packed
                            // bytes.
                            input.popLimit(limit);
                            break;
                        }
                        // If field 2 occurs more than once, each later copy is merged into the
                        // earlier one rather than replacing it, following protobuf merge rules.
                        case 18: {
                            MobilePaymentToken.mobilePaymentToken.Builder subBuilder = null;
                            if (mobilePaymentTokenMessage != null) {
                                subBuilder = mobilePaymentTokenMessage.toBuilder();
                            }
                            mobilePaymentTokenMessage = input.readMessage(MobilePaymentToken.mobilePaymentToken.parser(), extensionRegistry);
                            // subBuilder is non-null only when a previous occurrence exists; it
                            // then combines the old value with the new one.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(mobilePaymentTokenMessage);
                                mobilePaymentTokenMessage = subBuilder.buildPartial();
                            }

                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message to the exception so Builder.mergeFrom can
                // keep what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped the same way, so callers see only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(
                        e).setUnfinishedMessage(this);
            } finally {
                // Runs on both success and failure, so the message attached to an exception still
                // has an immutable list.
                if (((mutable_bitField0_ & 0x00000001) != 0)) {
                    signatureList.makeImmutable();
                }
                // Unknown fields are captured even when parsing aborts partway.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return MobilePayment.getMessageDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return MobilePayment.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(
                            MobilePayment.mobilePayment.class, MobilePayment.mobilePayment.Builder.class);
        }

        @Override
        public int getSignatureCount() {
            return signatureList.size();
        }
        @Override
        public int getSignature(int index) {
            return signatureList.getInt(index);
        }
        @Override
        public List<Integer> getSignatureList() {
            // Returns the internal list itself. It is immutable on finished messages, so callers
            // cannot change the message through it.
            return signatureList;
        }
        @Override
        public boolean hasMobilePaymentTokenMessage() {
            return mobilePaymentTokenMessage != null;
        }
        /**
         * Never returns null: an absent field reads as the token type's default instance. Use
         * hasMobilePaymentTokenMessage to tell absent apart from default.
         */
        @Override
        public MobilePaymentToken.mobilePaymentToken getMobilePaymentTokenMessage() {
            return mobilePaymentTokenMessage == null ?
                    MobilePaymentToken.mobilePaymentToken.getDefaultInstance() :
                    mobilePaymentTokenMessage;
        }

        @Override
        public MobilePaymentToken.mobilePaymentTokenOrBuilder getMobilePaymentTokenMessageOrBuilder() {
            return getMobilePaymentTokenMessage();
        }

        /**
         * No field is checked here, so the first call caches 1 and every call returns true.
         */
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

        /**
         * Writes signatures in packed form: tag 10, a byte length, then the raw varints. The
         * nested token follows as field 2, then any unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Needed for its side effect: it fills memoizedSerializedSize, which is written next
            // as the packed length.
            getSerializedSize();
            // An empty list writes no tag and no length, so an empty repeated field takes zero
            // bytes.
            if (getSignatureList().size() > 0) {
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(memoizedSerializedSize);
            }
            for (int i = 0; i < signatureList.size(); i++) {
                output.writeUInt32NoTag(signatureList.getInt(i));
            }
            // Absence is tested on the raw field, so an explicitly set default token is still
            // written.
            if (mobilePaymentTokenMessage != null) {
                output.writeMessage(2, getMobilePaymentTokenMessage());
            }
            // Writing unknown fields last preserves fields from a newer schema through a
            // parse-and-write cycle.
            unknownFields.writeTo(output);
        }

        /**
         * Sums each varint size for the payload, then adds the tag byte and the length varint.
         * With signatures [1, 300] the payload is 1 + 2 = 3 bytes, and the field costs 3 + 1 + 1 =
         * 5 bytes.
         */
        @Override
        public int getSerializedSize() {
            // The result is cached in memoizedSize; this is safe because the message cannot change
            // after it is built.
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < signatureList.size(); i++) {
                    dataSize += CodedOutputStream
                            .computeUInt32SizeNoTag(signatureList.getInt(i));
                }
                size += dataSize;
                // The tag and length are counted only when values exist, matching the check in
                // writeTo.
                if (!getSignatureList().isEmpty()) {
                    size += 1;
                    size += com.google.protobuf.CodedOutputStream
                            .computeInt32SizeNoTag(dataSize);
                }
                // Stored for writeTo. It is set only when the full size is computed, which always
                // happens before the early return in later calls.
                memoizedSerializedSize = dataSize;
            }
            // computeMessageSize includes field 2's tag and length prefix along with the token's
            // own bytes.
            if (mobilePaymentTokenMessage != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getMobilePaymentTokenMessage());
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * Compares the signature lists element by element, then token presence, then token
         * contents only when both have one, then unknown fields.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            // A different type is handed to the superclass comparison rather than rejected
            // outright.
            if (!(obj instanceof MobilePayment.mobilePayment)) {
                return super.equals(obj);
            }
            MobilePayment.mobilePayment other = (MobilePayment.mobilePayment) obj;

            if (!getSignatureList()
                    .equals(other.getSignatureList())) return false;
            // Presence must match first, so an absent token and an explicitly set default token
            // are not equal.
            if (hasMobilePaymentTokenMessage() != other.hasMobilePaymentTokenMessage()) return false;
            if (hasMobilePaymentTokenMessage()) {
                if (!getMobilePaymentTokenMessage()
                        .equals(other.getMobilePaymentTokenMessage())) return false;
            }
            if (!unknownFields.equals(other.unknownFields)) return false;
            return true;
        }

        /**
         * Mixes the descriptor, each present field with its number, and the unknown fields, in a
         * fixed order so equal messages hash alike. The result is cached.
         */
        @Override
        public int hashCode() {
            // 0 means not yet computed; a hash that happens to equal 0 is recomputed on each call,
            // which still gives the same result.
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (getSignatureCount() > 0) {
                hash = (37 * hash) + SIGNATURE_FIELD_NUMBER;
                hash = (53 * hash) + getSignatureList().hashCode();
            }
            if (hasMobilePaymentTokenMessage()) {
                hash = (37 * hash) + MOBILEPAYMENTTOKENMESSAGE_FIELD_NUMBER;
                hash = (53 * hash) + getMobilePaymentTokenMessage().hashCode();
            }
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * The parseFrom overloads all go through PARSER; those taking an extension registry pass
         * it on to the stream constructor.
         */
        public static MobilePayment.mobilePayment parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MobilePayment.mobilePayment parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MobilePayment.mobilePayment parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MobilePayment.mobilePayment parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static MobilePayment.mobilePayment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static MobilePayment.mobilePayment parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * The stream variants use parseWithIOException, so I/O failures reach the caller as
         * IOException instead of being wrapped.
         */
        public static MobilePayment.mobilePayment parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MobilePayment.mobilePayment parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then exactly that many bytes as one message, so
         * several messages can be read from one stream in turn.
         */
        public static MobilePayment.mobilePayment parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }
        public static MobilePayment.mobilePayment parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }
        public static MobilePayment.mobilePayment parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }
        public static MobilePayment.mobilePayment parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public MobilePayment.mobilePayment.Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from the empty default instance, so a fresh builder has no signatures and no
         * token.
         */
        public static MobilePayment.mobilePayment.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        public static MobilePayment.mobilePayment.Builder newBuilder(MobilePayment.mobilePayment prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        @Override
        public MobilePayment.mobilePayment.Builder toBuilder() {
            // Skips the merge for the default instance, since it has nothing to copy.
            return this == DEFAULT_INSTANCE
                    ? new MobilePayment.mobilePayment.Builder() : new MobilePayment.mobilePayment.Builder().mergeFrom(this);
        }

        /**
         * Used when this message is nested inside another builder, so changes here are reported to
         * the parent through onChanged.
         */
        @Override
        protected MobilePayment.mobilePayment.Builder newBuilderForType(
                BuilderParent parent) {
            MobilePayment.mobilePayment.Builder builder = new MobilePayment.mobilePayment.Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of the message. The signature list is copied only on its first write
         * after being taken from a message or handed to one.
         */
        public static final class Builder extends
                GeneratedMessageV3.Builder<MobilePayment.mobilePayment.Builder> implements
                MobilePayment.mobilePaymentOrBuilder {
            /**
             * Bit 0 set means signatureList_ is this builder's own mutable copy; when clear, the
             * list may be shared and must be copied before any write.
             */
            private int bitField0;

            private Internal.IntList signatureList_ = GeneratedMessageV3.emptyIntList();

            /**
             * The token is kept in one of two forms: as a plain value here, or inside the field
             * builder once one is requested. The field builder form takes precedence.
             */
            private MobilePaymentToken.mobilePaymentToken mobilePaymentTokenMessage_;
            private SingleFieldBuilderV3<
                    MobilePaymentToken.mobilePaymentToken, MobilePaymentToken.mobilePaymentToken.Builder, MobilePaymentToken.mobilePaymentTokenOrBuilder> mobilePaymentTokenMessageBuilder_;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return MobilePayment.getMessageDescriptor();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return MobilePayment.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(
                                MobilePayment.mobilePayment.class, MobilePayment.mobilePayment.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * The condition has an empty body, so construction creates no nested field builders up
             * front.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }
            /**
             * Resets to the shared empty list and drops both token forms, leaving the builder as
             * newBuilder returns it.
             */
            @Override
            public Builder clear() {
                super.clear();
                signatureList_ = GeneratedMessageV3.emptyIntList();
                bitField0 = (bitField0 & ~0x00000001);
                if (mobilePaymentTokenMessageBuilder_ == null) {
                    mobilePaymentTokenMessage_ = null;
                } else {
                    mobilePaymentTokenMessage_ = null;
                    mobilePaymentTokenMessageBuilder_ = null;
                }
                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return MobilePayment.getMessageDescriptor();
            }

            @Override
            public MobilePayment.mobilePayment getDefaultInstanceForType() {
                return MobilePayment.mobilePayment.getDefaultInstance();
            }

            /**
             * Same as buildPartial plus an isInitialized check; since that check returns true,
             * this never throws here.
             */
            @Override
            public MobilePayment.mobilePayment build() {
                MobilePayment.mobilePayment result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Moves the current fields into a new message. The list is frozen and marked shared,
             * so a later add copies it instead of changing the built message.
             */
            @Override
            public MobilePayment.mobilePayment buildPartial() {
                MobilePayment.mobilePayment result = new MobilePayment.mobilePayment(this);
                if (((bitField0 & 0x00000001) != 0)) {
                    signatureList_.makeImmutable();
                    bitField0 = (bitField0 & ~0x00000001);
                }
                // The list is passed on without a copy; freezing it above is what keeps the shared
                // list from being changed.
                MobilePayment.mobilePayment.setSignatureList(result, signatureList_);
                // When a nested field builder exists it holds the current token, so its build
                // result is used instead of the plain field.
                if (mobilePaymentTokenMessageBuilder_ == null) {
                    MobilePayment.mobilePayment.setMobilePaymentTokenMessageField(result, mobilePaymentTokenMessage_);
                } else {
                    MobilePayment.mobilePayment.setMobilePaymentTokenMessageField(result, mobilePaymentTokenMessageBuilder_.build());
                }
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
            /**
             * Same-type messages take the typed path below; any other Message falls back to the
             * reflective field-by-field merge in the superclass.
             */
            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof MobilePayment.mobilePayment) {
                    return mergeFrom((MobilePayment.mobilePayment)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Appends the other message's signatures and merges its token field into this one;
             * unknown fields are combined.
             */
            public Builder mergeFrom(MobilePayment.mobilePayment other) {
                // Merging the default instance changes nothing, so it returns at once.
                if (other == MobilePayment.mobilePayment.getDefaultInstance()) return this;
                if (!MobilePayment.mobilePayment.getSignatureListField(other).isEmpty()) {
                    // When this list is empty, the other message's immutable list is borrowed
                    // without copying, and bit 0 is cleared so the next write copies it.
                    if (signatureList_.isEmpty()) {
                        signatureList_ = MobilePayment.mobilePayment.getSignatureListField(other);
                        bitField0 = (bitField0 & ~0x00000001);
                    } else {
                        // Otherwise this builder's list is made its own mutable copy before
                        // appending. For example, [1] merged with [2, 3] gives [1, 2, 3].
                        ensureSignatureListIsMutable();
                        signatureList_.addAll(MobilePayment.mobilePayment.getSignatureListField(other));
                    }
                    onChanged();
                }
                // The token is merged, not replaced, so fields already set here survive unless the
                // other token sets them too.
                if (other.hasMobilePaymentTokenMessage()) {
                    mergeMobilePaymentTokenMessage(other.getMobilePaymentTokenMessage());
                }
                this.mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            /**
             * If parsing fails, the partly parsed message is still merged in the finally block,
             * then the cause is rethrown, so the builder keeps what was read.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                MobilePayment.mobilePayment parsedMessage = null;
                try {
                    parsedMessage = MobilePayment.mobilePayment.parser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message comes from the setUnfinishedMessage calls in the
                    // stream constructor.
                    parsedMessage = (MobilePayment.mobilePayment) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Copy-on-write: only the first write after the list is taken or built makes a copy,
             * and later writes change that copy directly.
             */
            private void ensureSignatureListIsMutable() {
                if (!((bitField0 & 0x00000001) != 0)) {
                    signatureList_ = GeneratedMessageV3.mutableCopy(signatureList_);
                    bitField0 |= 0x00000001;
                }
            }
            @Override
            public int getSignatureCount() {
                return signatureList_.size();
            }
            @Override
            public int getSignature(int index) {
                return signatureList_.getInt(index);
            }
            /**
             * setInt throws on an index outside the current size; the list does not grow here.
             */
            public Builder setSignature(
                    int index, int value) {
                ensureSignatureListIsMutable();
                signatureList_.setInt(index, value);
                onChanged();
                return this;
            }
            public Builder addSignature(int value) {
                ensureSignatureListIsMutable();
                signatureList_.addInt(value);
                onChanged();
                return this;
            }
            /**
             * Appends every element of the iterable after making the list mutable.
             */
            public Builder addAllSignature(
                    Iterable<? extends Integer> values) {
                ensureSignatureListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, signatureList_);
                onChanged();
                return this;
            }
            /**
             * Points back at the shared empty list rather than clearing it in place, because the
             * current list may belong to a built message.
             */
            public Builder clearSignature() {
                signatureList_ = GeneratedMessageV3.emptyIntList();
                bitField0 = (bitField0 & ~0x00000001);
                onChanged();
                return this;
            }
            /**
             * While the builder owns a mutable list, callers get an unmodifiable view, so the
             * copy-on-write flag cannot be bypassed.
             */
            @Override
            public List<Integer> getSignatureList() {
                return ((bitField0 & 0x00000001) != 0) ?
                        Collections.unmodifiableList(signatureList_) : signatureList_;
            }
            /**
             * Either form counts as present: a field builder exists, or a plain value is stored.
             */
            @Override
            public boolean hasMobilePaymentTokenMessage() {
                return mobilePaymentTokenMessageBuilder_ != null || mobilePaymentTokenMessage_ != null;
            }
            @Override
            public MobilePaymentToken.mobilePaymentToken getMobilePaymentTokenMessage() {
                if (mobilePaymentTokenMessageBuilder_ == null) {
                    return mobilePaymentTokenMessage_ == null ? MobilePaymentToken.mobilePaymentToken.getDefaultInstance() : mobilePaymentTokenMessage_;
                } else {
                    return mobilePaymentTokenMessageBuilder_.getMessage();
                }
            }
            /**
             * Rejects null when no field builder exists; otherwise the value is passed to the
             * field builder.
             */
            public Builder setMobilePaymentTokenMessage(MobilePaymentToken.mobilePaymentToken value) {
                if (mobilePaymentTokenMessageBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    mobilePaymentTokenMessage_ = value;
                    onChanged();
                } else {
                    mobilePaymentTokenMessageBuilder_.setMessage(value);
                }
                return this;
            }
            /**
             * Builds the given builder right away and stores the result; later changes to
             * builderForValue have no effect here.
             */
            public Builder setMobilePaymentTokenMessage(
                    MobilePaymentToken.mobilePaymentToken.Builder builderForValue) {
                if (mobilePaymentTokenMessageBuilder_ == null) {
                    mobilePaymentTokenMessage_ = builderForValue.build();
                    onChanged();
                } else {
                    mobilePaymentTokenMessageBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }
            /**
             * With an existing token, a new merged token is built from the old one plus the value;
             * with none, the value is stored as it is.
             */
            public Builder mergeMobilePaymentTokenMessage(MobilePaymentToken.mobilePaymentToken value) {
                if (mobilePaymentTokenMessageBuilder_ == null) {
                    if (mobilePaymentTokenMessage_ != null) {
                        mobilePaymentTokenMessage_ =
                                MobilePaymentToken.mobilePaymentToken.newBuilder(mobilePaymentTokenMessage_).mergeFrom(value).buildPartial();
                    } else {
                        mobilePaymentTokenMessage_ = value;
                    }
                    onChanged();
                } else {
                    mobilePaymentTokenMessageBuilder_.mergeFrom(value);
                }
                return this;
            }
            /**
             * Dropping the field builder as well makes hasMobilePaymentTokenMessage report false
             * afterwards.
             */
            public Builder clearMobilePaymentTokenMessage() {
                if (mobilePaymentTokenMessageBuilder_ == null) {
                    mobilePaymentTokenMessage_ = null;
                    onChanged();
                } else {
                    mobilePaymentTokenMessage_ = null;
                    mobilePaymentTokenMessageBuilder_ = null;
                }

                return this;
            }
            /**
             * Changes made through the returned builder show up in this builder. The call switches
             * storage to the field-builder form and counts as a change.
             */
            public MobilePaymentToken.mobilePaymentToken.Builder getMobilePaymentTokenMessageBuilder() {

                onChanged();
                return getMobilePaymentTokenMessageFieldBuilder().getBuilder();
            }
            @Override
            public MobilePaymentToken.mobilePaymentTokenOrBuilder getMobilePaymentTokenMessageOrBuilder() {
                if (mobilePaymentTokenMessageBuilder_ != null) {
                    return mobilePaymentTokenMessageBuilder_.getMessageOrBuilder();
                } else {
                    return mobilePaymentTokenMessage_ == null ?
                            MobilePaymentToken.mobilePaymentToken.getDefaultInstance() : mobilePaymentTokenMessage_;
                }
            }

            /**
             * Created on first use from the current token value; the plain field is then set to
             * null so only one form holds the value.
             */
            private SingleFieldBuilderV3<
                    MobilePaymentToken.mobilePaymentToken, MobilePaymentToken.mobilePaymentToken.Builder, MobilePaymentToken.mobilePaymentTokenOrBuilder>
            getMobilePaymentTokenMessageFieldBuilder() {
                if (mobilePaymentTokenMessageBuilder_ == null) {
                    mobilePaymentTokenMessageBuilder_ = new SingleFieldBuilderV3<
                            MobilePaymentToken.mobilePaymentToken, MobilePaymentToken.mobilePaymentToken.Builder, MobilePaymentToken.mobilePaymentTokenOrBuilder>(
                            getMobilePaymentTokenMessage(),
                            getParentForChildren(),
                            isClean());
                    mobilePaymentTokenMessage_ = null;
                }
                return mobilePaymentTokenMessageBuilder_;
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

        }

        /**
         * Every static parseFrom routes here; the stream constructor does the actual field
         * reading.
         */
        private static final Parser<MobilePayment.mobilePayment>
                PARSER = new AbstractParser<MobilePayment.mobilePayment>() {
            @Override
            public MobilePayment.mobilePayment parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new MobilePayment.mobilePayment(input, extensionRegistry);
            }
        };

        public static Parser<MobilePayment.mobilePayment> parser() {
            return PARSER;
        }

        @Override
        public Parser<MobilePayment.mobilePayment> getParserForType() {
            return PARSER;
        }

        /**
         * Returns the same shared empty instance on every call.
         */
        public static MobilePayment.mobilePayment getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public MobilePayment.mobilePayment getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        static {
            // Built once when the class initializes, with an empty signature list and no token.
            DEFAULT_INSTANCE = new MobilePayment.mobilePayment();
        }

        /**
         * Package-level setters and getter that buildPartial and mergeFrom use to move the private
         * fields between a message and its builder.
         */
        static void setSignatureList(MobilePayment.mobilePayment message, Internal.IntList value) {
            message.signatureList = value;
        }

        static Internal.IntList getSignatureListField(MobilePayment.mobilePayment message) {
            return message.signatureList;
        }

        static void setMobilePaymentTokenMessageField(MobilePayment.mobilePayment message, MobilePaymentToken.mobilePaymentToken value) {
            message.mobilePaymentTokenMessage = value;
        }
    }

    /**
     * Adds nothing to the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Forwards to the lite overload, so it also adds nothing.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Set once in the static block and read by getDescriptor; it stays null until the class has
     * finished initializing.
     */
    private static Descriptors.FileDescriptor fileDescriptor;
    static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }
    private static final Descriptors.Descriptor messageDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }
    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
    static {
        // Serialized descriptor of the message's schema; it is passed as it stands to the protobuf
        // runtime and is not meant to be edited by hand.
        String[] descriptorData = {"\n\023mobilePayment.proto\032\014nanopb.proto\032\030mobi"
                +"lePaymentToken.proto\"t\n\rmobilePayment\022#\n\t"
                +"signature\030\001 \003(\rB\020\222?\0028\010\222?\002\020@\222?\003\200\001\001\022>\n\031mo"
                +"bilePaymentTokenMessage\030\002 \001(\0132\023.mobilePa"
                +"ymentTokenB\006\222?\003\270\001\001B\035\n\033com.als.generated."
                +"protobufsb\006proto3"};
        // Resolves the schema against the descriptors it imports, so those classes are initialized
        // first.
        fileDescriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                                Nanopb.getDescriptor(),
                                MobilePaymentToken.getDescriptor(),
                        });
        // The first message type in this descriptor is the one the message and builder classes
        // describe.
        messageDescriptor = getDescriptor().getMessageTypes().get(0);
        // Camel-case field names from which reflection derives accessor names such as getSignature
        // and getMobilePaymentTokenMessage; their order must match the field order in the
        // descriptor.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                messageDescriptor,
                new String[] { "Signature", "MobilePaymentTokenMessage", });
        // Registers the nanopb extension and re-resolves the descriptor, so options carried under
        // that extension are read as typed values instead of unknown fields.
        ExtensionRegistry registry =
                ExtensionRegistry.newInstance();
        registry.add(Nanopb.nanopb);
        Descriptors.FileDescriptor
                .internalUpdateFileDescriptor(fileDescriptor, registry);
        // Calls each imported descriptor's getDescriptor once more at the end of initialization.
        Nanopb.getDescriptor();
        MobilePaymentToken.getDescriptor();
    }
}
