/*
 * Defines the VendingAllowed protobuf message, which holds a flag, three fixed 32-bit integers and
 * two nested serial-number messages, together with its descriptor, parser and builder. The outer
 * class's static block builds the file descriptor, then the message descriptor and the reflection
 * accessor table; the message and the builder both read these. Incoming bytes pass through
 * parserInstance into the private stream constructor, and writeTo emits them using the same field
 * order as getSerializedSize. Builders gather values, and buildPartial copies them into a new
 * message through private static setters, so a message's fields stay fixed once it is returned.
 */
package app.ids;

import common.CommonProto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Internal;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Holds the descriptor state shared by the message and its builder; getDescriptor and the accessor
 * getters return whatever the static block assigned.
 */
public final class VendingAllowedProto
{
	private static final Descriptors.Descriptor messageDescriptor;
	private static final GeneratedMessageV3.FieldAccessorTable internalFieldAccessorTable;

	/**
	 * Assigned once in the static block below and read through getDescriptor.
	 */
	private static Descriptors.FileDescriptor fileDescriptor;

	static Descriptors.Descriptor getMessageDescriptor()
	{
		return messageDescriptor;
	}

	static GeneratedMessageV3.FieldAccessorTable getInternalFieldAccessorTable()
	{
		return internalFieldAccessorTable;
	}

	public static Descriptors.FileDescriptor getDescriptor()
	{
		return fileDescriptor;
	}

	static
	{
		// Serialized file descriptor handed unchanged to the library; the field numbers and types
		// it declares must agree with the tags the parser switches on and the numbers writeTo
		// emits.
		String[] descriptorData = {
			"\n\024VendingAllowed.proto\022\003ids\032\fnanopb.prot" +
			"o\032\031MachineSerialNumber.proto\032\031ControlSer" +
			"ialNumber.proto\"\345\001\n\016VendingAllowed\022\026\n\016ve" +
			"ndingAllowed\030\001 \001(\b\022\021\n\tvendValue\030\002 \001(\007\022\025\n" +
			"\repochUnixTime\030\003 \001(\007\022\025\n\rtransactionId\030\004 " +
			"\001(\007\022<\n\032machineSerialNumberMessage\030\005 \001(\0132" +
			"\030.ids.MachineSerialNumber\022<\n\032controlSeri" +
			"alNumberMessage\030\006 \001(\0132\030.ids.ControlSeria" +
			"lNumberB\036\n\007app.idsB\023VendingAllowedProtob" +
			"\006proto3"
		};

		// Message-typed fields are resolved against the three dependency descriptors passed here,
		// so each of those classes is initialised before this one finishes.
		fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { CommonProto.getDescriptor(), MachineSerialNumberProto.getDescriptor(), ControlSerialNumberProto.getFileDescriptor() });

		// Index 0 is the message type that VendingAllowed.getDescriptor and the builder's
		// getDescriptorForType return.
		messageDescriptor = getDescriptor().getMessageTypes().get(0);

