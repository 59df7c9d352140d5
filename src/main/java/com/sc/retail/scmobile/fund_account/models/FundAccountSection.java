/*
 * Holds one section of fund-account content and converts it to and from kotlinx.serialization
 * formats. The section has an open flag, a title, and an optional mobile-data title, mobile-data
 * list and other data. The nested serializer describes five elements in a fixed order. Its
 * deserialize reads them either in that order or by index, records each element it reads as a bit
 * in a mask, and passes the mask to the mask-taking constructor. That constructor throws when
 * isOpened or title is missing and sets any absent optional field to null. The Companion hands out
 * the single serializer instance, and equals, hashCode and toString all cover the five fields.
 */
package com.sc.retail.scmobile.fund_account.models;

import app.util.text.StringHelper;

import java.util.List;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.NullableSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.Intrinsics;

public final class FundAccountSection {
    public static final Companion Companion = new Companion(null);
    public final String title;

    public final List<FundAccountMobileData> mobileData;
    public final String mobileDataTitle;
    public final FundAccountOtherData otherData;
    /**
     * The only mutable field, and it takes part in equals and hashCode, so changing it while the
     * section sits in a hash-based collection changes its hash.
     */
    public boolean isOpened;

    /**
     * seen1 is a bit mask with bit 1 for isOpened, 2 for title, 4 for mobileDataTitle, 8 for
     * mobileData and 16 for otherData. For example, seen1 = 3 yields a section with both required
     * fields and three null optionals, while seen1 = 5 throws for title.
     */
    public FundAccountSection(int seen1, boolean isOpened, String title, String mobileDataTitle, List mobileData, FundAccountOtherData otherData) {
        // Required fields are checked in declaration order, so when both are missing the exception
        // names isOpened.
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("isOpened");
        } else {
            this.isOpened = isOpened;
            if ((seen1 & 2) == 0) {
                throw new MissingFieldException("title");
            } else {
                this.title = title;
                if ((seen1 & 4) != 0) {
                    this.mobileDataTitle = mobileDataTitle;
                } else {
                    this.mobileDataTitle = null;
                }

                if ((seen1 & 8) != 0) {
                    this.mobileData = mobileData;
                } else {
                    this.mobileData = null;
                }

                if ((seen1 & 16) != 0) {
                    this.otherData = otherData;
                } else {
                    this.otherData = null;
                }

            }
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FundAccountSection) {
                FundAccountSection section = (FundAccountSection) other;
                if (this.isOpened == section.isOpened && Intrinsics.areEqual(this.title, section.title) && Intrinsics.areEqual(this.mobileDataTitle, section.mobileDataTitle) && Intrinsics.areEqual(this.mobileData, section.mobileData) && Intrinsics.areEqual(this.otherData, section.otherData)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int opened = this.isOpened ? 1 : 0;
        // The conditional always yields opened itself, so the start is 0 or 31, and each later
        // field's hash is added and then multiplied by 31. Example: isOpened true with every other
        // field null gives 31, 961, 29791, 923521, and returns 923521.
        int result = (opened != 0 ? 1 : opened) * 31;
        String text = this.title;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.mobileDataTitle;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        List<FundAccountMobileData> list = this.mobileData;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        FundAccountOtherData data = this.otherData;
        return result + (data != null ? data.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the fields in the same order as the descriptor declares them.
        return StringHelper.newBuilderFrom("FundAccountSection(isOpened=").append(isOpened).append(", title=").append(title)
                .append(", mobileDataTitle=").append(mobileDataTitle).append(", mobileData=").append(mobileData)
                .append(", otherData=").append(otherData).append(")").toString();
    }

    public static final class $serializer implements GeneratedSerializer<FundAccountSection> {
        public static final FundAccountSection.$serializer INSTANCE = new FundAccountSection.$serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Element indices 0 to 4 here must match the indices in childSerializers, serialize
            // and deserialize, and the mask bits 1 << index in the constructor. The boolean marks
            // the three elements that may be absent.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.sc.retail.scmobile.fund_account.models.FundAccountSection", INSTANCE, 5);
            descriptor.addElement("isOpened", false);
            descriptor.addElement("title", false);
            descriptor.addElement("mobileDataTitle", true);
            descriptor.addElement("mobileData", true);
            descriptor.addElement("otherData", true);
            $$serialDesc = descriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot order follows the descriptor, and the optional elements get nullable wrappers
            // so a null value can be written and read.
            KSerializer[] serializers = new KSerializer[5];
            serializers[0] = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
            serializers[1] = StringSerializer.INSTANCE;
            serializers[2] = new NullableSerializer(StringSerializer.INSTANCE);
            ArrayListSerializer mobileDataSerializer = new ArrayListSerializer(FundAccountMobileData.$serializer.INSTANCE);
            serializers[3] = new NullableSerializer(mobileDataSerializer);
            serializers[4] = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(FundAccountOtherData.$serializer.INSTANCE);
            return serializers;
        }

        @Override
        public FundAccountSection patch(Decoder decoder, FundAccountSection old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            // Delegates patching to the interface's default implementation with this serializer.
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, old);
        }

        @Override
        public void serialize(Encoder encoder, FundAccountSection value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            // The two required elements are written unconditionally, with no null check.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeBooleanElement(serialDesc, 0, value.isOpened);
            output.encodeStringElement(serialDesc, 1, value.title);
            // optional fields are written when set or when defaults are to be encoded
            if (!Intrinsics.areEqual(value.mobileDataTitle, null) || output.shouldEncodeElementDefault(serialDesc, 2)) {
                // When shouldEncodeElementDefault is true, a null value is still written here, as
                // an explicit null through the nullable path.
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer.INSTANCE, value.mobileDataTitle);
            }
            if (!Intrinsics.areEqual(value.mobileData, null) || output.shouldEncodeElementDefault(serialDesc, 3)) {
                output.encodeNullableSerializableElement(serialDesc, 3, new ArrayListSerializer(FundAccountMobileData.$serializer.INSTANCE), value.mobileData);
            }
            if (!Intrinsics.areEqual(value.otherData, null) || output.shouldEncodeElementDefault(serialDesc, 4)) {
                output.encodeNullableSerializableElement(serialDesc, 4, FundAccountOtherData.$serializer.INSTANCE, value.otherData);
            }
            // Closes the structure and must come after every element write.
            output.endStructure(serialDesc);
        }

