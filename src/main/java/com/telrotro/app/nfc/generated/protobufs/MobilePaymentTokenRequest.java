/*
 * Defines a protocol-buffer message type that declares no fields, together with the file
 * descriptor it belongs to. A static initializer builds that file descriptor from serialized
 * descriptor bytes, with the Nanopb descriptor as its dependency. It then picks out the message
 * type and builds an empty field accessor table, which the nested message class and its Builder
 * read through package-private getters. Every parse entry point goes through one shared parser,
 * whose stream constructor keeps every field it reads as an unknown field. Equality, hashing, size
 * and serialization all work only from those retained unknown fields, so parsed bytes are written
 * back out by writeTo.
 */
package com.telrotro.app.nfc.generated.protobufs;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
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

import fi.kapsi.koti.jpa.nanopb.Nanopb;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Outer holder class: it carries the descriptor state for the file and nests the message class,
 * which holds all the parsing and building logic.
 */
public final class MobilePaymentTokenRequest {

    static {
        // Touching the Nanopb descriptor first makes sure that dependency class is initialized
        // before the second static block passes its descriptor into the file descriptor build.
        Nanopb.getDescriptor();
    }

    /**
     * Read-side interface shared by the message and its Builder; it adds nothing to
     * MessageOrBuilder because the message has no fields to expose.
     */
    public interface mobilePaymentTokenRequestOrBuilder extends MessageOrBuilder {
    }

    /**
     * Set once by the static block below and then only read; getDescriptor() on both the message
     * and the Builder returns this value.
     */
    private static Descriptors.Descriptor messageDescriptor;

    private static GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        // Serialized form of the file's descriptor, in the single-element array form that
        // internalBuildGeneratedFileFrom expects.
        String descriptorData[] = {"\n\037mobilePaymentTokenRequest.proto\032\fnanopb.proto\"\033\n\031mobilePaymentTokenRequestB\035\n\033com.telrotro.app.nfc.generated.protobufsb\006proto3"};

        Descriptors.FileDescriptor[] dependencies = {Nanopb.getDescriptor()};

