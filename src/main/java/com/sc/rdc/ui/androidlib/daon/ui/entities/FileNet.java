package com.sc.rdc.ui.androidlib.daon.ui.entities;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.SerialClassDescImpl;

import r.b.m.a;

import t.o.b.e_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single fileNetId string, which is serialized as element 0 and is required on decode.
 */
public final class FileNet {
    public static final Companion Companion = new Companion(null);
    public final String fileNetId;

    public FileNet(String fileNetId) {
        Intrinsics.checkParameterIsNotNull(fileNetId, "fileNetId");
        this.fileNetId = fileNetId;
    }

    // seen holds one bit per element that the decoder has read
    public FileNet(int seen, String fileNetId) {
        // Only bit 1 matters. A seen of 0 means fileNetId was absent, and construction fails.
        if (1 != (seen & 1)) {
            throw new MissingFieldException("fileNetId");
        } else {
            this.fileNetId = fileNetId;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(e_2 marker) {
        }

        public final KSerializer<FileNet> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FileNet> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // There is one element, so index 0 is the only valid position in serialize and
            // deserialize.
            PluginGeneratedSerialDescriptor descriptor = new SerialClassDescImpl("com.sc.rdc.ui.androidlib.daon.ui.entities.FileNet", INSTANCE, 1);
            descriptor.h("fileNetId", false);
            $$serialDesc = descriptor;
        }

        @Override
        public FileNet patch(Decoder decoder, FileNet old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            a.e0(this, decoder);
            throw null;
        }

        @Override
        public void serialize(Encoder encoder, FileNet value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            b output = encoder.a(descriptor);
            Intrinsics.checkParameterIsNotNull(value, "self");
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(descriptor, "serialDesc");
            output.o(descriptor, 0, value.fileNetId);
            output.b(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.b};
        }

        @Override
        public FileNet deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.CompositeDecoder input = decoder.a(descriptor);
            String fileNetId;
            int seen;
            // In the loop, -1 ends reading and any index other than 0 throws. The else branch
            // reads index 0 directly and sets every bit of seen.
            if (!input.u()) {
                fileNetId = null;
                seen = 0;
                while (true) {
                    int index = input.d(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index != 0) {
                        throw new UnknownFieldException(index);
                    } else {
                        // A repeated fileNetId overwrites the one read earlier.
                        fileNetId = input.k(descriptor, 0);
                        seen |= 1;
                    }
                }
            } else {
                fileNetId = input.k(descriptor, 0);
                seen = Integer.MAX_VALUE;
            }
            input.b(descriptor);
            return new FileNet(seen, fileNetId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
