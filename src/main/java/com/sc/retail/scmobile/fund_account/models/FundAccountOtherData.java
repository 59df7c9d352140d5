/*
 * Holds a model with a required text, an optional note and an optional nested
 * FundAccountAtmBranch, together with its kotlinx.serialization serializer. $serializer decodes
 * the three properties in any order, recording which ones appeared in a bit mask, and the nested
 * value is read and written through FundAccountAtmBranch's own serializer. The constructor
 * requires text and sets note and atmBranch to null when their bits are clear. Encoding writes
 * text every time and each optional property only when it is non-null or the format asks for
 * defaults, so absent and null values round-trip to null.
 */
package com.sc.retail.scmobile.fund_account.models;

import app.util.text.StringHelper;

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

import kotlin.jvm.internal.Intrinsics;

public final class FundAccountOtherData {
    /**
     * Single holder through which callers reach the serializer; the Object argument of its
     * constructor is ignored.
     */
    public static final Companion Companion = new Companion(null);
    public final FundAccountAtmBranch atmBranch;
    public final String note;
    public final String text;

    // seen: bit mask of the properties present in the decoded input
    public FundAccountOtherData(int seen, String text, String note, FundAccountAtmBranch atmBranch) {
        // Bit 1 marks text, 2 note and 4 atmBranch, matching descriptor indices 0 to 2; for
        // example seen = 1 keeps text and sets both optional fields to null, while seen = 6 throws
        // MissingFieldException for text before any field is set.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("text");
        }
        this.text = text;
        // Each optional field ignores its passed value and becomes null when its bit is clear.
        if ((seen & 2) != 0) {
            this.note = note;
        } else {
            this.note = null;
        }
        if ((seen & 4) != 0) {
            this.atmBranch = atmBranch;
        } else {
            this.atmBranch = null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(Object marker) {
        }

        /**
         * Returns the shared, stateless $serializer singleton instead of building a serializer per
         * call.
         */
        public final KSerializer<FundAccountOtherData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FundAccountOtherData)) {
            return false;
        }
        FundAccountOtherData fundAccountOtherData = (FundAccountOtherData) obj;
        // Null-aware comparison of all three fields; atmBranch is compared through its own equals.
        return Intrinsics.areEqual(this.text, fundAccountOtherData.text) && Intrinsics.areEqual(this.note, fundAccountOtherData.note) && Intrinsics.areEqual(this.atmBranch, fundAccountOtherData.atmBranch);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, a null counting as 0 and
        // atmBranch contributing its own hashCode; for example text "a" (hash 97) with note and
        // atmBranch null gives (97 * 31 + 0) * 31 + 0 = 93217.
        String text = this.text;
        int atmBranchHash = 0;
        int withText = (text != null ? text.hashCode() : 0) * 31;
        String note = this.note;
        int withNote = (withText + (note != null ? note.hashCode() : 0)) * 31;
        FundAccountAtmBranch fundAccountAtmBranch = this.atmBranch;
        if (fundAccountAtmBranch != null) {
            atmBranchHash = fundAccountAtmBranch.hashCode();
        }
        return withNote + atmBranchHash;
    }

    @Override
    public String toString() {
        // StringBuilder appends a null field as "null", so a bare object prints as
        // FundAccountOtherData(text=a, note=null, atmBranch=null); a present atmBranch prints
        // through its own toString.
        StringBuilder builder = StringHelper.newBuilderFrom("FundAccountOtherData(text=");
        builder.append(this.text);
        builder.append(", note=");
        builder.append(this.note);
        builder.append(", atmBranch=");
        builder.append(this.atmBranch);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Its descriptor fixes element indices 0 text, 1 note, 2 atmBranch; decode, encode,
     * childSerializers and the constructor's bit mask all depend on that numbering.
     */
    public static final class $serializer implements GeneratedSerializer<FundAccountOtherData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The second addElement argument marks optionality, so note and atmBranch may be
            // absent from the input while text may not.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.sc.retail.scmobile.fund_account.models.FundAccountOtherData", INSTANCE, 3);
            generatedDescriptor.addElement("text", false);
            generatedDescriptor.addElement("note", true);
            generatedDescriptor.addElement("atmBranch", true);
            $$serialDesc = generatedDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            Intrinsics.checkParameterIsNotNull(stringSerializer, "actualSerializer");
            // Serializers follow descriptor index order; both optional properties are wrapped so
            // they accept null, the nested one through the library's getNullable.
            return new KSerializer[]{stringSerializer, new NullableSerializer<>(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(FundAccountAtmBranch.$serializer.INSTANCE)};
        }

        @Override
        public FundAccountOtherData deserialize(Decoder decoder) {
            String note;
            String text;
            FundAccountAtmBranch fundAccountAtmBranch;
            int seen;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            kotlinx.serialization.CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // A format that promises every element in index order lets the per-index loop and its
            // bookkeeping be skipped.
            if (input.decodeSequentially()) {
                String decodedText = input.decodeStringElement(serialDescriptor, 0);
                note = (String) input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE);
                fundAccountAtmBranch = (FundAccountAtmBranch) input.decodeNullableSerializableElement(serialDescriptor, 2, FundAccountAtmBranch.$serializer.INSTANCE);
                // All bits set, so the constructor treats every property as present.
                seen = Integer.MAX_VALUE;
                text = decodedText;
            } else {
                boolean reading = true;
                int seenSoFar = 0;
                String noteValue = null;
                FundAccountAtmBranch atmBranchValue = null;
                String textValue = null;
                while (reading) {
                    // The decoder names which element comes next and -1 ends the structure, so
                    // properties may arrive in any order.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        textValue = input.decodeStringElement(serialDescriptor, 0);
                        seenSoFar |= 1;
                    } else if (index == 1) {
                        // A repeated optional property is passed with its earlier value to
                        // updateNullableSerializableElement instead of being decoded fresh; a
                        // repeated text simply overwrites.
                        noteValue = (String) (((seenSoFar & 2) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, noteValue) : input.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE)));
                        seenSoFar |= 2;
                    } else if (index == 2) {
                        // The nested value is decoded by FundAccountAtmBranch's serializer; on a
                        // repeat, the earlier value is handed to the update call.
                        atmBranchValue = (FundAccountAtmBranch) (((seenSoFar & 4) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 2, FundAccountAtmBranch.$serializer.INSTANCE, atmBranchValue) : input.decodeNullableSerializableElement(serialDescriptor, 2, FundAccountAtmBranch.$serializer.INSTANCE)));
                        seenSoFar |= 4;
                    } else {
                        // Any index other than 0, 1 or 2 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                text = textValue;
                note = noteValue;
                fundAccountAtmBranch = atmBranchValue;
                seen = seenSoFar;
            }
            // The structure is closed before the object is built, so a missing text is reported
            // only after this object's input has been consumed.
            input.endStructure(serialDescriptor);
            return new FundAccountOtherData(seen, text, note, fundAccountAtmBranch);
        }

        @Override
        public FundAccountOtherData patch(Decoder decoder, FundAccountOtherData fundAccountOtherData) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(fundAccountOtherData, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            // Falls back to the library's default patch behaviour for generated serializers.
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, fundAccountOtherData);
        }

        @Override
        public void serialize(Encoder encoder, FundAccountOtherData fundAccountOtherData) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(fundAccountOtherData, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkParameterIsNotNull(fundAccountOtherData, "self");
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(serialDescriptor, "serialDesc");
            // text is written every time; the two optional properties follow, each under its own
            // condition.
            output.encodeStringElement(serialDescriptor, 0, fundAccountOtherData.text);
            // A null optional property is left out unless the format asks for default values; an
            // absent one decodes back to null, so the value survives the round trip either way.
            if (!Intrinsics.areEqual(fundAccountOtherData.note, null) || output.shouldEncodeElementDefault(serialDescriptor, 1)) {
                output.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, fundAccountOtherData.note);
            }
            if (!Intrinsics.areEqual(fundAccountOtherData.atmBranch, null) || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
                // The nested value is written through FundAccountAtmBranch's serializer wrapped as
                // nullable, matching how it is decoded.
                output.encodeNullableSerializableElement(serialDescriptor, 2, FundAccountAtmBranch.$serializer.INSTANCE, fundAccountOtherData.atmBranch);
            }
            output.endStructure(serialDescriptor);
        }
    }
}
