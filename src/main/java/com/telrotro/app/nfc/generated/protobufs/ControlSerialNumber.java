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

public final class ControlSerialNumber {
    private static Descriptors.FileDescriptor fileDescriptor;
    private static final Descriptors.Descriptor descriptor;
    private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static Descriptors.Descriptor getMessageDescriptor() {
        return descriptor;
    }

    static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
        return fieldAccessorTable;
    }

    public static void registerAllExtensions(ExtensionRegistry ext) {
        registerAllExtensions((ExtensionRegistryLite)ext);
    }

    public static void registerAllExtensions(ExtensionRegistryLite ext) {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }

    static {
        String[] descriptorData = {"\n\u0019controlSerialNumber.proto\u001a\fnanopb.proto\"9\n\u0013controlSerialNumber\u0012\"\n\u0013controlSerialNumber\u0018\u0001 \u0001(\u0007B\u0005\u0092?\u00028 B\u001d\n\u001bcom.als.generated.protobufsb\u0006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{Nanopb.getDescriptor()});
        descriptor = getDescriptor().getMessageTypes().get(0);
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, new String[]{"ControlSerialNumber"});
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(Nanopb.nanopb);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        Nanopb.getDescriptor();
    }

    public interface controlSerialNumberOrBuilder extends MessageOrBuilder {
        int getControlSerialNumber();
    }

    public static final class controlSerialNumber extends GeneratedMessageV3 implements controlSerialNumberOrBuilder {
        private static final long serialVersionUID = 0L;
        public static final int CONTROLSERIALNUMBER_FIELD_NUMBER = 1;
        private int controlSerialNumber;
        private byte memoizedIsInitialized = -1;
        private static final controlSerialNumber defaultInstance = new controlSerialNumber();
        private static final Parser<controlSerialNumber> parser = new AbstractParser<controlSerialNumber>() {
            public controlSerialNumber parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new controlSerialNumber(input, extensionRegistry);
            }
        };

        private controlSerialNumber(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private controlSerialNumber() {
        }

        protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new controlSerialNumber();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private controlSerialNumber(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                boolean done = false;

                try {
                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            case 13:
                                this.controlSerialNumber = input.readFixed32();
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ControlSerialNumber.getMessageDescriptor();
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return ControlSerialNumber.getFieldAccessorTable().ensureFieldAccessorsInitialized(controlSerialNumber.class, controlSerialNumber.Builder.class);
        }

        public Parser<controlSerialNumber> getParserForType() {
            return parser;
        }

        public int getControlSerialNumber() {
            return this.controlSerialNumber;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.controlSerialNumber != 0) {
                output.writeFixed32(1, this.controlSerialNumber);
            }

            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            } else {
                byte size1 = 0;
                int size2 = size1;
                if (this.controlSerialNumber != 0) {
                    size2 = size1 + CodedOutputStream.computeFixed32Size(1, this.controlSerialNumber);
                }

                size2 += this.unknownFields.getSerializedSize();
                this.memoizedSize = size2;
                return size2;
            }
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof controlSerialNumber)) {
                return super.equals(obj);
            } else {
                controlSerialNumber other = (controlSerialNumber)obj;
                boolean result = true;
                result = result && this.getControlSerialNumber() == other.getControlSerialNumber();
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        public int hashCode() {
            int memoizedHashCode = this.memoizedHashCode;
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            } else {
                memoizedHashCode = 779;
                memoizedHashCode += getDescriptor().hashCode();
                memoizedHashCode = 37 * memoizedHashCode + 1;
                memoizedHashCode = 53 * memoizedHashCode + this.getControlSerialNumber();
                memoizedHashCode = 29 * memoizedHashCode + this.unknownFields.hashCode();
                return this.memoizedHashCode = memoizedHashCode;
            }
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (ControlSerialNumber.controlSerialNumber)parser.parseFrom(data);
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ControlSerialNumber.controlSerialNumber)parser.parseFrom(data, extensionRegistry);
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ControlSerialNumber.controlSerialNumber)parser.parseFrom(data);
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ControlSerialNumber.controlSerialNumber)parser.parseFrom(data, extensionRegistry);
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ControlSerialNumber.controlSerialNumber)parser.parseFrom(data);
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ControlSerialNumber.controlSerialNumber)parser.parseFrom(data, extensionRegistry);
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(InputStream input) throws IOException {
            return (ControlSerialNumber.controlSerialNumber)GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ControlSerialNumber.controlSerialNumber)GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public static ControlSerialNumber.controlSerialNumber parseDelimitedFrom(InputStream input) throws IOException {
            return (ControlSerialNumber.controlSerialNumber)GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
        }

        public static ControlSerialNumber.controlSerialNumber parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ControlSerialNumber.controlSerialNumber)GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(CodedInputStream input) throws IOException {
            return (ControlSerialNumber.controlSerialNumber)GeneratedMessageV3.parseWithIOException(parser, input);
        }

        public static ControlSerialNumber.controlSerialNumber parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (ControlSerialNumber.controlSerialNumber)GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
        }

        public ControlSerialNumber.controlSerialNumber.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ControlSerialNumber.controlSerialNumber.Builder newBuilder() {
            return defaultInstance.toBuilder();
        }

        public static ControlSerialNumber.controlSerialNumber.Builder newBuilder(ControlSerialNumber.controlSerialNumber prototype) {
            return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public ControlSerialNumber.controlSerialNumber.Builder toBuilder() {
            return this == defaultInstance ? new ControlSerialNumber.controlSerialNumber.Builder() : (new ControlSerialNumber.controlSerialNumber.Builder()).mergeFrom(this);
        }

        protected ControlSerialNumber.controlSerialNumber.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            ControlSerialNumber.controlSerialNumber.Builder builder = new ControlSerialNumber.controlSerialNumber.Builder(parent);
            return builder;
        }

        public ControlSerialNumber.controlSerialNumber getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static ControlSerialNumber.controlSerialNumber getDefaultInstance() {
            return defaultInstance;
        }

        public static Parser<controlSerialNumber> parser() {
            return parser;
        }

        static Parser getParser() {
            return parser;
        }

        static void setControlSerialNumber2(ControlSerialNumber.controlSerialNumber message, int value) {
             message.controlSerialNumber = value;
        }

        public static final class Builder extends GeneratedMessageV3.Builder<ControlSerialNumber.controlSerialNumber.Builder> implements ControlSerialNumber.controlSerialNumberOrBuilder {
            private int controlSerialNumber;

            public static final Descriptors.Descriptor getDescriptor() {
                return ControlSerialNumber.getMessageDescriptor();
            }

            protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return ControlSerialNumber.getFieldAccessorTable().ensureFieldAccessorsInitialized(ControlSerialNumber.controlSerialNumber.class, ControlSerialNumber.controlSerialNumber.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }

            }

            public ControlSerialNumber.controlSerialNumber.Builder clear() {
                super.clear();
                this.controlSerialNumber = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ControlSerialNumber.getMessageDescriptor();
            }

            public ControlSerialNumber.controlSerialNumber getDefaultInstanceForType() {
                return ControlSerialNumber.controlSerialNumber.getDefaultInstance();
            }

            public ControlSerialNumber.controlSerialNumber build() {
                ControlSerialNumber.controlSerialNumber result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ControlSerialNumber.controlSerialNumber buildPartial() {
                ControlSerialNumber.controlSerialNumber result = new ControlSerialNumber.controlSerialNumber(this);
                ControlSerialNumber.controlSerialNumber.setControlSerialNumber2(result, this.controlSerialNumber);
                this.onBuilt();
                return result;
            }

            public ControlSerialNumber.controlSerialNumber.Builder clone() {
                return (ControlSerialNumber.controlSerialNumber.Builder)super.clone();
            }

            public ControlSerialNumber.controlSerialNumber.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (ControlSerialNumber.controlSerialNumber.Builder)super.setField(field, value);
            }

            public ControlSerialNumber.controlSerialNumber.Builder clearField(Descriptors.FieldDescriptor field) {
                return (ControlSerialNumber.controlSerialNumber.Builder)super.clearField(field);
            }

            public ControlSerialNumber.controlSerialNumber.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (ControlSerialNumber.controlSerialNumber.Builder)super.clearOneof(oneof);
            }

            public ControlSerialNumber.controlSerialNumber.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (ControlSerialNumber.controlSerialNumber.Builder)super.setRepeatedField(field, index, value);
            }

            public ControlSerialNumber.controlSerialNumber.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (ControlSerialNumber.controlSerialNumber.Builder)super.addRepeatedField(field, value);
            }

            public ControlSerialNumber.controlSerialNumber.Builder mergeFrom(Message other) {
                if (other instanceof ControlSerialNumber.controlSerialNumber) {
                    return this.mergeFrom((ControlSerialNumber.controlSerialNumber)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ControlSerialNumber.controlSerialNumber.Builder mergeFrom(ControlSerialNumber.controlSerialNumber other) {
                if (other == ControlSerialNumber.controlSerialNumber.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getControlSerialNumber() != 0) {
                        this.setControlSerialNumber(other.getControlSerialNumber());
                    }

                    this.mergeUnknownFields(other.unknownFields);
                    this.onChanged();
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ControlSerialNumber.controlSerialNumber.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ControlSerialNumber.controlSerialNumber parsedMessage = null;

                try {
                    parsedMessage = (ControlSerialNumber.controlSerialNumber)ControlSerialNumber.controlSerialNumber.getParser().parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ControlSerialNumber.controlSerialNumber)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public int getControlSerialNumber() {
                return this.controlSerialNumber;
            }

            public ControlSerialNumber.controlSerialNumber.Builder setControlSerialNumber(int value) {
                this.controlSerialNumber = value;
                this.onChanged();
                return this;
            }

            public ControlSerialNumber.controlSerialNumber.Builder clearControlSerialNumber() {
                this.controlSerialNumber = 0;
                this.onChanged();
                return this;
            }

            public final ControlSerialNumber.controlSerialNumber.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return (ControlSerialNumber.controlSerialNumber.Builder)super.setUnknownFields(unknownFields);
            }

            public final ControlSerialNumber.controlSerialNumber.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return (ControlSerialNumber.controlSerialNumber.Builder)super.mergeUnknownFields(unknownFields);
            }
        }
    }
}
