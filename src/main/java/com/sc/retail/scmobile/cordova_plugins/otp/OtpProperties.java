/*
 * Holds five required OTP settings, the prefix and theme strings, the length and resendWaitTime
 * integers and the resendDisabled flag, as an immutable object with a kotlinx.serialization
 * serializer. Decoding reads the settings in order or keyed by index and sets one mask bit per
 * field found. The constructor turns any clear bit into a MissingFieldException, so both integers
 * are set from input and never left at their default of 0. equals, hashCode and toString use all
 * five fields.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class OtpProperties {

    public final String prefix;
    public final int length;
    public final String theme;
    public final int resendWaitTime;
    public final boolean resendDisabled;

    // Each bit of seen marks a field that was present in the input
    public OtpProperties(int seen, String prefix,  int length,  String theme,  int resendWaitTime,  boolean resendDisabled) {
        // Checks run in field order and stop at the first gap: seen = 15 (binary 01111) passes the
        // first four and throws for "resendDisabled".
        if ((seen & 1) == 0) {
            throw new MissingFieldException("prefix");
        }
        this.prefix = prefix;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("length");
        }
        this.length = length;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("theme");
        }
        this.theme = theme;
        if ((seen & 8) == 0) {
            throw new MissingFieldException("resendWaitTime");
        }
        this.resendWaitTime = resendWaitTime;
        if ((seen & 0x10) == 0) {
            throw new MissingFieldException("resendDisabled");
        }
        this.resendDisabled = resendDisabled;
    }

    /**
     * Static instance giving Kotlin-style access to serializer().
     */
    public static final OtpProperties.Companion Companion = new OtpProperties.Companion();

    public static final class Companion {
        public final KSerializer<OtpProperties> serializer() {
            // Returns the one shared serializer instance.
            return OtpProperties.$serializer.INSTANCE;
        }

        public Companion() {
        }
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-cuts to true; otherwise strings are compared null-tolerantly through
        // Intrinsics.areEqual and the integers and flag by value.
        if (this != other) {
            if (other instanceof OtpProperties) {
                OtpProperties properties = (OtpProperties) other;
                return Intrinsics.areEqual(this.prefix, properties.prefix) && this.length == properties.length && Intrinsics.areEqual(this.theme, properties.theme) && this.resendWaitTime == properties.resendWaitTime && this.resendDisabled == properties.resendDisabled;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between them; prefix and theme
        // null, length 6, resendWaitTime 30 and resendDisabled false give 6 * 31 = 186, then (186
        // * 31 + 30) * 31 = 179676.
        String value = this.prefix;
        int result = ((value != null ? value.hashCode() : 0) * 31 + this.length) * 31;
        value = this.theme;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.resendWaitTime) * 31 + (this.resendDisabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OtpProperties(prefix=" + this.prefix + ", length=" + this.length + ", theme=" + this.theme + ", resendWaitTime=" + this.resendWaitTime + ", resendDisabled=" + this.resendDisabled + ")";
    }

    public static final class $serializer implements GeneratedSerializer<OtpProperties> {
        public static final OtpProperties.$serializer INSTANCE = new OtpProperties.$serializer();
        /**
         * The five required element names in index order; serialize, childSerializers and
         * deserialize all depend on this order.
         */
        public static final SerialDescriptor $$serialDesc;

        static {
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.sc.retail.scmobile.cordova_plugins.otp.OtpProperties", INSTANCE, 5);
            descriptor.addElement("prefix", false);
            descriptor.addElement("length", false);
            descriptor.addElement("theme", false);
            descriptor.addElement("resendWaitTime", false);
            descriptor.addElement("resendDisabled", false);
            $$serialDesc = descriptor;
        }

        @Override
        public  OtpProperties patch(Decoder decoder,  OtpProperties old) {
            // Patching is not supported; the helper does not return normally
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
        }

        @Override
        public void serialize(Encoder encoder,  OtpProperties value) {
            // Writes every element in index order, using integer encoding for length and
            // resendWaitTime.
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, value.prefix);
            output.encodeIntElement(descriptor, 1, value.length);
            output.encodeStringElement(descriptor, 2, value.theme);
            output.encodeIntElement(descriptor, 3, value.resendWaitTime);
            output.encodeBooleanElement(descriptor, 4, value.resendDisabled);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order follows the element indexes: string, int, string, int, boolean.
            return new KSerializer[]{(KSerializer) StringSerializer.INSTANCE, (KSerializer) IntSerializer.INSTANCE, (KSerializer)StringSerializer.INSTANCE, (KSerializer)IntSerializer.INSTANCE, (KSerializer)BooleanSerializer.INSTANCE};
        }

        @Override
        public  OtpProperties deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String prefix;
            int length;
            String theme;
            int resendWaitTime;
            boolean resendDisabled;
            int bitMask;
            // A format that guarantees sequential, complete input is read straight through, and
            // the all-ones mask passes every constructor check.
            if (input.decodeSequentially()) {
                prefix = input.decodeStringElement(descriptor, 0);
                length = input.decodeIntElement(descriptor, 1);
                theme = input.decodeStringElement(descriptor, 2);
                resendWaitTime = input.decodeIntElement(descriptor, 3);
                resendDisabled = input.decodeBooleanElement(descriptor, 4);
                bitMask = Integer.MAX_VALUE;
            } else {
                // The integers start at 0 and the strings at null; these placeholders never reach
                // a built object, because their clear bits make the constructor throw.
                bitMask = 0;
                prefix = null;
                length = 0;
                theme = null;
                resendWaitTime = 0;
                resendDisabled = false;

                loop:
                while (true) {
                    // Reads keyed elements until -1; a prefix and length alone give mask 3, so the
                    // constructor rejects the input for "theme". A key seen twice keeps its last
                    // value.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            break loop;
                        case 0:
                            prefix = input.decodeStringElement(descriptor, 0);
                            bitMask |= 1;
                            break;
                        case 1:
                            length = input.decodeIntElement(descriptor, 1);
                            bitMask |= 2;
                            break;
                        case 2:
                            theme = input.decodeStringElement(descriptor, 2);
                            bitMask |= 4;
                            break;
                        case 3:
                            resendWaitTime = input.decodeIntElement(descriptor, 3);
                            bitMask |= 8;
                            break;
                        case 4:
                            resendDisabled = input.decodeBooleanElement(descriptor, 4);
                            bitMask |= 16;
                            break;
                        default:
                            // Any index beyond 4 stops decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // Ends the structure before validation, so the whole input has been consumed when a
            // missing field is reported.
            input.endStructure(descriptor);
            return new OtpProperties(bitMask, prefix, length, theme, resendWaitTime, resendDisabled);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
