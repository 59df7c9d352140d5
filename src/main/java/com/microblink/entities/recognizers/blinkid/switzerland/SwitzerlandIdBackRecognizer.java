/*
 * Wraps a native recognizer that reads the back of a Swiss identity card, keeping almost no state
 * in Java: every setting and every result field is reached by passing a stored native context
 * handle to a static native function. The recognizer and its nested Result each hold one handle.
 * The recognizer's Result is built around the result handle that the native side reports for the
 * recognizer's own context. The setter methods choose which fields and images get extracted, and
 * the Result getters read back what recognition produced. The static initializer loads the native
 * library before any of these calls can run.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 *
 * @deprecated This class is deprecated.
 */
@Deprecated
public final class SwitzerlandIdBackRecognizer extends Recognizer<SwitzerlandIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Thin view over native result memory: no field values live in Java, so each getter makes a
     * fresh native call and always reflects the current native state.
     */
    public static final class Result extends Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // Restoring from a parcel first allocates an empty native result and then fills it
                // from the parcel, because readFromParcel needs a live handle to write into.
                Result result = new Result(createNativeHandle());
                fillFromParcel(result, in);
                return result;
            }
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static long createNativeHandle() {
            return Result.nativeConstruct();
        }

        public static void fillFromParcel(Result result, Parcel in) {
            result.readFromParcel(in);
        }

        public String getAuthority() {
            return authorityNativeGet(getNativeContext());
        }

        /**
         * Dates come back as DateResult objects built by the native getter rather than as raw
         * strings.
         */
        public DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public MrzResult getMrzResult() {
            // A zero handle means the native side has no MRZ result to expose.
            long handle = mrzResultNativeGet(getNativeContext());

            // Unlike getFullDocumentImage, a missing value here throws a RuntimeException instead
            // of returning null, so callers cannot test for absence by checking for null.
            if ( handle == 0 ) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }

            // The MrzResult receives this Result together with the child handle, not just the
            // handle alone.
            return new MrzResult(handle, this);
        }

        public String getPlaceOfOrigin() {
            return placeOfOriginNativeGet(getNativeContext());
        }

        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Deprecated
        public String getHeight() {
            // The value is returned as a String exactly as the native side reports it, with no
            // parsing into a number.
            return heightNativeGet(getNativeContext());
        }

        @Override
        public byte[] serialize() {
            return Result.nativeSerialize(getNativeContext());
        }

        @Override
        public void destruct(long nativeContext) {
            Result.nativeDestruct(nativeContext);
        }

        @Override
        public void deserialize(byte[] data) {
            Result.nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // Wraps the handle returned by nativeCopy in a new Result instead of sharing this
            // object's handle, so the clone and the original each pass their own context to
            // destruct.
            return new Result(Result.nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // The label is a fixed string and contains no extracted data, so it is safe to print
            // or log.
            return "Switzerland Id Back Recognizer";
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the encoded bytes from the native side; whether they are filled depends on
            // the recognizer's setEncodeFullDocumentImage flag.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // Zero means no document image is available, for example when returning the image was
            // not enabled on the recognizer.
            long fdiNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (fdiNativeContext != 0) {
                // The Image is built over the native image context and is given this Result along
                // with it, rather than being detached from it.
                return ImageBuilder.buildImageFromNativeContext(fdiNativeContext, true, this);
            } else {
                // Callers must handle null here; there is no exception for a missing image.
                return null;
            }
        }

        // native methods
        public static native byte[] nativeSerialize(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] bytes);
        public static native void nativeDestruct(long nativeContext);
        public static native long nativeConstruct();
        public static native long nativeCopy(long nativeContext);

        public static native String authorityNativeGet(long nativeContext);
        public static native DateResult dateOfExpiryNativeGet(long nativeContext);
        public static native DateResult dateOfIssueNativeGet(long nativeContext);
        public native static long mrzResultNativeGet(long nativeContext);
        public static native String placeOfOriginNativeGet(long nativeContext);
        public static native String sexNativeGet(long nativeContext);
        public native static String heightNativeGet(long nativeContext);
        public static native long fullDocumentImageNativeGet(long nativeContext);
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
    }


    /**
     * Recognizer-level native functions: each one takes the recognizer's context handle, never the
     * Result's, except nativeConsumeResult, which also takes a result handle.
     */
    public static native long nativeConstruct();
    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);
    public static native long nativeCopy(long nativeContext);
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);
    public native static boolean returnFullDocumentImageNativeGet(long nativeContext);
    public native static void returnFullDocumentImageNativeSet(long nativeContext, boolean value);
    public native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    public native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
    public native static void extractAuthorityNativeSet(long nativeContext, boolean extractAuthority);
    public native static boolean extractAuthorityNativeGet(long nativeContext);
    public native static void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    public native static boolean extractDateOfExpiryNativeGet(long nativeContext);
    public native static void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);
    public native static boolean extractDateOfIssueNativeGet(long nativeContext);
    public native static boolean extractHeightNativeGet(long nativeContext);
    public native static void extractHeightNativeSet(long nativeContext, boolean extractHeight);
    public native static boolean extractPlaceOfOriginNativeGet(long nativeContext);
    public native static void extractPlaceOfOriginNativeSet(long nativeContext, boolean extractPlaceOfOrigin);
    public native static boolean extractSexNativeGet(long nativeContext);
    public native static void extractSexNativeSet(long nativeContext, boolean extractSex);
    public static native boolean detectGlareNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean glareDetection);

    // make sure the native code is ready before any instance is created
    static {
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<SwitzerlandIdBackRecognizer> CREATOR = new Parcelable.Creator<SwitzerlandIdBackRecognizer>() {
        public SwitzerlandIdBackRecognizer createFromParcel(Parcel in) {
            // The parcel path allocates a fresh native recognizer first and then hands the parcel
            // to the superclass constructor to restore state into it.
            return new SwitzerlandIdBackRecognizer(in, createNativeHandle());
        }

        public SwitzerlandIdBackRecognizer[] newArray(int size) {
            return new SwitzerlandIdBackRecognizer[size];
        }
    };

    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public SwitzerlandIdBackRecognizer() {
        // The default constructor allocates a new native recognizer with default settings.
        this(nativeConstruct());
    }

    public SwitzerlandIdBackRecognizer(long nativeContext) {
        // Result wraps the result context that the native side reports for this recognizer's
        // handle, so reading the Result reads this recognizer's own output without a separate copy
        // step.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public SwitzerlandIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public final byte[] serialize() {
        return SwitzerlandIdBackRecognizer.nativeSerialize(getNativeContext());
    }

    @Override
    public final void destruct(long nativeContext) {
        SwitzerlandIdBackRecognizer.nativeDestruct(nativeContext);
    }

    @Override
    public final void deserialize(byte[] data) {
        SwitzerlandIdBackRecognizer.nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public final SwitzerlandIdBackRecognizer clone() {
        // The clone gets the handle returned by nativeCopy. Like every new instance built through
        // this constructor, its Result is bound to the copied handle, not to the original's.
        return new SwitzerlandIdBackRecognizer(SwitzerlandIdBackRecognizer.nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity consumeResultFrom) {
        // Consuming from itself is skipped entirely, which avoids a native call that would read
        // and write the same result.
        if ( this != consumeResultFrom ) {
            if ( !( consumeResultFrom instanceof SwitzerlandIdBackRecognizer ) ) {
                // Any other entity type is rejected before any native call, so a mismatched
                // recognizer never reaches nativeConsumeResult.
                throw new IllegalArgumentException("Parameter type has to be SwitzerlandIdBackRecognizer");
            }
            // The other recognizer's result handle is passed alongside this recognizer's context,
            // and the native side merges that result into this one.
            SwitzerlandIdBackRecognizer.nativeConsumeResult(getNativeContext(), consumeResultFrom.getResult().getNativeContext());
        }
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The DPI is checked before the native setter runs, so the native value changes only if
        // checkDpiRange returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Turning this on is what makes getEncodedFullDocumentImage on the Result carry data.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public void setReturnFullDocumentImage(boolean fullDocumentImage) {
        // Controls whether the Result's getFullDocumentImage can return an image or keeps
        // returning null.
        returnFullDocumentImageNativeSet(getNativeContext(), fullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Extension factors cross the native boundary as a flat float array; the getter rebuilds
        // an ImageExtensionFactors object from that array on every call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors fullDocumentImageExtensionFactors) {
        // The setter flattens the factors with serializeToArray, so passing null throws a
        // NullPointerException before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), fullDocumentImageExtensionFactors.serializeToArray());
    }

    /**
     * Each set/should pair below writes and reads a single native boolean through the recognizer
     * handle. Nothing is cached in Java, so a should call always reports the native value.
     */
    public void setExtractAuthority(boolean extractAuthority) {
        extractAuthorityNativeSet(getNativeContext(), extractAuthority);
    }

    public boolean shouldExtractAuthority() {
        return extractAuthorityNativeGet(getNativeContext());
    }

    public void setExtractDateOfExpiry(boolean extractDateOfExpiry) {
        extractDateOfExpiryNativeSet(getNativeContext(), extractDateOfExpiry);
    }

    public boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    /**
     * This flag pairs with the deprecated Result.getHeight, and uses the same read-through pattern
     * as the other extract flags.
     */
    public boolean shouldExtractHeight() {
        return extractHeightNativeGet(getNativeContext());
    }

    public void setExtractHeight(boolean extractHeight) {
        extractHeightNativeSet(getNativeContext(), extractHeight);
    }

    public boolean shouldExtractPlaceOfOrigin() {
        return extractPlaceOfOriginNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfOrigin(boolean extractPlaceOfOrigin) {
        extractPlaceOfOriginNativeSet(getNativeContext(), extractPlaceOfOrigin);
    }

    public boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    public void setExtractSex(boolean extractSex) {
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // The glare flag lives only in native state, like every other setting here.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }
}
