/*
 * Holds a response made of a required status string, an optional list of FileInfo entries and an
 * optional error message, with JSON text from toString and value-based equals and hashCode.
 * $serializer marks status as required and files and errorMessage as optional. Serialization skips
 * a null optional element unless the encoder requests defaults, and decoding leaves a missing one
 * null. The decoder records the elements it received in a bit mask handed to the int-taking
 * constructor, which throws only when status is missing. Each list entry is encoded and decoded by
 * FileInfo.$serializer inside an ArrayListSerializer, so every entry needs all four of its own
 * elements.
 */
package com.sc.rdc.ui.androidlib.daon.ui.entities;

import java.util.List;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.CompositeDecoder;

public final class ResponseInfo {
    public static final Companion Companion = new Companion(null);
    public final String status;
    /**
     * A decoded entry lacking any of its four elements makes FileInfo's constructor throw
     * MissingFieldException, which fails the whole ResponseInfo decode.
     */
    public final List<FileInfo> files;
    public final String errorMessage;

    // defaultMask bits 2 and 4 select the default (null) for files and errorMessage
    public ResponseInfo(String status, List list, String errorMessage, int defaultMask) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        List fileList = (defaultMask & 2) != 0 ? null : list;
        String message = (defaultMask & 4) != 0 ? null : errorMessage;
        this.status = status;
        files = fileList;
        this.errorMessage = message;
    }

    @Override
    public String toString() {
        JsonConfiguration unusedConfiguration = JsonConfiguration.getDefault();
        JsonConfiguration configuration = JsonConfiguration.getStable();
        // Creates a Json with JsonConfiguration.getStable() and an empty module on each call and
        // encodes this object with its own serializer, so null optional fields are omitted just as
        // in serialize.
        return new Json(configuration, kotlinx.serialization.modules.EmptyModule.INSTANCE).stringify(Companion.serializer(), this);
    }

    // seen holds one bit per element that the decoder has read
    public ResponseInfo(int seen, String status, List list, String errorMessage) {
        // Only bit 1 can cause an exception. Bits 2 and 4 decide between the decoded value and
        // null.
        if (1 != (seen & 1)) {
            throw new MissingFieldException("status");
        } else {
            this.status = status;
            if ((seen & 2) != 0) {
                this.files = list;
            } else {
                this.files = null;
            }
            if ((seen & 4) != 0) {
                this.errorMessage = errorMessage;
            } else {
                this.errorMessage = null;
            }
        }
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof ResponseInfo) {
                ResponseInfo responseInfo = (ResponseInfo) object;
                // Intrinsics.areEqual treats two nulls as equal. files compares through
                // List.equals, which relies on each FileInfo's equals.
                if (Intrinsics.areEqual(status, responseInfo.status) && Intrinsics.areEqual(files, responseInfo.files) && Intrinsics.areEqual(errorMessage, responseInfo.errorMessage)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = status;
        // Computes (status * 31 + files) * 31 + errorMessage, with nulls counted as 0. For
        // example, a status with hash h and no files or message gives 961 * h.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<FileInfo> list = files;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String str3 = errorMessage;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(Object marker) {
        }

        public final KSerializer<ResponseInfo> serializer() {
            // Returns the single shared $serializer.INSTANCE, which toString also uses.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ResponseInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Indices are 0 for status, 1 for files and 2 for errorMessage. The true flags make
            // files and errorMessage optional, so input may omit them.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.sc.rdc.ui.androidlib.daon.ui.entities.ResponseInfo", INSTANCE, 3);
            descriptor.addElement("status", false);
            descriptor.addElement("files", true);
            descriptor.addElement("errorMessage", true);
            $$serialDesc = descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] kSerializerArr = new KSerializer[3];
            kSerializerArr[0] = StringSerializer.INSTANCE;
            // Index 1 serializes a nullable ArrayList whose entries go through
            // FileInfo.$serializer. The order here must match the descriptor indices.
            kotlinx.serialization.internal.ArrayListSerializer listSerializer = new kotlinx.serialization.internal.ArrayListSerializer<>(FileInfo.$serializer.INSTANCE);
            Intrinsics.checkParameterIsNotNull(listSerializer, "actualSerializer");
            kSerializerArr[1] = new NullableSerializer<>(listSerializer);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            Intrinsics.checkParameterIsNotNull(stringSerializer, "actualSerializer");
            kSerializerArr[2] = new NullableSerializer<>(stringSerializer);
            return kSerializerArr;
        }

        @Override
        public ResponseInfo patch(Decoder decoder, ResponseInfo old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            // Passes the work to GeneratedSerializer.DefaultImpls.patch without any handling
            // specific to ResponseInfo.
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
        }

        @Override
        public void serialize(Encoder encoder, ResponseInfo value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkParameterIsNotNull(value, "self");
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(descriptor, "serialDesc");
            // status is written unconditionally, since it is required on decode.
            output.encodeStringElement(descriptor, 0, value.status);
            // A null files list is skipped unless shouldEncodeElementDefault(descriptor, 1) is
            // true, so decoding that output sees no files element and yields null again.
            if (!Intrinsics.areEqual(value.files, null) || output.shouldEncodeElementDefault(descriptor, 1)) {
                output.encodeNullableSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(FileInfo.$serializer.INSTANCE), value.files);
            }
            // errorMessage follows the same rule as files. It is written when non-null, or when
            // output.shouldEncodeElementDefault(descriptor, 2) returns true.
            if (!Intrinsics.areEqual(value.errorMessage, null) || output.shouldEncodeElementDefault(descriptor, 2)) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.errorMessage);
            }
            output.endStructure(descriptor);
        }

        @Override
        public ResponseInfo deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String status;
            List files;
            String errorMessage;
            int seen;
            // Outside sequential mode, the loop reads indices until -1. For example, input with
            // status and errorMessage but no files ends with seen = 5 and null files.
            if (!input.decodeSequentially()) {
                status = null;
                files = null;
                errorMessage = null;
                seen = 0;
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    if (index == -1) {
                        break;
                    }
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                // Any index beyond 2 raises UnknownFieldException.
                                throw new UnknownFieldException(index);
                            }
                            StringSerializer stringSerializer = StringSerializer.INSTANCE;
                            errorMessage = (String) ((seen & 4) != 0 ? input.updateNullableSerializableElement(descriptor, 2, stringSerializer, errorMessage) : input.decodeNullableSerializableElement(descriptor, 2, stringSerializer));
                            seen |= 4;
                            continue;
                        }
                        kotlinx.serialization.internal.ArrayListSerializer listSerializer = new kotlinx.serialization.internal.ArrayListSerializer<>(FileInfo.$serializer.INSTANCE);
                        // On a repeated files element, the list read so far is handed to
                        // updateNullableSerializableElement; the first occurrence is decoded
                        // fresh.
                        files = (List) ((seen & 2) != 0 ? input.updateNullableSerializableElement(descriptor, 1, listSerializer, files) : input.decodeNullableSerializableElement(descriptor, 1, listSerializer));
                        seen |= 2;
                        continue;
                    }
                    status = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                status = input.decodeStringElement(descriptor, 0);
                files = input.decodeNullableSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(FileInfo.$serializer.INSTANCE));
                errorMessage = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE);
                // Every bit is set because sequential mode has read all three elements.
                seen = Integer.MAX_VALUE;
            }
            // Closes the structure opened by beginStructure before the result is constructed from
            // the collected values.
            input.endStructure(descriptor);
            return new ResponseInfo(seen, status, files, errorMessage);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
