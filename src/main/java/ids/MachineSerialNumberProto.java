package ids;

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

public final class MachineSerialNumberProto {

	/**
	 * Message holding a repeated list of integers.
	 */
	public static final class MachineSerialNumber extends H_2 implements n0_2 {
		private static final long serialVersionUID = 0L;

		public static final int NUMBERS_FIELD_NUMBER = 1;
		private K_2.g_2 numbers;
		private int memoizedSerializedSize = -1;

		private MachineSerialNumber(H_2.b_2<?> builder) {
			super(builder);
		}

		private MachineSerialNumber() {
			numbers = H_2.K();
		}

		@SuppressWarnings("unused")
		@Override
		protected Object b0(H_2.h_2 unused) {
			return new MachineSerialNumber();
		}

		public static final Descriptors.b_2 getDescriptor() {
			return MachineSerialNumberProto.getMessageDescriptor();
		}

		private MachineSerialNumber(com.google.protobuf.k_2 input,
				com.google.protobuf.v_2 registry) throws InvalidProtocolBufferException {
			this();
			if (registry == null) {
				throw new NullPointerException();
			}
			int mutable_bitField0_ = 0;
			Q0_2.b_2 c = Q0_2.w();
			try {
				boolean _done = false;
				while (!_done) {
					int tag = input.H();
					switch (tag) {
					case 0:
						_done = true;
						break;
					// field 1, one value at a time
					case 8: {
						if (!((mutable_bitField0_ & 0x00000001) != 0)) {
							numbers = H_2.c0();
							mutable_bitField0_ |= 0x00000001;
						}
						numbers.b0(input.I());
						break;
					}
					// field 1, packed values
					case 10: {
						int length = input.n(input.A());
						if (!((mutable_bitField0_ & 0x00000001) != 0)
								&& input.e() > 0) {
							numbers = H_2
									.c0();
							mutable_bitField0_ |= 0x00000001;
						}
						while (input.e() > 0) {
							numbers.b0(input.I());
						}
						input.m(length);
						break;
					}
					default: {
						if (!e0(input, c, registry,tag)) {
							_done = true;
						}
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.k(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(e).k(this);
			} finally {
				if (((mutable_bitField0_ & 0x00000001) != 0)) {
					numbers.n();
				}
				this.c = c.build_2();
				W();
			}
		}

		@Override
		protected H_2.g_2 R() {
			return MachineSerialNumberProto
					.getFieldAccessorTable()
					.d(MachineSerialNumber.class,
							Builder.class);
		}

		/**
		 * @return A list containing the numbers.
		 */
		public java.util.List<Integer> getNumbersList() {
			return numbers;
		}

		/**
		 * @return The count of numbers.
		 */
		public int getNumbersCount() {
			return numbers.size();
		}

		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean f() {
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
		public void k(CodedOutputStream output)
				throws java.io.IOException {
			e();
			if (getNumbersList().size() > 0) {
				output.Z0(10);
				output.Z0(memoizedSerializedSize);
			}
			for (int i = 0; i < numbers.size(); i++) {
				output.Z0(numbers.g1(i));
			}
			c.k(output);
		}

		@Override
		public int e() {
			int size = b_5;
			if (size != -1) {
				return size;
			}

			int dataSize = 0;
			for (int i = 0; i < numbers.size(); i++) {
				dataSize += CodedOutputStream
						.X(numbers.g1(i));

			}
			size = 0;
			size += dataSize;
			if (!getNumbersList().isEmpty()) {
				size += 1;
				size += CodedOutputStream
						.x(dataSize);
			}
			memoizedSerializedSize = dataSize;
			size += c.e();
			b_5 = size;
			return size;
		}

		@Override
		public boolean equals(final Object obj) {
			if (obj == this) {
				return true;
			}
			if (!(obj instanceof MachineSerialNumber)) {
				return super.equals(obj);
			}
			MachineSerialNumber other = (MachineSerialNumber) obj;

			if (!getNumbersList()
					.equals(other.getNumbersList())) {
				return false;
			}
			if (!c.equals(other.c)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			if (a != 0) {
				return a;
			}
			int hash = 41;
			hash = (19 * hash) + getDescriptor().hashCode();
			if (getNumbersCount() > 0) {
				hash = (37 * hash) + NUMBERS_FIELD_NUMBER;
				hash = (53 * hash) + getNumbersList().hashCode();
			}
			hash = (29 * hash) + c.hashCode();
			a = hash;
			return hash;
		}

		@Override
		public final Q0_2 l() {
			return c;
		}

		public static MachineSerialNumber getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		private static final MachineSerialNumber DEFAULT_INSTANCE = new MachineSerialNumber();

		@Override
		public MachineSerialNumber a() {
			return DEFAULT_INSTANCE;
		}

		private static final x0_2<MachineSerialNumber> PARSER = new com.google.protobuf.c_2<MachineSerialNumber>() {
			@Override
			public MachineSerialNumber e(
					com.google.protobuf.k_2 input,
					com.google.protobuf.v_2 registry)
					throws InvalidProtocolBufferException {
				return new MachineSerialNumber(input, registry);
			}
		};

		public static x0_2<MachineSerialNumber> parser() {
			return PARSER;
		}

		static x0_2 getParserField() {
			return PARSER;
		}

		@Override
		public x0_2<MachineSerialNumber> d() {
			return PARSER;
		}

		public static Builder newBuilder() {
			return DEFAULT_INSTANCE.b();
		}

		public static Builder newBuilder(MachineSerialNumber prototype) {
			return DEFAULT_INSTANCE.b().mergeFrom(prototype);
		}

		@Override
		public Builder c() {
			return newBuilder();
		}

		@Override
		protected Builder a0(H_2.c_2 parent) {
			return new Builder(parent);
		}

		@Override
		public Builder b() {
			return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
		}

		// Overloads typed for the message-lite interface.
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

		public static final class Builder extends H_2.b_2<Builder> implements n0_2 {
			private int bitField0;

			private K_2.g_2 numbers = H_2.K();

			private void ensureNumbersIsMutable() {
				if ((bitField0 & 1) == 0) {
					numbers = H_2.Z(numbers);
					bitField0 |= 1;
				}
			}

			@Override
			protected H_2.g_2 c0() {
				return MachineSerialNumberProto
						.getFieldAccessorTable()
						.d(MachineSerialNumber.class,
								Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(H_2.c_2 parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (H_2.d) {
				}
			}

			@Override
			public Descriptors.b_2 t() {
				return MachineSerialNumberProto
						.getMessageDescriptor();
			}

			@Override
			public MachineSerialNumber a() {
				return MachineSerialNumber
						.getDefaultInstance();
			}

			@Override
			public MachineSerialNumber build() {
				MachineSerialNumber result = h();
				if (!result.f()) {
					throw com.google.protobuf.a_2.a_3
							.T(result);
				}
				return result;
			}

			@Override
			public MachineSerialNumber h() {
				MachineSerialNumber result = new MachineSerialNumber(this);
				if (((bitField0 & 0x00000001) != 0)) {
					numbers.n();
					bitField0 = (bitField0 & ~0x00000001);
				}
				MachineSerialNumber.setNumbersField(result, numbers);
				o0();
				return result;
			}

			@Override
			public Builder clone() {
				return super.clone();
			}

			@Override
			public Builder m(Descriptors.f_2 field,
					Object value) {
				return super.m(field, value);
			}

			@Override
			public Builder x(
					Descriptors.f_2 field, Object value) {
				return super.x(field, value);
			}

			@Override
			public Builder W0(g0_2 other) {
				if (other instanceof MachineSerialNumber) {
					return mergeFrom((MachineSerialNumber) other);
				} else {
					super.W0(other);
					return this;
				}
			}

			public Builder mergeFrom(MachineSerialNumber other) {
				if (other == MachineSerialNumber
						.getDefaultInstance()) {
					return this;
				}
				if (!MachineSerialNumber
						.getNumbersField(other).isEmpty()) {
					if (numbers.isEmpty()) {
						numbers = MachineSerialNumber
								.getNumbersField(other);
						bitField0 = (bitField0 & ~0x00000001);
					} else {
						ensureNumbersIsMutable();
						numbers.addAll(MachineSerialNumber
								.getNumbersField(other));
					}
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
					com.google.protobuf.v_2 registry) throws java.io.IOException {
				MachineSerialNumber parsedMessage = null;
				try {
					parsedMessage = (MachineSerialNumber) MachineSerialNumber
							.getParserField().e(input, registry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (MachineSerialNumber) e.a();
					throw e.n();
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			@Override
			public com.google.protobuf.b_2.a_2 y(com.google.protobuf.k_2 input, com.google.protobuf.v_2 extensionRegistry) throws IOException{
				return V0(input, extensionRegistry);
			}

			@Override
			public final Builder A1(
					final Q0_2 unknownFields) {
				return super.A1(unknownFields);
			}

			@Override
			public final Builder R(final Q0_2 unknownFields) {
				return super.R(unknownFields);
			}

			// Overloads typed for the message-lite interface.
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

		static K_2.g_2 getNumbersField(
				MachineSerialNumber message) {
			return message.numbers;
		}

		static void setNumbersField(MachineSerialNumber message,
				K_2.g_2 value) {
			message.numbers = value;
		}
	}

	private static Descriptors.g_2 fileDescriptor;
	static {
		String[] descriptorData = {
				""
		};
		fileDescriptor = Descriptors.g_2.A(
				descriptorData,
				new Descriptors.g_2[] {
						CommonProto.CommonProto.getDescriptor(),
				});
	}

	public static Descriptors.g_2 getFileDescriptor() {
		return fileDescriptor;
	}

	private static final Descriptors.b_2 messageDescriptor =
			getFileDescriptor().t().get(0);

	static Descriptors.b_2
			getMessageDescriptor() {
		return messageDescriptor;
	}

	private static final H_2
			.g_2 fieldAccessorTable = new H_2.g_2(
					messageDescriptor,
					new java.lang.String[] { "MachineSerialNumber", });

	// Registers the dependency's extension and updates the file descriptor with it.
	static {
		com.google.protobuf.t_2 registry = com.google.protobuf.t_2.j();
		registry.f(CommonProto.CommonProto.extension);
		Descriptors.g_2.C(fileDescriptor, registry);
		CommonProto.CommonProto.getDescriptor();
	}

	static H_2.g_2 getFieldAccessorTable() {
		return fieldAccessorTable;
	}
}
