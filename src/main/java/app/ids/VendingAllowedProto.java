package app.ids;

import app.common.CommonProto;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.H_2;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.J0_2;
import com.google.protobuf.K_2;
import com.google.protobuf.Q0_2;
import com.google.protobuf.g0_2;
import com.google.protobuf.j0_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.x0_2;

import java.io.IOException;

public final class VendingAllowedProto
{
	private static final Descriptors.b_2 messageDescriptor;
	private static final H_2.g_2 internalFieldAccessorTable;

	private static Descriptors.g_2 fileDescriptor;

	static Descriptors.b_2 getMessageDescriptor()
	{
		return messageDescriptor;
	}

	static H_2.g_2 getInternalFieldAccessorTable()
	{
		return internalFieldAccessorTable;
	}

	public static Descriptors.g_2 getDescriptor()
	{
		return fileDescriptor;
	}

	static
	{
		String[] descriptorData = { "" };

		fileDescriptor = Descriptors.g_2.A(descriptorData, new Descriptors.g_2[] { CommonProto.getDescriptor(), MachineSerialNumberProto.getDescriptor(), ControlSerialNumberProto.getDescriptor() });

		messageDescriptor = getDescriptor().t().get(0);

		String[] fieldNames = { "VendingAllowed", "VendValue", "EpochUnixTime", "TransactionId","MachineSerialNumberMessage", "ControlSerialNumberMessage"};
		internalFieldAccessorTable = new H_2.g_2(messageDescriptor, fieldNames);

		com.google.protobuf.t_2 registry = com.google.protobuf.t_2.j();

		registry.f(CommonProto.commonExtension);

		Descriptors.g_2.C(fileDescriptor, registry);

		CommonProto.getDescriptor();
		MachineSerialNumberProto.getDescriptor();
		ControlSerialNumberProto.getDescriptor();
	}


	public static final class VendingAllowed extends H_2 implements n0_2
	{
		private static final long serialVersionUID = 0;

		private VendingAllowed(com.google.protobuf.k_2 input, com.google.protobuf.v_2 extensionRegistry) throws InvalidProtocolBufferException
		{
			this();

			if (extensionRegistry == null)
				throw new NullPointerException();

			Q0_2.b_2 unknownFields = Q0_2.w();

			try
			{
				boolean done = false;
				while (!done)
				{
					// tag = (field number << 3) | wire type
					int tag = input.H();
					switch (tag)
					{
						case 0:
							done = true;
							break;

						case 8:
							vendingAllowed = input.o();
							break;

						case 0x15:
							vendValue = input.s();
							break;

						case 0x1D:
							epochUnixTime = input.s();
							break;

						case 0x25:
							transactionId = input.s();
							break;

						case 0x2A:
						{
							MachineSerialNumberProto.MachineSerialNumber.MachineSerialNumberBuilder subBuilder = null;
							if (machineSerialNumber != null)
								subBuilder = machineSerialNumber.b();

							machineSerialNumber = input.y(MachineSerialNumberProto.MachineSerialNumber.parser(), extensionRegistry);

							if (subBuilder != null)
							{
								subBuilder.mergeFromMachineSerialNumber(machineSerialNumber);
								machineSerialNumber = subBuilder.h();
							}
							break;
						}

						case 0x32:
						{
							ControlSerialNumberProto.ControlSerialNumber.ControlSerialNumberBuilder subBuilder = null;
							if (controlSerialNumber != null)
								subBuilder = controlSerialNumber.b();

							controlSerialNumber = input.y(ControlSerialNumberProto.ControlSerialNumber.parser(), extensionRegistry);

							if (subBuilder != null)
							{
								subBuilder.mergeFromControlSerialNumber(controlSerialNumber);
								controlSerialNumber = subBuilder.h();
							}
							break;
						}

						default:
							if (!e0(input, unknownFields, extensionRegistry, tag))
								done = true;
					}
				}
			} catch (InvalidProtocolBufferException e)
			{
				throw e.k(this);
			} catch (IOException e)
			{
				throw new InvalidProtocolBufferException(e).k(this);
			}
			finally
			{
				c = unknownFields.build_2();

				W();
			}
		}

