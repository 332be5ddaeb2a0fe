/*
 * Defines the SessionTokenMessage protocol buffer type: one bytes field and three repeated
 * unsigned 32-bit integer fields, along with its parser, serializer and builder. Parsing goes
 * through PARSER into a private constructor that reads wire tags until the input ends. Writing
 * calls getSerializedSize first so that the memoized packed lengths exist before writeTo emits
 * them. Builders and messages share int lists, and one bit per list in bitField0_ records whether
 * the builder may still change its list in place. The outer static block builds the file
 * descriptor and the field accessor table that both classes' internalGetFieldAccessorTable methods
 * return.
 */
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

import java.util.List;

/**
 * Outer holder class: its static initializer at the bottom must finish before the nested message
 * can hand out descriptors or accessor tables, since getMessageDescriptor and
 * getMessageFieldAccessors only return what that block stored.
 */
public final class SessionTokenProto {
  /**
   * Message class whose fields are set once, by the parsing constructor or by the builder's
   * buildPartial, and are only read afterwards; that is why its size and hash code can be cached.
   */
  public static final class SessionTokenMessage extends
      GeneratedMessageV3 implements
      MessageOrBuilder {
  private static final long serialVersionUID = 0L;
    // Use SessionTokenMessage.newBuilder() to construct.
    private SessionTokenMessage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Sets every field to its empty default; DEFAULT_INSTANCE, newInstance and the parsing
     * constructor all start here, and the lists begin as the shared empty int list until data
     * replaces them.
     */
    private SessionTokenMessage() {
      certificateData_ = com.google.protobuf.ByteString.EMPTY;
      certificateSig_ = GeneratedMessageV3.emptyIntList();
      sessionToken_ = GeneratedMessageV3.emptyIntList();
      sessionTokenSig_ = GeneratedMessageV3.emptyIntList();
    }

    @Override
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new SessionTokenMessage();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one message from input, field by field, until the end of input or an end-group tag;
     * any read failure is rethrown with this partly filled message attached.
     */
    private SessionTokenMessage(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Runs the default constructor first so that fields absent from the input keep their empty
      // values rather than staying null.
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      // Bit 1 is for certificateSig_, bit 2 for sessionToken_ and bit 4 for sessionTokenSig_; a
      // bit is set once that list has been swapped for a fresh mutable list, so the first value
      // read creates the list and later values append to it.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of input, which ends the loop.
            case 0:
              done = true;
              break;
            // Tags not matched below are kept in unknownFields so that they are written back out
            // on serialization; parseUnknownField returns false on an end-group tag, which also
            // stops parsing.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                         extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // A tag is (field number << 3) | wire type, so 10 = (1 << 3) | 2, a length-delimited
            // field 1; if the field appears more than once, the last value wins.
            case 10: {
              certificateData_ = input.readBytes();
              break;
            }
            // 16 = (2 << 3) | 0, one unpacked varint for field 2; the packed form, tag 18, below
            // appends to the same list, so either encoding, or a mix of both, is accepted.
            case 16: {
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                certificateSig_ = GeneratedMessageV3.newIntList();
                mutable_bitField0_ |= 0x00000001;
              }
              certificateSig_.addInt(input.readUInt32());
              break;
            }
            case 18: {
              // The payload length comes first, and pushLimit stops reads at its end; for example,
              // a length of 3 followed by bytes 01 AC 02 yields the values 1 and 300, and popLimit
              // then restores the outer limit.
              int length = input.pushLimit(input.readRawVarint32());
              // The list is replaced only when the payload is non-empty, so a zero-length packed
              // field leaves the shared empty list in place.
              if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
                certificateSig_ = GeneratedMessageV3.newIntList();
                mutable_bitField0_ |= 0x00000001;
              }
              while (input.getBytesUntilLimit() > 0) {
                certificateSig_.addInt(input.readUInt32());
              }
              input.popLimit(length);
              break;
            }
            // 24 = (3 << 3) | 0, one unpacked varint for field 3; the packed form for the same
            // field is tag 26.
            case 24: {
              if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                sessionToken_ = GeneratedMessageV3.newIntList();
                mutable_bitField0_ |= 0x00000002;
              }
              sessionToken_.addInt(input.readUInt32());
              break;
            }
            case 26: {
              int length = input.pushLimit(input.readRawVarint32());
              if (!((mutable_bitField0_ & 0x00000002) != 0) && input.getBytesUntilLimit() > 0) {
                sessionToken_ = GeneratedMessageV3.newIntList();
                mutable_bitField0_ |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                sessionToken_.addInt(input.readUInt32());
              }
              input.popLimit(length);
              break;
            }
            // 32 = (4 << 3) | 0, one unpacked varint for field 4; the packed form for the same
            // field is tag 34.
            case 32: {
              if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                sessionTokenSig_ = GeneratedMessageV3.newIntList();
                mutable_bitField0_ |= 0x00000004;
              }
              sessionTokenSig_.addInt(input.readUInt32());
              break;
            }
            case 34: {
              int length = input.pushLimit(input.readRawVarint32());
              if (!((mutable_bitField0_ & 0x00000004) != 0) && input.getBytesUntilLimit() > 0) {
                sessionTokenSig_ = GeneratedMessageV3.newIntList();
                mutable_bitField0_ |= 0x00000004;
              }
              while (input.getBytesUntilLimit() > 0) {
                sessionTokenSig_.addInt(input.readUInt32());
              }
              input.popLimit(length);
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partial message so that the builder's stream mergeFrom can still merge
        // whatever was read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are wrapped in the protobuf exception type so that callers see one
        // exception type, with the partial message attached.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so the message handed out, even an unfinished one,
        // holds frozen lists and built unknown fields.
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
    public static final Descriptors.Descriptor
        getDescriptor() {
      return app.ids.SessionTokenProto.getMessageDescriptor();
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return app.ids.SessionTokenProto.getMessageFieldAccessors()
          .ensureFieldAccessorsInitialized(
              app.ids.SessionTokenProto.SessionTokenMessage.class, app.ids.SessionTokenProto.SessionTokenMessage.SessionTokenMessageBuilder.class);
    }

    /**
     * Field 1; never null, because it starts as ByteString.EMPTY, and an empty value is left out
     * of the serialized form.
     */
    private com.google.protobuf.ByteString certificateData_;
    public com.google.protobuf.ByteString getCertificateData() {
      return certificateData_;
    }

    /**
     * Field 2; the getters return the held list itself, which the parser and buildPartial have
     * frozen with makeImmutable or which is the shared empty list.
     */
    private Internal.IntList certificateSig_;
    public List<Integer>
        getCertificateSigList() {
      return certificateSig_;
    }
    public int getCertificateSigCount() {
      return certificateSig_.size();
    }
    public int getCertificateSig(int index) {
      return certificateSig_.getInt(index);
    }
    // byte length of the packed CertificateSig values, computed in getSerializedSize()
    private int memoizedCertificateSigSize = -1;

    private Internal.IntList sessionToken_;
    public List<Integer>
        getSessionTokenList() {
      return sessionToken_;
    }
    public int getSessionTokenCount() {
      return sessionToken_.size();
    }
    public int getSessionToken(int index) {
      return sessionToken_.getInt(index);
    }
    /**
     * Byte length of the packed sessionToken values; it stays -1 until getSerializedSize stores it
     * for writeTo.
     */
    private int memoizedSessionTokenSize = -1;

    private Internal.IntList sessionTokenSig_;
    public List<Integer>
        getSessionTokenSigList() {
      return sessionTokenSig_;
    }
    public int getSessionTokenSigCount() {
      return sessionTokenSig_.size();
    }
    public int getSessionTokenSig(int index) {
      return sessionTokenSig_.getInt(index);
    }
    /**
     * Byte length of the packed sessionTokenSig values; it stays -1 until getSerializedSize stores
     * it for writeTo.
     */
    private int memoizedSessionTokenSigSize = -1;

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means true and 0 means false; no field
     * is required, so the check always ends in 1.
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

    @Override
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect: it fills the memoized packed lengths used as length prefixes
      // below, which would otherwise still be -1.
      getSerializedSize();
      if (!certificateData_.isEmpty()) {
        output.writeBytes(1, certificateData_);
      }
      // Tag 18 = (2 << 3) | 2 marks the packed form, followed by the byte length and then the raw
      // varints; an empty list writes nothing, because the loop below does not run either.
      if (getCertificateSigList().size() > 0) {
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
      // Unknown fields kept from parsing are written last, after the known fields.
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // memoizedSize is -1 until the first call; fields never change after construction, so the
      // cached total stays valid.
      int size = memoizedSize;
      if (size != -1) return size;

      // For example, a certificateSig of [1, 300] gives a dataSize of 1 + 2 = 3, and the field
      // adds 3 + 1 tag byte + 1 length byte = 5 bytes.
      size = 0;
      if (!certificateData_.isEmpty()) {
        size += CodedOutputStream
          .computeBytesSize(1, certificateData_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < certificateSig_.size(); i++) {
          dataSize += CodedOutputStream
            .computeUInt32SizeNoTag(certificateSig_.getInt(i));
        }
        size += dataSize;
        // The tag and length prefix count only when the list is non-empty, which matches writeTo
        // skipping them for empty lists.
        if (!getCertificateSigList().isEmpty()) {
          // One byte for the tag, since 18, 26 and 34 are all below 128 and so fit in a single
          // varint byte.
          size += 1;
          size += CodedOutputStream
              .computeUInt32SizeNoTag(dataSize);
        }
        // Stored even when the list is empty, in which case it is 0, so writeTo never reads the -1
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
              .computeUInt32SizeNoTag(dataSize);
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
              .computeUInt32SizeNoTag(dataSize);
        }
        memoizedSessionTokenSigSize = dataSize;
      }
      // Adds the bytes of the preserved unknown fields, matching what writeTo appends.
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      // Two messages are equal when all four fields and the unknown fields match; lists are
      // compared element by element, and objects of other types are passed to super.equals.
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof app.ids.SessionTokenProto.SessionTokenMessage)) {
        return super.equals(obj);
      }
      app.ids.SessionTokenProto.SessionTokenMessage other = (app.ids.SessionTokenProto.SessionTokenMessage) obj;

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
      // 0 means the hash is not cached yet; a hash that happens to compute to 0 is simply
      // recomputed on each call.
      int result = memoizedHashCode;
      if (result != 0) {
        return result;
      }
      // Mixes in each field number before its value; empty lists are skipped, which stays
      // consistent with equals because two empty lists are always equal.
      result = 779 + getDescriptor().hashCode();
      result = (37 * result) + 1;
      result = (53 * result) + getCertificateData().hashCode();
      if (getCertificateSigCount() > 0) {
        result = (37 * result) + 2;
        result = (53 * result) + getCertificateSigList().hashCode();
      }
      if (getSessionTokenCount() > 0) {
        result = (37 * result) + 3;
        result = (53 * result) + getSessionTokenList().hashCode();
      }
      if (getSessionTokenSigCount() > 0) {
        result = (37 * result) + 4;
        result = (53 * result) + getSessionTokenSigList().hashCode();
      }
      result = (29 * result) + unknownFields.hashCode();
      memoizedHashCode = result;
      return result;
    }

    @Override
    public SessionTokenMessageBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns a fresh builder rather than merging
     * empty fields.
     */
    public static SessionTokenMessageBuilder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    @Override
    public SessionTokenMessageBuilder toBuilder() {
      // For any other message, the new builder first merges in this message's fields, sharing its
      // frozen lists until an edit copies them.
      return this == DEFAULT_INSTANCE
          ? new SessionTokenMessageBuilder() : new SessionTokenMessageBuilder().mergeFrom(this);
    }

    @Override
    protected SessionTokenMessageBuilder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      SessionTokenMessageBuilder builder = new SessionTokenMessageBuilder(parent);
      return builder;
    }
    /**
     * Mutable builder: the setters and adders change its own fields, and buildPartial hands those
     * values to a new message.
     */
    public static final class SessionTokenMessageBuilder extends
        GeneratedMessageV3.Builder<
          SessionTokenMessageBuilder> implements
        MessageOrBuilder {
      @Override
      protected GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return app.ids.SessionTokenProto.getMessageFieldAccessors()
            .ensureFieldAccessorsInitialized(
                app.ids.SessionTokenProto.SessionTokenMessage.class, app.ids.SessionTokenProto.SessionTokenMessage.SessionTokenMessageBuilder.class);
      }

      // Construct using app.ids.SessionTokenProto.SessionTokenMessage.newBuilder()
      private SessionTokenMessageBuilder() {
        maybeForceBuilderInitialization();
      }

      private SessionTokenMessageBuilder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // no nested message fields, so there is nothing to initialize
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public SessionTokenMessageBuilder clone() {
        return super.clone();
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return app.ids.SessionTokenProto.getMessageDescriptor();
      }

      @Override
      public SessionTokenMessage getDefaultInstanceForType() {
        return app.ids.SessionTokenProto.SessionTokenMessage.getDefaultInstance();
      }

      /**
       * isInitialized is always true for this message, so this throw is never reached and build
       * behaves like buildPartial.
       */
      @Override
      public SessionTokenMessage build() {
        SessionTokenMessage result = buildPartial();
        if (!result.isInitialized()) {
          throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Gives the lists to the result and clears their mutable bits, so any later edit on this
       * builder first copies the list through the ensure methods and never changes the built
       * message.
       */
      @Override
      public SessionTokenMessage buildPartial() {
        app.ids.SessionTokenProto.SessionTokenMessage result = new app.ids.SessionTokenProto.SessionTokenMessage(this);
        result.certificateData_ = certificateData_;
        if (((bitField0_ & 0x00000001) != 0)) {
          certificateSig_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.certificateSig_ = certificateSig_;
        if (((bitField0_ & 0x00000002) != 0)) {
          sessionToken_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.sessionToken_ = sessionToken_;
        if (((bitField0_ & 0x00000004) != 0)) {
          sessionTokenSig_.makeImmutable();
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.sessionTokenSig_ = sessionTokenSig_;
        onBuilt();
        return result;
      }

      @Override
      public SessionTokenMessageBuilder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public SessionTokenMessageBuilder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      /**
       * Messages of the same type take the typed merge below; any other Message goes through the
       * reflective merge in the superclass.
       */
      @Override
      public SessionTokenMessageBuilder mergeFrom(Message other) {
        if (other instanceof app.ids.SessionTokenProto.SessionTokenMessage) {
          return mergeFrom((app.ids.SessionTokenProto.SessionTokenMessage)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Bytes are replaced by the other message's value, while the lists are appended in order;
       * for example, a builder holding [5] that merges [7, 8] ends with [5, 7, 8].
       */
      public SessionTokenMessageBuilder mergeFrom(app.ids.SessionTokenProto.SessionTokenMessage other) {
        // The default instance has only empty fields, so merging it would change nothing.
        if (other == app.ids.SessionTokenProto.SessionTokenMessage.getDefaultInstance()) return this;
        if (other.getCertificateData() != com.google.protobuf.ByteString.EMPTY) {
          setCertificateData(other.getCertificateData());
        }
        if (!other.certificateSig_.isEmpty()) {
          // An empty own list simply takes the other message's frozen list; its bit is cleared so
          // that the next edit copies the list first.
          if (certificateSig_.isEmpty()) {
            certificateSig_ = other.certificateSig_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureCertificateSigIsMutable();
            certificateSig_.addAll(other.certificateSig_);
          }
          onChanged();
        }
        if (!other.sessionToken_.isEmpty()) {
          if (sessionToken_.isEmpty()) {
            sessionToken_ = other.sessionToken_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureSessionTokenIsMutable();
            sessionToken_.addAll(other.sessionToken_);
          }
          onChanged();
        }
        if (!other.sessionTokenSig_.isEmpty()) {
          if (sessionTokenSig_.isEmpty()) {
            sessionTokenSig_ = other.sessionTokenSig_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureSessionTokenSigIsMutable();
            sessionTokenSig_.addAll(other.sessionTokenSig_);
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
       * Parses from the stream and merges the result; if parsing fails, the finally block still
       * merges the partial message before the exception propagates.
       */
      @Override
      public SessionTokenMessageBuilder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        app.ids.SessionTokenProto.SessionTokenMessage parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (app.ids.SessionTokenProto.SessionTokenMessage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * One bit per repeated field, with the same layout as in the parser (1, 2, 4); a set bit
       * means the builder's list is a private mutable copy.
       */
      private int bitField0_;

      private com.google.protobuf.ByteString certificateData_ = com.google.protobuf.ByteString.EMPTY;
      public com.google.protobuf.ByteString getCertificateData() {
        return certificateData_;
      }
      public SessionTokenMessageBuilder setCertificateData(com.google.protobuf.ByteString value) {
        // Null is rejected here; clearCertificateData restores the empty value instead.
        if (value == null) { throw new NullPointerException(); }
        certificateData_ = value;
        onChanged();
        return this;
      }
      public SessionTokenMessageBuilder clearCertificateData() {
        certificateData_ = com.google.protobuf.ByteString.EMPTY;
        onChanged();
        return this;
      }

      private Internal.IntList certificateSig_ = GeneratedMessageV3.emptyIntList();
      /**
       * Copy-on-write: while the bit is clear, the list may be shared with a built message or be
       * the shared empty list, so it is copied before the first change.
       */
      private void ensureCertificateSigIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          certificateSig_ = GeneratedMessageV3.mutableCopy(certificateSig_);
          bitField0_ |= 0x00000001;
         }
      }
      public List<Integer>
          getCertificateSigList() {
        // Returns a read-only view, so callers cannot bypass ensureCertificateSigIsMutable; later
        // builder edits do show through the view.
        return java.util.Collections.unmodifiableList(certificateSig_);
      }
      public int getCertificateSigCount() {
        return certificateSig_.size();
      }
      public int getCertificateSig(int index) {
        return certificateSig_.getInt(index);
      }
      /**
       * The index must already exist in the list, since setInt replaces a value and cannot grow
       * the list.
       */
      public SessionTokenMessageBuilder setCertificateSig(int index, int value) {
        ensureCertificateSigIsMutable();
        certificateSig_.setInt(index, value);
        onChanged();
        return this;
      }
      public SessionTokenMessageBuilder addCertificateSig(int value) {
        ensureCertificateSigIsMutable();
        certificateSig_.addInt(value);
        onChanged();
        return this;
      }
      /**
       * Goes back to the shared empty list and clears the bit, so the next add makes a new mutable
       * copy.
       */
      public SessionTokenMessageBuilder clearCertificateSig() {
        certificateSig_ = GeneratedMessageV3.emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }

      private Internal.IntList sessionToken_ = GeneratedMessageV3.emptyIntList();
      private void ensureSessionTokenIsMutable() {
        if (!((bitField0_ & 0x00000002) != 0)) {
          sessionToken_ = GeneratedMessageV3.mutableCopy(sessionToken_);
          bitField0_ |= 0x00000002;
         }
      }
      public List<Integer>
          getSessionTokenList() {
        return java.util.Collections.unmodifiableList(sessionToken_);
      }
      public int getSessionTokenCount() {
        return sessionToken_.size();
      }
      public int getSessionToken(int index) {
        return sessionToken_.getInt(index);
      }
      public SessionTokenMessageBuilder setSessionToken(int index, int value) {
        ensureSessionTokenIsMutable();
        sessionToken_.setInt(index, value);
        onChanged();
        return this;
      }
      public SessionTokenMessageBuilder addSessionToken(int value) {
        ensureSessionTokenIsMutable();
        sessionToken_.addInt(value);
        onChanged();
        return this;
      }
      /**
       * Goes back to the shared empty list and clears the bit, so the next add makes a new mutable
       * copy.
       */
      public SessionTokenMessageBuilder clearSessionToken() {
        sessionToken_ = GeneratedMessageV3.emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      private Internal.IntList sessionTokenSig_ = GeneratedMessageV3.emptyIntList();
      private void ensureSessionTokenSigIsMutable() {
        if (!((bitField0_ & 0x00000004) != 0)) {
          sessionTokenSig_ = GeneratedMessageV3.mutableCopy(sessionTokenSig_);
          bitField0_ |= 0x00000004;
         }
      }
      public List<Integer>
          getSessionTokenSigList() {
        return java.util.Collections.unmodifiableList(sessionTokenSig_);
      }
      public int getSessionTokenSigCount() {
        return sessionTokenSig_.size();
      }
      public int getSessionTokenSig(int index) {
        return sessionTokenSig_.getInt(index);
      }
      public SessionTokenMessageBuilder setSessionTokenSig(int index, int value) {
        ensureSessionTokenSigIsMutable();
        sessionTokenSig_.setInt(index, value);
        onChanged();
        return this;
      }
      public SessionTokenMessageBuilder addSessionTokenSig(int value) {
        ensureSessionTokenSigIsMutable();
        sessionTokenSig_.addInt(value);
        onChanged();
        return this;
      }
      /**
       * Goes back to the shared empty list and clears the bit, so the next add makes a new mutable
       * copy.
       */
      public SessionTokenMessageBuilder clearSessionTokenSig() {
        sessionTokenSig_ = GeneratedMessageV3.emptyIntList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
        return this;
      }

      @Override
      public final SessionTokenMessageBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final SessionTokenMessageBuilder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared all-defaults message, returned by getDefaultInstance and compared by identity in
     * toBuilder and mergeFrom.
     */
    private static final app.ids.SessionTokenProto.SessionTokenMessage DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new app.ids.SessionTokenProto.SessionTokenMessage();
    }

    public static app.ids.SessionTokenProto.SessionTokenMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * The parser behind getParserForType; each call builds a new message through the stream
     * constructor, which attaches partial results to errors.
     */
    private static final Parser<SessionTokenMessage>
        PARSER = new com.google.protobuf.AbstractParser<SessionTokenMessage>() {
      @Override
      public SessionTokenMessage parsePartialFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new SessionTokenMessage(input, extensionRegistry);
      }
    };

    @Override
    public Parser<SessionTokenMessage> getParserForType() {
      return PARSER;
    }

    @Override
    public app.ids.SessionTokenProto.SessionTokenMessage getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Descriptor of the message type and its reflection table; both are set once in the static block
   * below.
   */
  private static final Descriptors.Descriptor
    messageDescriptor;
  private static final
    GeneratedMessageV3.FieldAccessorTable messageFieldAccessorTable;

  static Descriptors.Descriptor getMessageDescriptor() {
    return messageDescriptor;
  }

  static GeneratedMessageV3.FieldAccessorTable getMessageFieldAccessors() {
    return messageFieldAccessorTable;
  }

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the file descriptor; it is passed unchanged to the protobuf runtime.
    String[] descriptorData = {
      "\n\022SessionToken.proto\022\003ids\032\fnanopb.proto\"" +
      "u\n\023SessionTokenMessage\022\027\n\017certificateDat" +
      "a\030\001 \001(\f\022\026\n\016certificateSig\030\002 \003(\r\022\024\n\fsessi" +
      "onToken\030\003 \003(\r\022\027\n\017sessionTokenSig\030\004 \003(\rB\034" +
      "\n\007app.idsB\021SessionTokenProtob\006proto3"
    };
    // The descriptor depends on common.CommonProto, whose descriptor must be available first, so
    // this call also initializes that class.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          common.CommonProto.getDescriptor(),
        });
    // Takes the first message type declared in the file as this message's descriptor.
    messageDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names must match the accessor suffixes, such as getCertificateSigList for
    // "CertificateSig", because the table finds those methods by reflection.
    messageFieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(messageDescriptor,
        new String[] { "CertificateData", "CertificateSig", "SessionToken", "SessionTokenSig", });
    // Registers the common.CommonProto.nanopb extension, then updates the descriptor so that
    // options using that extension are read against it rather than kept as unknown fields.
    com.google.protobuf.ExtensionRegistry registry =
        com.google.protobuf.ExtensionRegistry.newInstance();
    registry.add(common.CommonProto.nanopb);
    Descriptors.FileDescriptor
      .internalUpdateFileDescriptor(descriptor, registry);
    // A static call that makes sure the dependency class has been initialized by the time this
    // block ends.
    common.CommonProto.getDescriptor();
  }
}
