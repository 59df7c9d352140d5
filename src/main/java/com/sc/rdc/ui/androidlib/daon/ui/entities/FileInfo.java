/*
 * Holds one image's name, size, path and optional Base64 text, and provides a
 * kotlinx.serialization serializer through Companion.serializer(). $serializer describes four
 * elements in index order: imageName, imageSize, imagePath and imageBase64. serialize writes them
 * in that order, and deserialize reads them back either sequentially or by element index,
 * recording each element that arrived in a bit mask. That mask goes to the int-taking constructor,
 * which throws MissingFieldException for the first element not seen, so all four must be present
 * in the input, including a null imageBase64.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;


import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.CompositeDecoder;

public final class FileInfo {
    public static final Companion Companion = new Companion(null);
    public final String imageName;
    public final long imageSize;
    public final String imagePath;
    /**
     * Only this field may be null. The four-argument constructor checks imageName and imagePath,
     * while imageSize is a primitive.
     */
    public final String imageBase64;

    /**
     * Rejects a null imageName or imagePath through Intrinsics.checkParameterIsNotNull before any
     * field is assigned, and accepts imageBase64 as null.
     */
    public FileInfo(String imageName, long imageSize, String imagePath, String imageBase64) {
        Intrinsics.checkParameterIsNotNull(imageName, "imageName");
        Intrinsics.checkParameterIsNotNull(imagePath, "imagePath");
        this.imageName = imageName;
        this.imageSize = imageSize;
        this.imagePath = imagePath;
        this.imageBase64 = imageBase64;
    }

    // seen holds one bit per element that the decoder has read
    public FileInfo(int seen, String imageName, long imageSize, String imagePath, String imageBase64) {
        // Bits are checked in element order 1, 2, 4, 8, so the exception names the first missing
        // element. For example, seen = 11 (bits 1, 2 and 8) passes imageName and imageSize and
        // then throws for imagePath. Sequential decoding passes Integer.MAX_VALUE, which has all
        // four bits set.
        if (1 != (seen & 1)) {
            throw new MissingFieldException("imageName");
        } else {
            this.imageName = imageName;
            if (2 != (seen & 2)) {
                throw new MissingFieldException("imageSize");
            } else {
                this.imageSize = imageSize;
                if (4 != (seen & 4)) {
                    throw new MissingFieldException("imagePath");
                } else {
                    this.imagePath = imagePath;
                    if (8 != (seen & 8)) {
                        throw new MissingFieldException("imageBase64");
                    } else {
                        this.imageBase64 = imageBase64;
                    }
                }
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The argument is ignored; the static Companion field is created through this constructor.
         */
        public Companion(Object marker) {
        }

        /**
         * Returns the shared $serializer.INSTANCE, so every call yields the same serializer
         * object.
         */
        public final KSerializer<FileInfo> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<FileInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // These names and their order fix indices 0 to 3, which serialize, deserialize and
            // childSerializers all use. The false flag marks each element as not optional, so none
            // may be absent on decode.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.sc.rdc.ui.androidlib.daon.ui.entities.FileInfo", INSTANCE, 4);
            descriptor.addElement("imageName", false);
            descriptor.addElement("imageSize", false);
            descriptor.addElement("imagePath", false);
            descriptor.addElement("imageBase64", false);
            $$serialDesc = descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Entry i serves element i of $$serialDesc. Only imageBase64 is wrapped in
            // NullableSerializer, because it is the one element that may hold null.
            KSerializer[] kSerializerArr = new KSerializer[4];
            kSerializerArr[0] = StringSerializer.INSTANCE;
            kSerializerArr[1] = LongSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializerArr[2] = stringSerializer;
            Intrinsics.checkParameterIsNotNull(stringSerializer, "actualSerializer");
            kSerializerArr[3] = new NullableSerializer<>(stringSerializer);
            return kSerializerArr;
        }

        @Override
        public FileInfo patch(Decoder decoder, FileInfo old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            // Hands the work to GeneratedSerializer.DefaultImpls.patch with this serializer;
            // nothing specific to FileInfo happens here.
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
        }

        @Override
        public void serialize(Encoder encoder, FileInfo value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkParameterIsNotNull(value, "self");
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(descriptor, "serialDesc");
            output.encodeStringElement(descriptor, 0, value.imageName);
            output.encodeLongElement(descriptor, 1, value.imageSize);
            output.encodeStringElement(descriptor, 2, value.imagePath);
            // imageBase64 goes through the nullable path, so a null value is still written as an
            // element, matching its required status on decode.
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, value.imageBase64);
            output.endStructure(descriptor);
        }

        @Override
        public FileInfo deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String imageName;
            String imagePath;
            String imageBase64;
            long imageSize;
            int seen;
            // In sequential mode the elements are read directly in index order 0 to 3. Otherwise
            // the loop asks for each next index until -1 marks the end of the structure.
            if (!input.decodeSequentially()) {
                imageName = null;
                imageSize = 0L;
                seen = 0;
                imagePath = null;
                imageBase64 = null;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index != 3) {
                                    // Any index outside 0 to 3 is rejected with
                                    // UnknownFieldException.
                                    throw new UnknownFieldException(index);
                                }
                                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                                // If imageBase64 was already seen, the earlier value is passed to
                                // updateNullableSerializableElement so the decoder can merge into
                                // it; a first occurrence is decoded fresh. A repeated string or
                                // long element simply overwrites the previous value.
                                imageBase64 = (String) ((seen & 8) != 0 ? input.updateNullableSerializableElement(descriptor, 3, stringSerializer, imageBase64) : input.decodeNullableSerializableElement(descriptor, 3, stringSerializer));
                                seen |= 8;
                                continue;
                            }
                            imagePath = input.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            continue;
                        }
                        imageSize = input.decodeLongElement(descriptor, 1);
                        seen |= 2;
                        continue;
                    }
                    imageName = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                imageName = input.decodeStringElement(descriptor, 0);
                imageSize = input.decodeLongElement(descriptor, 1);
                imagePath = input.decodeStringElement(descriptor, 2);
                imageBase64 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE);
                // Sets every bit, so the constructor's checks all pass, because sequential mode
                // has read each element.
                seen = Integer.MAX_VALUE;
            }
            // Closes the structure opened by beginStructure before the object is built from the
            // collected values.
            input.endStructure(descriptor);
            return new FileInfo(seen, imageName, imageSize, imagePath, imageBase64);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
