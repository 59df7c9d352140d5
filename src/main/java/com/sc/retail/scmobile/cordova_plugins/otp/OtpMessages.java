/*
 * Holds five required values for an OTP screen, four strings and the isError flag, as an immutable
 * object with a kotlinx.serialization serializer. The serializer writes the fields by element
 * index 0 to 4 and reads them either in order or keyed by index, recording each field it finds as
 * a bit in a mask. The constructor then checks the mask and throws MissingFieldException for the
 * first absent field, so no partly filled object is built. equals, hashCode and toString all use
 * the five fields.
 */
package com.sc.retail.scmobile.cordova_plugins.otp;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.CompositeDecoder;
import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OtpMessages {

    public final String heading;
    public final String title;
    public final String resend;
    public final String countdownFormat;
    public final boolean isError;

    // Each bit of seen marks a field that was present in the input
    public OtpMessages(int seen, String heading, String title, String resend, String countdownFormat, boolean isError) {
        // Bits are tested in field order, so the first missing field is the one reported: seen =
        // 23 (binary 10111) has bit 8 clear and throws for "countdownFormat" even though every
        // other field is present.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("heading");
        }
        this.heading = heading;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("title");
        }
        this.title = title;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("resend");
        }
        this.resend = resend;
        if ((seen & 8) == 0) {
            throw new MissingFieldException("countdownFormat");
        }
        this.countdownFormat = countdownFormat;
        if ((seen & 0x10) == 0) {
            throw new MissingFieldException("isError");
        }
        this.isError = isError;
    }

    /**
     * Static instance that exposes serializer() in the shape Kotlin callers expect from a
     * companion object.
     */
    public static final OtpMessages.Companion Companion = new OtpMessages.Companion();

    public static final class Companion {
        public final KSerializer<OtpMessages> serializer() {
            // Every call returns the same shared serializer instance.
            return OtpMessages.$serializer.INSTANCE;
        }

        public Companion() {
        }
    }

    @Override
    public boolean equals(Object other) {
        // Same reference is equal at once; otherwise every field must match, with
        // Intrinsics.areEqual comparing strings so that two nulls count as equal.
        if (this != other) {
            if (other instanceof OtpMessages) {
                OtpMessages messages = (OtpMessages) other;
                return Intrinsics.areEqual(this.heading, messages.heading) && Intrinsics.areEqual(this.title, messages.title) && Intrinsics.areEqual(this.resend, messages.resend) && Intrinsics.areEqual(this.countdownFormat, messages.countdownFormat) && this.isError == messages.isError;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash, null counting as 0, then multiplies by 31; with
        // all strings null and isError true the result is 0, 0, 0, 0 and finally 0 * 31 + 1 = 1.
        String value = this.heading;
        int result = (value != null ? value.hashCode() : 0) * 31;
        value = this.title;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.resend;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.countdownFormat;
        result = (result + (value != null ? value.hashCode() : 0)) * 31 + (this.isError ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OtpMessages(heading=" + this.heading + ", title=" + this.title + ", resend=" + this.resend + ", countdownFormat=" + this.countdownFormat + ", isError=" + this.isError + ")";
    }

    public static final class $serializer implements GeneratedSerializer<OtpMessages> {
        public static final OtpMessages.$serializer INSTANCE = new OtpMessages.$serializer();
        /**
         * Element names and their order 0 to 4 here must match the indexes used in serialize,
         * childSerializers and deserialize; the false flag marks every element as required.
         */
        public static final SerialDescriptor $$serialDesc;

        static {
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.sc.retail.scmobile.cordova_plugins.otp.OtpMessages", INSTANCE, 5);
            descriptor.addElement("heading", false);
            descriptor.addElement("title", false);
            descriptor.addElement("resend", false);
            descriptor.addElement("countdownFormat", false);
            descriptor.addElement("isError", false);

            $$serialDesc = descriptor;
        }

        @Override
        public OtpMessages patch(Decoder decoder, OtpMessages old) {
            // Patching is not supported; the helper does not return normally
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
        }

        @Override
        public void serialize(Encoder encoder, OtpMessages value) {
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);

            output.encodeStringElement(descriptor, 0, value.heading);
            output.encodeStringElement(descriptor, 1, value.title);
            output.encodeStringElement(descriptor, 2, value.resend);
            output.encodeStringElement(descriptor, 3, value.countdownFormat);
            output.encodeBooleanElement(descriptor, 4, value.isError);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{(KSerializer) stringSerializer, (KSerializer) stringSerializer, (KSerializer) stringSerializer, (KSerializer) stringSerializer, (KSerializer) BooleanSerializer.INSTANCE};
        }

        @Override
        public OtpMessages deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String heading;
            String title;
            String resend;
            String countdownFormat;
            boolean isError;
            int bitMask;
            // When the format promises every element in index order, each is read directly, and a
            // mask with all bits set lets the constructor's checks pass.
            if (input.decodeSequentially()) {
                heading = input.decodeStringElement(descriptor, 0);
                title = input.decodeStringElement(descriptor, 1);
                resend = input.decodeStringElement(descriptor, 2);
                countdownFormat = input.decodeStringElement(descriptor, 3);
                isError = input.decodeBooleanElement(descriptor, 4);
                bitMask = Integer.MAX_VALUE;
            } else {
                heading = null;
                title = null;
                resend = null;
                countdownFormat = null;
                isError = false;
                bitMask = 0;

                // Otherwise elements arrive in any order until the index -1 ends the structure;
                // input with only heading and isError gives 1 | 16 = 17, and the constructor then
                // throws for "title". A repeated key overwrites the earlier value and leaves its
                // bit set.
                loop:
                while (true) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            break loop;
                        case 0:
                            heading = input.decodeStringElement(descriptor, 0);
                            bitMask |= 1;
                            break;
                        case 1:
                            title = input.decodeStringElement(descriptor, 1);
                            bitMask |= 2;
                            break;
                        case 2:
                            resend = input.decodeStringElement(descriptor, 2);
                            bitMask |= 4;
                            break;
                        case 3:
                            countdownFormat = input.decodeStringElement(descriptor, 3);
                            bitMask |= 8;
                            break;
                        case 4:
                            isError = input.decodeBooleanElement(descriptor, 4);
                            bitMask |= 16;
                            break;
                        default:
                            // An index outside 0 to 4 aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so a missing field is reported only
            // after all input has been read.
            input.endStructure(descriptor);
            return new OtpMessages(bitMask, heading, title, resend, countdownFormat, isError);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
