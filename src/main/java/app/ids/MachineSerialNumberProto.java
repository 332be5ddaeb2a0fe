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

public final class MachineSerialNumberProto {
  
  public static final class MachineSerialNumber extends GeneratedMessageV3 implements MessageOrBuilder {
    private static final long serialVersionUID = 0L;
    
    private static final MachineSerialNumber defaultInstance = new MachineSerialNumber();
    
    private byte memoizedIsInitialized = -1;
    
    // repeated uint32 machineSerialNumber = 1, packed
    private Internal.IntList machineSerialNumber_;
    
    private int machineSerialNumberMemoizedSize = -1;
    
    private MachineSerialNumber(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    
    public static MachineSerialNumber getDefaultInstance() {
      return defaultInstance;
    }
    
    public MachineSerialNumber getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    
    private MachineSerialNumber() {
      machineSerialNumber_ = emptyIntList();
    }
    
    private MachineSerialNumber(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8:
              if ((mutable_bitField0_ & 0x1) == 0) {
                machineSerialNumber_ = newIntList();
                mutable_bitField0_ |= 0x1;
              } 
              machineSerialNumber_.addInt(input.readUInt32());
              break;
            case 10: {
              int limit = input.pushLimit(input.readRawVarint32());
              if ((mutable_bitField0_ & 0x1) == 0 && input.getBytesUntilLimit() > 0) {
                machineSerialNumber_ = newIntList();
                mutable_bitField0_ |= 0x1;
              } 
              while (input.getBytesUntilLimit() > 0)
                machineSerialNumber_.addInt(input.readUInt32()); 
              input.popLimit(limit);
              break;
            }
            default:
              if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
                done = true; 
              break;
          } 
        } 
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 0x1) != 0)
          machineSerialNumber_.makeImmutable(); 
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      } 
    }
    
    public static final Descriptors.Descriptor getDescriptor() {
      return MachineSerialNumberProto.messageDescriptor;
    }
    
    public Parser<MachineSerialNumber> getParserForType() {
      return PARSER;
    }
    
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return MachineSerialNumberProto.fieldAccessorTable.ensureFieldAccessorsInitialized(MachineSerialNumber.class, MachineSerialNumberBuilder.class);
    }
    
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new MachineSerialNumber();
    }
    
    public static final class MachineSerialNumberBuilder extends GeneratedMessageV3.Builder<MachineSerialNumberBuilder> implements MessageOrBuilder {
      private int bitField0_;
      
      private Internal.IntList machineSerialNumber_ = emptyIntList();
      
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return MachineSerialNumberProto.fieldAccessorTable.ensureFieldAccessorsInitialized(MachineSerialNumber.class, MachineSerialNumberBuilder.class);
      }
      
      private MachineSerialNumberBuilder() {
      }
      
      private MachineSerialNumberBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
      }
      
      public Descriptors.Descriptor getDescriptorForType() {
        return MachineSerialNumberProto.messageDescriptor;
      }
      
      public MachineSerialNumber getDefaultInstanceForType() {
        return MachineSerialNumber.getDefaultInstance();
      }
      
      public MachineSerialNumber build() {
        MachineSerialNumber result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result); 
        return result;
      }
      
      public MachineSerialNumber buildPartial() {
        MachineSerialNumber result = new MachineSerialNumber(this);
        if ((bitField0_ & 0x1) != 0) {
          machineSerialNumber_.makeImmutable();
          bitField0_ &= ~0x1;
        } 
        result.machineSerialNumber_ = machineSerialNumber_;
        onBuilt();
        return result;
      }
      
      public MachineSerialNumberBuilder clone() {
        return super.clone();
      }
      
      public MachineSerialNumberBuilder mergeFrom(Message other) {
        if (other instanceof MachineSerialNumber)
          return mergeFromMachineSerialNumber((MachineSerialNumber)other); 
        super.mergeFrom(other);
        return this;
      }
      
      public MachineSerialNumberBuilder mergeFromMachineSerialNumber(MachineSerialNumber other) {
        if (other == MachineSerialNumber.getDefaultInstance())
          return this; 
        if (!other.machineSerialNumber_.isEmpty()) {
          if (machineSerialNumber_.isEmpty()) {
            machineSerialNumber_ = other.machineSerialNumber_;
            bitField0_ &= ~0x1;
          } else {
            ensureMachineSerialNumberIsMutable();
            machineSerialNumber_.addAll(other.machineSerialNumber_);
          } 
          onChanged();
        } 
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }
      
      public final boolean isInitialized() {
        return true;
      }
      
      public MachineSerialNumberBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        MachineSerialNumber parsedMessage = null;
        try {
          parsedMessage = MachineSerialNumber.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MachineSerialNumber)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null)
            mergeFromMachineSerialNumber(parsedMessage); 
        } 
        return this;
      }
      
      private void ensureMachineSerialNumberIsMutable() {
        if ((bitField0_ & 0x1) == 0) {
          machineSerialNumber_ = mutableCopy(machineSerialNumber_);
          bitField0_ |= 0x1;
        } 
      }
      
      public MachineSerialNumberBuilder addMachineSerialNumber(int value) {
        ensureMachineSerialNumberIsMutable();
        machineSerialNumber_.addInt(value);
        onChanged();
        return this;
      }
      
      public final MachineSerialNumberBuilder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }
      
      public final MachineSerialNumberBuilder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
    
    protected MachineSerialNumberBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new MachineSerialNumberBuilder(parent);
    }
    
    public MachineSerialNumberBuilder newBuilderForType() {
      return newBuilder();
    }
    
    public MachineSerialNumberBuilder toBuilder() {
      return (this == defaultInstance) ? new MachineSerialNumberBuilder() : (new MachineSerialNumberBuilder()).mergeFromMachineSerialNumber(this);
    }
    
    public List<Integer> getMachineSerialNumberList() {
      return machineSerialNumber_;
    }
    
    public int getMachineSerialNumberCount() {
      return machineSerialNumber_.size();
    }
    
    public int getMachineSerialNumber(int index) {
      return machineSerialNumber_.getInt(index);
    }
    
    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output) throws IOException {
      getSerializedSize();
      if (!machineSerialNumber_.isEmpty()) {
        output.writeUInt32NoTag(10);
        output.writeUInt32NoTag(machineSerialNumberMemoizedSize);
      } 
      for (int i = 0; i < machineSerialNumber_.size(); i++)
        output.writeUInt32NoTag(machineSerialNumber_.getInt(i)); 
      unknownFields.writeTo(output);
    }
    
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1)
        return size; 
      size = 0;
      int dataSize = 0;
      for (int i = 0; i < machineSerialNumber_.size(); i++)
        dataSize += CodedOutputStream.computeUInt32SizeNoTag(machineSerialNumber_.getInt(i)); 
      size += dataSize;
      if (!machineSerialNumber_.isEmpty())
        size += 1 + CodedOutputStream.computeInt32SizeNoTag(dataSize); 
      machineSerialNumberMemoizedSize = dataSize;
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof MachineSerialNumber))
        return super.equals(obj); 
      MachineSerialNumber other = (MachineSerialNumber)obj;
      if (!getMachineSerialNumberList().equals(other.getMachineSerialNumberList()))
        return false; 
      if (!this.unknownFields.equals(other.unknownFields))
        return false; 
      return true;
    }
    
    public int hashCode() {
      int hash = memoizedHashCode;
      if (hash != 0)
        return hash; 
      hash = 779;
      hash += getDescriptor().hashCode();
      if (getMachineSerialNumberCount() > 0) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getMachineSerialNumberList().hashCode();
      } 
      hash = 29 * hash + this.unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }
    
    public static MachineSerialNumberBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }
    
    public static MachineSerialNumberBuilder newBuilderFrom(MachineSerialNumber prototype) {
      return defaultInstance.toBuilder().mergeFromMachineSerialNumber(prototype);
    }
    
    public static Parser<MachineSerialNumber> parser() {
      return PARSER;
    }
    
    private static final Parser<MachineSerialNumber> PARSER = new com.google.protobuf.AbstractParser<MachineSerialNumber>() {
        public MachineSerialNumber parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new MachineSerialNumber(input, extensionRegistry);
        }
      };
  }
  
  private static final Descriptors.Descriptor messageDescriptor;
  
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  
  private static Descriptors.FileDescriptor fileDescriptor;
  
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }
  
  static {
    String[] descriptorData = {
      "\n\031MachineSerialNumber.proto\022\003ids\032\fnanopb" +
      ".proto\"2\n\023MachineSerialNumber\022\033\n\023machine" +
      "SerialNumber\030\001 \003(\rB#\n\007app.idsB\030MachineSe" +
      "rialNumberProtob\006proto3"
    };
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor() });
    messageDescriptor = fileDescriptor.getMessageTypes().get(0);
    fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[] { "MachineSerialNumber" });
    com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(CommonProto.nanopb);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
    CommonProto.getDescriptor();
  }
}
