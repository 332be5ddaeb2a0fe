package app.ids;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.H_2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Q0_2;
import com.google.protobuf.g0_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.x0_2;

import common.CommonProto;

import java.io.IOException;

public final class ControlSerialNumberProto {
  
  public static final class ControlSerialNumber extends H_2 implements n0_2 {
    private static final long serialVersionUID = 0L;
    
    private static final ControlSerialNumber defaultInstance = new ControlSerialNumber();
    
    private byte memoizedIsInitialized = -1;
    
    private int controlSerialNumber_;
    
    private ControlSerialNumber(H_2.b_2<?> builder) {
      super(builder);
    }
    
    public static ControlSerialNumber getDefaultInstance() {
      return defaultInstance;
    }
    
    public ControlSerialNumber a() {
      return defaultInstance;
    }
    
    public final Q0_2 l() {
      return this.c;
    }
    
    private ControlSerialNumber() {}
    
    private ControlSerialNumber(com.google.protobuf.k_2 input, com.google.protobuf.v_2 extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null)
        throw new NullPointerException(); 
      Q0_2.b_2 unknownFields = Q0_2.w();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Field 1 with the 32-bit fixed-width wire type.
            case 13:
              this.controlSerialNumber_ = input.s();
              break;
            default:
              if (!e0(input, unknownFields, extensionRegistry, tag))
                done = true; 
              break;
          } 
        } 
      } catch (InvalidProtocolBufferException e) {
        throw e.k(this);
      } catch (IOException e) {
        throw (new InvalidProtocolBufferException(e)).k(this);
      } finally {
        this.c = unknownFields.build_2();
        W();
      } 
    }
    
    public static final Descriptors.b_2 getDescriptor() {
      return ControlSerialNumberProto.getDescriptor();
    }
    
    public x0_2<ControlSerialNumber> d() {
      return PARSER;
    }
    
    protected H_2.g_2 R() {
      return ControlSerialNumberProto.getFieldAccessorTable().d(ControlSerialNumber.class, Builder.class);
    }
    
    protected Object b0(H_2.h_2 unused) {
      return new ControlSerialNumber();
    }
    
    public static final class Builder extends H_2.b_2<Builder> implements n0_2 {
      private int controlSerialNumber_;
      
      protected H_2.g_2 c0() {
        return ControlSerialNumberProto.getFieldAccessorTable().d(ControlSerialNumberProto.ControlSerialNumber.class, ControlSerialNumberProto.ControlSerialNumber.Builder.class);
      }
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(H_2.c_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
        // This message has no message-typed fields, so there are no field builders to create.
        if (H_2.d) {
        }
      }
      
      public Descriptors.b_2 t() {
        return ControlSerialNumberProto.getDescriptor();
      }
      
      public ControlSerialNumberProto.ControlSerialNumber a() {
        return ControlSerialNumberProto.ControlSerialNumber.getDefaultInstance();
      }
      
      public ControlSerialNumberProto.ControlSerialNumber build() {
        ControlSerialNumberProto.ControlSerialNumber result = h();
        if (!result.f())
          throw com.google.protobuf.a_2.a_3.T(result); 
        return result;
      }
      
      public ControlSerialNumberProto.ControlSerialNumber h() {
        ControlSerialNumberProto.ControlSerialNumber result = new ControlSerialNumberProto.ControlSerialNumber(this);
        result.controlSerialNumber_ = this.controlSerialNumber_;
        o0();
        return result;
      }
      
      public Builder clone() {
        return super.clone();
      }
      
      public Builder x(Descriptors.f_2 field, Object value) {
        return (Builder)super.x(field, value);
      }
      
      public Builder m(Descriptors.f_2 field, Object value) {
        return (Builder)super.m(field, value);
      }
      
      public Builder W0(g0_2 other) {
        if (other instanceof ControlSerialNumberProto.ControlSerialNumber)
          return mergeFrom((ControlSerialNumberProto.ControlSerialNumber)other); 
        super.W0(other);
        return this;
      }
      
      public Builder mergeFrom(ControlSerialNumberProto.ControlSerialNumber other) {
        if (other == ControlSerialNumberProto.ControlSerialNumber.getDefaultInstance())
          return this; 
        if (other.getControlSerialNumber() != 0)
          setControlSerialNumber(other.getControlSerialNumber()); 
        R(other.c);
        p0();
        return this;
      }
      
      public final boolean f() {
        return true;
      }
      
      public Builder V0(com.google.protobuf.k_2 input, com.google.protobuf.v_2 extensionRegistry) throws IOException {
        ControlSerialNumberProto.ControlSerialNumber parsedMessage = null;
        try {
          parsedMessage = (ControlSerialNumberProto.ControlSerialNumber)ControlSerialNumberProto.ControlSerialNumber.PARSER.e(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ControlSerialNumberProto.ControlSerialNumber)e.a();
          throw e.n();
        } finally {
          if (parsedMessage != null)
            mergeFrom(parsedMessage); 
        } 
        return this;
      }
      
      public com.google.protobuf.b_2.a_2 y(com.google.protobuf.k_2 input, com.google.protobuf.v_2 extensionRegistry) throws IOException {
        return V0(input, extensionRegistry);
      }
      
      public Builder setControlSerialNumber(int value) {
        this.controlSerialNumber_ = value;
        p0();
        return this;
      }
      
      public final Builder A1(Q0_2 unknownFields) {
        return (Builder)super.A1(unknownFields);
      }
      
      public final Builder R(Q0_2 unknownFields) {
        return (Builder)super.R(unknownFields);
      }
      
      public j0_2 a_6() {
        return a();
      }
      
      public j0_2 build_2() {
        return build();
      }
      
      public j0_2 h_5() {
        return h();
      }
    }
    
    protected Builder a0(H_2.c_2 parent) {
      return new Builder(parent);
    }
    
    public Builder c() {
      return newBuilder();
    }
    
    public Builder b() {
      return (this == defaultInstance) ? new Builder() : (new Builder()).mergeFrom(this);
    }
    
    public j0_2 a_6() {
      return a();
    }
    
    public j0_2.a_2 b_6() {
      return b();
    }
    
    public j0_2.a_2 c_5() {
      return c();
    }
    
    public int getControlSerialNumber() {
      return this.controlSerialNumber_;
    }
    
    public final boolean f() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1)
        return true; 
      if (isInitialized == 0)
        return false; 
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    public void k(CodedOutputStream output) throws IOException {
      if (this.controlSerialNumber_ != 0)
        output.u0(1, this.controlSerialNumber_); 
      c.k(output);
    }
    
    public int e() {
      int size = this.b_5;
      if (size != -1)
        return size; 
      size = 0;
      if (this.controlSerialNumber_ != 0)
        size += CodedOutputStream.m(1, this.controlSerialNumber_); 
      size += c.e();
      this.b_5 = size;
      return size;
    }
    
    public boolean equals(Object obj) {
      if (obj == this)
        return true; 
      if (!(obj instanceof ControlSerialNumber))
        return super.equals(obj); 
      ControlSerialNumber other = (ControlSerialNumber)obj;
      if (getControlSerialNumber() != other.getControlSerialNumber())
        return false; 
      if (!this.c.equals(other.c))
        return false; 
      return true;
    }
    
    public int hashCode() {
      int hash = a;
      if (hash != 0)
        return hash; 
      hash = 779;
      hash += getDescriptor().hashCode();
      hash = 37 * hash + 1;
      hash = 53 * hash + getControlSerialNumber();
      hash = 29 * hash + this.c.hashCode();
      a = hash;
      return hash;
    }
    
    public static Builder newBuilder() {
      return defaultInstance.b();
    }
    
    public static Builder newBuilder(ControlSerialNumber prototype) {
      return defaultInstance.b().mergeFrom(prototype);
    }
    
    public static x0_2<ControlSerialNumber> parser() {
      return PARSER;
    }
    
    private static final x0_2<ControlSerialNumber> PARSER = (x0_2<ControlSerialNumber>)new com.google.protobuf.c_2<ControlSerialNumber>() {
        public ControlSerialNumberProto.ControlSerialNumber e(com.google.protobuf.k_2 input, com.google.protobuf.v_2 extensionRegistry) throws InvalidProtocolBufferException {
          return new ControlSerialNumberProto.ControlSerialNumber(input, extensionRegistry);
        }
      };
  }
  
  private static final Descriptors.b_2 messageDescriptor;
  
  private static final H_2.g_2 fieldAccessorTable;
  
  private static Descriptors.g_2 fileDescriptor;
  
  static Descriptors.b_2 getDescriptor() {
    return messageDescriptor;
  }
  
  static H_2.g_2 getFieldAccessorTable() {
    return fieldAccessorTable;
  }
  
  public static Descriptors.g_2 getFileDescriptor() {
    return fileDescriptor;
  }
  
  static {
    String[] descriptorData = { "" };
    fileDescriptor = Descriptors.g_2.A(descriptorData, new Descriptors.g_2[] { CommonProto.getFileDescriptor() });
    messageDescriptor = (Descriptors.b_2) getFileDescriptor().t().get(0);
    fieldAccessorTable = new H_2.g_2(messageDescriptor, new String[] { "ControlSerialNumber" });
    com.google.protobuf.t_2 registry = com.google.protobuf.t_2.j();
    registry.f(CommonProto.extension);
    Descriptors.g_2.C(fileDescriptor, registry);
    CommonProto.getFileDescriptor();
  }
}
