/*
 * Holds a three-string footer model and its kotlinx.serialization serializer, which maps it to and
 * from the properties text, phoneText and an optional chatText. Decoding in $serializer collects
 * the values plus a bit mask of which properties appeared, then hands both to the four-argument
 * constructor, which rejects a missing required property and sets chatText to null when it was
 * absent. Encoding writes text and phoneText every time and chatText only when it is non-null or
 * the format asks for defaults. equals, hashCode and toString all cover the same three fields in
 * the same order.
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

public final class FundAccountFooter {
    /**
     * Single holder through which callers reach the serializer; the Object argument of its
     * constructor is ignored.
     */
    public static final Companion Companion = new Companion(null);
    public final String text;
    public final String phoneText;
    public final String chatText;

    // seen: bit mask of the properties present in the decoded input
    public FundAccountFooter(int seen, String text, String phoneText, String chatText) {
        // Bit 1 marks text, 2 phoneText and 4 chatText, matching descriptor indices 0 to 2; for
        // example seen = 3 keeps both required strings and sets chatText to null, while seen = 1
        // stores text and then throws MissingFieldException for phoneText.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("text");
        }
        this.text = text;
        if ((seen & 2) == 0) {
            throw new MissingFieldException("phoneText");
        }
        this.phoneText = phoneText;
        // chatText is optional: when its bit is clear the passed value is ignored and the field
        // becomes null.
        if ((seen & 4) != 0) {
            this.chatText = chatText;
        } else {
            this.chatText = null;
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
        public final KSerializer<FundAccountFooter> serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FundAccountFooter)) {
            return false;
        }
        FundAccountFooter fundAccountFooter = (FundAccountFooter) obj;
        // Null-aware comparison of all three strings, so two footers that both have a null
        // chatText are equal when text and phoneText match.
        return Intrinsics.areEqual(this.text, fundAccountFooter.text) && Intrinsics.areEqual(this.phoneText, fundAccountFooter.phoneText) && Intrinsics.areEqual(this.chatText, fundAccountFooter.chatText);
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31, a null counting as 0; for
        // example text "a" (hash 97) with both other fields null gives (97 * 31 + 0) * 31 + 0 =
        // 93217.
        String text = this.text;
        int chatTextHash = 0;
        int withText = (text != null ? text.hashCode() : 0) * 31;
        String phoneText = this.phoneText;
        int withPhoneText = (withText + (phoneText != null ? phoneText.hashCode() : 0)) * 31;
        String chatText = this.chatText;
        if (chatText != null) {
            chatTextHash = chatText.hashCode();
        }
        return withPhoneText + chatTextHash;
    }

    @Override
    public String toString() {
        // Lists each field as label=value after the class name, in the same order as equals and
        // hashCode.
        StringBuilder builder = StringHelper.newBuilderFrom("FundAccountFooter(text=");
        builder.append(this.text);
        builder.append(", phoneText=");
        builder.append(this.phoneText);
        builder.append(", chatText=");
        return StringHelper.appendTwo(builder, this.chatText, ")");
    }

    /**
     * Its descriptor fixes element indices 0 text, 1 phoneText, 2 chatText; decode, encode,
     * childSerializers and the constructor's bit mask all depend on that numbering.
     */
    public static final class $serializer implements GeneratedSerializer<FundAccountFooter> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The second addElement argument marks optionality, so only chatText may be absent
            // from the input.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.sc.retail.scmobile.fund_account.models.FundAccountFooter", INSTANCE, 3);
            generatedDescriptor.addElement("text", false);
            generatedDescriptor.addElement("phoneText", false);
            generatedDescriptor.addElement("chatText", true);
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
            // Serializers are listed in descriptor index order; only chatText's is wrapped to
            // accept null.
            return new KSerializer[]{stringSerializer, stringSerializer, new NullableSerializer<>(stringSerializer)};
        }

        @Override
        public FundAccountFooter deserialize(Decoder decoder) {
            String phoneText;
            String text;
            String chatText;
            int seen;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            kotlinx.serialization.CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // A format that promises every element in index order lets the per-index loop and its
            // bookkeeping be skipped.
            if (input.decodeSequentially()) {
                String decodedText = input.decodeStringElement(serialDescriptor, 0);
                String decodedPhoneText = input.decodeStringElement(serialDescriptor, 1);
                text = decodedText;
                chatText = (String) input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE);
                phoneText = decodedPhoneText;
                // All bits set, so the constructor treats every property as present.
                seen = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                int seenSoFar = 0;
                chatText = null;
                String textValue = null;
                String phoneTextValue = null;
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
                        phoneTextValue = input.decodeStringElement(serialDescriptor, 1);
                        seenSoFar |= 2;
                    } else if (index == 2) {
                        // A repeated chatText is passed with its earlier value to
                        // updateNullableSerializableElement instead of being decoded fresh; a
                        // repeated required string simply overwrites the earlier one.
                        chatText = (String) (((seenSoFar & 4) != 0 ? input.updateNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, chatText) : input.decodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE)));
                        seenSoFar |= 4;
                    } else {
                        // Any index other than 0, 1 or 2 aborts decoding.
                        throw new UnknownFieldException(index);
                    }
                }
                seen = seenSoFar;
                text = textValue;
                phoneText = phoneTextValue;
            }
            // The structure is closed before the object is built, so a missing required property
            // is reported only after this object's input has been consumed.
            input.endStructure(serialDescriptor);
            return new FundAccountFooter(seen, text, phoneText, chatText);
        }

        @Override
        public FundAccountFooter patch(Decoder decoder, FundAccountFooter fundAccountFooter) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(fundAccountFooter, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            // Falls back to the library's default patch behaviour for generated serializers.
            return GeneratedSerializer.DefaultImpls.patch(this, decoder, fundAccountFooter);
        }

        @Override
        public void serialize(Encoder encoder, FundAccountFooter fundAccountFooter) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(fundAccountFooter, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkParameterIsNotNull(fundAccountFooter, "self");
            Intrinsics.checkParameterIsNotNull(output, "output");
            Intrinsics.checkParameterIsNotNull(serialDescriptor, "serialDesc");
            output.encodeStringElement(serialDescriptor, 0, fundAccountFooter.text);
            output.encodeStringElement(serialDescriptor, 1, fundAccountFooter.phoneText);
            // A null chatText is left out unless the format asks for default values; an absent
            // chatText decodes back to null, so the value survives the round trip either way.
            if (!Intrinsics.areEqual(fundAccountFooter.chatText, null) || output.shouldEncodeElementDefault(serialDescriptor, 2)) {
                output.encodeNullableSerializableElement(serialDescriptor, 2, StringSerializer.INSTANCE, fundAccountFooter.chatText);
            }
            output.endStructure(serialDescriptor);
        }
    }
}
