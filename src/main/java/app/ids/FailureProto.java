package app.ids;

import com.google.protobuf.B0_2;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.H_2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.K_2;
import com.google.protobuf.Q0_2;
import com.google.protobuf.g0_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.x0_2;

import java.io.IOException;

public final class FailureProto {

  public static Descriptors.g_2
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.g_2
      descriptor;
  private static final Descriptors.b_2
    internal_static_ids_Failure_descriptor;
  private static final
    H_2.g_2 internal_static_ids_Failure_fieldAccessorTable;
  static {
    String[] descriptorData = {
      ""
    };
    descriptor = Descriptors.g_2
      .A(descriptorData,
        new Descriptors.g_2[] {
          CommonProto.CommonProto.getDescriptor(),
        });
    internal_static_ids_Failure_descriptor =
      getDescriptor().t().get(0);
    internal_static_ids_Failure_fieldAccessorTable = new
      H_2.g_2(
        internal_static_ids_Failure_descriptor,
        new String[] { "FailureCode", "FailedMessageId", "DebugInfo", });
    com.google.protobuf.t_2 registry =
        com.google.protobuf.t_2.j();
    registry.f(CommonProto.CommonProto.extensionOne);
    registry.f(CommonProto.CommonProto.extensionTwo);
    Descriptors.g_2
        .C(
            descriptor, registry);
    CommonProto.CommonProto.getDescriptor();
  }