        @Override
        public FundAccountSection deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            kotlinx.serialization.CompositeDecoder input = decoder.beginStructure(descriptor);
            boolean isOpened;
            String title;
            String mobileDataTitle;
            List mobileData;
            FundAccountOtherData otherData;
            // bit mask of the elements that were read
            int seen;
            // A sequential decoder supplies all elements in order, so each is read exactly once
            // without asking for indices.
            if (input.decodeSequentially()) {
                // elements come in declaration order
                isOpened = input.decodeBooleanElement(descriptor, 0);
                title = input.decodeStringElement(descriptor, 1);
                mobileDataTitle = (String) input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE);
                ArrayListSerializer mobileDataSerializer = new ArrayListSerializer(FundAccountMobileData.$serializer.INSTANCE);
                mobileData = (List) input.decodeNullableSerializableElement(descriptor, 3, mobileDataSerializer);
                otherData = (FundAccountOtherData) input.decodeNullableSerializableElement(descriptor, 4, FundAccountOtherData.$serializer.INSTANCE);
                // Sets every bit so the constructor treats all five fields as present, including
                // nulls read from the input.
                seen = Integer.MAX_VALUE;
            } else {
                // These defaults stand for elements that never appear; the constructor then nulls
                // the optional ones or throws for a missing required one.
                seen = 0;
                isOpened = false;
                title = null;
                mobileDataTitle = null;
                mobileData = null;
                otherData = null;

                readLoop:
                while (true) {
                    // -1 is the decoder's end-of-structure signal and ends the loop.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            break readLoop;
                        case 0:
                            // If a required element appears again, its later value simply
                            // overwrites the earlier one.
                            isOpened = input.decodeBooleanElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            title = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // A repeated element is updated from the value read before, through
                            // updateNullableSerializableElement, instead of being decoded fresh;
                            // the bit test picks between the two.
                            mobileDataTitle = (String) ((seen & 4) == 0 ? input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE) : input.updateNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, mobileDataTitle));
                            seen |= 4;
                            break;
                        case 3:
                            ArrayListSerializer mobileDataSerializer = new ArrayListSerializer(FundAccountMobileData.$serializer.INSTANCE);
                            mobileData = (List) ((seen & 8) == 0 ? input.decodeNullableSerializableElement(descriptor, 3, mobileDataSerializer) : input.updateNullableSerializableElement(descriptor, 3, mobileDataSerializer, mobileData));
                            seen |= 8;
                            break;
                        case 4:
                            FundAccountOtherData.$serializer otherDataSerializer = FundAccountOtherData.$serializer.INSTANCE;
                            otherData = (FundAccountOtherData) ((seen & 16) == 0 ? input.decodeNullableSerializableElement(descriptor, 4, otherDataSerializer) : input.updateNullableSerializableElement(descriptor, 4, otherDataSerializer, otherData));
                            seen |= 16;
                            break;
                        default:
                            // Any index outside 0 to 4 aborts decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(descriptor);
            // The constructor validates the mask. For example, input holding only a title gives
            // seen = 2, and the constructor throws MissingFieldException for isOpened.
            return new FundAccountSection(seen, isOpened, title, mobileDataTitle, mobileData, otherData);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores its argument and delegates to the no-argument constructor; the static Companion
         * field passes null.
         */
        public Companion(Object marker) {
            this();
        }

        public final KSerializer<FundAccountSection> serializer() {
            // Returns the same shared instance on every call.
            return $serializer.INSTANCE;
        }
    }
}
