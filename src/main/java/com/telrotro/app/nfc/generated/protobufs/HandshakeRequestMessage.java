/*
 * Defines a protocol buffer message that holds one byte-string field (certificateData) and three
 * repeated unsigned 32-bit integer fields (certificateSig, sessionToken, sessionTokenSig), with an
 * immutable message class, a Builder and a Parser. The outer class builds the message descriptor
 * once from an embedded serialized descriptor that imports the Nanopb descriptor, and both the
 * message and its Builder reach it through internalDescriptor and internalFieldAccessorTable.
 * Incoming bytes flow through PARSER into the private parsing constructor. Outgoing bytes come
 * from writeTo, which depends on getSerializedSize having cached the packed payload lengths. The
 * Builder copies a list only on its first write, so built messages and builders can share list
 * instances without changes leaking between them.
 */
package com.telrotro.app.nfc.generated.protobufs;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import fi.kapsi.koti.jpa.nanopb.Nanopb;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class HandshakeRequestMessage {
  /**
   * Serialized descriptor of the message definition, built once at class load together with the
   * Nanopb descriptor it depends on; every descriptor lookup in this file starts here.
   */
  private static Descriptors.FileDescriptor
    fileDescriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(new String[] {
        "\n\035handshakeRequestMessage.proto\032\014nanopb." +
        "proto\"\267\001\n\027handshakeRequestMessage\022\037\n\017ce" +
        "rtificateData\030\001 \001(\014B\006\222?\003\b\200\002\022(\n\016certifica" +
        "teSig\030\002 \003(\rB\020\222?\0028\b\222?\002\020@\222?\003\200\001\001\022&\n\014sessi" +
        "onToken\030\003 \003(\rB\020\222?\0028\b\222?\002\020 \222?\003\200\001\001\022)\n\017ses" +
        "sionTokenSig\030\004 \003(\rB\020\222?\0028\b\222?\002\020@\222?\003\200\001\001B" +
        "\035\n\033com.als.generated.protobufsb\006proto3"
      }, new Descriptors.FileDescriptor[] {
        Nanopb.getDescriptor(),
      });
  /**
   * Index 0 selects the first message type in the file descriptor; the accessor table and both
   * getDescriptor methods hand out this same instance.
   */
  private static final Descriptors.Descriptor messageDescriptor =
      getDescriptor().getMessageTypes().get(0);
  private static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
  static {
    // The names map, in field-number order, to the getX/setX methods that reflection calls;
    // binding to real methods happens later in ensureFieldAccessorsInitialized.
    fieldAccessorTable =
        new GeneratedMessageV3.FieldAccessorTable(
          messageDescriptor,
          new String[] { "CertificateData", "CertificateSig", "SessionToken", "SessionTokenSig", });
    // Re-resolves the file descriptor with the Nanopb extension registered, so the custom options
    // attached to the fields are read as typed extensions rather than kept as unknown bytes.
    ExtensionRegistry registry = ExtensionRegistry.newInstance();
    registry.add(Nanopb.nanopb);
    Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor,
        registry);
    Nanopb.getDescriptor();
  }
  /**
   * Package-level accessors that let the nested message class and its Builder reach the shared
   * descriptor and accessor table.
   */
  static Descriptors.Descriptor internalDescriptor() {
    return messageDescriptor;
  }
  static GeneratedMessageV3.FieldAccessorTable internalFieldAccessorTable() {
    return fieldAccessorTable;
  }
  public static Descriptors.FileDescriptor
  getDescriptor() {
    return fileDescriptor;
  }
  /**
   * The body is empty, so nothing is added to the registry; the ExtensionRegistry overload below
   * forwards here.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * Read-only view shared by the message and its Builder, so code can read either one without
   * building. Each repeated field is exposed as a list, a count and an indexed getter that returns
   * the primitive value.
   */
  public interface handshakeRequestMessageOrBuilder extends MessageOrBuilder {

    ByteString getCertificateData();
    List<Integer> getCertificateSigList();
    int getCertificateSigCount();
    int getCertificateSig(int index);
    List<Integer> getSessionTokenList();
    int getSessionTokenCount();
    int getSessionToken(int index);
    List<Integer> getSessionTokenSigList();
    int getSessionTokenSigCount();
    int getSessionTokenSig(int index);
  }
  /**
   * Immutable once handed out: its lists are frozen before it escapes, either in the parsing
   * constructor's finally block or in Builder.buildPartial.
   */
  public static final class handshakeRequestMessage extends GeneratedMessageV3 implements handshakeRequestMessageOrBuilder {
    private static final long serialVersionUID = 0L;
    private handshakeRequestMessage(GeneratedMessageV3.Builder builder) {
      super(builder);
    }
    /**
     * Fills every field with its empty default so that a message with nothing set, such as
     * DEFAULT_INSTANCE, never holds null; the parsing constructor runs this first and overwrites
     * only the fields it reads.
     */
    private handshakeRequestMessage() {
      certificateData_ = ByteString.EMPTY;
      certificateSig_ = emptyIntList();
      sessionToken_ = emptyIntList();
      sessionTokenSig_ = emptyIntList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        UnusedPrivateParameter unused) {
      return new handshakeRequestMessage();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until the end of input. A later certificateData replaces an earlier one, while
     * list fields append, so repeated occurrences concatenate. A tag is the field number shifted
     * left three bits plus the wire type: 16 is field 2 as a single varint and 18 is field 2 as a
     * length-prefixed packed run, and likewise 24/26 and 32/34, so both encodings are accepted.
     */
    private handshakeRequestMessage(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bits 1, 2 and 4 record whether certificateSig_, sessionToken_ or sessionTokenSig_ has been
      // replaced by a fresh mutable list; the shared empty list set by the constructor must not be
      // appended to.
      int mutable_bitField0_ = 0;
      com.google.protobuf.UnknownFieldSet.Builder unknownFields =
          com.google.protobuf.UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 is returned when the stream has no more data.
            case 0:
              done = true;
              break;
            default: {
              // Unrecognized tags are kept in unknownFields so that writeTo emits them again; a
              // false return signals an end-group tag, which ends this message.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {

              // Tag 10 is field 1 with wire type 2 (length-delimited).
              certificateData_ = input.readBytes();
              break;
            }
            case 16: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                certificateSig_ = newIntList();
                mutable_bitField0_ |= 0x00000001;
              }
              certificateSig_.addInt(input.readUInt32());
              break;
            }
            case 18: {
              // Restricts reading to the declared payload length so the loop below stops at the
              // end of the packed run, and popLimit restores the outer limit. Example: length 3
              // holding the varints for 1 (one byte) and 300 (two bytes) yields two list entries.
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              // A zero-length packed run allocates nothing and leaves the list as it was.
              if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
                certificateSig_ = newIntList();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                certificateSig_.addInt(input.readUInt32());
              }
              input.popLimit(limit);
              break;
            }
            case 24: {
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                sessionToken_ = newIntList();
                mutable_bitField0_ |= 0x00000002;
              }
              sessionToken_.addInt(input.readUInt32());
              break;
            }
            case 26: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000002) != 0) && input.getBytesUntilLimit() > 0) {
                sessionToken_ = newIntList();
                mutable_bitField0_ |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                sessionToken_.addInt(input.readUInt32());
              }
              input.popLimit(limit);
              break;
            }
            case 32: {
              if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                sessionTokenSig_ = newIntList();
                mutable_bitField0_ |= 0x00000004;
              }
              sessionTokenSig_.addInt(input.readUInt32());
              break;
            }
            case 34: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000004) != 0) && input.getBytesUntilLimit() > 0) {
                sessionTokenSig_ = newIntList();
                mutable_bitField0_ |= 0x00000004;
              }
              while (input.getBytesUntilLimit() > 0) {
                sessionTokenSig_.addInt(input.readUInt32());
              }
              input.popLimit(limit);
              break;
            }
          }
        }
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // Attaching this partly filled message lets callers such as Builder.mergeFrom recover the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Plain I/O failures are wrapped so that callers see one exception type that carries the
        // partial message.
        throw new com.google.protobuf.InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs even on failure, so the partial message attached to the exception also has frozen
        // lists and a built unknown-field set by the time a caller reads it.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          certificateSig_.makeImmutable();
        }
        if (((mutable_bitField0_ & 0x00000002) != 0)) {
          sessionToken_.makeImmutable();
        }
        if (((mutable_bitField0_ & 0x00000004) != 0)) {
          sessionTokenSig_.makeImmutable();
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
      return HandshakeRequestMessage.internalDescriptor();
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      // ensureFieldAccessorsInitialized binds the table's names to this class's and the Builder's
      // methods on first use; reflection-based get and set depend on this step.
      return HandshakeRequestMessage.internalFieldAccessorTable()
        .ensureFieldAccessorsInitialized(
          handshakeRequestMessage.class,
          Builder.class);
    }
    public static final int CERTIFICATEDATA_FIELD_NUMBER = 1;
    private ByteString certificateData_;
    @Override public ByteString getCertificateData() {
      return certificateData_;
    }
    public static final int CERTIFICATESIG_FIELD_NUMBER = 2;
    private Internal.IntList certificateSig_;
    /**
     * Hands out the stored list directly; a list reaches a message only after being frozen, or as
     * the shared empty list.
     */
    @Override public List<Integer> getCertificateSigList() {
      return certificateSig_;
    }
    @Override public int getCertificateSigCount() {
      return certificateSig_.size();
    }
    @Override public int getCertificateSig(int index) {
      return certificateSig_.getInt(index);
    }
    /**
     * Byte length of the packed certificateSig_ payload, without tag or length prefix.
     * getSerializedSize sets it and writeTo reads it as the length prefix; it stays -1 until the
     * size is computed.
     */
    private int memoizedCertificateSigSize = -1;
    public static final int SESSIONTOKEN_FIELD_NUMBER = 3;
    private Internal.IntList sessionToken_;
    @Override public List<Integer> getSessionTokenList() {
      return sessionToken_;
    }
    @Override public int getSessionTokenCount() {
      return sessionToken_.size();
    }
    @Override public int getSessionToken(int index) {
      return sessionToken_.getInt(index);
    }
    /**
     * Packed payload length for sessionToken_, kept under the same rule as
     * memoizedCertificateSigSize.
     */
    private int memoizedSessionTokenSize = -1;
    public static final int SESSIONTOKENSIG_FIELD_NUMBER = 4;
    private Internal.IntList sessionTokenSig_;
    @Override public List<Integer> getSessionTokenSigList() {
      return sessionTokenSig_;
    }
    @Override public int getSessionTokenSigCount() {
      return sessionTokenSig_.size();
    }
    @Override public int getSessionTokenSig(int index) {
      return sessionTokenSig_.getInt(index);
    }
    /**
     * Packed payload length for sessionTokenSig_, kept under the same rule as
     * memoizedCertificateSigSize.
     */
    private int memoizedSessionTokenSigSize = -1;

    /**
     * Cache of the initialization check: -1 unknown, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * No field is checked, so every uncached call sets the cache to 1 and returns true.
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
      // Called for its side effect of filling the memoized packed sizes that the length prefixes
      // below use; without it a fresh message would write the initial -1 instead of real lengths.
      getSerializedSize();
      // An empty byte string is left out of the output, and getSerializedSize skips it the same
      // way, so the computed size and the bytes written agree.
      if (!certificateData_.isEmpty()) {
        output.writeBytes(1, certificateData_);
      }
      if (getCertificateSigList().size() > 0) {
        // Writes tag 18 (field 2, wire type 2) and the payload byte length, then the loop writes
        // each value as a bare varint; an empty list writes neither prefix nor values.
        output.writeUInt32NoTag(18);
        output.writeUInt32NoTag(memoizedCertificateSigSize);
      }
      for (int i = 0; i < certificateSig_.size(); i++) {
        output.writeUInt32NoTag(certificateSig_.getInt(i));
      }
      if (getSessionTokenList().size() > 0) {
        output.writeUInt32NoTag(26);
        output.writeUInt32NoTag(memoizedSessionTokenSize);
      }
      for (int i = 0; i < sessionToken_.size(); i++) {
        output.writeUInt32NoTag(sessionToken_.getInt(i));
      }
      if (getSessionTokenSigList().size() > 0) {
        output.writeUInt32NoTag(34);
        output.writeUInt32NoTag(memoizedSessionTokenSigSize);
      }
      for (int i = 0; i < sessionTokenSig_.size(); i++) {
        output.writeUInt32NoTag(sessionTokenSig_.getInt(i));
      }
      // Unknown fields captured during parsing are written after the known fields.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize starts at -1; because the message is immutable, a computed size stays valid
      // for later calls.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (!certificateData_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(1, certificateData_);
      }
      {
        // Example: values 1 and 300 take 1 and 2 bytes, so dataSize is 3 and the field adds 3 + 1
        // tag byte + 1 length byte = 5. One tag byte is enough because fields 2 to 4 with wire
        // type 2 give tags 18, 26 and 34, all below 128.
        int dataSize = 0;
        for (int i = 0; i < certificateSig_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(certificateSig_.getInt(i));
        }
        size += dataSize;
        if (!getCertificateSigList().isEmpty()) {
          size += 1;
          size += CodedOutputStream
            .computeInt32SizeNoTag(dataSize);
        }
        // Stored even when the list is empty (as 0), so after this call writeTo never sees the -1
        // placeholder.
        memoizedCertificateSigSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < sessionToken_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(sessionToken_.getInt(i));
        }
        size += dataSize;
        if (!getSessionTokenList().isEmpty()) {
          size += 1;
          size += CodedOutputStream
            .computeInt32SizeNoTag(dataSize);
        }
        memoizedSessionTokenSize = dataSize;
      }
      {
        int dataSize = 0;
        for (int i = 0; i < sessionTokenSig_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(sessionTokenSig_.getInt(i));
        }
        size += dataSize;
        if (!getSessionTokenSigList().isEmpty()) {
          size += 1;
          size += CodedOutputStream
            .computeInt32SizeNoTag(dataSize);
        }
        memoizedSessionTokenSigSize = dataSize;
      }
      // Unknown fields count toward the size because writeTo emits them.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Compares field by field, with lists compared element by element; objects of another class
      // go to the inherited equals.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof handshakeRequestMessage)) {
        return super.equals(obj);
      }
      handshakeRequestMessage other = (handshakeRequestMessage) obj;

      if (!getCertificateData()
          .equals(other.getCertificateData())) return false;
      if (!getCertificateSigList()
          .equals(other.getCertificateSigList())) return false;
      if (!getSessionTokenList()
          .equals(other.getSessionTokenList())) return false;
      if (!getSessionTokenSigList()
          .equals(other.getSessionTokenSigList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed; a hash that happens to equal 0 is recomputed on each call, with
      // the same result.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // Each present field mixes in its field number and then its value, so the same values in
      // different fields give different hashes. Empty lists are skipped, which stays consistent
      // with equals because two empty lists compare equal.
      hash = (37 * hash) + CERTIFICATEDATA_FIELD_NUMBER;
      hash = (53 * hash) + getCertificateData().hashCode();
      if (getCertificateSigCount() > 0) {
        hash = (37 * hash) + CERTIFICATESIG_FIELD_NUMBER;
        hash = (53 * hash) + getCertificateSigList().hashCode();
      }
      if (getSessionTokenCount() > 0) {
        hash = (37 * hash) + SESSIONTOKEN_FIELD_NUMBER;
        hash = (53 * hash) + getSessionTokenList().hashCode();
      }
      if (getSessionTokenSigCount() > 0) {
        hash = (37 * hash) + SESSIONTOKENSIG_FIELD_NUMBER;
        hash = (53 * hash) + getSessionTokenSigList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every byte-source overload goes through PARSER, which builds the message with the parsing
     * constructor and then runs the initialization check.
     */
    public static handshakeRequestMessage parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static handshakeRequestMessage parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static handshakeRequestMessage parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static handshakeRequestMessage parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static handshakeRequestMessage parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static handshakeRequestMessage parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * parseWithIOException turns an InvalidProtocolBufferException that wraps an I/O failure back
     * into the underlying IOException.
     */
    public static handshakeRequestMessage parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static handshakeRequestMessage parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then parses only that many bytes, so several messages can
     * be read back to back from one stream.
     */
    public static handshakeRequestMessage parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static handshakeRequestMessage parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static handshakeRequestMessage parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static handshakeRequestMessage parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starting from DEFAULT_INSTANCE gives a Builder with nothing set, because toBuilder skips the
     * merge for the default instance.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(handshakeRequestMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // Any other message is merged into a fresh Builder, which shares that message's frozen lists
      // until the first write.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of the message. bitField0_ bits 1, 2 and 4 mark that certificateSig_,
     * sessionToken_ or sessionTokenSig_ is a private copy this Builder may change; while a bit is
     * clear, the list may be shared with a built or merged message, and the next write copies it
     * first.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        handshakeRequestMessageOrBuilder {
      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return HandshakeRequestMessage.internalDescriptor();
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return HandshakeRequestMessage.internalFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                handshakeRequestMessage.class,
                Builder.class);
      }
      private Builder() {
        super();
        maybeForceBuilderInitialization();
      }
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The body is empty because every field is bytes or an integer list, so there are no nested
       * field builders to create.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets each field to its empty default and clears the ownership bits, so the next add
       * starts from a fresh copy.
       */
      @Override
      public Builder clear() {
        super.clear();
        certificateData_ = ByteString.EMPTY;

        certificateSig_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000001);
        sessionToken_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000002);
        sessionTokenSig_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor
          getDescriptorForType() {
        return HandshakeRequestMessage.internalDescriptor();
      }

      @Override
      public handshakeRequestMessage getDefaultInstanceForType() {
        return handshakeRequestMessage.getDefaultInstance();
      }

      @Override
      public handshakeRequestMessage build() {
        // The message's isInitialized returns true on every path, so this check never throws and
        // build returns the same result as buildPartial.
        handshakeRequestMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public handshakeRequestMessage buildPartial() {
        // Hands the Builder's lists to the new message without copying: each owned list is frozen
        // and its bit cleared, so a later write on this Builder copies the list instead of
        // changing the built message. certificateData_ needs no such step because ByteString is
        // immutable.
        handshakeRequestMessage result = new handshakeRequestMessage(this);
        handshakeRequestMessage.setCertificateData2(result, certificateData_);
        if (((bitField0_ & 0x00000001) != 0)) {
          certificateSig_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        handshakeRequestMessage.setCertificateSig2(result, certificateSig_);
        if (((bitField0_ & 0x00000002) != 0)) {
          sessionToken_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        handshakeRequestMessage.setSessionToken2(result, sessionToken_);
        if (((bitField0_ & 0x00000004) != 0)) {
          sessionTokenSig_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        handshakeRequestMessage.setSessionTokenSig2(result, sessionTokenSig_);
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          com.google.protobuf.Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          com.google.protobuf.Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        // A message of this type uses the field-wise merge below; any other message goes through
        // the inherited reflection-based merge.
        if (other instanceof handshakeRequestMessage) {
          return mergeFrom((handshakeRequestMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(handshakeRequestMessage other) {
        // Merging the default instance would change nothing, so the method returns at once.
        if (other == handshakeRequestMessage.getDefaultInstance()) return this;
        // certificateData is replaced, not appended, when the other message's value is not the
        // shared empty instance.
        if (other.getCertificateData() != ByteString.EMPTY) {
          setCertificateData(other.getCertificateData());
        }
        if (!handshakeRequestMessage.getCertificateSig2(other).isEmpty()) {
          // If the local list is empty, the other message's frozen list is adopted and the bit
          // cleared, so it is copied before any write. Otherwise the local list is made writable
          // and the values are appended: [1] merged with [2, 3] gives [1, 2, 3].
          if (certificateSig_.isEmpty()) {
            certificateSig_ = handshakeRequestMessage.getCertificateSig2(other);
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureCertificateSigMutable();
            certificateSig_.addAll(handshakeRequestMessage.getCertificateSig2(other));
          }
          onChanged();
        }
        if (!handshakeRequestMessage.getSessionToken2(other).isEmpty()) {
          if (sessionToken_.isEmpty()) {
            sessionToken_ = handshakeRequestMessage.getSessionToken2(other);
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureSessionTokenMutable();
            sessionToken_.addAll(handshakeRequestMessage.getSessionToken2(other));
          }
          onChanged();
        }
        if (!handshakeRequestMessage.getSessionTokenSig2(other).isEmpty()) {
          if (sessionTokenSig_.isEmpty()) {
            sessionTokenSig_ = handshakeRequestMessage.getSessionTokenSig2(other);
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureSessionTokenSigMutable();
            sessionTokenSig_.addAll(handshakeRequestMessage.getSessionTokenSig2(other));
          }
          onChanged();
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
       * The finally block merges whatever was parsed even when parsing fails part way, so the
       * fields read before the error still reach this Builder. unwrapIOException then rethrows the
       * underlying IOException when one caused the failure.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        handshakeRequestMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (handshakeRequestMessage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      private int bitField0_;

      private ByteString certificateData_ = ByteString.EMPTY;
      @Override public ByteString getCertificateData() {
        return certificateData_;
      }
      /**
       * Null is rejected with NullPointerException; an empty ByteString is accepted and makes
       * writeTo leave the field out.
       */
      public Builder setCertificateData(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }

        certificateData_ = value;
        onChanged();
        return this;
      }
      public Builder clearCertificateData() {

        certificateData_ = getDefaultInstance().getCertificateData();
        onChanged();
        return this;
      }

      private Internal.IntList certificateSig_ = emptyIntList();
      /**
       * Copy-on-write guard run before every change to certificateSig_. The copy is made at most
       * once until buildPartial, clear or clearCertificateSig clears bit 1 again.
       */
      private void ensureCertificateSigMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          certificateSig_ = mutableCopy(certificateSig_);
          bitField0_ |= 0x00000001;
         }
      }
      /**
       * While owned, the list is wrapped read-only so callers cannot change the Builder's state
       * through it; when not owned, it is the shared empty list or a frozen one and is returned as
       * is.
       */
      @Override public List<Integer> getCertificateSigList() {
        return ((bitField0_ & 0x00000001) != 0) ?
                 java.util.Collections.unmodifiableList(certificateSig_) : certificateSig_;
      }
      @Override public int getCertificateSigCount() {
        return certificateSig_.size();
      }
      @Override public int getCertificateSig(int index) {
        return certificateSig_.getInt(index);
      }
      /**
       * The index must fall inside the current list; setInt throws for any other value.
       */
      public Builder setCertificateSig(
          int index, int value) {
        ensureCertificateSigMutable();
        certificateSig_.setInt(index, value);
        onChanged();
        return this;
      }
      public Builder addCertificateSig(int value) {
        ensureCertificateSigMutable();
        certificateSig_.addInt(value);
        onChanged();
        return this;
      }
      /**
       * Appends the values in iteration order after making the list writable.
       */
      public Builder addAllCertificateSig(
          Iterable<? extends Integer> values) {
        ensureCertificateSigMutable();
        AbstractMessageLite.Builder.addAll(
            values, certificateSig_);
        onChanged();
        return this;
      }
      /**
       * Swaps in the shared empty list rather than clearing in place, which leaves any list
       * already handed to a built message untouched.
       */
      public Builder clearCertificateSig() {
        certificateSig_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      private Internal.IntList sessionToken_ = emptyIntList();
      /**
       * Same copy-on-write rule as ensureCertificateSigMutable, using bit 2.
       */
      private void ensureSessionTokenMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          sessionToken_ = mutableCopy(sessionToken_);
          bitField0_ |= 0x00000002;
         }
      }
      /**
       * Read-only wrapper while owned (bit 2); otherwise the frozen or empty list itself.
       */
      @Override public List<Integer> getSessionTokenList() {
        return ((bitField0_ & 0x00000002) != 0) ?
                 java.util.Collections.unmodifiableList(sessionToken_) : sessionToken_;
      }
      @Override public int getSessionTokenCount() {
        return sessionToken_.size();
      }
      @Override public int getSessionToken(int index) {
        return sessionToken_.getInt(index);
      }
      public Builder setSessionToken(
          int index, int value) {
        ensureSessionTokenMutable();
        sessionToken_.setInt(index, value);
        onChanged();
        return this;
      }
      public Builder addSessionToken(int value) {
        ensureSessionTokenMutable();
        sessionToken_.addInt(value);
        onChanged();
        return this;
      }
      public Builder addAllSessionToken(
          Iterable<? extends Integer> values) {
        ensureSessionTokenMutable();
        AbstractMessageLite.Builder.addAll(
            values, sessionToken_);
        onChanged();
        return this;
      }
      /**
       * Replaces the list instead of emptying it, for the same reason as clearCertificateSig.
       */
      public Builder clearSessionToken() {
        sessionToken_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      private Internal.IntList sessionTokenSig_ = emptyIntList();
      /**
       * Same copy-on-write rule as ensureCertificateSigMutable, using bit 4.
       */
      private void ensureSessionTokenSigMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          sessionTokenSig_ = mutableCopy(sessionTokenSig_);
          bitField0_ |= 0x00000004;
         }
      }
      /**
       * Read-only wrapper while owned (bit 4); otherwise the frozen or empty list itself.
       */
      @Override public List<Integer> getSessionTokenSigList() {
        return ((bitField0_ & 0x00000004) != 0) ?
                 java.util.Collections.unmodifiableList(sessionTokenSig_) : sessionTokenSig_;
      }
      @Override public int getSessionTokenSigCount() {
        return sessionTokenSig_.size();
      }
      @Override public int getSessionTokenSig(int index) {
        return sessionTokenSig_.getInt(index);
      }
      public Builder setSessionTokenSig(
          int index, int value) {
        ensureSessionTokenSigMutable();
        sessionTokenSig_.setInt(index, value);
        onChanged();
        return this;
      }
      public Builder addSessionTokenSig(int value) {
        ensureSessionTokenSigMutable();
        sessionTokenSig_.addInt(value);
        onChanged();
        return this;
      }
      public Builder addAllSessionTokenSig(
          Iterable<? extends Integer> values) {
        ensureSessionTokenSigMutable();
        AbstractMessageLite.Builder.addAll(
            values, sessionTokenSig_);
        onChanged();
        return this;
      }
      /**
       * Replaces the list instead of emptying it, for the same reason as clearCertificateSig.
       */
      public Builder clearSessionTokenSig() {
        sessionTokenSig_ = emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000004);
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

    // Field accessors used by the Builder.
    static Internal.IntList getCertificateSig2(handshakeRequestMessage message) {
      return message.certificateSig_;
    }
    static Internal.IntList getSessionTokenSig2(handshakeRequestMessage message) {
      return message.sessionTokenSig_;
    }
    static Internal.IntList getSessionToken2(handshakeRequestMessage message) {
      return message.sessionToken_;
    }
    /**
     * These setters write the message's fields directly; only buildPartial calls them, before the
     * new message is returned.
     */
    static void setCertificateData2(handshakeRequestMessage message, ByteString value) {
      message.certificateData_ = value;
    }
    static void setCertificateSig2(handshakeRequestMessage message, Internal.IntList value) {
      message.certificateSig_ = value;
    }
    static void setSessionTokenSig2(handshakeRequestMessage message, Internal.IntList value) {
      message.sessionTokenSig_ = value;
    }
    static void setSessionToken2(handshakeRequestMessage message, Internal.IntList value) {
      message.sessionToken_ = value;
    }

    /**
     * Shared empty message. It is returned by getDefaultInstance, is the starting point of
     * newBuilder, and is recognized by toBuilder and mergeFrom through reference comparison.
     */
    private static final handshakeRequestMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new handshakeRequestMessage();
    }

    public static handshakeRequestMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom only runs the parsing constructor; the inherited parseFrom methods add the
     * initialization check, which passes on every path for this message.
     */
    private static final Parser<handshakeRequestMessage>
        PARSER = new com.google.protobuf.AbstractParser<handshakeRequestMessage>() {
      @Override
      public handshakeRequestMessage parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new handshakeRequestMessage(input, extensionRegistry);
      }
    };

    public static Parser<handshakeRequestMessage> parser() {
      return PARSER;
    }

    @Override
    public Parser<handshakeRequestMessage> getParserForType() {
      return PARSER;
    }

    @Override
    public handshakeRequestMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

}