		public static final Descriptors.b_2 getDescriptor()
		{
			return VendingAllowedProto.getMessageDescriptor();
		}

		@Override
		public VendingAllowedBuilder b()
		{
			return this == defaultInstance ? new VendingAllowedBuilder() : new VendingAllowedBuilder().mergeFromVendingAllowed(this);
		}

		@Override
		protected VendingAllowedBuilder a0(H_2.c_2 builderParent)
		{
			return new VendingAllowedBuilder(builderParent);
		}

		@Override
		public VendingAllowedBuilder c()
		{
			return newBuilder();
		}

		@Override
		protected H_2.g_2 R()
		{
			return VendingAllowedProto.getInternalFieldAccessorTable().d(VendingAllowed.class, VendingAllowedBuilder.class);
		}

		@Override
		public x0_2<VendingAllowed> d()
		{
			return parserInstance;
		}

		@Override
		public j0_2 a_6()
		{
			return a();
		}

		@Override
		public j0_2.a_2 c_5()
		{
			return c();
		}

		@Override
		public j0_2.a_2 b_6()
		{
			return b();
		}

		@Override
		protected Object b0(H_2.h_2 unused)
		{
			return new VendingAllowed();
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean f()
		{
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public int e()
		{
			int size = b_5;
			if (size != -1)
				return size;

			size = 0;
			if (vendingAllowed)
				size += CodedOutputStream.d(1, vendingAllowed);

			if (vendValue != 0)
				size += CodedOutputStream.m(2, vendValue);

			if (epochUnixTime != 0)
				size += CodedOutputStream.m(3, epochUnixTime);

			if (transactionId != 0)
				size += CodedOutputStream.m(4, transactionId);

			if (machineSerialNumber != null)
				size += CodedOutputStream.F(5, getMachineSerialNumber());

			if (controlSerialNumber != null)
				size += CodedOutputStream.F(6, getControlSerialNumber());

			size += c.e();
			b_5 = size;
			return size;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (obj == this)
				return true;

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



			if (!c.equals(other.c))
				return false;
			return true;
		}

		@Override
		public int hashCode()
		{
			if (a != 0)
				return a;

			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			hash = (37 * hash) + VENDINGALLOWED_FIELD_NUMBER;
			hash = (53 * hash) + K_2.c(getVendingAllowed());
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


			hash = (29 * hash) + c.hashCode();
			a = hash;
			return hash;
		}

		@Override
		public void k(CodedOutputStream output) throws IOException
		{
			if (vendingAllowed)
				output.k0(1, vendingAllowed);

			if (vendValue != 0)
				output.u0(2, vendValue);

			if (epochUnixTime != 0)
				output.u0(3, epochUnixTime);

			if (transactionId != 0)
				output.u0(4, transactionId);

			if (machineSerialNumber != null)
				output.I0(5, getMachineSerialNumber());

			if (controlSerialNumber != null)
				output.I0(6, getControlSerialNumber());

			c.k(output);
		}

		@Override
		public final Q0_2 l()
		{
			return c;
		}

		public static VendingAllowedBuilder newBuilder()
		{
			return defaultInstance.b();
		}

		public static VendingAllowedBuilder newBuilderFrom(VendingAllowed prototype)
		{
			return defaultInstance.b().mergeFromVendingAllowed(prototype);
		}

		public static x0_2<VendingAllowed> parser()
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
			defaultInstance = new VendingAllowed();
		}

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

		public ControlSerialNumberProto.ControlSerialNumber getControlSerialNumber()
		{
			if (controlSerialNumber == null)
			{
				return ControlSerialNumberProto.ControlSerialNumber.getDefaultInstance();
			}

			return controlSerialNumber;
		}

		@Override
		public VendingAllowed a()
		{
			return defaultInstance;
		}

		private VendingAllowed() {}

		private VendingAllowed(H_2.b_2<?> builder)
		{
			super(builder);
		}

		public static final class VendingAllowedBuilder extends H_2.b_2<VendingAllowedBuilder> implements n0_2
		{
			private boolean vendingAllowed;
			private int vendValue;
			private int epochUnixTime;
			private int transactionId;
			private MachineSerialNumberProto.MachineSerialNumber machineSerialNumber;
			private J0_2<MachineSerialNumberProto.MachineSerialNumber, MachineSerialNumberProto.MachineSerialNumber.MachineSerialNumberBuilder, Object> machineSerialNumberBuilder;
			private ControlSerialNumberProto.ControlSerialNumber controlSerialNumber;
			private J0_2<ControlSerialNumberProto.ControlSerialNumber, ControlSerialNumberProto.ControlSerialNumber.ControlSerialNumberBuilder, Object> controlSerialNumberBuilder;

			private VendingAllowedBuilder()
			{
				maybeForceBuilderInitialization();
			}

			private VendingAllowedBuilder(H_2.c_2 parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}

			@Override
			protected H_2.g_2 c0()
			{
				return VendingAllowedProto.getInternalFieldAccessorTable().d(VendingAllowed.class, VendingAllowedBuilder.class);
			}

			@Override
			public Descriptors.b_2 t()
			{
				return VendingAllowedProto.getMessageDescriptor();
			}

			@Override
			public VendingAllowed a()
			{
				return VendingAllowed.getDefaultInstance();
			}

			@Override
			public VendingAllowed build()
			{
				VendingAllowed result = h();
				if (!result.f())
				{
					throw com.google.protobuf.a_2.a_3.T(result);
				}
				return result;
			}

			@Override
			public VendingAllowedBuilder clone()
			{
				return super.clone();
			}

			@Override
			public j0_2 a_6()
			{
				return a();
			}

			@Override
			public j0_2 h_5()
			{
				return h();
			}

			@Override
			public j0_2 build_2()
			{
				VendingAllowed vendingAllowed = build();
				return vendingAllowed;
			}

			@Override
			public VendingAllowed h()
			{
				VendingAllowed result = new VendingAllowed(this);

				VendingAllowed.setVendingAllowed(result, vendingAllowed);
				VendingAllowed.setVendValue(result, vendValue);
				VendingAllowed.setEpochUnixTime(result, epochUnixTime);
				VendingAllowed.setTransactionId(result, transactionId);

				if (machineSerialNumberBuilder == null)
				{
					VendingAllowed.setMachineSerialNumber(result, machineSerialNumber);
				}
				else
				{
					VendingAllowed.setMachineSerialNumber(result, machineSerialNumberBuilder.b());
				}

				if (controlSerialNumberBuilder == null)
				{
					VendingAllowed.setControlSerialNumber(result, controlSerialNumber);
				}
				else
				{
					VendingAllowed.setControlSerialNumber(result, controlSerialNumberBuilder.b());
				}

				o0();
				return result;
			}

			@Override
			public VendingAllowedBuilder W0(g0_2 other)
			{
				if (other instanceof VendingAllowed)
				{
					return mergeFromVendingAllowed((VendingAllowed) other);
				}
				else
				{
					super.W0(other);
					return this;
				}
			}

			public VendingAllowedBuilder mergeFromVendingAllowed(VendingAllowed other)
			{
				if (other == VendingAllowed.getDefaultInstance())
					return this;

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

				if (other.hasMachineSerialNumber())
				{
					mergeMachineSerialNumber(other.getMachineSerialNumber());
				}

				if (other.hasControlSerialNumber())
				{
					mergeControlSerialNumber(other.getControlSerialNumber());
				}

				this.R(other.c);
				p0();
				return this;
			}

			@Override
			public final boolean f()
			{
				return true;
			}

			@Override
			public VendingAllowedBuilder V0(com.google.protobuf.k_2 input, com.google.protobuf.v_2 extensionRegistry) throws IOException
			{
				VendingAllowed parsedMessage = null;
				try
				{
					parsedMessage = (VendingAllowed) VendingAllowed.parser().e(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e)
				{
					parsedMessage = (VendingAllowed) e.a();
					throw e.n();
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

			public VendingAllowedBuilder setVendingAllowed(boolean value)
			{
				vendingAllowed = value;

				p0();
				return this;
			}

			public VendingAllowedBuilder setVendValue(int value)
			{
				vendValue = value;

				p0();
				return this;
			}

			public VendingAllowedBuilder setEpochUnixTime(int value)
			{
				epochUnixTime = value;

				p0();
				return this;
			}

			public VendingAllowedBuilder setTransactionId(int value)
			{
				transactionId = value;

				p0();
				return this;
			}

			public VendingAllowedBuilder mergeMachineSerialNumber(MachineSerialNumberProto.MachineSerialNumber messageFrom)
			{
				if (machineSerialNumberBuilder == null)
				{
					if (machineSerialNumber != null)
					{
						machineSerialNumber = MachineSerialNumberProto.MachineSerialNumber.newBuilderFrom(machineSerialNumber).mergeFromMachineSerialNumber(messageFrom).h();
					}
					else
					{
						machineSerialNumber = messageFrom;
					}

					p0();
				}
				else
				{
					machineSerialNumberBuilder.e(messageFrom);
				}

				return this;
			}

			public VendingAllowedBuilder mergeControlSerialNumber(ControlSerialNumberProto.ControlSerialNumber messageFrom)
			{
				if (controlSerialNumberBuilder == null)
				{
					if (controlSerialNumber != null)
					{
						controlSerialNumber = ControlSerialNumberProto.ControlSerialNumber.newBuilderFrom(controlSerialNumber).mergeFromControlSerialNumber(messageFrom).h();
					}
					else
					{
						controlSerialNumber = messageFrom;
					}

					p0();
				}
				else
				{
					controlSerialNumberBuilder.e(messageFrom);
				}

				return this;
			}

			@Override
			public final VendingAllowedBuilder R(Q0_2 unknownFields)
			{
				return super.R(unknownFields);
			}

			@Override
			public final VendingAllowedBuilder A1(Q0_2 unknownFields)
			{
				return super.A1(unknownFields);
			}

			@Override
			public VendingAllowedBuilder x(Descriptors.f_2 field, Object newValue)
			{
				return super.x(field, newValue);
			}

			@Override
			public VendingAllowedBuilder m(Descriptors.f_2 field, Object value)
			{
				return super.m(field, value);
			}

			@Override
			public com.google.protobuf.b_2.a_2 y(com.google.protobuf.k_2 input, com.google.protobuf.v_2 extensionRegistry) throws IOException
			{
				return V0(input, extensionRegistry);
			}

			private void maybeForceBuilderInitialization()
			{
				if (H_2.d)
				{
				}
			}
		}

		private static final x0_2<VendingAllowed> parserInstance = new com.google.protobuf.c_2<VendingAllowed>()
		{
			@Override
			public VendingAllowed e(com.google.protobuf.k_2 input, com.google.protobuf.v_2 extensionRegistry) throws InvalidProtocolBufferException
			{
				return new VendingAllowed(input, extensionRegistry);
			}
		};


		public static final int VENDINGALLOWED_FIELD_NUMBER = 1;
		public static final int VENDVALUE_FIELD_NUMBER = 2;
		public static final int EPOCHUNIXTIME_FIELD_NUMBER = 3;
		public static final int TRANSACTIONID_FIELD_NUMBER = 4;
		public static final int MACHINE_SERIAL_NUMBER_FIELD_NUMBER = 5;
		public static final int CONTROL_SERIAL_NUMBER_FIELD_NUMBER = 6;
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
