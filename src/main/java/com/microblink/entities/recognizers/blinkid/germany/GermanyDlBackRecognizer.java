/*
 * Java wrapper over a native recognizer and its result, where the long context handle is the only
 * state each object keeps. Every option getter and setter forwards straight to a native function
 * keyed by that handle, so settings live entirely on the native side. A recognizer is built from a
 * native context, and its Result wraps the result context derived from that recognizer context.
 * Cloning, serializing and parceling all create or fill a native context, and the Java wrapper is
 * then attached to it. The static initializer must run before any of these native calls.
 */
package com.microblink.entities.recognizers.blinkid.germany;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

public final class GermanyDlBackRecognizer extends Recognizer<GermanyDlBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Each function takes a handle from nativeConstruct or nativeCopy; the NativeGet/NativeSet
     * pairs back the option interfaces this class implements.
     */
    public native static long nativeConstruct();
    public native static long nativeCopy(long nativeThisContext);
    public native static void nativeDestruct(long nativeThisContext);
    public native static byte[] nativeSerialize(long nativeThisContext);
    public native static void nativeDeserialize(long nativeThisContext, byte[] data);
    public native static void nativeConsumeResult(long nativeThisContext, long nativeOtherContext);
    public native static boolean returnFullDocumentImageNativeGet(long nativeThisContext);
    public native static void returnFullDocumentImageNativeSet(long nativeThisContext, boolean flag);
    public native static int fullDocumentImageDpiNativeGet(long nativeContext);
    public native static void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    public native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    public native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);
    public native static boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    public native static boolean detectGlareNativeGet(long nativeContext);
    public native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    // Native code must be available before any native method of this class is used.
    static {
        NativeLibraryLoader.loadLibraries();
    }

    /**
     * Gives a fresh native context without a Java wrapper; the parcel creator at the end of the
     * class uses it before reading parcel data.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }
    
    public GermanyDlBackRecognizer() {
        // Allocates a new native context, then delegates to the handle constructor, which also
        // attaches the Result wrapper.
        this(nativeConstruct());
    }

    @Override
    public final void destroy(long nativeContext) {
        // Frees the native context handed in, which may be any handle, not only this object's own.
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        // The byte array captures native state, and deserialize can load it back into an existing
        // context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final GermanyDlBackRecognizer clone() {
        // nativeCopy makes a separate native context, so changes to the clone's settings do not
        // reach this recognizer; the handle constructor gives the copy its own Result wrapper.
        return new GermanyDlBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void deserialize(byte[] data) {
        // Overwrites this object's existing native context in place; no new context is allocated.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Passing this recognizer itself is a no-op; any other entity must be a
        // GermanyDlBackRecognizer, or the call throws IllegalArgumentException.
        if (this != other) {
            if (other instanceof GermanyDlBackRecognizer) {
                // Native code gets the other recognizer's result context, not its recognizer
                // context, together with this recognizer's own context.
                nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
            } else {
                throw new IllegalArgumentException("Parameter type has to be GermanyDlBackRecognizer");
            }
        }
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // checkDpiRange runs before the native set, so a DPI outside the allowed range never
        // reaches native code.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors travel as a float array: createFromArray rebuilds the object here, and
        // serializeToArray in the setter produces that array.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Reads extracted fields from a native result context; every getter queries native code on
     * each call rather than caching values.
     */
    public static final class Result extends Recognizer.Result implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        @Override
        public final GermanyDlBackRecognizer.Result clone() {
            // Inside this nested class, nativeCopy resolves to Result.nativeCopy, so this copies
            // the result context and not the recognizer context.
            return new GermanyDlBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        public native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        public native static long fullDocumentImageNativeGet(long nativeContext);
        public native static DateResult dateOfIssueB10NativeGet(long nativeContext);
        public native static boolean dateOfIssueB10NotSpecifiedNativeGet(long nativeContext);

        public native static long nativeConstruct();
        public native static long nativeCopy(long nativeThisContext);
        public native static void nativeDeserialize(long nativeThisContext, byte[] data);
        public native static void nativeDestruct(long nativeThisContext);
        public native static byte[] nativeSerialize(long nativeThisContext);

        public static long createNativeContext() {
            // Produces a standalone result context that belongs to no recognizer; the Result
            // CREATOR relies on it.
            return nativeConstruct();
        }

        /**
         * Wraps an existing handle; the constructor allocates nothing itself.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final byte[] serializeResult() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void destroy(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserializeResult(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // A returned handle of 0 means no image is available, and the method then returns null
            // instead of building an Image.
            long ndkImage = fullDocumentImageNativeGet(getNativeContext());
            if (ndkImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(ndkImage, true, this);
            } else {
                return null;
            }
        }

        /**
         * The same field also has a separate native flag, read by isDateOfIssueB10NotSpecified.
         */
        public final DateResult getDateOfIssueB10() {
            return dateOfIssueB10NativeGet(getNativeContext());
        }

        public final boolean isDateOfIssueB10NotSpecified() {
            return dateOfIssueB10NotSpecifiedNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            return "Germany Dl Back Recognizer";
        }

        public static final Parcelable.Creator<GermanyDlBackRecognizer.Result> CREATOR = new Parcelable.Creator<GermanyDlBackRecognizer.Result>() {
            @Override
            public final GermanyDlBackRecognizer.Result createFromParcel(Parcel parcel) {
                // The parcel holds data, not a handle, so a fresh native result context is
                // allocated first and then filled from the parcel.
                GermanyDlBackRecognizer.Result result = new GermanyDlBackRecognizer.Result(GermanyDlBackRecognizer.Result.createNativeContext());

                readInto(result, parcel);

                return result;
            }

            @Override
            public final GermanyDlBackRecognizer.Result[] newArray(int size) {
                return new GermanyDlBackRecognizer.Result[size];
            }
        };

        /**
         * Static helper that loads parcel contents into an existing Result through readFromParcel.
         */
        public static void readInto(GermanyDlBackRecognizer.Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }
    }

    public GermanyDlBackRecognizer(long nativeContext) {
        // The Result is not built from its own new context; it wraps the context that
        // Entity.nativeGetNativeResultContext derives from this recognizer's context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public GermanyDlBackRecognizer(Parcel parcel, long nativeContext) {
        // Same wiring as the handle constructor, except the parcel also goes to the base
        // constructor along with the fresh context.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public static final Parcelable.Creator<GermanyDlBackRecognizer> CREATOR = new Parcelable.Creator<GermanyDlBackRecognizer>() {
        @Override
        public final GermanyDlBackRecognizer createFromParcel(Parcel parcel) {
            // A new native context is created before reading, because the parcel only carries
            // state to load into a context.
            return new GermanyDlBackRecognizer(parcel, GermanyDlBackRecognizer.createNativeContext());
        }

        @Override
        public final GermanyDlBackRecognizer[] newArray(int size) {
            return new GermanyDlBackRecognizer[size];
        }
    };
}
