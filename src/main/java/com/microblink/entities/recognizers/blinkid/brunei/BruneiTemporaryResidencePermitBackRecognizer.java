/*
 * Exposes a natively implemented document recognizer to Java, where every option and every result
 * field lives in native memory addressed by a long context handle. Instance methods pass that
 * handle from getNativeContext to static native functions, so the Java object holds no copy of the
 * settings. The nested Result class wraps a separate native result context that the recognizer
 * constructors obtain from the recognizer's own context. The static initializer has to run before
 * any native call, and a context must not be used once destroyNativeContext has released it.
 */
package com.microblink.entities.recognizers.blinkid.brunei;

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
import com.microblink.recognition.RecognitionInitializer;
import com.microblink.results.date.DateResult;

/**
 * The recognizer's setters and getters implement the option interfaces it declares by writing to
 * and reading from the native context, so a getter returns whatever the native side currently
 * holds.
 */
public final class BruneiTemporaryResidencePermitBackRecognizer extends Recognizer<BruneiTemporaryResidencePermitBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    // Must run before any native method of this class is used.
    static {
        RecognitionInitializer.ensureInitialized();
    }

    /**
     * A fresh native context is allocated first, then the parcel constructor passes both the
     * context and the parcel to the base constructor.
     */
    public static final Parcelable.Creator<BruneiTemporaryResidencePermitBackRecognizer> CREATOR = new Creator<BruneiTemporaryResidencePermitBackRecognizer>() {
        public BruneiTemporaryResidencePermitBackRecognizer createFromParcel(Parcel parcel) {
            return new BruneiTemporaryResidencePermitBackRecognizer(parcel, BruneiTemporaryResidencePermitBackRecognizer.createNativeContext());
        }

        public BruneiTemporaryResidencePermitBackRecognizer[] newArray(int size) {
            return new BruneiTemporaryResidencePermitBackRecognizer[size];
        }
    };

    public static native byte[] nativeSerialize(long nativeContext);

    public static native long nativeConstruct();

    @Override
    public void setReturnFullDocumentImage(boolean enabled) {
        // Each setter goes straight to native state, so a later shouldReturnFullDocumentImage call
        // reads back this same native flag.
        returnFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean enabled) {
        encodeFullDocumentImageNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * The flag is stored natively, and shouldExtractAddress reads it back through
     * extractAddressNativeGet.
     */
    public void setExtractAddress(boolean enabled) {
        extractAddressNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public void setExtractDateOfIssue(boolean enabled) {
        extractDateOfIssueNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public void setExtractPassportNumber(boolean enabled) {
        extractPassportNumberNativeSet(getNativeContext(), enabled);
    }

    public boolean shouldExtractPassportNumber() {
        return extractPassportNumberNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native write, so a value that DpiOptionsUtils rejects
        // never reaches native state.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors are flattened to a float array for the native side, and the getter rebuilds
        // them with createFromArray; a null argument throws NullPointerException when
        // serializeToArray is called.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean enabled) {
        detectGlareNativeSet(getNativeContext(), enabled);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final void destroyNativeContext(long nativeContext) {
        // Releases the native recognizer state for the given handle; the handle cannot be used
        // after this call.
        nativeDestruct(nativeContext);
    }

    /**
     * Allocates a new native recognizer context, and CREATOR uses it before it reads a parcel.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }

    public BruneiTemporaryResidencePermitBackRecognizer() {
        // The default constructor allocates its own native context, which this object then manages
        // through the base class.
        this(nativeConstruct());
    }

    public BruneiTemporaryResidencePermitBackRecognizer(long nativeContext) {
        // The Result is built on the result context that nativeGetNativeResultContext returns for
        // this recognizer's context, so the result getters read whatever the recognizer's native
        // side has written there.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    public BruneiTemporaryResidencePermitBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Delegates to the two-argument parcel constructor and ignores the byte argument.
     */
    public BruneiTemporaryResidencePermitBackRecognizer(Parcel parcel, long nativeContext, byte unused) {
        this(parcel, nativeContext);
    }

    @Override
    public final BruneiTemporaryResidencePermitBackRecognizer clone() {
        // nativeCopy duplicates the native state into a new context, so changing the clone's
        // options does not touch this instance's context.
        return new BruneiTemporaryResidencePermitBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Passing this recognizer itself does nothing. Passing another instance of this class
        // copies that instance's native result into this one. Passing any other Entity type throws
        // IllegalArgumentException.
        if (this != entity) {
            if (entity instanceof BruneiTemporaryResidencePermitBackRecognizer) {
                nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
                return;
            }
            throw new IllegalArgumentException("Parameter type has to be BruneiTemporaryResidencePermitBackRecognizer");
        }
    }

    @Override
    public final byte[] serialize() {
        // Returns the native state as bytes, and deserialize feeds such bytes back into an
        // existing context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] serializedData) {
        nativeDeserialize(getNativeContext(), serializedData);
    }

    /**
     * Every result getter queries the native result context on each call, so values are never
     * cached on the Java side.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements FullDocumentImageResult, EncodedFullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Creator<Result>() {
            public Result createFromParcel(Parcel parcel) {
                // A new native result context is allocated and then filled from the parcel by
                // readFromParcel.
                Result result = new Result(Result.createNativeContext());
                Result.readFromParcelInto(result, parcel);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * The static natives below take the result context explicitly; the instance getters supply
         * it through getNativeContext.
         */
        public static native String addressNativeGet(long nativeContext);

        public static native DateResult dateOfIssueNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native long mrzResultNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] serializedData);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native String passportNumberNativeGet(long nativeContext);

        /**
         * Allocates an empty native result context for the parcel CREATOR.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static void readFromParcelInto(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public final String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Returns the DateResult object that the native getter produces on each call.
         */
        public final DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        /**
         * Returns the byte array produced natively; whether it holds data is decided on the native
         * side.
         */
        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            // A zero handle means no image is available, so the method returns null instead of
            // building an Image.
            long fullDocumentImageNativeGet = fullDocumentImageNativeGet(getNativeContext());
            if (fullDocumentImageNativeGet != 0) {
                return ImageBuilder.buildImageFromNativeContext(fullDocumentImageNativeGet, true, this);
            }
            return null;
        }

        public final com.microblink.entities.recognizers.blinkid.mrtd.MrzResult getMrzResult() {
            long mrzResultNativeGet = mrzResultNativeGet(getNativeContext());
            // Unlike the image getter, a zero handle here is treated as an error: a
            // RuntimeException is thrown rather than null returned, so callers receive either a
            // wrapped MrzResult or an exception.
            if (mrzResultNativeGet != 0) {
                return new com.microblink.entities.recognizers.blinkid.mrtd.MrzResult(mrzResultNativeGet, this);
            }
            throw new RuntimeException("Invalid native context for mrzResult");
        }

        public final String getPassportNumber() {
            return passportNumberNativeGet(getNativeContext());
        }

        /**
         * Wraps an existing native result context; constructing a Result does not allocate one.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void destroyNativeContext(long nativeContext) {
            // Frees the native result context behind this Result.
            nativeDestruct(nativeContext);
        }

        @Override
        public final void deserialize(byte[] serializedData) {
            nativeDeserialize(getNativeContext(), serializedData);
        }

        @Override
        public final Result clone() {
            // The clone owns a natively copied result context, independent of the recognizer that
            // produced the original.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final String toString() {
            // Returns the same fixed label whatever the result contains.
            return "Brunei Temporary Residence Permit Back Recognizer";
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }
    }

    /**
     * The recognizer-level natives below are static and take the context handle explicitly; the
     * instance methods above supply it through getNativeContext.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean enabled);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean enabled);

    public static native boolean extractAddressNativeGet(long nativeContext);

    public static native void extractAddressNativeSet(long nativeContext, boolean enabled);

    public static native boolean extractDateOfIssueNativeGet(long nativeContext);

    public static native void extractDateOfIssueNativeSet(long nativeContext, boolean enabled);

    public static native boolean extractPassportNumberNativeGet(long nativeContext);

    public static native void extractPassportNumberNativeSet(long nativeContext, boolean enabled);

    /**
     * Returns the DPI stored natively, which setFullDocumentImageDpi range-checks before writing.
     */
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    /**
     * The native side works with the extension factors as a plain float array, in the layout that
     * ImageExtensionFactors serializes to.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * The first argument is this recognizer's context and the second is the other recognizer's
     * result context.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    public static native long nativeCopy(long nativeContext);

    /**
     * Overwrites the native recognizer state in place from bytes such as those nativeSerialize
     * returns.
     */
    public static native void nativeDeserialize(long nativeContext, byte[] serializedData);

    public static native void nativeDestruct(long nativeContext);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    /**
     * Paired with returnFullDocumentImageNativeGet, which reads the same native flag back.
     */
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean enabled);
}
