/*
 * Holds a response made of a required status string, an optional list of FileNet entries and an
 * optional error message, with JSON text from toString and value-based equals and hashCode.
 * $serializer marks status as required and files and errorMessage as optional. On encode, a null
 * optional element is left out unless the encoder asks for defaults; on decode, a missing one ends
 * up null. Decoding tracks the elements received in a bit mask that the int-taking constructor
 * reads: bit 1 must be set for status, and a clear bit 2 or 4 yields null files or errorMessage.
 * Each nested FileNet is handled by FileNet.$serializer inside an ArrayListSerializer.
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

public final class ResponseFileNetInfo {
    public static final Companion Companion = new Companion(null);
    public final String status;
    /**
     * Null when the list was absent from decoded input or was replaced by the default through the
     * mask constructor.
     */
    public final List<FileNet> files;
    public final String errorMessage;

    // defaultMask bits 2 and 4 select the default for files and errorMessage
    public ResponseFileNetInfo(String status, List list, String errorMessage, int defaultMask) {
        Intrinsics.checkParameterIsNotNull(status, "status");
        List fileList = (defaultMask & 2) != 0 ? null : list;
        int errorMessageDefault = defaultMask & 4;
        this.status = status;
        files = fileList;
        this.errorMessage = errorMessageDefault != 0 ? null : errorMessage;
    }

    @Override
    public String toString() {
        JsonConfiguration unusedConfiguration = JsonConfiguration.getDefault();
        JsonConfiguration configuration = JsonConfiguration.getStable();
        // Builds a Json instance from JsonConfiguration.getStable() and an empty module on each
        // call and encodes this object with its own serializer, so the text follows the same
        // omission rules as serialize.
        return new Json(configuration, kotlinx.serialization.modules.EmptyModule.INSTANCE).stringify(Companion.serializer(), this);
    }

    // seen holds one bit per element that the decoder has read
    public ResponseFileNetInfo(int seen, String status, List list, String errorMessage) {
        // Only status is required. A clear bit 2 or 4 is the normal result of an absent optional
        // element and sets that field to null instead of throwing.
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
            if (object instanceof ResponseFileNetInfo) {
                ResponseFileNetInfo responseFileNetInfo = (ResponseFileNetInfo) object;
                // Fields are compared with Intrinsics.areEqual, which treats two nulls as equal.
                // files uses List.equals, which compares the elements by their own equals.
                if (Intrinsics.areEqual(status, responseFileNetInfo.status) && Intrinsics.areEqual(files, responseFileNetInfo.files) && Intrinsics.areEqual(errorMessage, responseFileNetInfo.errorMessage)) {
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
        // Computes (status * 31 + files) * 31 + errorMessage, with null counted as 0. For example,
        // all-null fields give 0, and a status with hash h and the other two null gives 961 * h.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        List<FileNet> list = files;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        String str3 = errorMessage;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(Object marker) {
        }

        public final KSerializer<ResponseFileNetInfo> serializer() {
            // Returns the one shared $serializer.INSTANCE; toString also obtains it here.
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<ResponseFileNetInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Indices are 0 for status, 1 for files and 2 for errorMessage. The true flags mark
            // files and errorMessage as optional, which is why their mask bits may stay clear on
            // decode.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.sc.rdc.ui.androidlib.daon.ui.entities.ResponseFileNetInfo", INSTANCE, 3);
            descriptor.addElement("status", false);
            descriptor.addElement("files", true);
            descriptor.addElement("errorMessage", true);
            $$serialDesc = descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            KSerializer[] kSerializerArr = new KSerializer[3];
            kSerializerArr[0] = StringSerializer.INSTANCE;
            // files is a nullable ArrayList in which each FileNet is encoded by
            // FileNet.$serializer. The entries follow the descriptor's index order.
            kotlinx.serialization.internal.ArrayListSerializer listSerializer = new kotlinx.serialization.internal.ArrayListSerializer<>(FileNet.$serializer.INSTANCE);
            Intrinsics.checkParameterIsNotNull(listSerializer, "actualSerializer");
            kSerializerArr[1] = new NullableSerializer<>(listSerializer);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            Intrinsics.checkParameterIsNotNull(stringSerializer, "actualSerializer");
            kSerializerArr[2] = new NullableSerializer<>(stringSerializer);
            return kSerializerArr;
        }

        @Override
        public ResponseFileNetInfo patch(Decoder decoder, ResponseFileNetInfo old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            // Delegates to GeneratedSerializer.DefaultImpls.patch without any handling specific to
            // this type.
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
        }

        @Override
        public void serialize(Encoder encoder, ResponseFileNetInfo value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkParameterIsNotNull(value, "self");
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(descriptor, "serialDesc");
            // status is written unconditionally because it is the one required element.
            output.encodeStringElement(descriptor, 0, value.status);
            // A non-null list is always written. A null list is written only when
            // output.shouldEncodeElementDefault(descriptor, 1) returns true; otherwise it is left out of the output.
            if (!Intrinsics.areEqual(value.files, null) || output.shouldEncodeElementDefault(descriptor, 1)) {
                output.encodeNullableSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(FileNet.$serializer.INSTANCE), value.files);
            }
            if (!Intrinsics.areEqual(value.errorMessage, null) || output.shouldEncodeElementDefault(descriptor, 2)) {
                output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, value.errorMessage);
            }
            output.endStructure(descriptor);
        }

        @Override
        public ResponseFileNetInfo deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String status;
            List files;
            String errorMessage;
            int seen;
            // Outside sequential mode, an optional field stays null unless its index appears. For
            // example, input carrying only status ends with seen = 1, which gives null files and
            // errorMessage.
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
                        kotlinx.serialization.internal.ArrayListSerializer listSerializer = new kotlinx.serialization.internal.ArrayListSerializer<>(FileNet.$serializer.INSTANCE);
                        // A repeated files element is passed, together with the list read so far,
                        // to updateNullableSerializableElement; a first occurrence is decoded
                        // fresh. errorMessage above follows the same pattern.
                        files = (List) ((seen & 2) != 0 ? input.updateNullableSerializableElement(descriptor, 1, listSerializer, files) : input.decodeNullableSerializableElement(descriptor, 1, listSerializer));
                        seen |= 2;
                        continue;
                    }
                    status = input.decodeStringElement(descriptor, 0);
                    seen |= 1;
                }
            } else {
                status = input.decodeStringElement(descriptor, 0);
                files = input.decodeNullableSerializableElement(descriptor, 1, new kotlinx.serialization.internal.ArrayListSerializer<>(FileNet.$serializer.INSTANCE));
                errorMessage = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE);
                // Sequential mode has read all three elements in order, so every bit is marked as
                // seen.
                seen = Integer.MAX_VALUE;
            }
            // Closes the structure opened by beginStructure before the result is constructed.
            input.endStructure(descriptor);
            return new ResponseFileNetInfo(seen, status, files, errorMessage);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
