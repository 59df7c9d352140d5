/*
 * Carries the three texts shown by the scan line overlay: front side instructions, flip card
 * instructions and a glare warning. The Builder seeds each key with a localized string resource
 * from the given Context, setters replace single values, and build() reads them back by key into
 * an instance whose fields cannot change. create(context) is the shortcut that keeps all defaults.
 * The class is Parcelable, writing and reading its fields in one fixed order.
 */
package com.microblink.fragment.overlay.blinkcard.scanlineui;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.fragment.overlay.OverlayStringsBuilder;
import com.microblink.library.R;

/**
 * All Strings used in scan line UI.
 */
public class ScanLineOverlayStrings implements Parcelable {

    public final String flipCardInstructions;
    public final String frontSideInstructions;
    public final String glareMessage;

    private ScanLineOverlayStrings(String frontSideInstructions, String flipCardInstructions, String glareMessage) {
        this.frontSideInstructions = frontSideInstructions;
        this.flipCardInstructions = flipCardInstructions;
        this.glareMessage = glareMessage;
    }

    /**
     * Must read in the same order writeToParcel writes: front side, then flip card, then glare.
     * Swapping two reads would silently swap those texts after unparcelling.
     */
    private ScanLineOverlayStrings(Parcel in) {
        frontSideInstructions = in.readString();
        flipCardInstructions = in.readString();
        glareMessage = in.readString();
    }

    /**
     * The creator required by Parcelable; createFromParcel delegates to the private Parcel
     * constructor.
     */
    public static final Creator<ScanLineOverlayStrings> CREATOR = new Creator<ScanLineOverlayStrings>() {
        @Override
        public ScanLineOverlayStrings createFromParcel(Parcel in) {
            return new ScanLineOverlayStrings(in);
        }

        @Override
        public ScanLineOverlayStrings[] newArray(int size) {
            return new ScanLineOverlayStrings[size];
        }
    };

    public static ScanLineOverlayStrings create(Context context) {
        return new Builder(context).build();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(frontSideInstructions);
        parcel.writeString(flipCardInstructions);
        parcel.writeString(glareMessage);
    }

    public static class Builder extends OverlayStringsBuilder {

        /**
         * Defaults are loaded from resources when the builder is constructed, so any setter called
         * afterwards overrides the resource text for that key.
         */
        public Builder(Context context) {
            super(context);

            setString(Key.FRONT_SIDE_INSTRUCTIONS, getStringResource(R.string.mb_instructions_scan_front_side));
            setString(Key.FLIP_CARD_INSTRUCTIONS, getStringResource(R.string.mb_instructions_flip_card));
            setString(Key.GLARE_MESSAGE, getStringResource(R.string.mb_blink_card_glare));
        }

        public ScanLineOverlayStrings build() {
            return new ScanLineOverlayStrings(
                    getString(Key.FRONT_SIDE_INSTRUCTIONS),
                    getString(Key.FLIP_CARD_INSTRUCTIONS),
                    getString(Key.GLARE_MESSAGE)
            );
        }

        /**
         * The cast turns setString's return value into this Builder type, so these setters can be
         * chained with each other.
         */
        public Builder setFlipCardInstructions(String flipCardInstructions) {
            return (Builder) setString(Key.FLIP_CARD_INSTRUCTIONS, flipCardInstructions);
        }

        public Builder setFrontSideInstructions(String frontSideInstructions) {
            return (Builder) setString(Key.FRONT_SIDE_INSTRUCTIONS, frontSideInstructions);
        }

        public Builder setGlareMessage(String glareMessage) {
            return (Builder) setString(Key.GLARE_MESSAGE, glareMessage);
        }

        @Override
        public final Builder getSelf() {
            return this;
        }

        /**
         * Each key names one stored string. build() reads exactly these three, and the constructor
         * seeds all of them, so none is missing at build time.
         */
        public enum Key {
            FRONT_SIDE_INSTRUCTIONS,
            FLIP_CARD_INSTRUCTIONS,
            GLARE_MESSAGE
        }

    }
}
