/*
 * Defines a protocol buffer message that carries one int, field 1, written on the wire as a 4-byte
 * fixed32, together with its builder, its parser and the descriptor objects used for reflection.
 * Bytes come in through PARSER, which runs the stream constructor to read tags into the field or
 * into an unknown-field set. Messages go out through writeTo and getSerializedSize, which skip the
 * field while it is zero. A Builder holds a mutable copy of the value, and buildPartial copies it
 * into a new message. Reflection paths such as internalGetFieldAccessorTable read the descriptor
 * and accessor table set by the outer class's static block.
 */
package app.ids;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import common.CommonProto;

import java.io.IOException;

public final class ControlSerialNumberProto {
  
  public static final class ControlSerialNumber extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    
    /**
     * Shared empty message with the field at 0; getDefaultInstance, toBuilder and mergeFrom
     * compare against it by identity.
     */
    private static final ControlSerialNumber defaultInstance = new ControlSerialNumber();
    
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means initialized and 0
     * means not initialized.
     */
    private byte memoizedIsInitialized = -1;
    
    /**
     * Holds the fixed32 bits as a Java int, so wire values above 2147483647 read back as negative
     * numbers.
     */
    private int controlSerialNumber_;
    
    private ControlSerialNumber(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    
    public static ControlSerialNumber getDefaultInstance() {
      return defaultInstance;
    }
    
    public ControlSerialNumber getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    
    private ControlSerialNumber() {}
    
    /**
     * Reads tags until the stream ends or an end-group tag is met, filling this message in place;
     * PARSER is the only caller shown.
     */
    private ControlSerialNumber(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of input, which is what stops the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Field 1 with the 32-bit fixed-width wire type.
            case 13:
              this.controlSerialNumber_ = input.readFixed32();
              break;
            default:
              // Any field other than 1 is stored in unknownFields so it survives a later writeTo;
              // a false return ends parsing at an end-group tag.
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                done = true; 
              break;
          } 
        } 
      } catch (InvalidProtocolBufferException e) {
        // Attaching this instance lets callers such as Builder.mergeFrom recover whatever was read
        // before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message returned through the exception
        // has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
      return ControlSerialNumberProto.getDescriptor();
    }
    
    public Parser<ControlSerialNumber> getParserForType() {
      return PARSER;
    }
    
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return ControlSerialNumberProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(ControlSerialNumber.class, Builder.class);
    }
    
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ControlSerialNumber();
    }
    
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements MessageOrBuilder {
      private int controlSerialNumber_;
      
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return ControlSerialNumberProto.getFieldAccessorTable().ensureFieldAccessorsInitialized(ControlSerialNumberProto.ControlSerialNumber.class, ControlSerialNumberProto.ControlSerialNumber.Builder.class);
      }
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
        // This message has no message-typed fields, so there are no field builders to create.
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return ControlSerialNumberProto.getDescriptor();
      }
      
      public ControlSerialNumberProto.ControlSerialNumber getDefaultInstanceForType() {
        return ControlSerialNumberProto.ControlSerialNumber.getDefaultInstance();
      }
      
      /**
       * Never throws in practice, because this message has no required fields and isInitialized
       * always returns true.
       */
      public ControlSerialNumberProto.ControlSerialNumber build() {
        ControlSerialNumberProto.ControlSerialNumber result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public ControlSerialNumberProto.ControlSerialNumber buildPartial() {
        // The builder's own unknown fields are not copied here; only the single field value is
        // transferred.
        ControlSerialNumberProto.ControlSerialNumber result = new ControlSerialNumberProto.ControlSerialNumber(this);
        result.controlSerialNumber_ = this.controlSerialNumber_;
        onBuilt();
        return result;
      }
      
      public Builder clone() {
        return super.clone();
      }
      
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.setField(field, value);
      }
      
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return (Builder)super.addRepeatedField(field, value);
      }
      
      /**
       * Dispatches to the typed overload when possible; any other Message goes through the base
       * class's descriptor-driven merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof ControlSerialNumberProto.ControlSerialNumber)
          return mergeFrom((ControlSerialNumberProto.ControlSerialNumber)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public Builder mergeFrom(ControlSerialNumberProto.ControlSerialNumber other) {
        // Merging the default instance is a no-op, so it returns early.
        if (other == ControlSerialNumberProto.ControlSerialNumber.getDefaultInstance())
          return this; 
        // Zero counts as unset, so merging a message whose value is 0 leaves the builder's current
        // value alone; a builder at 7 stays at 7.
        if (other.getControlSerialNumber() != 0)
          setControlSerialNumber(other.getControlSerialNumber()); 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      /**
       * If parsing fails, the finally block still merges the partly read message before the
       * IOException is rethrown, so fields read before the error stay in the builder.
       */
      public Builder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        ControlSerialNumberProto.ControlSerialNumber parsedMessage = null;
        try {
          parsedMessage = (ControlSerialNumberProto.ControlSerialNumber)ControlSerialNumberProto.ControlSerialNumber.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ControlSerialNumberProto.ControlSerialNumber)e.getUnfinishedMessage();
          // Unwraps the exception so that a plain I/O failure reaches the caller as an IOException
          // rather than a protocol error.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      public int getControlSerialNumber() {
        return this.controlSerialNumber_;
      }
      
      /**
       * Any int is accepted; setting 0 has the same effect on the wire as
       * clearControlSerialNumber.
       */
      public Builder setControlSerialNumber(int value) {
        this.controlSerialNumber_ = value;
        onChanged();
        return this;
      }
      
      public Builder clearControlSerialNumber() {
        this.controlSerialNumber_ = 0;
        onChanged();
        return this;
      }
      
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.setUnknownFields(unknownFields);
      }
      
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return (Builder)super.mergeUnknownFields(unknownFields);
      }
    }
    
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Builder(parent);
    }
    
    public Builder newBuilderForType() {
      return newBuilder();
    }
    
    public Builder toBuilder() {
      // The default instance gets a fresh builder directly, because merging it would change
      // nothing.
      return (this == defaultInstance) ? new Builder() : (new Builder()).mergeFrom(this);
    }
    
    public int getControlSerialNumber() {
      return this.controlSerialNumber_;
    }
    
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      // Nothing in this message can be uninitialized, so the first call stores 1 and returns true.
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException {
      // A zero value is omitted entirely; a nonzero value costs 1 tag byte plus 4 data bytes.
      if (this.controlSerialNumber_ != 0)
        output.writeFixed32(1, this.controlSerialNumber_); 
      unknownFields.writeTo(output);
    }
    
    public int getSerializedSize() {
      // memoizedSize starts at -1; the result is cached once computed, which is safe because the
      // message is immutable.
      int size = memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      if (this.controlSerialNumber_ != 0)
        size += CodedOutputStream.computeFixed32Size(1, this.controlSerialNumber_); 
      // For value 5 with no unknown fields the total is 5; for value 0 it is 0.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      // Objects of other types are passed to the base class's equals instead of returning false at
      // once.
      if (!(obj instanceof ControlSerialNumber))
        return super.equals(obj); 
      ControlSerialNumber other = (ControlSerialNumber)obj;
      if (getControlSerialNumber() != other.getControlSerialNumber())
        return false; 
      if (!this.unknownFields.equals(other.unknownFields))
        return false; 
      return true;
    }
    
    public int hashCode() {
      // A cached value of 0 means not yet computed, so the hash is built once from the descriptor,
      // field number 1, the value and the unknown fields, then stored.
      int hash = memoizedHashCode;
      if (hash != 0)
        return hash; 
      hash = 779;
      hash += getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getControlSerialNumber();
      hash = 29 * hash + this.unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    
    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }
    
    public static Builder newBuilder(ControlSerialNumber prototype) {
      // Starts from an empty builder and copies in the prototype's nonzero value and its unknown
      // fields.
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }
    
    public static Parser<ControlSerialNumber> parser() {
      return PARSER;
    }
    
    /**
     * Each parse goes through the stream constructor; parsePartialFrom returns the message without
     * the initialization check.
     */
    private static final Parser<ControlSerialNumber> PARSER = (Parser<ControlSerialNumber>)new com.google.protobuf.AbstractParser<ControlSerialNumber>() {
        public ControlSerialNumberProto.ControlSerialNumber parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new ControlSerialNumberProto.ControlSerialNumber(input, extensionRegistry);
        }
      };
  }
  
  private static final Descriptors.Descriptor messageDescriptor;
  
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  
  private static Descriptors.FileDescriptor fileDescriptor;
  
  static Descriptors.Descriptor getDescriptor() {
    return messageDescriptor;
  }
  
  static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
    return fieldAccessorTable;
  }
  
  public static Descriptors.FileDescriptor getFileDescriptor() {
    return fileDescriptor;
  }
  
  static {
    // Serialized file descriptor that internalBuildGeneratedFileFrom reads below.
    String[] descriptorData = {
      "\n\031ControlSerialNumber.proto\022\003ids\032\fnanopb" +
      ".proto\"2\n\023ControlSerialNumber\022\033\n\023control" +
      "SerialNumber\030\001 \001(\007B#\n\007app.idsB\030ControlSe" +
      "rialNumberProtob\006proto3"
    };
    // The file depends on CommonProto's descriptor, which must be passed in so that its imported
    // definitions can be resolved.
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor() });
    // The file declares one message type, at index 0, and every later lookup in this class uses
    // that descriptor.
    messageDescriptor = (Descriptors.Descriptor) getFileDescriptor().getMessageTypes().get(0);
    // The name "ControlSerialNumber" is the camel-case field name the accessor table uses to find
    // getControlSerialNumber and setControlSerialNumber by reflection.
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[] { "ControlSerialNumber" });
    com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
    // Registers the nanopb extension from CommonProto so that options using it can be read as
    // typed values.
    registry.add(CommonProto.nanopb);
    // Re-reads the file's options against the registry, so the nanopb options become visible
    // through the descriptors.
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
    // Touches CommonProto's descriptor, which makes sure that class's static setup has run.
    CommonProto.getDescriptor();
  }
}