		// The accessor table finds reflective getters and setters by prefixing these names, so
		// "VendValue" maps to getVendValue and setVendValue; renaming an accessor without updating
		// this array breaks reflective field access.
		String[] fieldNames = { "VendingAllowed", "VendValue", "EpochUnixTime", "TransactionId","MachineSerialNumber", "ControlSerialNumber"};
		internalFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, fieldNames);

		// Registering the nanopb extension and then updating the descriptor re-reads its options,
		// so nanopb option values become readable as extensions instead of staying as unknown
		// fields.
		com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();

		registry.add(CommonProto.nanopb);

		Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);

		CommonProto.getDescriptor();
		MachineSerialNumberProto.getDescriptor();
		ControlSerialNumberProto.getFileDescriptor();
	}


	/**
	 * Immutable message; a null message field means absent, scalars at zero or false mean unset,
	 * and sizes and hash codes are cached after their first computation.
	 */
	public static final class VendingAllowed extends GeneratedMessageV3 implements MessageOrBuilder
	{
		private static final long serialVersionUID = 0;

		/**
		 * Reads tags until the end of input, storing each known field; unknown fields are kept so
		 * that re-serialising preserves them. A null registry is rejected up front.
		 */
		private VendingAllowed(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			this();

			if (extensionRegistry == null)
				throw new NullPointerException();

			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

			try
			{
				boolean done = false;
				while (!done)
				{
					// tag = (field number << 3) | wire type
					int tag = input.readTag();
					// Each case is a full tag, so field 2 with wire type 5 (fixed32) is (2 << 3) |
					// 5 = 21 = 0x15; changing a field's type in the schema changes its tag, and it
					// would then land in default.
					switch (tag)
					{
						// readTag returns 0 at the end of the input, which ends the loop normally.
						case 0:
							done = true;
							break;

						// Field 1 as a varint: (1 << 3) | 0 = 8.
						case 8:
							vendingAllowed = input.readBool();
							break;

						case 0x15:
							vendValue = input.readFixed32();
							break;

						case 0x1D:
							epochUnixTime = input.readFixed32();
							break;

						case 0x25:
							transactionId = input.readFixed32();
							break;

						// Field 5, length-delimited: (5 << 3) | 2 = 42 = 0x2A.
						case 0x2A:
						{
							MachineSerialNumberProto.MachineSerialNumber.MachineSerialNumberBuilder subBuilder = null;
							// If field 5 appears more than once, the new occurrence is merged into
							// the earlier one instead of replacing it, as protobuf requires for
							// embedded messages.
							if (machineSerialNumber != null)
								subBuilder = machineSerialNumber.toBuilder();

							machineSerialNumber = input.readMessage(MachineSerialNumberProto.MachineSerialNumber.parser(), extensionRegistry);

							if (subBuilder != null)
							{
								subBuilder.mergeFromMachineSerialNumber(machineSerialNumber);
								machineSerialNumber = subBuilder.buildPartial();
							}
							break;
						}

						// Field 6, length-delimited: (6 << 3) | 2 = 50 = 0x32.
						case 0x32:
						{
							ControlSerialNumberProto.ControlSerialNumber.Builder subBuilder = null;
							if (controlSerialNumber != null)
								subBuilder = controlSerialNumber.toBuilder();

							controlSerialNumber = input.readMessage(ControlSerialNumberProto.ControlSerialNumber.parser(), extensionRegistry);

							if (subBuilder != null)
							{
								subBuilder.mergeFrom(controlSerialNumber);
								controlSerialNumber = subBuilder.buildPartial();
							}
							break;
						}

						default:
							// Unrecognised tags are stored in unknownFields; a false return, which
							// happens on an end-group tag, stops parsing.
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
								done = true;
					}
				}
			} catch (InvalidProtocolBufferException e)
			{
				// Attaches the partly filled message so callers such as the builder's mergeFrom
				// can still merge what was read.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e)
			{
				throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
			}
			finally
			{
				// Runs on both success and failure, so even an unfinished message has a built
				// unknown-field set.
				this.unknownFields = unknownFields.build();

				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor()
		{
			return VendingAllowedProto.getMessageDescriptor();
		}

		@Override
		public VendingAllowedBuilder toBuilder()
		{
			// The default instance has nothing to copy, so it gets an empty builder; any other
			// instance is merged into a fresh one.
			return this == defaultInstance ? new VendingAllowedBuilder() : new VendingAllowedBuilder().mergeFromVendingAllowed(this);
		}

		@Override
		protected VendingAllowedBuilder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent)
		{
			return new VendingAllowedBuilder(builderParent);
		}

		@Override
		public VendingAllowedBuilder newBuilderForType()
		{
			return newBuilder();
		}

		@Override
		protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
		{
			// Reflection for the accessors is set up on first use and reused after that.
			return VendingAllowedProto.getInternalFieldAccessorTable().ensureFieldAccessorsInitialized(VendingAllowed.class, VendingAllowedBuilder.class);
		}

		@Override
		public Parser<VendingAllowed> getParserForType()
		{
			return parserInstance;
		}

		@Override
		protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused)
		{
			return new VendingAllowed();
		}

		/**
		 * -1 means not yet computed, 1 true, 0 false.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			// No field here is required, so the check has nothing to test and records true.
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public int getSerializedSize()
		{
			// -1 means not yet computed; caching is valid because the fields never change after
			// construction.
			int size = memoizedSize;
			if (size != -1)
				return size;

			size = 0;
			// Zero-valued fields add nothing; for example, vendingAllowed true (1 tag byte + 1)
			// plus vendValue 100 (1 tag byte + 4 bytes) gives 2 + 5 = 7 bytes.
			if (vendingAllowed)
				size += CodedOutputStream.computeBoolSize(1, vendingAllowed);

			if (vendValue != 0)
				size += CodedOutputStream.computeFixed32Size(2, vendValue);

			if (epochUnixTime != 0)
				size += CodedOutputStream.computeFixed32Size(3, epochUnixTime);

			if (transactionId != 0)
				size += CodedOutputStream.computeFixed32Size(4, transactionId);

			// Presence rather than content decides, so a set but empty sub-message still costs a
			// tag and a zero length byte.
			if (machineSerialNumber != null)
				size += CodedOutputStream.computeMessageSize(5, getMachineSerialNumber());

			if (controlSerialNumber != null)
				size += CodedOutputStream.computeMessageSize(6, getControlSerialNumber());

			size += unknownFields.getSerializedSize();
			memoizedSize = size;
			return size;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (obj == this)
				return true;

			// Any other type falls back to the superclass comparison.
			if (!(obj instanceof VendingAllowed))
				return super.equals(obj);

			VendingAllowed other = (VendingAllowed) obj;
			if (getVendingAllowed() != other.getVendingAllowed())
				return false;

			if (getVendValue() != other.getVendValue())
				return false;

			if (getEpochUnixTime() != other.getEpochUnixTime())
				return false;

			if (getTransactionId() != other.getTransactionId())
				return false;

			// Presence is compared before content, so an absent serial number and one set to its
			// default instance are unequal.
			if (hasMachineSerialNumber() != other.hasMachineSerialNumber())
				return false;
			if (hasMachineSerialNumber())
				if (!getMachineSerialNumber().equals(other.getMachineSerialNumber()))
					return false;

			if (hasControlSerialNumber() != other.hasControlSerialNumber())
				return false;
			if (hasControlSerialNumber())
				if (!getControlSerialNumber().equals(other.getControlSerialNumber()))
					return false;



			if (!unknownFields.equals(other.unknownFields))
				return false;
			return true;
		}

		@Override
		public int hashCode()
		{
			// 0 doubles as "not cached", so a hash that happens to compute to 0 is recomputed on
			// every call.
			if (memoizedHashCode != 0)
				return memoizedHashCode;

			// Mixes in the descriptor, then each field number with its value; the message fields
			// are included only when present, matching equals.
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + VENDINGALLOWED_FIELD_NUMBER;
			hash = (53 * hash) + Internal.hashBoolean(getVendingAllowed());
			hash = (37 * hash) + VENDVALUE_FIELD_NUMBER;
			hash = (53 * hash) + getVendValue();
			hash = (37 * hash) + EPOCHUNIXTIME_FIELD_NUMBER;
			hash = (53 * hash) + getEpochUnixTime();
			hash = (37 * hash) + TRANSACTIONID_FIELD_NUMBER;
			hash = (53 * hash) + getTransactionId();

			if (hasMachineSerialNumber())
			{
				hash = (37 * hash) + MACHINE_SERIAL_NUMBER_FIELD_NUMBER;
				hash = (53 * hash) + getMachineSerialNumber().hashCode();
			}

			if (hasControlSerialNumber())
			{
				hash = (37 * hash) + CONTROL_SERIAL_NUMBER_FIELD_NUMBER;
				hash = (53 * hash) + getControlSerialNumber().hashCode();
			}


			hash = (29 * hash) + unknownFields.hashCode();
			memoizedHashCode = hash;
			return hash;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException
		{
			// Writes fields in ascending number order, skipping the same defaults that
			// getSerializedSize skips, so the bytes written match the cached size.
			if (vendingAllowed)
				output.writeBool(1, vendingAllowed);

			if (vendValue != 0)
				output.writeFixed32(2, vendValue);

			if (epochUnixTime != 0)
				output.writeFixed32(3, epochUnixTime);

			if (transactionId != 0)
				output.writeFixed32(4, transactionId);

			if (machineSerialNumber != null)
				output.writeMessage(5, getMachineSerialNumber());

			if (controlSerialNumber != null)
				output.writeMessage(6, getControlSerialNumber());

			// Fields kept from parsing go out last, after the known fields.
			unknownFields.writeTo(output);
		}

		@Override
		public final UnknownFieldSet getUnknownFields()
		{
			return unknownFields;
		}

		public static VendingAllowedBuilder newBuilder()
		{
			// Every call returns a new, empty builder, because toBuilder on the default instance
			// never copies.
			return defaultInstance.toBuilder();
		}

		public static VendingAllowedBuilder newBuilderFrom(VendingAllowed prototype)
		{
			// Equivalent to newBuilder followed by a merge, so the prototype's zero scalars are
			// not copied.
			return defaultInstance.toBuilder().mergeFromVendingAllowed(prototype);
		}

		public static Parser<VendingAllowed> parser()
		{
			return parserInstance;
		}

		private static final VendingAllowed defaultInstance;

		public static VendingAllowed getDefaultInstance()
		{
			return defaultInstance;
		}

		static
		{
			// All scalars are zero or false and both message fields are null.
			defaultInstance = new VendingAllowed();
		}

		/**
		 * Written only by the parsing constructor and the static setters used by buildPartial.
		 */
		private boolean vendingAllowed;
		private int vendValue;
		private int epochUnixTime;
		private int transactionId;
		private MachineSerialNumberProto.MachineSerialNumber machineSerialNumber;
		private ControlSerialNumberProto.ControlSerialNumber controlSerialNumber;

		public boolean getVendingAllowed()
		{
			return vendingAllowed;
		}

		public int getVendValue()
		{
			return vendValue;
		}

		public int getEpochUnixTime()
		{
			return epochUnixTime;
		}

		public int getTransactionId()
		{
			return transactionId;
		}

		public boolean hasMachineSerialNumber()
		{
			return machineSerialNumber != null;
		}

		/**
		 * Never returns null; an absent field yields the nested type's default instance, so use
		 * hasMachineSerialNumber to test presence.
		 */
		public MachineSerialNumberProto.MachineSerialNumber getMachineSerialNumber()
		{
			if (machineSerialNumber == null)
			{
				return MachineSerialNumberProto.MachineSerialNumber.getDefaultInstance();
			}

			return machineSerialNumber;
		}

		public boolean hasControlSerialNumber()
		{
			return controlSerialNumber != null;
		}

		/**
		 * Same as above: an absent field yields the default instance instead of null.
		 */
		public ControlSerialNumberProto.ControlSerialNumber getControlSerialNumber()
		{
			if (controlSerialNumber == null)
			{
				return ControlSerialNumberProto.ControlSerialNumber.getDefaultInstance();
			}

			return controlSerialNumber;
		}

		@Override
		public VendingAllowed getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		private VendingAllowed() {}

		/**
		 * Takes the builder's unknown fields; buildPartial then copies the known fields.
		 */
		private VendingAllowed(GeneratedMessageV3.Builder<?> builder)
		{
			super(builder);
		}

		/**
		 * Each message field lives either in its plain field or in its SingleFieldBuilderV3, never
		 * both; the getters, setters and merges check the nested builder first.
		 */
		public static final class VendingAllowedBuilder extends GeneratedMessageV3.Builder<VendingAllowedBuilder> implements MessageOrBuilder
		{
			private boolean vendingAllowed;
			private int vendValue;
			private int epochUnixTime;
			private int transactionId;
			private MachineSerialNumberProto.MachineSerialNumber machineSerialNumber;
			/**
			 * Once created, this owns the field's value and the plain machineSerialNumber is
			 * nulled.
			 */
			private SingleFieldBuilderV3<MachineSerialNumberProto.MachineSerialNumber, MachineSerialNumberProto.MachineSerialNumber.MachineSerialNumberBuilder, MessageOrBuilder> machineSerialNumberBuilder;
			private ControlSerialNumberProto.ControlSerialNumber controlSerialNumber;
			private SingleFieldBuilderV3<ControlSerialNumberProto.ControlSerialNumber, ControlSerialNumberProto.ControlSerialNumber.Builder, MessageOrBuilder> controlSerialNumberBuilder;

			private VendingAllowedBuilder()
			{
				maybeForceBuilderInitialization();
			}

			private VendingAllowedBuilder(GeneratedMessageV3.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}

			@Override
			protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return VendingAllowedProto.getInternalFieldAccessorTable().ensureFieldAccessorsInitialized(VendingAllowed.class, VendingAllowedBuilder.class);
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType()
			{
				return VendingAllowedProto.getMessageDescriptor();
			}

			@Override
			public VendingAllowed getDefaultInstanceForType()
			{
				return VendingAllowed.getDefaultInstance();
			}

			@Override
			public VendingAllowed build()
			{
				// isInitialized returns true for this message, so build yields the same result as
				// buildPartial.
				VendingAllowed result = buildPartial();
				if (!result.isInitialized())
				{
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public VendingAllowedBuilder clone()
			{
				return super.clone();
			}

			@Override
			public VendingAllowed buildPartial()
			{
				// Scalars are copied as they are, including zeros, so the built message reports
				// whatever the builder holds.
				VendingAllowed result = new VendingAllowed(this);

				VendingAllowed.setVendingAllowed(result, vendingAllowed);
				VendingAllowed.setVendValue(result, vendValue);
				VendingAllowed.setEpochUnixTime(result, epochUnixTime);
				VendingAllowed.setTransactionId(result, transactionId);

				// Takes the nested builder's current result if one exists; otherwise it takes the
				// plain value, which may be null for absent.
				if (machineSerialNumberBuilder == null)
				{
					VendingAllowed.setMachineSerialNumber(result, machineSerialNumber);
				}
				else
				{
					VendingAllowed.setMachineSerialNumber(result, machineSerialNumberBuilder.build());
				}

				if (controlSerialNumberBuilder == null)
				{
					VendingAllowed.setControlSerialNumber(result, controlSerialNumber);
				}
				else
				{
					VendingAllowed.setControlSerialNumber(result, controlSerialNumberBuilder.build());
				}

				// Marks the builder clean so later changes notify a parent again.
				onBuilt();
				return result;
			}

			@Override
			public VendingAllowedBuilder mergeFrom(Message other)
			{
				// Other message types go to the superclass, which merges field by field through
				// reflection.
				if (other instanceof VendingAllowed)
				{
					return mergeFromVendingAllowed((VendingAllowed) other);
				}
				else
				{
					super.mergeFrom(other);
					return this;
				}
			}

			public VendingAllowedBuilder mergeFromVendingAllowed(VendingAllowed other)
			{
				// The default instance carries nothing to merge, so it returns early.
				if (other == VendingAllowed.getDefaultInstance())
					return this;

				// Only true or nonzero values overwrite: merging a message whose vendValue is 0
				// leaves a builder's vendValue of 7 unchanged, so merging cannot clear a field.
				if (other.getVendingAllowed())
				{
					setVendingAllowed(other.getVendingAllowed());
				}

				if (other.getVendValue() != 0)
				{
					setVendValue(other.getVendValue());
				}

				if (other.getEpochUnixTime() != 0)
				{
					setEpochUnixTime(other.getEpochUnixTime());
				}

				if (other.getTransactionId() != 0)
				{
					setTransactionId(other.getTransactionId());
				}

				// Sub-messages are merged recursively, not replaced.
				if (other.hasMachineSerialNumber())
				{
					mergeMachineSerialNumber(other.getMachineSerialNumber());
				}

				if (other.hasControlSerialNumber())
				{
					mergeControlSerialNumber(other.getControlSerialNumber());
				}

				// Notifies the parent once for the whole merge.
				this.mergeUnknownFields(other.unknownFields);
				onChanged();
				return this;
			}

			@Override
			public final boolean isInitialized()
			{
				return true;
			}

			@Override
			public VendingAllowedBuilder mergeFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException
			{
				// Whatever was parsed before an error is still merged in the finally block, and
				// then the exception is rethrown.
				VendingAllowed parsedMessage = null;
				try
				{
					parsedMessage = (VendingAllowed) VendingAllowed.parser().parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e)
				{
					parsedMessage = (VendingAllowed) e.getUnfinishedMessage();
					// Rethrows the underlying IOException if one caused the failure, otherwise the
					// protocol error.
					throw e.unwrapIOException();
				}
				finally
				{
					if (parsedMessage != null)
					{
						mergeFromVendingAllowed(parsedMessage);
					}
				}

				return this;
			}

			public boolean getVendingAllowed()
			{
				return vendingAllowed;
			}

			/**
			 * Each setter calls onChanged so that a parent builder holding this one sees the
			 * change.
			 */
			public VendingAllowedBuilder setVendingAllowed(boolean value)
			{
				vendingAllowed = value;

				onChanged();
				return this;
			}

			public VendingAllowedBuilder clearVendingAllowed()
			{
				vendingAllowed = false;

				onChanged();
				return this;
			}

			public int getVendValue()
			{
				return vendValue;
			}

			public VendingAllowedBuilder setVendValue(int value)
			{
				vendValue = value;

				onChanged();
				return this;
			}

			public VendingAllowedBuilder clearVendValue()
			{
				vendValue = 0;

				onChanged();
				return this;
			}

			public int getEpochUnixTime()
			{
				return epochUnixTime;
			}

			public VendingAllowedBuilder setEpochUnixTime(int value)
			{
				epochUnixTime = value;

				onChanged();
				return this;
			}

			public VendingAllowedBuilder clearEpochUnixTime()
			{
				epochUnixTime = 0;

				onChanged();
				return this;
			}

			public int getTransactionId()
			{
				return transactionId;
			}

			public VendingAllowedBuilder setTransactionId(int value)
			{
				transactionId = value;

				onChanged();
				return this;
			}

			public VendingAllowedBuilder clearTransactionId()
			{
				transactionId = 0;

				onChanged();
				return this;
			}

			public boolean hasMachineSerialNumber()
			{
				// Present if either storage form holds a value; an empty nested builder still
				// counts as present.
				return machineSerialNumberBuilder != null || machineSerialNumber != null;
			}

			public MachineSerialNumberProto.MachineSerialNumber getMachineSerialNumber()
			{
				if (machineSerialNumberBuilder != null)
				{
					return machineSerialNumberBuilder.getMessage();
				}

				return machineSerialNumber == null ? MachineSerialNumberProto.MachineSerialNumber.getDefaultInstance() : machineSerialNumber;
			}

			public VendingAllowedBuilder setMachineSerialNumber(MachineSerialNumberProto.MachineSerialNumber value)
			{
				// A null value is rejected here; when a nested builder exists, the value goes to
				// it instead.
				if (machineSerialNumberBuilder == null)
				{
					if (value == null)
						throw new NullPointerException();

					machineSerialNumber = value;
					onChanged();
				}
				else
				{
					machineSerialNumberBuilder.setMessage(value);
				}

				return this;
			}

			public VendingAllowedBuilder clearMachineSerialNumber()
			{
				// Clearing drops both forms, so a builder previously handed out by
				// getMachineSerialNumberBuilder is no longer connected to this one.
				machineSerialNumber = null;
				if (machineSerialNumberBuilder == null)
				{
					onChanged();
				}
				else
				{
					machineSerialNumberBuilder = null;
				}

				return this;
			}

			public MachineSerialNumberProto.MachineSerialNumber.MachineSerialNumberBuilder getMachineSerialNumberBuilder()
			{
				// Switches the field to nested-builder mode, seeded with the current value or the
				// default instance; later edits to the returned builder appear in buildPartial.
				onChanged();
				if (machineSerialNumberBuilder == null)
				{
					machineSerialNumberBuilder = new SingleFieldBuilderV3<>(getMachineSerialNumber(), getParentForChildren(), isClean());
					machineSerialNumber = null;
				}

				return machineSerialNumberBuilder.getBuilder();
			}

			public VendingAllowedBuilder mergeMachineSerialNumber(MachineSerialNumberProto.MachineSerialNumber messageFrom)
			{
				if (machineSerialNumberBuilder == null)
				{
					if (machineSerialNumber != null)
					{
						// With an existing value, the two are combined through a temporary
						// builder; with none, the incoming message is stored as it is.
						machineSerialNumber = MachineSerialNumberProto.MachineSerialNumber.newBuilderFrom(machineSerialNumber).mergeFromMachineSerialNumber(messageFrom).buildPartial();
					}
					else
					{
						machineSerialNumber = messageFrom;
					}

					onChanged();
				}
				else
				{
					machineSerialNumberBuilder.mergeFrom(messageFrom);
				}

				return this;
			}

			public boolean hasControlSerialNumber()
			{
				// Present if either the nested builder or the plain value is set.
				return controlSerialNumberBuilder != null || controlSerialNumber != null;
			}

			public ControlSerialNumberProto.ControlSerialNumber getControlSerialNumber()
			{
				if (controlSerialNumberBuilder != null)
				{
					return controlSerialNumberBuilder.getMessage();
				}

				return controlSerialNumber == null ? ControlSerialNumberProto.ControlSerialNumber.getDefaultInstance() : controlSerialNumber;
			}

			public VendingAllowedBuilder setControlSerialNumber(ControlSerialNumberProto.ControlSerialNumber value)
			{
				// Same null rule as setMachineSerialNumber: rejected only while no nested builder
				// exists.
				if (controlSerialNumberBuilder == null)
				{
					if (value == null)
						throw new NullPointerException();

					controlSerialNumber = value;
					onChanged();
				}
				else
				{
					controlSerialNumberBuilder.setMessage(value);
				}

				return this;
			}

			public VendingAllowedBuilder clearControlSerialNumber()
			{
				// Drops both storage forms, detaching any nested builder handed out earlier.
				controlSerialNumber = null;
				if (controlSerialNumberBuilder == null)
				{
					onChanged();
				}
				else
				{
					controlSerialNumberBuilder = null;
				}

				return this;
			}

			public ControlSerialNumberProto.ControlSerialNumber.Builder getControlSerialNumberBuilder()
			{
				// Seeds a nested builder from the current value or the default instance and clears
				// the plain field.
				onChanged();
				if (controlSerialNumberBuilder == null)
				{
					controlSerialNumberBuilder = new SingleFieldBuilderV3<>(getControlSerialNumber(), getParentForChildren(), isClean());
					controlSerialNumber = null;
				}

				return controlSerialNumberBuilder.getBuilder();
			}

			public VendingAllowedBuilder mergeControlSerialNumber(ControlSerialNumberProto.ControlSerialNumber messageFrom)
			{
				if (controlSerialNumberBuilder == null)
				{
					if (controlSerialNumber != null)
					{
						// Combines the existing value with the incoming one; with nothing stored,
						// the incoming message is kept as it is.
						controlSerialNumber = ControlSerialNumberProto.ControlSerialNumber.newBuilder(controlSerialNumber).mergeFrom(messageFrom).buildPartial();
					}
					else
					{
						controlSerialNumber = messageFrom;
					}

					onChanged();
				}
				else
				{
					controlSerialNumberBuilder.mergeFrom(messageFrom);
				}

				return this;
			}

			@Override
			public final VendingAllowedBuilder mergeUnknownFields(UnknownFieldSet unknownFields)
			{
				return super.mergeUnknownFields(unknownFields);
			}

			@Override
			public final VendingAllowedBuilder setUnknownFields(UnknownFieldSet unknownFields)
			{
				return super.setUnknownFields(unknownFields);
			}

			@Override
			public VendingAllowedBuilder setField(Descriptors.FieldDescriptor field, Object newValue)
			{
				return super.setField(field, newValue);
			}

			@Override
			public VendingAllowedBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
			{
				return super.addRepeatedField(field, value);
			}

			private void maybeForceBuilderInitialization()
			{
				if (GeneratedMessageV3.alwaysUseFieldBuilders)
				{
				}
			}
		}

		/**
		 * Shared parser returned by parser and getParserForType; every parse goes through the
		 * stream constructor.
		 */
		private static final Parser<VendingAllowed> parserInstance = new com.google.protobuf.AbstractParser<VendingAllowed>()
		{
			@Override
			public VendingAllowed parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
			{
				return new VendingAllowed(input, extensionRegistry);
			}
		};


		/**
		 * These numbers must match the tags in the parser and the literals in writeTo and
		 * getSerializedSize; hashCode also mixes them in.
		 */
		public static final int VENDINGALLOWED_FIELD_NUMBER = 1;
		public static final int VENDVALUE_FIELD_NUMBER = 2;
		public static final int EPOCHUNIXTIME_FIELD_NUMBER = 3;
		public static final int TRANSACTIONID_FIELD_NUMBER = 4;
		public static final int MACHINE_SERIAL_NUMBER_FIELD_NUMBER = 5;
		public static final int CONTROL_SERIAL_NUMBER_FIELD_NUMBER = 6;
		/**
		 * Private static setters let buildPartial fill a new message whose fields have no public
		 * setters.
		 */
		private static void setVendingAllowed(VendingAllowed _instance, boolean value)
		{
			_instance.vendingAllowed = value;
		}

		private static void setVendValue(VendingAllowed _instance, int value)
		{
			_instance.vendValue = value;
		}

		private static void setEpochUnixTime(VendingAllowed _instance, int value)
		{
			_instance.epochUnixTime = value;
		}

		private static void setTransactionId(VendingAllowed _instance, int value)
		{
			_instance.transactionId = value;
		}

		private static void setMachineSerialNumber(VendingAllowed _instance, MachineSerialNumberProto.MachineSerialNumber value)
		{
			_instance.machineSerialNumber = value;
		}

		private static void setControlSerialNumber(VendingAllowed _instance, ControlSerialNumberProto.ControlSerialNumber value)
		{
			_instance.controlSerialNumber = value;
		}

	}
}
