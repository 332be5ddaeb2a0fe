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
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class HandshakeReplyMessage {
    private static final Descriptors.Descriptor messageDescriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    static {
        String[] namesDescriptorData = {
                "\n" + "\u001bhandshakeReplyMessage.proto\u001a\f" + "nanopb.proto\"\u00b5\u0001\n" + "\u0015handshakeReplyMessage\u0012\u001f\n" + "\u000fcertificateData\u0018\u0001 \u0001(\fB\u0006\u0092?\u0003\b\u0080\u0002\u0012(\n\u000ecertificateSig\u0018\u0002 \u0003(\rB\u0010\u0092?\u00028\b\u0092?\u0002\u0010@\u0092?\u0003\u0080\u0001\u0001\u0012&\n\f" + "sessionToken\u0018\u0003 \u0003(\rB\u0010\u0092?\u00028\b\u0092?\u0002\u0010 \u0092?\u0003\u0080\u0001\u0001\u0012)\n" + "\u000fsessionTokenSig\u0018\u0004 \u0003(\rB\u0010\u0092?\u00028\b\u0092?\u0002\u0010@\u0092?" + "\u0003\u0080\u0001\u0001B\u001d\n" + "\u001bcom.als.generated.protobufsb\u0006proto3"
        };
        Descriptors.FileDescriptor[] dependencies = {Nanopb.getDescriptor()};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(namesDescriptorData, dependencies);
        messageDescriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
        String[] namesDescriptors = {"CertificateData", "CertificateSig", "SessionToken", "SessionTokenSig"};
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, namesDescriptors);
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(Nanopb.nanopb);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        Nanopb.getDescriptor();
    }

    static Descriptors.Descriptor getMessageDescriptor() {
        return messageDescriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public interface handshakeReplyMessageOrBuilder extends MessageOrBuilder {
        int getCertificateSig(int i);

        int getCertificateSigCount();

        List<Integer> getCertificateSigList();

        ByteString getCertificateData();

        int getSessionToken(int i);

        int getSessionTokenCount();

        List<Integer> getSessionTokenList();

        int getSessionTokenSig(int i);

        int getSessionTokenSigCount();

        List<Integer> getSessionTokenSigList();
    }

    public static final class handshakeReplyMessage extends GeneratedMessageV3 implements handshakeReplyMessageOrBuilder {
        public static final int CERTIFICATEDATA_FIELD_NUMBER = 1;
        public static final int CERTIFICATESIG_FIELD_NUMBER = 2;
        public static final int SESSIONTOKEN_FIELD_NUMBER = 3;
        public static final int SESSIONTOKENSIG_FIELD_NUMBER = 4;
        private static final long serialVersionUID = 0;
        private static final handshakeReplyMessage defaultInstance = new handshakeReplyMessage();
        private static final Parser<handshakeReplyMessage> parser = new AbstractParser<handshakeReplyMessage>() {
            @Override
            public handshakeReplyMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new handshakeReplyMessage(input, extensionRegistry);
            }
        };
        private Internal.IntList certificateSig_;
        private int certificateSigMemoizedSize;
        private ByteString certificateData_;
        private Internal.IntList sessionToken_;
        private int sessionTokenMemoizedSize;
        private Internal.IntList sessionTokenSig_;
        private int sessionTokenSigMemoizedSize;
        private byte memoizedIsInitialized;

        private handshakeReplyMessage(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.certificateSigMemoizedSize = -1;
            this.sessionTokenMemoizedSize = -1;
            this.sessionTokenSigMemoizedSize = -1;
            this.memoizedIsInitialized = -1;
        }

        private handshakeReplyMessage() {
            this.certificateSigMemoizedSize = -1;
            this.sessionTokenMemoizedSize = -1;
            this.sessionTokenSigMemoizedSize = -1;
            this.memoizedIsInitialized = -1;
            this.certificateData_ = ByteString.EMPTY;
            this.certificateSig_ = GeneratedMessageV3.emptyIntList();
            this.sessionToken_ = GeneratedMessageV3.emptyIntList();
            this.sessionTokenSig_ = GeneratedMessageV3.emptyIntList();
        }

        private handshakeReplyMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            Objects.requireNonNull(extensionRegistry);
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;

            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.certificateData_ = input.readBytes();
                    } else if (tag == 16) {
                        if ((mutable_bitField0_ & 1) == 0) {
                            this.certificateSig_ = GeneratedMessageV3.newIntList();
                            mutable_bitField0_ |= 1;
                        }
                        this.certificateSig_.addInt(input.readUInt32());
                    } else if (tag == 18) {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if ((mutable_bitField0_ & 1) == 0 && input.getBytesUntilLimit() > 0) {
                            this.certificateSig_ = GeneratedMessageV3.newIntList();
                            mutable_bitField0_ |= 1;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.certificateSig_.addInt(input.readUInt32());
                        }
                        input.popLimit(limit);
                    } else if (tag == 24) {
                        if ((mutable_bitField0_ & 2) == 0) {
                            this.sessionToken_ = GeneratedMessageV3.newIntList();
                            mutable_bitField0_ |= 2;
                        }
                        this.sessionToken_.addInt(input.readUInt32());
                    } else if (tag == 26) {
                        int length2 = input.readRawVarint32();
                        int limit2 = input.pushLimit(length2);
                        if ((mutable_bitField0_ & 2) == 0 && input.getBytesUntilLimit() > 0) {
                            this.sessionToken_ = GeneratedMessageV3.newIntList();
                            mutable_bitField0_ |= 2;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.sessionToken_.addInt(input.readUInt32());
                        }
                        input.popLimit(limit2);
                    } else if (tag == 32) {
                        if ((mutable_bitField0_ & 4) == 0) {
                            this.sessionTokenSig_ = GeneratedMessageV3.newIntList();
                            mutable_bitField0_ |= 4;
                        }
                        this.sessionTokenSig_.addInt(input.readUInt32());
                    } else if (tag == 34) {
                        int length3 = input.readRawVarint32();
                        int limit3 = input.pushLimit(length3);
                        if ((mutable_bitField0_ & 4) == 0 && input.getBytesUntilLimit() > 0) {
                            this.sessionTokenSig_ = GeneratedMessageV3.newIntList();
                            mutable_bitField0_ |= 4;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            this.sessionTokenSig_.addInt(input.readUInt32());
                        }
                        input.popLimit(limit3);
                    } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.certificateSig_.makeImmutable();
                }
                if ((mutable_bitField0_ & 2) != 0) {
                    this.sessionToken_.makeImmutable();
                }
                if ((mutable_bitField0_ & 4) != 0) {
                    this.sessionTokenSig_.makeImmutable();
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        static void assignCertificateSig(handshakeReplyMessage message, Internal.IntList value) {
            message.certificateSig_ = value;
        }

        static void assignSessionToken(handshakeReplyMessage message, Internal.IntList value) {
            message.sessionToken_ = value;
        }

        static void assignSessionTokenSig(handshakeReplyMessage message, Internal.IntList value) {
            message.sessionTokenSig_ = value;
        }

        static void assignCertificateData(handshakeReplyMessage message, ByteString value) {
            message.certificateData_ = value;
        }

        public static Parser<handshakeReplyMessage> parser() {
            return parser;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return HandshakeReplyMessage.getMessageDescriptor();
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return HandshakeReplyMessage.getFieldAccessorTable()
                    .ensureFieldAccessorsInitialized(handshakeReplyMessage.class, Builder.class);
        }

        public static handshakeReplyMessage getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public handshakeReplyMessage getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public ByteString getCertificateData() {
            return this.certificateData_;
        }

        @Override
        public List<Integer> getCertificateSigList() {
            return this.certificateSig_;
        }

        @Override
        public int getCertificateSigCount() {
            return this.certificateSig_.size();
        }

        @Override
        public int getCertificateSig(int index) {
            return this.certificateSig_.getInt(index);
        }

        @Override
        public List<Integer> getSessionTokenList() {
            return this.sessionToken_;
        }

        @Override
        public int getSessionTokenCount() {
            return this.sessionToken_.size();
        }

        @Override
        public int getSessionToken(int index) {
            return this.sessionToken_.getInt(index);
        }

        @Override
        public List<Integer> getSessionTokenSigList() {
            return this.sessionTokenSig_;
        }

        @Override
        public int getSessionTokenSigCount() {
            return this.sessionTokenSig_.size();
        }

        @Override
        public int getSessionTokenSig(int index) {
            return this.sessionTokenSig_.getInt(index);
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (!this.certificateData_.isEmpty()) {
                output.writeBytes(1, this.certificateData_);
            }
            if (getCertificateSigList().size() > 0) {
                output.writeUInt32NoTag(18);
                output.writeUInt32NoTag(this.certificateSigMemoizedSize);
            }
            for (int i = 0; i < this.certificateSig_.size(); i++) {
                output.writeUInt32NoTag(this.certificateSig_.getInt(i));
            }
            if (getSessionTokenList().size() > 0) {
                output.writeUInt32NoTag(26);
                output.writeUInt32NoTag(this.sessionTokenMemoizedSize);
            }
            for (int i2 = 0; i2 < this.sessionToken_.size(); i2++) {
                output.writeUInt32NoTag(this.sessionToken_.getInt(i2));
            }
            if (getSessionTokenSigList().size() > 0) {
                output.writeUInt32NoTag(34);
                output.writeUInt32NoTag(this.sessionTokenSigMemoizedSize);
            }
            for (int i3 = 0; i3 < this.sessionTokenSig_.size(); i3++) {
                output.writeUInt32NoTag(this.sessionTokenSig_.getInt(i3));
            }
            this.unknownFields.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int hasData = this.certificateData_.isEmpty() ? 0 : 0 + CodedOutputStream.computeBytesSize(1, this.certificateData_);
            int dataSize = 0;
            for (int i = 0; i < this.certificateSig_.size(); i++) {
                dataSize += CodedOutputStream.computeUInt32SizeNoTag(this.certificateSig_.getInt(i));
            }
            int size2 = hasData + dataSize;
            if (!getCertificateSigList().isEmpty()) {
                size2 = size2 + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }
            this.certificateSigMemoizedSize = dataSize;
            int dataSize2 = 0;
            for (int i2 = 0; i2 < this.sessionToken_.size(); i2++) {
                dataSize2 += CodedOutputStream.computeUInt32SizeNoTag(this.sessionToken_.getInt(i2));
            }
            int size3 = size2 + dataSize2;
            if (!getSessionTokenList().isEmpty()) {
                size3 = size3 + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize2);
            }
            this.sessionTokenMemoizedSize = dataSize2;
            int dataSize3 = 0;
            for (int i3 = 0; i3 < this.sessionTokenSig_.size(); i3++) {
                dataSize3 += CodedOutputStream.computeUInt32SizeNoTag(this.sessionTokenSig_.getInt(i3));
            }
            int size4 = size3 + dataSize3;
            if (!getSessionTokenSigList().isEmpty()) {
                size4 = size4 + 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize3);
            }
            this.sessionTokenSigMemoizedSize = dataSize3;
            int size5 = size4 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size5;
            return size5;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof handshakeReplyMessage)) {
                return super.equals(obj);
            }
            handshakeReplyMessage other = (handshakeReplyMessage) obj;
            return getCertificateData().equals(other.getCertificateData()) && getCertificateSigList().equals(other.getCertificateSigList()) && getSessionTokenList().equals(other.getSessionTokenList()) && getSessionTokenSigList().equals(other.getSessionTokenSigList()) && this.unknownFields.equals(other.unknownFields);
        }

        @Override
        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            int hash2 = (hash * 37) + 1;
            int hashCode = (hash2 * 53) + getCertificateData().hashCode();
            if (getCertificateSigCount() > 0) {
                hashCode = (((hashCode * 37) + 2) * 53) + getCertificateSigList().hashCode();
            }
            if (getSessionTokenCount() > 0) {
                hashCode = (((hashCode * 37) + 3) * 53) + getSessionTokenList().hashCode();
            }
            if (getSessionTokenSigCount() > 0) {
                hashCode = (((hashCode * 37) + 4) * 53) + getSessionTokenSigList().hashCode();
            }
            int hashCode2 = (hashCode * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hashCode2;
            return hashCode2;
        }

        public static handshakeReplyMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static handshakeReplyMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static handshakeReplyMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static handshakeReplyMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static handshakeReplyMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return parser.parseFrom(data);
        }

        public static handshakeReplyMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return parser.parseFrom(data, extensionRegistry);
        }

        public static handshakeReplyMessage parseFrom(InputStream input) throws IOException {
            return (handshakeReplyMessage) GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static handshakeReplyMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (handshakeReplyMessage) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public static handshakeReplyMessage parseDelimitedFrom(InputStream input) throws IOException {
            return (handshakeReplyMessage) GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
        }

        public static handshakeReplyMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (handshakeReplyMessage) GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static handshakeReplyMessage parseFrom(CodedInputStream input) throws IOException {
            return (handshakeReplyMessage) GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static handshakeReplyMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (handshakeReplyMessage) GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return getDefaultInstance().toBuilder();
        }

        public static Builder newBuilder(handshakeReplyMessage prototype) {
            return getDefaultInstance().toBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Parser<handshakeReplyMessage> getParserForType() {
            return parser;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new handshakeReplyMessage();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements handshakeReplyMessageOrBuilder {
            private int bitField0_;
            private ByteString certificateData_;
            private Internal.IntList certificateSig_;
            private Internal.IntList sessionToken_;
            private Internal.IntList sessionTokenSig_;

            public static final Descriptors.Descriptor getDescriptor() {
                return HandshakeReplyMessage.getMessageDescriptor();
            }

            @Override
            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return HandshakeReplyMessage.getFieldAccessorTable()
                        .ensureFieldAccessorsInitialized(handshakeReplyMessage.class, Builder.class);
            }

            private Builder() {
                this.certificateData_ = ByteString.EMPTY;
                this.certificateSig_ = GeneratedMessageV3.emptyIntList();
                this.sessionToken_ = GeneratedMessageV3.emptyIntList();
                this.sessionTokenSig_ = GeneratedMessageV3.emptyIntList();
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.certificateData_ = ByteString.EMPTY;
                this.certificateSig_ = GeneratedMessageV3.emptyIntList();
                this.sessionToken_ = GeneratedMessageV3.emptyIntList();
                this.sessionTokenSig_ = GeneratedMessageV3.emptyIntList();
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.certificateData_ = ByteString.EMPTY;
                this.certificateSig_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -2;
                this.sessionToken_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -3;
                this.sessionTokenSig_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return HandshakeReplyMessage.getMessageDescriptor();
            }

            @Override
            public handshakeReplyMessage getDefaultInstanceForType() {
                return handshakeReplyMessage.getDefaultInstance();
            }

            @Override
            public handshakeReplyMessage build() {
                handshakeReplyMessage result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException((Message) result);
            }

            @Override
            public handshakeReplyMessage buildPartial() {
                handshakeReplyMessage result = new handshakeReplyMessage(this);
                handshakeReplyMessage.assignCertificateData(result, this.certificateData_);
                if ((this.bitField0_ & 1) != 0) {
                    this.certificateSig_.makeImmutable();
                    this.bitField0_ &= -2;
                }
                handshakeReplyMessage.assignCertificateSig(result, this.certificateSig_);
                if ((this.bitField0_ & 2) != 0) {
                    this.sessionToken_.makeImmutable();
                    this.bitField0_ &= -3;
                }
                handshakeReplyMessage.assignSessionToken(result, this.sessionToken_);
                if ((this.bitField0_ & 4) != 0) {
                    this.sessionTokenSig_.makeImmutable();
                    this.bitField0_ &= -5;
                }
                handshakeReplyMessage.assignSessionTokenSig(result, this.sessionTokenSig_);
                onBuilt();
                return result;
            }

            @Override
            public Builder clone() {
                return (Builder) super.clone();
            }

            @Override
            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            @Override
            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            @Override
            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            @Override
            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            @Override
            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof handshakeReplyMessage) {
                    return mergeFrom((handshakeReplyMessage) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(handshakeReplyMessage other) {
                if (other == handshakeReplyMessage.getDefaultInstance()) {
                    return this;
                }
                if (other.getCertificateData() != ByteString.EMPTY) {
                    setCertificateData(other.getCertificateData());
                }
                if (!other.certificateSig_.isEmpty()) {
                    if (this.certificateSig_.isEmpty()) {
                        this.certificateSig_ = other.certificateSig_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureCertificateSigMutable();
                        this.certificateSig_.addAll(other.certificateSig_);
                    }
                    onChanged();
                }
                if (!other.sessionToken_.isEmpty()) {
                    if (this.sessionToken_.isEmpty()) {
                        this.sessionToken_ = other.sessionToken_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureSessionTokenMutable();
                        this.sessionToken_.addAll(other.sessionToken_);
                    }
                    onChanged();
                }
                if (!other.sessionTokenSig_.isEmpty()) {
                    if (this.sessionTokenSig_.isEmpty()) {
                        this.sessionTokenSig_ = other.sessionTokenSig_;
                        this.bitField0_ &= -5;
                    } else {
                        ensureSessionTokenSigMutable();
                        this.sessionTokenSig_.addAll(other.sessionTokenSig_);
                    }
                    onChanged();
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
                handshakeReplyMessage parsedMessage = null;
                try {
                    parsedMessage = (handshakeReplyMessage) handshakeReplyMessage.parser.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (handshakeReplyMessage) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureCertificateSigMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.certificateSig_ = GeneratedMessageV3.mutableCopy(this.certificateSig_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<Integer> getCertificateSigList() {
                return (this.bitField0_ & 1) != 0 ? Collections.unmodifiableList(this.certificateSig_) : this.certificateSig_;
            }

            @Override
            public int getCertificateSigCount() {
                return this.certificateSig_.size();
            }

            @Override
            public int getCertificateSig(int index) {
                return this.certificateSig_.getInt(index);
            }

            public Builder setCertificateSig(int index, int value) {
                ensureCertificateSigMutable();
                this.certificateSig_.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addCertificateSig(int value) {
                ensureCertificateSigMutable();
                this.certificateSig_.addInt(value);
                onChanged();
                return this;
            }

            public Builder addAllCertificateSig(Iterable<? extends Integer> values) {
                ensureCertificateSigMutable();
                AbstractMessageLite.Builder.addAll(values, this.certificateSig_);
                onChanged();
                return this;
            }

            public Builder clearCertificateSig() {
                this.certificateSig_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            private void ensureSessionTokenMutable() {
                if ((this.bitField0_ & 2) == 0) {
                    this.sessionToken_ = GeneratedMessageV3.mutableCopy(this.sessionToken_);
                    this.bitField0_ |= 2;
                }
            }

            @Override
            public List<Integer> getSessionTokenList() {
                return (this.bitField0_ & 2) != 0 ? Collections.unmodifiableList(this.sessionToken_) : this.sessionToken_;
            }

            @Override
            public int getSessionTokenCount() {
                return this.sessionToken_.size();
            }

            @Override
            public int getSessionToken(int index) {
                return this.sessionToken_.getInt(index);
            }

            public Builder setSessionToken(int index, int value) {
                ensureSessionTokenMutable();
                this.sessionToken_.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addSessionToken(int value) {
                ensureSessionTokenMutable();
                this.sessionToken_.addInt(value);
                onChanged();
                return this;
            }

            public Builder addAllSessionToken(Iterable<? extends Integer> values) {
                ensureSessionTokenMutable();
                AbstractMessageLite.Builder.addAll(values, this.sessionToken_);
                onChanged();
                return this;
            }

            public Builder clearSessionToken() {
                this.sessionToken_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            private void ensureSessionTokenSigMutable() {
                if ((this.bitField0_ & 4) == 0) {
                    this.sessionTokenSig_ = GeneratedMessageV3.mutableCopy(this.sessionTokenSig_);
                    this.bitField0_ |= 4;
                }
            }

            @Override
            public List<Integer> getSessionTokenSigList() {
                return (this.bitField0_ & 4) != 0 ? Collections.unmodifiableList(this.sessionTokenSig_) : this.sessionTokenSig_;
            }

            @Override
            public int getSessionTokenSigCount() {
                return this.sessionTokenSig_.size();
            }

            @Override
            public int getSessionTokenSig(int index) {
                return this.sessionTokenSig_.getInt(index);
            }

            public Builder setSessionTokenSig(int index, int value) {
                ensureSessionTokenSigMutable();
                this.sessionTokenSig_.setInt(index, value);
                onChanged();
                return this;
            }

            public Builder addSessionTokenSig(int value) {
                ensureSessionTokenSigMutable();
                this.sessionTokenSig_.addInt(value);
                onChanged();
                return this;
            }

            public Builder addAllSessionTokenSig(Iterable<? extends Integer> values) {
                ensureSessionTokenSigMutable();
                AbstractMessageLite.Builder.addAll(values, this.sessionTokenSig_);
                onChanged();
                return this;
            }

            public Builder clearSessionTokenSig() {
                this.sessionTokenSig_ = GeneratedMessageV3.emptyIntList();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            @Override
            public ByteString getCertificateData() {
                return this.certificateData_;
            }

            public Builder setCertificateData(ByteString value) {
                if (value != null) {
                    this.certificateData_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearCertificateData() {
                this.certificateData_ = handshakeReplyMessage.getDefaultInstance().getCertificateData();
                onChanged();
                return this;
            }

            @Override
            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.setUnknownFields(unknownFields);
            }

            @Override
            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (Builder) super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
