/*
 * Defines a protocol-buffer message with one repeated unsigned 32-bit integer field (field 1),
 * along with its builder, its parser and the descriptor wiring the reflection layer uses. Bytes
 * come in through PARSER, which runs the stream-parsing constructor. Values go out through
 * writeTo, which relies on getSerializedSize having cached the packed payload length first. A
 * message and a builder can share one IntList: bit 1 of the builder's bitField0 says whether the
 * builder owns a private mutable copy, and any edit copies the list first when it does not. The
 * static initializers run in declaration order, so the file descriptor exists before
 * messageDescriptor and fieldAccessorTable read it.
 */
package app.ids;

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

public final class MachineSerialNumberProto {

	/**
	 * Message holding a repeated list of integers.
	 */
	public static final class MachineSerialNumber extends GeneratedMessageV3 implements MessageOrBuilder {
		private static final long serialVersionUID = 0L;

		/**
		 * Field 1 gives wire tags 8 ((1 << 3) | varint) and 10 ((1 << 3) | length-delimited), and
		 * it is also mixed into hashCode.
		 */
		public static final int NUMBERS_FIELD_NUMBER = 1;
		private Internal.IntList numbers;
		/**
		 * Byte count of the packed values alone, with no tag, no length prefix and no unknown
		 * fields. getSerializedSize sets it and writeTo writes it as the length prefix.
		 */
		private int memoizedSerializedSize = -1;

		private MachineSerialNumber(GeneratedMessageV3.Builder<?> builder) {
			super(builder);
		}

		private MachineSerialNumber() {
			// Starts with the shared empty list; both DEFAULT_INSTANCE and the parsing constructor
			// begin from here.
			numbers = emptyIntList();
		}

		@SuppressWarnings("unused")
		@Override
		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
			return new MachineSerialNumber();
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return MachineSerialNumberProto.getMessageDescriptor();
		}

