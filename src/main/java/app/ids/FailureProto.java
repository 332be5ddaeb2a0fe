/*
 * Defines the Failure protocol buffer message, together with its FailureCode enum, parser and
 * Builder. The message carries three values: a numeric failure code, the id of the message that
 * failed, and a debug text. The outer class's static block builds the file descriptor from
 * embedded serialized data and the CommonProto dependency. Every descriptor and accessor-table
 * lookup in the message, enum and builder reads what that block sets. Messages are immutable:
 * values are set on a Builder and copied into a new Failure by buildPartial, while parsing goes
 * through PARSER into a constructor that reads wire tags one at a time. Fields holding their
 * proto3 default are not written, and unknown fields kept from parsing are written back out.
 */
package app.ids;

import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Internal;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import common.CommonProto;

import java.io.IOException;

public final class FailureProto {

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  private static final Descriptors.Descriptor
    internal_static_ids_Failure_descriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable internal_static_ids_Failure_fieldAccessorTable;
  static {
    // Serialized descriptor of the .proto file, split across string literals; the library parses
    // it and nothing here reads it directly.
    String[] descriptorData = {
      "\n\rFailure.proto\022\003ids\032\fnanopb.proto\"\200\004\n\007F" +
      "ailure\022-\n\013failureCode\030\001 \001(\0162\030.ids.Failur" +
      "e.FailureCode\022\027\n\017failedMessageId\030\002 \001(\r\022\021" +
      "\n\tdebugInfo\030\003 \001(\t\"\231\003\n\013FailureCode\022 \n\034FAI" +
      "LURECODE_ZERODEFAULT_ENUM\020\000\022#\n\037FAILURECO" +
      "DE_UNKNOWNCOMMAND_ENUM\020\001\022 \n\034FAILURECODE_" +
      "DECODEERROR_ENUM\020\002\022 \n\034FAILURECODE_ENCODE" +
      "ERROR_ENUM\020\t\022$\n FAILURECODE_VALIDATIONER" +
      "ROR_ENUM\020\003\022+\n'FAILURECODE_INSUFFICIENTPE" +
      "RMISSION_ENUM\020\004\022&\n\"FAILURECODE_UNEXPECTE" +
      "DMESSAGE_ENUM\020\005\0222\n.FAILURECODE_DECRYPTIO" +
      "NAUTHENTICATIONERROR_ENUM\020\006\022'\n#FAILURECO" +
      "DE_EXPIREDCREDENTIALS_ENUM\020\007\022'\n#FAILUREC" +
      "ODE_INVALIDCREDENTIALS_ENUM\020\bB\027\n\007app.ids" +
      "B\fFailureProtob\006proto3"
    };
    // Builds the file descriptor and resolves its import against CommonProto's descriptor, so
    // CommonProto must be loadable before this class initializes.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          CommonProto.getDescriptor(),
        });
    // Index 0 picks the first message type declared in the file; Failure.getDescriptor and the
    // Builder return this value.
    internal_static_ids_Failure_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are looked up by reflection as getX/setX accessors on Failure and Builder, so they
    // must match the Java accessor names of the three fields, in field-number order.
    internal_static_ids_Failure_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_ids_Failure_descriptor,
        new String[] { "FailureCode", "FailedMessageId", "DebugInfo", });
    // Registers the nanopb option extensions from CommonProto and reparses the descriptor's
    // options with them, so those custom options become readable as typed extensions instead of
    // unknown fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(CommonProto.nanopbEnumopt);
    registry.add(CommonProto.nanopb);
    Descriptors.FileDescriptor
        .internalUpdateFileDescriptor(
            descriptor, registry);
    CommonProto.getDescriptor();
  }

  /**
   * Immutable message value; its three fields are written by the parsing constructor and by
   * Builder.buildPartial, apart from the String/ByteString caching done by the debugInfo getters.
   */
  public  static final class Failure extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use Failure.newBuilder() to construct.
    private Failure(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets the proto3 defaults, code 0 and empty text, while failedMessageId_ keeps Java's 0;
     * DEFAULT_INSTANCE and newInstance use this constructor.
     */
    private Failure() {
      failureCode_ = 0;
      debugInfo_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Failure();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tag after tag until readTag returns 0 at end of input, storing known fields and
     * keeping the rest as unknown fields. A tag is field number times 8 plus wire type: 8 is field
     * 1 varint, 16 is field 2 varint, 26 is field 3 length-delimited. A field that appears twice
     * keeps its last value.
     */
    private Failure(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              int rawValue = input.readEnum();

              // The raw number is stored without checking it against FailureCode, so a value such
              // as 42 survives parsing and reserialization, and getFailureCode reports it as
              // UNRECOGNIZED.
              failureCode_ = rawValue;
              break;
            }
            case 16: {

              failedMessageId_ = input.readUInt32();
              break;
            }
            case 26: {
              // Invalid UTF-8 throws InvalidProtocolBufferException here, which aborts the whole
              // parse.
              String s = input.readStringRequireUtf8();

              debugInfo_ = s;
              break;
            }
            default: {
              // parseUnknownField returns false on an end-group tag, which ends this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so Builder.mergeFrom can still merge what was read
        // before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so a partial message also carries the unknown fields
        // read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return FailureProto.internal_static_ids_Failure_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FailureProto.internal_static_ids_Failure_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Failure.class, Builder.class);
    }

    /**
     * getValueDescriptor and valueOf(EnumValueDescriptor) index the descriptor's values by
     * ordinal, so declaration order here must stay in step with the descriptor's value order. Wire
     * number and ordinal differ: FAILURECODE_ENCODEERROR_ENUM has number 9 but ordinal 3.
     */
    public enum FailureCode implements ProtocolMessageEnum {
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
      /**
       * Stands for any wire number outside 0 to 9; its -1 is never written, because getNumber
       * throws for it.
       */
      UNRECOGNIZED(-1),
      ;

      @Override
      public final int getNumber() {
        if (this == UNRECOGNIZED) {
          throw new IllegalArgumentException(
              "Can't get the number of an unknown enum value.");
        }
        return value;
      }

      public final com.google.protobuf.Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        if (this == UNRECOGNIZED) {
          throw new IllegalStateException(
              "Can't get the descriptor of an unrecognized enum value.");
        }
        return getDescriptor().getValues().get(ordinal());
      }
      public final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final com.google.protobuf.Descriptors.EnumDescriptor
          getDescriptor() {
        // The first enum type nested in the Failure message descriptor.
        return Failure.getDescriptor().getEnumTypes().get(0);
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
        // Switches on the wire number instead of indexing VALUES, because numbers and ordinals
        // diverge from 3 on: 3 maps to VALIDATIONERROR at ordinal 4, and 9 maps to ENCODEERROR at
        // ordinal 3. Unknown numbers, -1 included, give null.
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

      private static final  Internal.EnumLiteMap<
          FailureCode> internalValueMap =
            new  Internal.EnumLiteMap<FailureCode>() {
              @Override
              public FailureCode findValueByNumber(int number) {
                return FailureCode.forNumber(number);
              }
            };

      /**
       * Index -1 marks a descriptor value created for an unknown number; any other index selects
       * from VALUES, which holds the constants in declaration order.
       */
      public static FailureCode valueOf(
          com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        if (desc.getIndex() == -1) {
          return UNRECOGNIZED;
        }
        return VALUES[desc.getIndex()];
      }

      /**
       * Caches values() so valueOf does not allocate a fresh array on every call.
       */
      private static final FailureCode[] VALUES = values();

      private final int value;

      FailureCode(int value) {
        this.value = value;
      }
    }

  /**
   * Raw wire number, kept even when it matches no FailureCode constant.
   */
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
      // A null from the number lookup becomes UNRECOGNIZED, so this getter never returns null;
      // getFailureCodeValue still gives the raw number.
      @SuppressWarnings("deprecation")
      FailureCode result = FailureCode.valueOf(failureCode_);
      return result == null ? FailureCode.UNRECOGNIZED : result;
    }

  /**
   * Holds a uint32 in a Java int, so wire values above 2147483647 read back as negative:
   * 4294967295 becomes -1.
   */
  private int failedMessageId_;
    /**
     * @return The failedMessageId.
     */
    public int getFailedMessageId() {
      return failedMessageId_;
    }

  /**
   * Holds either a String or its UTF-8 ByteString, and each getter converts on demand and caches
   * the converted form here. Both forms represent the same text, so two threads racing only repeat
   * the conversion.
   */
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
        com.google.protobuf.ByteString bs = 
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        debugInfo_ = s;
        return s;
      }
    }
    /**
     * @return The bytes for debugInfo.
     */
    public com.google.protobuf.ByteString
        getDebugInfoBytes() {
      Object ref = debugInfo_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        debugInfo_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * -1 means not yet checked, 1 true, 0 false; Failure has no required fields, so the check
     * always ends with 1 stored.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Proto3 omits fields equal to their default, so code 0, id 0 and empty text are not written.
     * A message with all defaults and no unknown fields serializes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (failureCode_
          != FailureCode.FAILURECODE_ZERODEFAULT_ENUM.getNumber()) {
        output.writeEnum(1, failureCode_);
      }
      if (failedMessageId_ != 0) {
        output.writeUInt32(2, failedMessageId_);
      }
      // Testing the byte form also caches it in debugInfo_, so writeString receives a ByteString
      // and does not re-encode it.
      if (!getDebugInfoBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 3, debugInfo_);
      }
      unknownFields.writeTo(output);
    }

    /**
     * Memoized in memoizedSize, which works because the message is immutable. The sums must follow
     * writeTo's skip rules exactly, or the declared length would not match the bytes written.
     * Example: code 3, id 5 and empty text give 2 + 2 = 4 bytes, one tag byte and one varint byte
     * per field.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (failureCode_
          != FailureCode.FAILURECODE_ZERODEFAULT_ENUM.getNumber()) {
        size += CodedOutputStream
          .computeEnumSize(1, failureCode_);
      }
      if (failedMessageId_ != 0) {
        size += CodedOutputStream
          .computeUInt32Size(2, failedMessageId_);
      }
      if (!getDebugInfoBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(3, debugInfo_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Compares the raw code number, so two different unknown numbers are unequal even though both
     * read as UNRECOGNIZED; unknown fields count as well. Objects that are not Failure go to the
     * superclass comparison.
     */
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
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Mixes the descriptor, then each field number with its value using fixed primes, then the
     * unknown fields. The result is cached in memoizedHashCode, where 0 means not computed, so a
     * hash that happens to be 0 is recomputed on every call.
     */
    @Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + 1;
      hash = (53 * hash) + failureCode_;
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getFailedMessageId();
      hash = (37 * hash) + 3;
      hash = (53 * hash) + getDebugInfo().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

  public static Builder newBuilder() {
    // Starts from the default instance, which toBuilder turns into an empty Builder without
    // merging.
    return DEFAULT_INSTANCE.toBuilder();
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public Builder toBuilder() {
    // Skips the merge for the default instance, since its all-default fields would change nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    return new Builder(parent);
  }

  public static Failure getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Shared all-default message; mergeFrom(Failure) compares against it by identity to return
   * early.
   */
  private static final Failure DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Failure();
  }

  /**
   * Parses through the reading constructor; no required-field check follows, and for this message
   * that check would always pass.
   */
  private static final Parser<Failure>
      PARSER = new com.google.protobuf.AbstractParser<Failure>() {
    @Override
    public Failure parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Failure(input, extensionRegistry);
    }
  };

  @Override
  public Parser<Failure> getParserForType() {
    return PARSER;
  }

  @Override
  public Failure getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Mutable counterpart of Failure holding the same three values; each setter calls onChanged so a
   * parent builder, if one exists, is notified.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      MessageOrBuilder {

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        // no message-typed fields to initialize
      }
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return FailureProto.internal_static_ids_Failure_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return FailureProto.internal_static_ids_Failure_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Failure.class, Builder.class);
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return FailureProto.internal_static_ids_Failure_descriptor;
    }

    @Override
    public Failure getDefaultInstanceForType() {
      return Failure.getDefaultInstance();
    }

    @Override
    public Failure build() {
      Failure result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public Failure buildPartial() {
      Failure result = new Failure(this);
      result.failureCode_ = failureCode;
      result.failedMessageId_ = failedMessageId;
      result.debugInfo_ = debugInfo;
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }

    @Override
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }

    @Override
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof Failure) {
        return mergeFrom((Failure) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Copies only fields that differ from their default, so merging a message with code 0 or empty
     * text keeps the builder's current values. Example: builder code 4, other code 0 and id 7
     * gives code 4 and id 7. The other message's unknown fields are merged into the builder's.
     */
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
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws IOException {
      Failure parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (Failure) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Raw code number, default 0; setFailureCodeValue accepts any int, including numbers with no
     * constant.
     */
    private int failureCode = 0;
    /**
     * @return The enum numeric value on the wire for failureCode.
     */
    public int getFailureCodeValue() {
      return failureCode;
    }
    /**
     * @param value The enum numeric value on the wire for failureCode to set.
     * @return This builder for chaining.
     */
    public Builder setFailureCodeValue(int value) {
      failureCode = value;
      onChanged();
      return this;
    }
    /**
     * @return The failureCode, or UNRECOGNIZED for an unknown wire value.
     */
    public FailureCode getFailureCode() {
      @SuppressWarnings("deprecation")
      FailureCode result = FailureCode.valueOf(failureCode);
      return result == null ? FailureCode.UNRECOGNIZED : result;
    }
    /**
     * Stores the constant's number; passing UNRECOGNIZED throws IllegalArgumentException from
     * getNumber.
     */
    public Builder setFailureCode(FailureCode value) {
      if (value == null) {
        throw new NullPointerException();
      }
      failureCode = value.getNumber();
      onChanged();
      return this;
    }
    public Builder clearFailureCode() {
      failureCode = 0;
      onChanged();
      return this;
    }

    /**
     * Stored as a Java int; negative values go on the wire as uint32 numbers above 2147483647.
     */
    private int failedMessageId;
    /**
     * @return The failedMessageId.
     */
    public int getFailedMessageId() {
      return failedMessageId;
    }
    /**
     * @param value The failedMessageId to set.
     * @return This builder for chaining.
     */
    public Builder setFailedMessageId(int value) {

      failedMessageId = value;
      onChanged();
      return this;
    }
    public Builder clearFailedMessageId() {
      failedMessageId = 0;
      onChanged();
      return this;
    }

    /**
     * Same String-or-ByteString caching as Failure's debugInfo_, starting from the empty String.
     */
    private Object debugInfo = "";
    /**
     * @return The debugInfo.
     */
    public String getDebugInfo() {
      Object ref = debugInfo;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        debugInfo = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * @return The bytes for debugInfo.
     */
    public com.google.protobuf.ByteString
        getDebugInfoBytes() {
      Object ref = debugInfo;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8(
                (String) ref);
        debugInfo = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setDebugInfo(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      debugInfo = value;
      onChanged();
      return this;
    }
    /**
     * Rejects bytes that are not valid UTF-8 before storing them, so getDebugInfo never decodes
     * invalid text.
     */
    public Builder setDebugInfoBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);
      debugInfo = value;
      onChanged();
      return this;
    }
    public Builder clearDebugInfo() {
      // Resets to the default instance's text, which is the empty String.
      debugInfo = Failure.getDefaultInstance().getDebugInfo();
      onChanged();
      return this;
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
  }
}
