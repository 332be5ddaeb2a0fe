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
import com.google.protobuf.k_2;
import com.google.protobuf.n0_2;
import com.google.protobuf.v_2;
import com.google.protobuf.x0_2;

import java.io.IOException;
import java.util.List;

public final class SignatureProto {
    private static Descriptors.g_2 fileDescriptor;

    public static Descriptors.g_2 getFileDescriptor() {
        return fileDescriptor;
    }

    static Descriptors.b_2 getDescriptor() {
        return descriptor;
    }

    static H_2.g_2 internalGetFieldAccessorTable() {
        return fieldAccessorTable;
    }

    static {
        // Initialize the fileDescriptor
        fileDescriptor = Descriptors.g_2.A(new String[]{""}, new Descriptors.g_2[]{
                CommonProto.getDescriptor(),
                VendingAllowedProto.getDescriptor()
        });
    }

    private static final Descriptors.b_2 descriptor = (Descriptors.b_2) getFileDescriptor().t().get(0);

    private static final H_2.g_2 fieldAccessorTable = new H_2.g_2(
            descriptor, new String[]{ "Signature", "MobilePaymentTokenMessage" });

    static {
        // Register the extensions and update the file descriptor with them
        com.google.protobuf.t_2 registry = com.google.protobuf.t_2.j();
        registry.f(CommonProto.extensionRegistry);
        Descriptors.g_2.C(fileDescriptor, registry);

        // Ensure the dependencies are processed
        CommonProto.getDescriptor();
        VendingAllowedProto.getDescriptor();
    }

    public static final class Signature extends H_2
            implements n0_2 {
        private static final long serialVersionUID = 0L;
        private int memoizedSize = -1;
        private K_2.g_2 ids_;
        private VendingAllowedProto.VendingAllowed data_;
        private byte memoizedIsInitialized = -1;

        // Private constructor for builder
        private Signature(H_2.b_2<?> builder) {
            super(builder);
        }

        // Constructor for creating the default instance
        private Signature() {
            ids_ = H_2.K();
        }

        @Override
        protected Object b0(H_2.h_2 unused) {
            return new Signature();
        }

        @Override
        public final Q0_2 l() {
            return this.c;
        }

        // Private constructor for parsing the message from input
        private Signature(k_2 input, v_2 extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            extensionRegistry.getClass();
            int mutable_bitField0_ = 0;
            com.google.protobuf.Q0_2.b_2 unknownFields = Q0_2.w();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.H();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            if ((mutable_bitField0_ & 0x00000001) == 0) {
                                ids_ = H_2.c0();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            ((K_2.g_2) ids_).b0(input.I());
                            break;
                        }
                        case 10: {
                            int length = input.n(input.A());
                            if ((mutable_bitField0_ & 0x00000001) == 0 && input.e() > 0) {
                                ids_ = H_2.c0();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            while (input.e() > 0) {
                                ((K_2.g_2) ids_).b0(input.I());
                            }
                            input.m(length);
                            break;
                        }
                        case 18: {
                            VendingAllowedProto.VendingAllowed.VendingAllowedBuilder subBuilder = null;
                            if (data_ != null) {
                                subBuilder = data_.b();
                            }
                            data_ = input.y(VendingAllowedProto.VendingAllowed.parser(),
                                    extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFromVendingAllowed(data_);
                                data_ = subBuilder.h();
                            }
                            break;
                        }
                        default: {
                            if (!e0(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.k(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).k(this);
            } finally {
                if ((mutable_bitField0_ & 0x00000001) != 0) {
                    ids_.n();
                }
                this.c = unknownFields.build_2();
                W();
            }
        }

        public static final Descriptors.b_2
        getDescriptor() {
            return SignatureProto.getDescriptor();
        }

        @Override
        protected H_2.g_2
        R() {
            return SignatureProto.internalGetFieldAccessorTable()
                    .d(Signature.class, Builder.class);
        }

        // field ids
        public List<Integer> getIdsList() {
            return ids_;
        }
        public int getIdsCount() {
            return ids_.size();
        }

        // field data
        public boolean hasData() {
            return data_ != null;
        }
        public VendingAllowedProto.VendingAllowed getData() {
            return data_ == null ? VendingAllowedProto.VendingAllowed.getDefaultInstance() : data_;
        }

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
                throws IOException {
            e();
            if (getIdsList().size() > 0) {
                output.Z0(10);
                output.Z0(memoizedSize);
            }
            for (int i = 0; i < ids_.size(); i++) {
                output.Z0(ids_.g1(i));
            }
            if (data_ != null) {
                output.I0(2, getData());
            }
            l().k(output);
        }

        @Override
        public int e() {
            int size = b_5;
            if (size != -1) {
                return size;
            }

            size = 0;
            {
                int dataSize = 0;
                for (int i = 0; i < ids_.size(); i++) {
                    dataSize += CodedOutputStream
                            .X(ids_.g1(i));
                }
                size += dataSize;
                if (!getIdsList().isEmpty()) {
                    size += 1;
                    size += CodedOutputStream.x(dataSize);
                }
                memoizedSize = dataSize;
            }
            if (data_ != null) {
                size += CodedOutputStream
                        .F(2, getData());
            }
            size += this.c.e();
            b_5 = size;
            return size;
        }

        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Signature)) {
                return super.equals(obj);
            }
            Signature other = (Signature) obj;

            if (!getIdsList().equals(other.getIdsList())) {
                return false;
            }
            if (hasData() != other.hasData()) {
                return false;
            }
            if (hasData()) {
                if (!getData()
                        .equals(other.getData())) {
                    return false;
                }
            }
            if (!this.c.equals(other.c)) {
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
            hash = hash * 19 + getDescriptor().hashCode();
            if (getIdsCount() > 0) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getIdsList().hashCode();
            }
            if (hasData()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getData().hashCode();
            }
            hash = hash * 29 + this.c.hashCode();
            a = hash;
            return hash;
        }

        private static final x0_2<Signature> PARSER = new com.google.protobuf.c_2<Signature>() {
            @Override
            public Signature e(k_2 input, v_2 extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Signature(input, extensionRegistry);
            }
        };

        @Override
        public x0_2<Signature> d() {
            return PARSER;
        }

        @Override
        public Signature a() {
            return DEFAULT_INSTANCE;
        }

        public static Signature getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.b();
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

        private static final Signature DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Signature();
        }