		private MachineSerialNumber(com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
			this();
			// A null registry fails before any byte is read.
			if (registry == null) {
				throw new NullPointerException();
			}
			// Bit 1 records that numbers has been swapped for a fresh mutable list, so the first
			// value never appends to the shared empty list.
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder c = UnknownFieldSet.newBuilder();
			try {
				boolean _done = false;
				while (!_done) {
					// readTag returns 0 at end of input, which stops the loop.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						_done = true;
						break;
					// field 1, one value at a time
					case 8: {
						// A single varint per tag; the list is allocated lazily, so input without
						// field 1 keeps the empty list.
						if (!((mutable_bitField0_ & 0x00000001) != 0)) {
							numbers = newIntList();
							mutable_bitField0_ |= 0x00000001;
						}
						numbers.addInt(input.readUInt32());
						break;
					}
					// field 1, packed values
					case 10: {
						// Limits reading to the packed payload; e.g. a length of 3 followed by
						// bytes 01 AC 02 yields 1 and then 300, and popLimit restores the outer
						// limit.
						int length = input.pushLimit(input.readRawVarint32());
						// A zero-length payload allocates nothing.
						if (!((mutable_bitField0_ & 0x00000001) != 0)
								&& input.getBytesUntilLimit() > 0) {
							numbers = GeneratedMessageV3
									.newIntList();
							mutable_bitField0_ |= 0x00000001;
						}
						while (input.getBytesUntilLimit() > 0) {
							numbers.addInt(input.readUInt32());
						}
						input.popLimit(length);
						break;
					}
					default: {
						// Unrecognized tags are kept in c so writeTo can emit them again; a false
						// return ends parsing.
						if (!parseUnknownField(input, c, registry,tag)) {
							_done = true;
						}
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly read message so a builder's mergeFrom can still merge what
				// was read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure, so even an unfinished message carries an
				// immutable list and its unknown fields.
				if (((mutable_bitField0_ & 0x00000001) != 0)) {
					numbers.makeImmutable();
				}
				this.unknownFields = c.build();
				makeExtensionsImmutable();
			}
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
			return MachineSerialNumberProto
					.getFieldAccessorTable()
					.ensureFieldAccessorsInitialized(MachineSerialNumber.class,
							MachineSerialNumberBuilder.class);
		}

		/**
		 * @return A list containing the numbers.
		 */
		public java.util.List<Integer> getNumbersList() {
			// Returns the internal list itself, not a view or a copy.
			return numbers;
		}

		/**
		 * @return The count of numbers.
		 */
		public int getNumbersCount() {
			return numbers.size();
		}

		public int getNumbers(int index) {
			return numbers.getInt(index);
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			// No field is checked, so the first call caches 1 and every call returns true.
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output)
				throws java.io.IOException {
			// Called for its side effect: memoizedSerializedSize must be filled before it is
			// written as the length prefix below.
			getSerializedSize();
			// An empty list writes neither tag nor length, so field 1 is absent from the output.
			if (getNumbersList().size() > 0) {
				output.writeUInt32NoTag(10);
				output.writeUInt32NoTag(memoizedSerializedSize);
			}
			for (int i = 0; i < numbers.size(); i++) {
				output.writeUInt32NoTag(numbers.getInt(i));
			}
			// Unknown fields follow the known field, so data kept during parsing is written back.
			unknownFields.writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// -1 means not yet computed; the fields do not change after construction, so the
			// cached value stays valid.
			int size = memoizedSize;
			if (size != -1) {
				return size;
			}

			// Example with [1, 300]: 1 takes 1 byte and 300 takes 2, so dataSize is 3. With the
			// 1-byte tag and the 1-byte length, size becomes 5 before unknown fields are added.
			int dataSize = 0;
			for (int i = 0; i < numbers.size(); i++) {
				dataSize += CodedOutputStream
						.computeUInt32SizeNoTag(numbers.getInt(i));

			}
			size = 0;
			size += dataSize;
			if (!getNumbersList().isEmpty()) {
				size += 1;
				size += CodedOutputStream
						.computeInt32SizeNoTag(dataSize);
			}
			// Stored even when the list is empty, in which case it is 0.
			memoizedSerializedSize = dataSize;
			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof MachineSerialNumber)) {
				// Objects of another type are handed to the superclass comparison.
				return super.equals(obj);
			}
			MachineSerialNumber other = (MachineSerialNumber) obj;

			// Lists are compared element by element in order, and then the unknown fields are
			// compared.
			if (!getNumbersList()
					.equals(other.getNumbersList())) {
				return false;
			}
			if (!unknownFields.equals(other.unknownFields)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// 0 marks "not computed", so a hash that really equals 0 is recomputed on every call.
			if (memoizedHashCode != 0) {
				return memoizedHashCode;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			// An empty list contributes nothing, so only the descriptor and the unknown fields
			// shape the hash.
			if (getNumbersCount() > 0) {
				hash = (37 * hash) + NUMBERS_FIELD_NUMBER;
				hash = (53 * hash) + getNumbersList().hashCode();
			}
			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		public static MachineSerialNumber getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * The empty message; newBuilder starts from it, and toBuilder and
		 * mergeFromMachineSerialNumber test against it by identity.
		 */
		private static final MachineSerialNumber DEFAULT_INSTANCE = new MachineSerialNumber();

		@Override
		public MachineSerialNumber getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		/**
		 * Delegates to the parsing constructor, which does not check isInitialized.
		 */
		private static final Parser<MachineSerialNumber> PARSER = new com.google.protobuf.AbstractParser<MachineSerialNumber>() {
			@Override
			public MachineSerialNumber parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite registry)
					throws InvalidProtocolBufferException {
				return new MachineSerialNumber(input, registry);
			}
		};

		public static Parser<MachineSerialNumber> parser() {
			return PARSER;
		}

		static Parser<MachineSerialNumber> getParserField() {
			return PARSER;
		}

		@Override
		public Parser<MachineSerialNumber> getParserForType() {
			return PARSER;
		}

		public static MachineSerialNumberBuilder newBuilder() {
			return DEFAULT_INSTANCE.toBuilder();
		}

		public static MachineSerialNumberBuilder newBuilderFrom(MachineSerialNumber prototype) {
			// A fresh builder with the prototype's values and unknown fields merged in.
			return DEFAULT_INSTANCE.toBuilder().mergeFromMachineSerialNumber(prototype);
		}

		@Override
		public MachineSerialNumberBuilder newBuilderForType() {
			return newBuilder();
		}

		@Override
		protected MachineSerialNumberBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
			return new MachineSerialNumberBuilder(parent);
		}

		@Override
		public MachineSerialNumberBuilder toBuilder() {
			// The default instance holds nothing to copy, so it skips the merge.
			return this == DEFAULT_INSTANCE ? new MachineSerialNumberBuilder() : new MachineSerialNumberBuilder().mergeFromMachineSerialNumber(this);
		}

		public static final class MachineSerialNumberBuilder extends GeneratedMessageV3.Builder<MachineSerialNumberBuilder> implements MessageOrBuilder {
			/**
			 * Bit 1 set means numbers is a mutable copy owned by this builder; clear means it may
			 * be shared with a message or be the empty list.
			 */
			private int bitField0;

			private Internal.IntList numbers = emptyIntList();

			/**
			 * Copy-on-write: the first edit after sharing copies the list, and later edits reuse
			 * that copy.
			 */
			private void ensureNumbersIsMutable() {
				if ((bitField0 & 1) == 0) {
					numbers = mutableCopy(numbers);
					bitField0 |= 1;
				}
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
				return MachineSerialNumberProto
						.getFieldAccessorTable()
						.ensureFieldAccessorsInitialized(MachineSerialNumber.class,
								MachineSerialNumberBuilder.class);
			}

			private MachineSerialNumberBuilder() {
				maybeForceBuilderInitialization();
			}

			private MachineSerialNumberBuilder(GeneratedMessageV3.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// The body is empty, so nothing happens on either branch.
				if (GeneratedMessageV3.alwaysUseFieldBuilders) {
				}
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return MachineSerialNumberProto
						.getMessageDescriptor();
			}

			@Override
			public MachineSerialNumber getDefaultInstanceForType() {
				return MachineSerialNumber
						.getDefaultInstance();
			}

			@Override
			public MachineSerialNumber build() {
				// isInitialized always returns true here, so this never throws.
				MachineSerialNumber result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public MachineSerialNumber buildPartial() {
				MachineSerialNumber result = new MachineSerialNumber(this);
				// Freezing the list and clearing the bit makes the next builder edit copy it, so
				// the built message does not change afterwards.
				if (((bitField0 & 0x00000001) != 0)) {
					numbers.makeImmutable();
					bitField0 = (bitField0 & ~0x00000001);
				}
				MachineSerialNumber.setNumbersField(result, numbers);
				onBuilt();
				return result;
			}

			@Override
			public MachineSerialNumberBuilder clone() {
				return super.clone();
			}

			@Override
			public MachineSerialNumberBuilder addRepeatedField(Descriptors.FieldDescriptor field,
					Object value) {
				return super.addRepeatedField(field, value);
			}

			@Override
			public MachineSerialNumberBuilder setField(
					Descriptors.FieldDescriptor field, Object value) {
				return super.setField(field, value);
			}

			@Override
			public MachineSerialNumberBuilder mergeFrom(Message other) {
				if (other instanceof MachineSerialNumber) {
					return mergeFromMachineSerialNumber((MachineSerialNumber) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public MachineSerialNumberBuilder mergeFromMachineSerialNumber(MachineSerialNumber other) {
				// Merging the default instance is a no-op, including its unknown fields.
				if (other == MachineSerialNumber
						.getDefaultInstance()) {
					return this;
				}
				if (!MachineSerialNumber
						.getNumbersField(other).isEmpty()) {
					// An empty builder adopts other's list without copying and clears the bit.
					// E.g. adopting [5, 6] and then calling addNumbers(7) copies first, so other
					// still holds [5, 6].
					if (numbers.isEmpty()) {
						numbers = MachineSerialNumber
								.getNumbersField(other);
						bitField0 = (bitField0 & ~0x00000001);
					} else {
						// Otherwise the values are appended in order: [1] merged with [2, 3] gives
						// [1, 2, 3].
						ensureNumbersIsMutable();
						numbers.addAll(MachineSerialNumber
								.getNumbersField(other));
					}
					onChanged();
				}
				// Unknown fields are merged even when other has no numbers.
				mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public MachineSerialNumberBuilder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite registry) throws java.io.IOException {
				// The finally block merges whatever was parsed, even when parsing failed, before
				// the exception propagates as an IOException.
				MachineSerialNumber parsedMessage = null;
				try {
					parsedMessage = (MachineSerialNumber) MachineSerialNumber
							.getParserField().parsePartialFrom(input, registry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (MachineSerialNumber) e.getUnfinishedMessage();
					throw e.unwrapIOException();
				} finally {
					if (parsedMessage != null) {
						mergeFromMachineSerialNumber(parsedMessage);
					}
				}
				return this;
			}

			public java.util.List<Integer> getNumbersList() {
				// A read-only view, so callers cannot edit the list without going through
				// ensureNumbersIsMutable.
				return java.util.Collections.unmodifiableList(numbers);
			}

			public int getNumbersCount() {
				return numbers.size();
			}

			public int getNumbers(int index) {
				return numbers.getInt(index);
			}

			/**
			 * Copies a shared list before overwriting, so a built message keeps its value.
			 */
			public MachineSerialNumberBuilder setNumbers(int index, int value) {
				ensureNumbersIsMutable();
				numbers.setInt(index, value);
				onChanged();
				return this;
			}

			public MachineSerialNumberBuilder addNumbers(int value) {
				// Behaves the same as addMachineSerialNumber.
				return addMachineSerialNumber(value);
			}

			public MachineSerialNumberBuilder addMachineSerialNumber(int value) {
				ensureNumbersIsMutable();
				numbers.addInt(value);
				onChanged();
				return this;
			}

			public MachineSerialNumberBuilder clearNumbers() {
				// Swaps in the empty list instead of clearing in place, so a list shared with a
				// built message is left untouched.
				numbers = emptyIntList();
				bitField0 = (bitField0 & ~0x00000001);
				onChanged();
				return this;
			}

			@Override
			public final MachineSerialNumberBuilder setUnknownFields(
					final UnknownFieldSet unknownFields) {
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public final MachineSerialNumberBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
				return super.mergeUnknownFields(unknownFields);
			}
		}

		/**
		 * Package-level access lets the builder read a message's list directly, without copying.
		 */
		static Internal.IntList getNumbersField(
				MachineSerialNumber message) {
			return message.numbers;
		}

		/**
		 * buildPartial uses this to hand its list to the new message.
		 */
		static void setNumbersField(MachineSerialNumber message,
				Internal.IntList value) {
			message.numbers = value;
		}
	}

	private static Descriptors.FileDescriptor fileDescriptor;
	static {
		// The serialized descriptor of the .proto file; CommonProto's descriptor is passed as its
		// one dependency.
		String[] descriptorData = {
				"\n\031MachineSerialNumber.proto\022\003ids\032\fnanopb" +
				".proto\"2\n\023MachineSerialNumber\022\033\n\023machine" +
				"SerialNumber\030\001 \003(\rB#\n\007app.idsB\030MachineSe" +
				"rialNumberProtob\006proto3"
		};
		fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData,
				new Descriptors.FileDescriptor[] {
						CommonProto.getDescriptor(),
				});
	}

	public static Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}

	/**
	 * The first message type in the file, read after fileDescriptor has been built above.
	 */
	private static final Descriptors.Descriptor messageDescriptor =
			getDescriptor().getMessageTypes().get(0);

	static Descriptors.Descriptor
			getMessageDescriptor() {
		return messageDescriptor;
	}

	/**
	 * Maps the one field to the accessor name "Numbers" for reflective access; each class binds to
	 * it through ensureFieldAccessorsInitialized.
	 */
	private static final GeneratedMessageV3
			.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
					messageDescriptor,
					new java.lang.String[] { "Numbers", });

	// Registers the dependency's extension and updates the file descriptor with it.
	static {
		com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
		registry.add(CommonProto.nanopb);
		Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
		CommonProto.getDescriptor();
	}

	static GeneratedMessageV3.FieldAccessorTable getFieldAccessorTable() {
		return fieldAccessorTable;
	}
}
