package com.sc.retail.scmobile.fund_account.models;

import app.util.text.StringHelper;

import kotlinx.serialization.Decoder;
import kotlinx.serialization.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;

import m.b.b;
import m.b.q.d1;
import m.b.q.q0;
import m.b.q.s0;
import m.b.q.t_2;
import m.b.q.y0;

import t.o.b.e_2;
import t.o.b.g;

/**
 * Decoded data with a required text and an optional note and atmBranch. Equality and hashing rely
 * on FundAccountAtmBranch's own equals and hashCode for the last field.
 */
public final class FundAccountOtherData {
    public static final Companion Companion = new Companion(null);
    public final FundAccountAtmBranch atmBranch;
    public final String note;
    public final String text;

    // seen: bit mask of the properties present in the decoded input
    public FundAccountOtherData(int seen, String text, String note, FundAccountAtmBranch atmBranch) {
        // The bits of seen are 1 for text, 2 for note and 4 for atmBranch. Only text is required,
        // so seen = 1 yields an object with both note and atmBranch null.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("text");
        }
        this.text = text;
        if ((seen & 2) != 0) {
            this.note = note;
        } else {
            this.note = null;
        }
        // Without bit 4, atmBranch is null even if a non-null argument was passed.
        if ((seen & 4) != 0) {
            this.atmBranch = atmBranch;
        } else {
            this.atmBranch = null;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(e_2 marker) {
        }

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
        return g.a(this.text, fundAccountOtherData.text) && g.a(this.note, fundAccountOtherData.note) && g.a(this.atmBranch, fundAccountOtherData.atmBranch);
    }

    @Override
    public int hashCode() {
        String text = this.text;
        int atmBranchHash = 0;
        // The hash is (h(text) * 31 + h(note)) * 31 + h(atmBranch), with null counting as 0. Text
        // "a" with the others null gives 97 * 961 = 93217.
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
        StringBuilder builder = StringHelper.builder("FundAccountOtherData(text=");
        builder.append(this.text);
        builder.append(", note=");
        builder.append(this.note);
        builder.append(", atmBranch=");
        // A null atmBranch prints as "null" through StringBuilder.append.
        builder.append(this.atmBranch);
        builder.append(")");
        return builder.toString();
    }

    public static final class $serializer implements t_2<FundAccountOtherData> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The order of these names fixes indices 0 to 2 for childSerializers, deserialize,
            // serialize and the constructor bits. The two true flags mark the fields the
            // constructor lets default to null.
            s0 generatedDescriptor = new y0("com.sc.retail.scmobile.fund_account.models.FundAccountOtherData", INSTANCE, 3);
            generatedDescriptor.h("text", false);
            generatedDescriptor.h("note", true);
            generatedDescriptor.h("atmBranch", true);
            $$serialDesc = generatedDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            d1 stringSerializer = d1.b;
            g.f(stringSerializer, "actualSerializer");
            // One entry per index, in descriptor order. Index 2 uses FundAccountAtmBranch's own
            // serializer, so a change to that class's layout changes this class's encoded form
            // too.
            return new KSerializer[]{stringSerializer, new q0<>(stringSerializer), r.b.m.a.Y(FundAccountAtmBranch.$serializer.INSTANCE)};
        }

        @Override
        public FundAccountOtherData deserialize(Decoder decoder) {
            String note;
            String text;
            FundAccountAtmBranch fundAccountAtmBranch;
            int seen;
            g.f(decoder, "decoder");
            SerialDescriptor serialDescriptor = $$serialDesc;
            m.b.a input = decoder.a(serialDescriptor);
            // In this branch each field is read once by its index. Integer.MAX_VALUE has every low
            // bit set, so the constructor keeps note and atmBranch exactly as read, nulls
            // included.
            if (input.u()) {
                String decodedText = input.k(serialDescriptor, 0);
                note = (String) input.q(serialDescriptor, 1, d1.b);
                fundAccountAtmBranch = (FundAccountAtmBranch) input.q(serialDescriptor, 2, FundAccountAtmBranch.$serializer.INSTANCE);
                seen = Integer.MAX_VALUE;
                text = decodedText;
            } else {
                boolean reading = true;
                int seenSoFar = 0;
                String noteValue = null;
                FundAccountAtmBranch atmBranchValue = null;
                String textValue = null;
                while (reading) {
                    // An index of -1 ends the loop, and any index above 2 throws
                    // UnknownFieldException. If text never arrives, textValue stays null and the
                    // constructor throws.
                    int index = input.d(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        textValue = input.k(serialDescriptor, 0);
                        seenSoFar |= 1;
                    } else if (index == 1) {
                        // For both optional keys, a repeat takes the first call and also hands
                        // over the value read before it. A first occurrence takes the second call.
                        noteValue = (String) (((seenSoFar & 2) != 0 ? input.H(serialDescriptor, 1, d1.b, noteValue) : input.q(serialDescriptor, 1, d1.b)));
                        seenSoFar |= 2;
                    } else if (index == 2) {
                        atmBranchValue = (FundAccountAtmBranch) (((seenSoFar & 4) != 0 ? input.H(serialDescriptor, 2, FundAccountAtmBranch.$serializer.INSTANCE, atmBranchValue) : input.q(serialDescriptor, 2, FundAccountAtmBranch.$serializer.INSTANCE)));
                        seenSoFar |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                text = textValue;
                note = noteValue;
                fundAccountAtmBranch = atmBranchValue;
                seen = seenSoFar;
            }
            input.b(serialDescriptor);
            return new FundAccountOtherData(seen, text, note, fundAccountAtmBranch);
        }

        @Override
        public FundAccountOtherData patch(Decoder decoder, FundAccountOtherData fundAccountOtherData) {
            g.f(decoder, "decoder");
            g.f(fundAccountOtherData, "old");
            g.f(decoder, "decoder");
            r.b.m.a.e0(this, decoder);
            throw null;
        }

        @Override
        public void serialize(Encoder encoder, FundAccountOtherData fundAccountOtherData) {
            g.f(encoder, "encoder");
            g.f(fundAccountOtherData, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            b output = encoder.a(serialDescriptor);
            g.f(fundAccountOtherData, "self");
            g.f(output, "output");
            g.f(serialDescriptor, "serialDesc");
            output.o(serialDescriptor, 0, fundAccountOtherData.text);
            // Each optional field is written when non-null, and a null one only when the check on
            // output passes. Writes keep index order, with note before atmBranch.
            if (!g.a(fundAccountOtherData.note, null) || output.A(serialDescriptor, 1)) {
                output.t(serialDescriptor, 1, d1.b, fundAccountOtherData.note);
            }
            if (!g.a(fundAccountOtherData.atmBranch, null) || output.A(serialDescriptor, 2)) {
                output.t(serialDescriptor, 2, FundAccountAtmBranch.$serializer.INSTANCE, fundAccountOtherData.atmBranch);
            }
            output.b(serialDescriptor);
        }
    }
}
