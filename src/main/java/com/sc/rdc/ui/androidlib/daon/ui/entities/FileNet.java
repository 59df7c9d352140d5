/*
 * Wraps a single required string, fileNetId, and provides its kotlinx.serialization serializer
 * through Companion.serializer(). $serializer writes the one element as a string and reads it
 * back, recording in a bit mask whether it arrived. The int-taking constructor throws
 * MissingFieldException when bit 1 is clear, so input without fileNetId cannot produce an
 * instance.
 */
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


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.CompositeDecoder;

public final class FileNet {
    public static final Companion Companion = new Companion(null);
    public final String fileNetId;

    /**
     * Rejects a null fileNetId through Intrinsics.checkParameterIsNotNull.
     */
    public FileNet(String fileNetId) {
        Intrinsics.checkParameterIsNotNull(fileNetId, "fileNetId");
        this.fileNetId = fileNetId;
    }

    // seen holds one bit per element that the decoder has read
    public FileNet(int seen, String fileNetId) {
        // seen = 0 (nothing read) throws. seen = 1, or the sequential value Integer.MAX_VALUE,
        // passes.
        if (1 != (seen & 1)) {
            throw new MissingFieldException("fileNetId");
        } else {
            this.fileNetId = fileNetId;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(Object marker) {
        }

        public final KSerializer<FileNet> serializer() {
            // Every call returns the same shared serializer object.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FileNet> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // One element at index 0, flagged false so it is not optional. serialize, deserialize
            // and childSerializers all rely on this single index.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.sc.rdc.ui.androidlib.daon.ui.entities.FileNet", INSTANCE, 1);
            descriptor.addElement("fileNetId", false);
            $$serialDesc = descriptor;
        }

        @Override
        public FileNet patch(Decoder decoder, FileNet old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            // Delegates to GeneratedSerializer.DefaultImpls.patch; no FileNet-specific handling
            // happens here.
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
        }

        @Override
        public void serialize(Encoder encoder, FileNet value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkParameterIsNotNull(value, "self");
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(descriptor, "serialDesc");
            output.encodeStringElement(descriptor, 0, value.fileNetId);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The single entry matches element 0 of $$serialDesc.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public FileNet deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String fileNetId;
            int seen;
            // In sequential mode the element is read directly at index 0. Otherwise the loop reads
            // indices until -1 ends the structure, and a repeated fileNetId overwrites the earlier
            // one.
            if (!input.decodeSequentially()) {
                fileNetId = null;
                seen = 0;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    } else if (index != 0) {
                        // Any index other than 0 is rejected, because the descriptor has only one
                        // element.
                        throw new UnknownFieldException(index);
                    } else {
                        fileNetId = input.decodeStringElement(descriptor, 0);
                        seen |= 1;
                    }
                }
            } else {
                fileNetId = input.decodeStringElement(descriptor, 0);
                seen = Integer.MAX_VALUE;
            }
            // Closes the structure opened by beginStructure before the object is built from the
            // collected value.
            input.endStructure(descriptor);
            return new FileNet(seen, fileNetId);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