  public  static final class Failure extends
      H_2 implements
      n0_2 {
  private static final long serialVersionUID = 0L;
    // Use Failure.newBuilder() to construct.
    private Failure(H_2.b_2<?> builder) {
      super(builder);
    }
    private Failure() {
      failureCode_ = 0;
      debugInfo_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object b0(
        H_2.h_2 unused) {
      return new Failure();
    }

    @Override
    public final Q0_2 l() {
      return this.c;
    }
    private Failure(
        com.google.protobuf.k_2 input,
        com.google.protobuf.v_2 extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      Q0_2.b_2 unknownFields =
          Q0_2.w();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.H();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              int rawValue = input.r();

              failureCode_ = rawValue;
              break;
            }
            case 16: {

              failedMessageId_ = input.I();
              break;
            }
            case 26: {
              String s = input.G();

              debugInfo_ = s;
              break;
            }
            default: {
              if (!e0(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.k(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).k(this);
      } finally {
        this.c = unknownFields.build_2();
        W();
      }
    }
    public static final Descriptors.b_2
        getDescriptor() {
      return FailureProto.internal_static_ids_Failure_descriptor;
    }

    @Override
    protected H_2.g_2
        R() {
      return FailureProto.internal_static_ids_Failure_fieldAccessorTable
          .d(
              Failure.class, Builder.class);
    }

    public enum FailureCode implements B0_2 {
      FAILURECODE_ZERODEFAULT_ENUM(0),
      FAILURECODE_UNKNOWNCOMMAND_ENUM(1),
      FAILURECODE_DECODEERROR_ENUM(2),
      FAILURECODE_ENCODEERROR_ENUM(9),
      FAILURECODE_VALIDATIONERROR_ENUM(3),
      FAILURECODE_INSUFFICIENTPERMISSION_ENUM(4),
      FAILURECODE_UNEXPECTEDMESSAGE_ENUM(5),
      FAILURECODE_DECRYPTIONAUTHENTICATIONERROR_ENUM(6),
      FAILURECODE_EXPIREDCREDENTIALS_ENUM(7),
      FAILURECODE_INVALIDCREDENTIALS_ENUM(8),
      UNRECOGNIZED(-1),
      ;

      @Override
      public final int a() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       *
       * @return The enum associated with the given numeric wire value,
       *   or null if it is unknown.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static FailureCode valueOf(int value) {
        return forNumber(value);
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       *
       * @return The enum associated with the given numeric wire value,
       *   or null if it is unknown.
       */
      public static FailureCode forNumber(int value) {
        switch (value) {
          case 0: return FAILURECODE_ZERODEFAULT_ENUM;
          case 1: return FAILURECODE_UNKNOWNCOMMAND_ENUM;
          case 2: return FAILURECODE_DECODEERROR_ENUM;
          case 3: return FAILURECODE_VALIDATIONERROR_ENUM;
          case 4: return FAILURECODE_INSUFFICIENTPERMISSION_ENUM;
          case 5: return FAILURECODE_UNEXPECTEDMESSAGE_ENUM;
          case 6: return FAILURECODE_DECRYPTIONAUTHENTICATIONERROR_ENUM;
          case 7: return FAILURECODE_EXPIREDCREDENTIALS_ENUM;
          case 8: return FAILURECODE_INVALIDCREDENTIALS_ENUM;
          case 9: return FAILURECODE_ENCODEERROR_ENUM;
          default: return null;
        }
      }

      private static final  K_2.d_2<
          FailureCode> internalValueMap =
            new  K_2.d_2<FailureCode>() {
              @Override
              public FailureCode b(int number) {
                return FailureCode.forNumber(number);
              }
            };

      private static final FailureCode[] VALUES = values();

      private final int value;

      FailureCode(int value) {
        this.value = value;
      }
    }

  private int failureCode_;
    /**
     * @return The enum numeric value on the wire for failureCode.
     */
    public int getFailureCodeValue() {
      return failureCode_;
    }
    /**
     * @return The failureCode, or UNRECOGNIZED for an unknown wire value.
     */
    public FailureCode getFailureCode() {
      @SuppressWarnings("deprecation")
      FailureCode result = FailureCode.valueOf(failureCode_);
      return result == null ? FailureCode.UNRECOGNIZED : result;
    }

  private int failedMessageId_;
    /**
     * @return The failedMessageId.
     */
    public int getFailedMessageId() {
      return failedMessageId_;
    }

  @SuppressWarnings("serial")
  private volatile Object debugInfo_;
    /**
     * @return The debugInfo.
     */
    public String getDebugInfo() {
      Object ref = debugInfo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        com.google.protobuf.j_2 bs = 
            (com.google.protobuf.j_2) ref;
        String s = bs.G();
        debugInfo_ = s;
        return s;
      }
    }
    /**
     * @return The bytes for debugInfo.
     */
    public com.google.protobuf.j_2
        getDebugInfoBytes() {
      Object ref = debugInfo_;
      if (ref instanceof String) {
        com.google.protobuf.j_2 b =
            com.google.protobuf.j_2.h(
                (String) ref);
        debugInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.j_2) ref;
      }
    }

    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean f() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void k(CodedOutputStream output)
                        throws IOException {
      if (failureCode_
          != FailureCode.FAILURECODE_ZERODEFAULT_ENUM.a()) {
        output.s0(1, failureCode_);
      }
      if (failedMessageId_ != 0) {
        output.Y0(2, failedMessageId_);
      }
      if (!getDebugInfoBytes().isEmpty()) {
        H_2.f0(output, 3, debugInfo_);
      }
      c.k(output);
    }

    @Override
    public int e() {
      int size = b_5;
      if (size != -1) return size;

      size = 0;
      if (failureCode_
          != FailureCode.FAILURECODE_ZERODEFAULT_ENUM.a()) {
        size += CodedOutputStream
          .k(1, failureCode_);
      }
      if (failedMessageId_ != 0) {
        size += CodedOutputStream
          .W(2, failedMessageId_);
      }
      if (!getDebugInfoBytes().isEmpty()) {
        size += H_2.I(3, debugInfo_);
      }
      size += c.e();
      b_5 = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof Failure)) {
        return super.equals(obj);
      }
      Failure other = (Failure) obj;

      if (failureCode_ != other.failureCode_) return false;
      if (getFailedMessageId()
          != other.getFailedMessageId()) return false;
      if (!getDebugInfo()
          .equals(other.getDebugInfo())) return false;
      if (!c.equals(other.c)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      if (a != 0) {
        return a;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + failureCode_;
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getFailedMessageId();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getDebugInfo().hashCode();
      hash = (29 * hash) + c.hashCode();
      a = hash;
      return hash;
    }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.b();
  }

  @Override
  public Builder c() {
    return newBuilder();
  }

  @Override
  public Builder b() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder a0(
      H_2.c_2 parent) {
    return new Builder(parent);
  }

  public static Failure getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Failure DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Failure();
  }