        public static final class Builder extends
                H_2.b_2<Builder>
                implements
                n0_2 {

            @Override
            protected H_2.g_2
            c0() {
                return SignatureProto.internalGetFieldAccessorTable()
                        .d(Signature.class, Builder.class);
            }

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
                }
            }

            @Override
            public Descriptors.b_2
            t() {
                return SignatureProto.getDescriptor();
            }

            @Override
            public Signature a() {
                return Signature.getDefaultInstance();
            }

            @Override
            public Signature build() {
                Signature result = h();
                if (!result.f()) {
                    throw com.google.protobuf.a_2.a_3.T(result);
                }
                return result;
            }

            @Override
            public Signature h() {
                Signature result = new Signature(this);
                if ((bitField0_ & 0x00000001) != 0) {
                    ids_.n();
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.ids_ = ids_;
                if (dataBuilder_ == null) {
                    result.data_ = data_;
                } else {
                    result.data_ = dataBuilder_.b();
                }
                o0();
                return result;
            }
            @Override
            public Builder clone() {
                return super.clone();
            }

            @Override
            public Builder m(Descriptors.f_2 field, Object value) {
                return super.m(field, value);
            }

            @Override
            public Builder x(
                    Descriptors.f_2 field, Object value) {
                return super.x(field, value);
            }

            @Override
            public Builder W0(g0_2 other) {
                if (other instanceof Signature) {
                    return mergeFrom((Signature) other);
                } else {
                    super.W0(other);
                    return this;
                }
            }

            public Builder mergeFrom(Signature other) {
                if (other == Signature.getDefaultInstance()) {
                    return this;
                }
                if (!other.ids_.isEmpty()) {
                    if (ids_.isEmpty()) {
                        ids_ = other.ids_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureIdsIsMutable();
                        ids_.addAll(other.ids_);
                    }
                    p0();
                }
                if (other.hasData()) {
                    mergeData(other.getData());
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
                    k_2 input, v_2 extensionRegistry)
                    throws IOException {
                Signature parsedMessage = null;
                try {
                    parsedMessage = PARSER.e(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Signature) e.a();
                    throw e.n();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            // field ids
            private K_2.g_2 ids_ = H_2.K();
            private void ensureIdsIsMutable() {
                if ((bitField0_ & 0x00000001) == 0) {
                    ids_ = H_2
                            .Z(ids_);
                    bitField0_ |= 0x00000001;
                }
            }

            // field data
            private VendingAllowedProto.VendingAllowed data_;
            private J0_2<
                    VendingAllowedProto.VendingAllowed, VendingAllowedProto.VendingAllowed.VendingAllowedBuilder, Object> dataBuilder_;

            public Builder mergeData(VendingAllowedProto.VendingAllowed value) {
                if (dataBuilder_ == null) {
                    if (data_ != null) {
                        data_ =
                                VendingAllowedProto.VendingAllowed.newBuilderFrom(data_).mergeFromVendingAllowed(value).h();
                    } else {
                        data_ = value;
                    }
                    p0();
                } else {
                    dataBuilder_.e(value);
                }
                return this;
            }

            @Override
            public final Builder R(
                    Q0_2 unknownFields) {
                return super.R(unknownFields);
            }
            @Override
            public final Builder A1(
                    Q0_2 unknownFields) {
                return super.A1(unknownFields);
            }
        }
    }


}
