/*
 * Holds a five-property item model and its kotlinx.serialization serializer, covering a required
 * selection flag, three required strings (imageUrl, title, text) and an optional note. $serializer
 * decodes the properties in any order while recording which ones appeared in a bit mask, then
 * passes mask and values to the six-argument constructor, which enforces the required ones and
 * leaves note null when absent. Encoding writes the four required properties every time and note
 * only when it is non-null or the format asks for defaults. isSelected is the one field that is
 * not final, so it can change after decoding and equals and hashCode read its current value.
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

public final class FundAccountMobileData {
    /**
     * Single holder through which callers reach the serializer; the Object argument of its
     * constructor is ignored.
     */
    public static final Companion Companion = new Companion(null);
    public final String imageUrl;
    public final String note;
    /**
     * Not final, unlike the other fields, so callers can toggle it after construction; doing so
     * changes equals and hashCode results.
     */
    public boolean isSelected;
    public final String text;
    public final String title;

    // seen: bit mask of the properties present in the decoded input
    public FundAccountMobileData(int seen, boolean isSelected, String imageUrl, String title, String text, String note) {
        // Constructor parameters follow descriptor order (isSelected, imageUrl, title, text,
        // note), not field declaration order. Bits 1, 2, 4 and 8 mark the required properties and
        // 16 marks note; for example seen = 15 keeps the four required values and sets note to
        // null, while seen = 13 (bit 2 clear) stores isSelected and then throws
        // MissingFieldException for imageUrl.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("isSelected");
        }
        this.isSelected = isSelected;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("imageUrl");
        }
        this.imageUrl = imageUrl;
        if ((seen & 4) == 0) {
            throw new MissingFieldException("title");
        }
        this.title = title;
        if ((seen & 8) == 0) {
            throw new MissingFieldException("text");
        }
        this.text = text;
        // note is optional: when bit 16 is clear the passed value is ignored and the field becomes
        // null.
        if ((seen & 0x10) != 0) {
            this.note = note;
        } else {
            this.note = null;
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
        public final KSerializer<FundAccountMobileData> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FundAccountMobileData)) {
            return false;
        }
        FundAccountMobileData fundAccountMobileData = (FundAccountMobileData) obj;
        // Compares the flag directly and the four strings with null-aware equality, in descriptor
        // order.
        return this.isSelected == fundAccountMobileData.isSelected && Intrinsics.areEqual(this.imageUrl, fundAccountMobileData.imageUrl) && Intrinsics.areEqual(this.title, fundAccountMobileData.title) && Intrinsics.areEqual(this.text, fundAccountMobileData.text) && Intrinsics.areEqual(this.note, fundAccountMobileData.note);
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 when true and 0 when false, then each string is folded in with
        // multiplier 31, a null counting as 0; for example isSelected true with all four strings
        // null gives 1 * 31 * 31 * 31 * 31 = 923521.
        boolean selected = this.isSelected;
        int selectedHash = 0;
        if (selected) {
            selectedHash = 1;
        }
        int withSelected = selectedHash * 31;
        String imageUrl = this.imageUrl;
        int withImageUrl = (withSelected + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String title = this.title;
        int withTitle = (withImageUrl + (title != null ? title.hashCode() : 0)) * 31;
        String text = this.text;
        int withText = (withTitle + (text != null ? text.hashCode() : 0)) * 31;
        String note = this.note;
        return withText + (note != null ? note.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists each property as label=value in descriptor order after the class name.
        StringBuilder builder = StringHelper.newBuilderFrom("FundAccountMobileData(isSelected=");
        builder.append(this.isSelected);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", text=");
        builder.append(this.text);
        builder.append(", note=");
        return StringHelper.appendTwo(builder, this.note, ")");
    }

    /**
     * Its descriptor fixes element indices 0 isSelected, 1 imageUrl, 2 title, 3 text, 4 note;
     * decode, encode, childSerializers and the constructor's bit mask all depend on that
     * numbering.
     */
    public static final class $serializer implements GeneratedSerializer<FundAccountMobileData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The second addElement argument marks optionality, so only note may be absent from
            // the input.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.sc.retail.scmobile.fund_account.models.FundAccountMobileData", INSTANCE, 5);
            generatedDescriptor.addElement("isSelected", false);
            generatedDescriptor.addElement("imageUrl", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("text", false);
            generatedDescriptor.addElement("note", true);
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
            // Serializers follow descriptor index order: a boolean serializer for the flag, plain
            // string serializers for the three required strings, and a null-accepting one for
            // note.
            return new KSerializer[]{kotlinx.serialization.internal.BooleanSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, new NullableSerializer<>(stringSerializer)};
        }

        @Override
        public FundAccountMobileData deserialize(Decoder decoder) {
            boolean isSelected;
            String note;
            String text;
            String title;
            String imageUrl;
            int seen;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            kotlinx.serialization.CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // A format that promises every element in index order lets the per-index loop and its
            // bookkeeping be skipped.
            if (input.decodeSequentially()) {
                boolean decodedSelected = input.decodeBooleanElement(serialDescriptor, 0);
                String decodedImageUrl = input.decodeStringElement(serialDescriptor, 1);
                String decodedTitle = input.decodeStringElement(serialDescriptor, 2);
                String decodedText = input.decodeStringElement(serialDescriptor, 3);
                isSelected = decodedSelected;
                note = (String) input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE);
                text = decodedText;
                title = decodedTitle;
                // All bits set, so the constructor treats every property as present.
                seen = Integer.MAX_VALUE;
                imageUrl = decodedImageUrl;
            } else {
                boolean reading = true;
                int seenSoFar = 0;
                // Starting value only; if isSelected never arrives its bit stays clear and the
                // constructor throws, so this false is never stored.
                isSelected = false;
                String noteValue = null;
                String textValue = null;
                String titleValue = null;
                String imageUrlValue = null;
                while (reading) {
                    // The decoder names which element comes next and -1 ends the structure, so
                    // properties may arrive in any order.
                    int index = input.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        isSelected = input.decodeBooleanElement(serialDescriptor, 0);
                        seenSoFar |= 1;
                    } else if (index == 1) {
                        imageUrlValue = input.decodeStringElement(serialDescriptor, 1);
                        seenSoFar |= 2;
                    } else if (index == 2) {
                        titleValue = input.decodeStringElement(serialDescriptor, 2);
                        seenSoFar |= 4;
                    } else if (index == 3) {
                        textValue = input.decodeStringElement(serialDescriptor, 3);
                        seenSoFar |= 8;
                    } else if (index == 4) {
                        // A repeated note is passed with its earlier value to
                        // updateNullableSerializableElement instead of being decoded fresh;
                        // repeated required properties simply overwrite.
                        noteValue = (String) (((seenSoFar & 16) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, noteValue) : input.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE)));
                        seenSoFar |= 16;
                    } else {
                        // Any index outside 0 to 4 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                seen = seenSoFar;
                imageUrl = imageUrlValue;
                title = titleValue;
                text = textValue;
                note = noteValue;
            }
            // The structure is closed before the object is built, so a missing required property
            // is reported only after this object's input has been consumed.
            input.endStructure(serialDescriptor);
            return new FundAccountMobileData(seen, isSelected, imageUrl, title, text, note);
        }

        @Override
        public FundAccountMobileData patch(Decoder decoder, FundAccountMobileData fundAccountMobileData) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(fundAccountMobileData, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            // Falls back to the library's default patch behaviour for generated serializers.
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, fundAccountMobileData);
        }

        @Override
        public void serialize(Encoder encoder, FundAccountMobileData fundAccountMobileData) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(fundAccountMobileData, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkParameterIsNotNull(fundAccountMobileData, "self");
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(serialDescriptor, "serialDesc");
            // The four required properties are written in index order every time, whatever their
            // values.
            output.encodeBooleanElement(serialDescriptor, 0, fundAccountMobileData.isSelected);
            output.encodeStringElement(serialDescriptor, 1, fundAccountMobileData.imageUrl);
            output.encodeStringElement(serialDescriptor, 2, fundAccountMobileData.title);
            output.encodeStringElement(serialDescriptor, 3, fundAccountMobileData.text);
            // A null note is left out unless the format asks for default values; an absent note
            // decodes back to null, so the value survives the round trip either way.
            if (!Intrinsics.areEqual(fundAccountMobileData.note, null) || output.shouldEncodeElementDefault(serialDescriptor, 4)) {
                output.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, fundAccountMobileData.note);
            }
            output.endStructure(serialDescriptor);
        }
    }
}