  private static final x0_2<Failure>
      PARSER = new com.google.protobuf.c_2<Failure>() {
    @Override
    public Failure e(
        com.google.protobuf.k_2 input,
        com.google.protobuf.v_2 extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Failure(input, extensionRegistry);
    }
  };

  @Override
  public x0_2<Failure> d() {
    return PARSER;
  }

  @Override
  public Failure a() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public j0_2 a_6() {
    return a();
  }

  @Override
  public j0_2.a_2 b_6() {
    return b();
  }

  @Override
  public j0_2.a_2 c_5() {
    return c();
  }

  public static final class Builder extends
      H_2.b_2<Builder> implements
      n0_2 {

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        H_2.c_2 parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      if (H_2.d) {
        // no message-typed fields to initialize
      }
    }

    public static final Descriptors.b_2
        getDescriptor() {
      return FailureProto.internal_static_ids_Failure_descriptor;
    }

    @Override
    protected H_2.g_2
        c0() {
      return FailureProto.internal_static_ids_Failure_fieldAccessorTable
          .d(
              Failure.class, Builder.class);
    }

    @Override
    public Descriptors.b_2
        t() {
      return FailureProto.internal_static_ids_Failure_descriptor;
    }

    @Override
    public Failure a() {
      return Failure.getDefaultInstance();
    }

    @Override
    public Failure build() {
      Failure result = h();
      if (!result.f()) {
        throw com.google.protobuf.a_2.a_3.T(result);
      }
      return result;
    }

    @Override
    public Failure h() {
      Failure result = new Failure(this);
      result.failureCode_ = failureCode;
      result.failedMessageId_ = failedMessageId;
      result.debugInfo_ = debugInfo;
      o0();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Builder m(
        Descriptors.f_2 field,
        Object value) {
      return super.m(field, value);
    }

    @Override
    public Builder x(
        Descriptors.f_2 field,
        Object value) {
      return super.x(field, value);
    }

    @Override
    public Builder W0(g0_2 other) {
      if (other instanceof Failure) {
        return mergeFrom((Failure) other);
      } else {
        super.W0(other);
        return this;
      }
    }

    public Builder mergeFrom(Failure other) {
      if (other == Failure.getDefaultInstance()) return this;
      if (other.failureCode_ != 0) {
        setFailureCodeValue(other.getFailureCodeValue());
      }
      if (other.getFailedMessageId() != 0) {
        setFailedMessageId(other.getFailedMessageId());
      }
      if (!other.getDebugInfo().isEmpty()) {
        debugInfo = other.debugInfo_;
        p0();
      }
      R(other.c);
      p0();
      return this;
    }

    @Override
    public final boolean f() {
      return true;
    }

    @Override
    public Builder V0(
        com.google.protobuf.k_2 input,
        com.google.protobuf.v_2 extensionRegistry)
        throws IOException {
      Failure parsedMessage = null;
      try {
        parsedMessage = PARSER.e(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Failure) e.a();
        throw e.n();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public com.google.protobuf.b_2.a_2 y(
        com.google.protobuf.k_2 input,
        com.google.protobuf.v_2 extensionRegistry)
        throws IOException {
      return V0(input, extensionRegistry);
    }

    private int failureCode = 0;
    /**
     * @param value The enum numeric value on the wire for failureCode to set.
     * @return This builder for chaining.
     */
    public Builder setFailureCodeValue(int value) {
      failureCode = value;
      p0();
      return this;
    }

    private int failedMessageId;
    /**
     * @param value The failedMessageId to set.
     * @return This builder for chaining.
     */
    public Builder setFailedMessageId(int value) {

      failedMessageId = value;
      p0();
      return this;
    }

    private Object debugInfo = "";

    @Override
    public final Builder A1(
        final Q0_2 unknownFields) {
      return super.A1(unknownFields);
    }

    @Override
    public final Builder R(
        final Q0_2 unknownFields) {
      return super.R(unknownFields);
    }

    @Override
    public j0_2 a_6() {
      return a();
    }

    @Override
    public j0_2 build_2() {
      return build();
    }

    @Override
    public j0_2 h_5() {
      return h();
    }
  }
  }
}