        // The build resolves the import against the dependencies array, so that array must list
        // Nanopb's descriptor for the build to succeed.
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
                descriptorData,
                dependencies);

        // Index 0 is the only message type the file declares, so the outer descriptor and this
        // message descriptor stay paired.
        messageDescriptor = getDescriptor().getMessageTypes().get(0);

        // The field name array is empty because the message has no fields; accessors are bound
        // lazily later by ensureFieldAccessorsInitialized.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{});
    }

    static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    /**
     * Nothing to register, since the file declares no extensions.
     */
    public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite) {
    }

    /**
     * The cast sends the call to the Lite overload, so both overloads behave the same.
     */
    public static void registerAllExtensions(ExtensionRegistry paramExtensionRegistry) {
        registerAllExtensions((ExtensionRegistryLite) paramExtensionRegistry);
    }

    /**
     * Immutable message whose entire content is its UnknownFieldSet; two instances are equal
     * exactly when their unknown fields are equal.
     */
    public static final class mobilePaymentTokenRequest extends GeneratedMessageV3 implements mobilePaymentTokenRequestOrBuilder {

        /**
         * Shared empty instance, returned by getDefaultInstance and used by toBuilder and by the
         * Builder's mergeFrom as an identity check.
         */
        private static final mobilePaymentTokenRequest defaultInstance = new mobilePaymentTokenRequest();

        private static final long serialVersionUID = 0L;

        /**
         * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized;
         * nothing in the shown code stores 0.
         */
        private byte memoizedIsInitialized = -1;

        private mobilePaymentTokenRequest() {
        }

        /**
         * Used by Builder.buildPartial; the superclass constructor takes the builder's unknown
         * fields.
         */
        private mobilePaymentTokenRequest(GeneratedMessageV3.Builder<?> paramBuilder) {
            super(paramBuilder);
        }

        /**
         * Stream constructor used by the parser. It reads until tag 0, which marks the end of
         * input, or until parseUnknownField returns false, which stops the loop for an end-group
         * tag. Since no fields are declared, every tag read goes into the unknown-field builder.
         */
        private mobilePaymentTokenRequest(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            this();

            // A null registry raises a NullPointerException before any bytes are read.
            if (paramExtensionRegistryLite == null)
                throw null;

            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();

            boolean done = false;

            try {
                while (!done) {
                    int tag = paramCodedInputStream.readTag();

                    if (tag == 0)
                        break;

                    if (!parseUnknownField(paramCodedInputStream, builder, paramExtensionRegistryLite, tag))
                        done = true;
                }

            } catch (InvalidProtocolBufferException e) {
                // Attaching this half-built message lets Builder.mergeFrom keep whatever was read
                // before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are wrapped so that callers of the parser see only
                // InvalidProtocolBufferException, with the partial message attached.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(this);
            } finally {
                // This runs in the finally block, so unknownFields is set even when parsing fails,
                // and the unfinished message handed out above stays usable.
                this.unknownFields = builder.build();

                makeExtensionsImmutable();

            }
        }

        public static mobilePaymentTokenRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return MobilePaymentTokenRequest.getMessageDescriptor();
        }

        public static Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        /**
         * Copies the given message's unknown fields into a fresh builder.
         */
        public static Builder newBuilder(mobilePaymentTokenRequest paramMobilePaymentTokenRequest) {
            return defaultInstance.toBuilder().mergeFrom(paramMobilePaymentTokenRequest);
        }

        /**
         * The delimited forms first read a varint length prefix, then parse exactly that many
         * bytes.
         */
        public static mobilePaymentTokenRequest parseDelimitedFrom(InputStream paramInputStream)
                throws IOException {
            return GeneratedMessageV3
                    .<mobilePaymentTokenRequest>parseDelimitedWithIOException(parserInstance, paramInputStream);
        }

        public static mobilePaymentTokenRequest parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3
                    .<mobilePaymentTokenRequest>parseDelimitedWithIOException(parserInstance, paramInputStream, paramExtensionRegistryLite);
        }

        public static mobilePaymentTokenRequest parseFrom(ByteBuffer paramByteBuffer)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(paramByteBuffer);
        }

        public static mobilePaymentTokenRequest parseFrom(ByteBuffer paramByteBuffer, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(paramByteBuffer, paramExtensionRegistryLite);
        }

        public static mobilePaymentTokenRequest parseFrom(ByteString paramByteString)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(paramByteString);
        }

        public static mobilePaymentTokenRequest parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(paramByteString, paramExtensionRegistryLite);
        }

        public static mobilePaymentTokenRequest parseFrom(CodedInputStream paramCodedInputStream)
                throws IOException {
            return GeneratedMessageV3
                    .<mobilePaymentTokenRequest>parseWithIOException(parserInstance, paramCodedInputStream);
        }

        public static mobilePaymentTokenRequest parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3
                    .<mobilePaymentTokenRequest>parseWithIOException(parserInstance, paramCodedInputStream, paramExtensionRegistryLite);
        }

        public static mobilePaymentTokenRequest parseFrom(InputStream paramInputStream)
                throws IOException {
            return GeneratedMessageV3
                    .<mobilePaymentTokenRequest>parseWithIOException(parserInstance, paramInputStream);
        }

        public static mobilePaymentTokenRequest parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
                throws IOException {
            return GeneratedMessageV3
                    .<mobilePaymentTokenRequest>parseWithIOException(parserInstance, paramInputStream, paramExtensionRegistryLite);
        }

        public static mobilePaymentTokenRequest parseFrom(byte[] paramArrayOfbyte)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(paramArrayOfbyte);
        }

        public static mobilePaymentTokenRequest parseFrom(byte[] paramArrayOfbyte, ExtensionRegistryLite paramExtensionRegistryLite)
                throws InvalidProtocolBufferException {
            return parserInstance.parseFrom(paramArrayOfbyte, paramExtensionRegistryLite);
        }

        public static Parser<mobilePaymentTokenRequest> parser() {
            return parserInstance;
        }

        /**
         * Other object types fall back to the superclass comparison; two instances of this class
         * compare only their unknown fields, as there is nothing else to compare.
         */
        public boolean equals(Object paramObject) {
            if (paramObject == this)
                return true;

            if (!(paramObject instanceof mobilePaymentTokenRequest))
                return super.equals(paramObject);

            mobilePaymentTokenRequest mpt = (mobilePaymentTokenRequest) paramObject;

            return this.unknownFields.equals(mpt.unknownFields);
        }

        public mobilePaymentTokenRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<mobilePaymentTokenRequest> getParserForType() {
            return parserInstance;
        }

        /**
         * memoizedSize of -1 means not yet computed. The size equals the unknown fields'
         * serialized size, which is 0 for an empty message, and is cached after the first call.
         */
        public int getSerializedSize() {
            int i = this.memoizedSize;

            if (i != -1)
                return i;

            i = this.unknownFields.getSerializedSize();

            this.memoizedSize = i;

            return i;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * A cached value of 0 counts as not computed, so a hash that works out to exactly 0 would
         * be recomputed on every call. The hash is (779 + descriptorHash) * 29 +
         * unknownFieldsHash.
         */
        public int hashCode() {
            int i = this.memoizedHashCode;

            if (i != 0)
                return i;

            i = 779 + getDescriptor().hashCode();

            i = 29 * i + this.unknownFields.hashCode();

            this.memoizedHashCode = i;

            return i;
        }

        /**
         * With no required fields there is nothing to check, so the first call stores 1 and
         * returns true.
         */
        public final boolean isInitialized() {
            byte i = this.memoizedIsInitialized;

            if (i == 1)
                return true;

            if (i == 0)
                return false;

            this.memoizedIsInitialized = 1;

            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The shared default instance gets a plain new builder, with no merge step; any other
         * instance has its unknown fields merged in.
         */
        public Builder toBuilder() {
            return (this == defaultInstance) ? new Builder() : (new Builder()).mergeFrom(this);
        }

        /**
         * Writing only the unknown fields is the whole encoding, matching getSerializedSize.
         */
        public void writeTo(CodedOutputStream paramCodedOutputStream)
                throws IOException {
            this.unknownFields.writeTo(paramCodedOutputStream);
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(mobilePaymentTokenRequest.class, Builder.class);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent paramBuilderParent) {
            return new Builder(paramBuilderParent);
        }

        /**
         * Reflection hook used by the protobuf runtime to create fresh empty instances.
         */
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter paramUnusedPrivateParameter) {
            return new mobilePaymentTokenRequest();
        }

        /**
         * The single parser that every static parseFrom and parseDelimitedFrom goes through;
         * parsePartialFrom calls the stream constructor.
         */
        private static final Parser<mobilePaymentTokenRequest> parserInstance = (Parser<mobilePaymentTokenRequest>) new AbstractParser<mobilePaymentTokenRequest>() {
            public MobilePaymentTokenRequest.mobilePaymentTokenRequest parsePartialFrom(CodedInputStream param1CodedInputStream, ExtensionRegistryLite param1ExtensionRegistryLite)
                    throws InvalidProtocolBufferException {
                return new MobilePaymentTokenRequest.mobilePaymentTokenRequest(param1CodedInputStream, param1ExtensionRegistryLite);
            }
        };

        /**
         * Mutable counterpart of the message; build and buildPartial make an immutable message
         * from the unknown fields collected so far.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MobilePaymentTokenRequest.mobilePaymentTokenRequestOrBuilder {
            public static final Descriptors.Descriptor getDescriptor() {
                return MobilePaymentTokenRequest.getMessageDescriptor();
            }

            private Builder() {
                initFieldBuilders();
            }

            private Builder(GeneratedMessageV3.BuilderParent param2BuilderParent) {
                super(param2BuilderParent);
                initFieldBuilders();
            }

            private void initFieldBuilders() {
                boolean bool = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor param2FieldDescriptor, Object param2Object) {
                return super.addRepeatedField(param2FieldDescriptor, param2Object);
            }

            /**
             * result.isInitialized() is always true here, so in the shown code build behaves like
             * buildPartial.
             */
            public mobilePaymentTokenRequest build() {
                MobilePaymentTokenRequest.mobilePaymentTokenRequest result = buildPartial();

                if (!result.isInitialized())
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);

                return result;
            }

            /**
             * onBuilt tells the superclass that a message was produced from this builder.
             */
            public mobilePaymentTokenRequest buildPartial() {
                MobilePaymentTokenRequest.mobilePaymentTokenRequest res = new MobilePaymentTokenRequest.mobilePaymentTokenRequest(this);

                onBuilt();

                return res;
            }

            public Builder clear() {
                super.clear();

                return this;
            }

            public Builder clearField(Descriptors.FieldDescriptor param2FieldDescriptor) {
                return super.clearField(param2FieldDescriptor);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor param2OneofDescriptor) {
                return super.clearOneof(param2OneofDescriptor);
            }

            public Builder clone() {
                return super.clone();
            }

            public MobilePaymentTokenRequest.mobilePaymentTokenRequest getDefaultInstanceForType() {
                return MobilePaymentTokenRequest.mobilePaymentTokenRequest.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return MobilePaymentTokenRequest.getMessageDescriptor();
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return MobilePaymentTokenRequest.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(MobilePaymentTokenRequest.mobilePaymentTokenRequest.class, Builder.class);
            }

            /**
             * True without checking anything, because the message has no required fields.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * A message of this exact type takes the typed path below; any other Message is merged
             * by the superclass through its descriptor.
             */
            public Builder mergeFrom(Message param2Message) {
                if (param2Message instanceof MobilePaymentTokenRequest.mobilePaymentTokenRequest)
                    return mergeFrom((MobilePaymentTokenRequest.mobilePaymentTokenRequest) param2Message);

                super.mergeFrom(param2Message);

                return this;
            }

            /**
             * If parsing fails, the finally block still merges the unfinished message taken from
             * the exception, so fields read before the error are kept. The exception is then
             * rethrown, unwrapped to its original IOException when it wraps one.
             */
            public Builder mergeFrom(CodedInputStream param2CodedInputStream, ExtensionRegistryLite param2ExtensionRegistryLite)
                    throws IOException {
                MobilePaymentTokenRequest.mobilePaymentTokenRequest parsedMessage = null;

                try {
                    parsedMessage = MobilePaymentTokenRequest.mobilePaymentTokenRequest.parser().parsePartialFrom(param2CodedInputStream, param2ExtensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (MobilePaymentTokenRequest.mobilePaymentTokenRequest) e.getUnfinishedMessage();

                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null)
                        mergeFrom(parsedMessage);

                }

                return this;
            }

            /**
             * The identity check skips the merge for the shared default instance. Any other
             * message has its unknown fields merged in, and onChanged notifies a parent builder,
             * if there is one, of the change.
             */
            public Builder mergeFrom(MobilePaymentTokenRequest.mobilePaymentTokenRequest param2mobilePaymentTokenRequest) {
                if (param2mobilePaymentTokenRequest == MobilePaymentTokenRequest.mobilePaymentTokenRequest.getDefaultInstance())
                    return this;

                mergeUnknownFields(param2mobilePaymentTokenRequest.unknownFields);

                onChanged();

                return this;
            }

            public final Builder mergeUnknownFields(UnknownFieldSet param2UnknownFieldSet) {
                return super.mergeUnknownFields(param2UnknownFieldSet);
            }

            public Builder setField(Descriptors.FieldDescriptor param2FieldDescriptor, Object param2Object) {
                return super.setField(param2FieldDescriptor, param2Object);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor param2FieldDescriptor, int param2Int, Object param2Object) {
                return super.setRepeatedField(param2FieldDescriptor, param2Int, param2Object);
            }

            public final Builder setUnknownFields(UnknownFieldSet param2UnknownFieldSet) {
                return super.setUnknownFields(param2UnknownFieldSet);
            }

        }

    }

}
