/*
 * Wraps a native recognizer for old German ID documents. Every setting getter and setter forwards
 * to a static native function with the handle from getNativeContext(), so configuration lives in
 * native memory and not in Java fields. The nested Result is bound to the native result context
 * owned by the recognizer and reads images, encoded image bytes, MRZ data and place of birth back
 * from native code on each call. Construction, cloning, parceling and serialization each either
 * create a native context or act on an existing one, and destruct frees one. The static
 * initializer runs Codeline.initialize() when the class loads, before any constructor or factory
 * here can reach native code.
 */
package com.microblink.entities.recognizers.blinkid.germany;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.SignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.SignatureImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeSignatureImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedSignatureImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.SignatureImageResult;
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.Codeline;

@Deprecated
public final class GermanyIdOldRecognizer extends
        Recognizer<GermanyIdOldRecognizer.Result> implements FaceImageOptions,
        FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions,
        FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Runs once at class load, so it precedes every native call made from the constructors,
        // factories and CREATOR of this class.
        Codeline.initialize();
    }

    public GermanyIdOldRecognizer() {
        // Builds a fresh native recognizer and hands its handle to the long constructor, which
        // also creates the matching Result.
        this(nativeConstruct());
    }

    @Override
    public void consumeResultFrom(Entity otherRecognizer) {
        // Consuming from itself is a no-op, and the early return keeps the same native context
        // from being both source and destination.
        if (this == otherRecognizer) {
            return;
        }
        // Only the same recognizer type shares this result layout. A null argument also fails
        // instanceof, so it gets this IllegalArgumentException as well.
        if (!(otherRecognizer instanceof GermanyIdOldRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be GermanyIdOldRecognizer");
        }
        // The source is addressed by its Result's native context, not its recognizer context, and
        // its recognized values are copied into this recognizer's native result.
        nativeConsumeResult(getNativeContext(), otherRecognizer.getResult().getNativeContext());
    }

    @Override
    public void destruct(long nativeContext) {
        // Frees the native object behind the passed handle; no handle may be used after this.
        nativeDestruct(nativeContext);
    }

    public GermanyIdOldRecognizer(long nativeContext) {
        // The Result is bound to the result context that the given native recognizer owns, so its
        // getters always read what that native recognizer holds.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public byte[] serialize() {
        // Returns the native state as bytes; deserialize writes such bytes into this existing
        // context instead of creating a new recognizer.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] serializedState) {
        nativeDeserialize(getNativeContext(), serializedState);
    }

    @Override
    public GermanyIdOldRecognizer clone() {
        // The native object is copied and the copy wrapped, so the clone owns a separate handle
        // and gets its own Result.
        return new GermanyIdOldRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Validation runs before the native write, so the native setter is only reached with a DPI
        // that passed checkDpiRange.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // Same order as the full document DPI: range check first, then the native write.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setSignatureImageDpi(int signatureImageDpi) {
        // Same range check before the native write as the other DPI setters.
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(getNativeContext(), signatureImageDpi);
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(final boolean returnEncodedFaceImage) {
        // Each encode flag is stored natively on its own, apart from the matching return flag.
        encodeFaceImageNativeSet(getNativeContext(), returnEncodedFaceImage);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(final boolean returnEncodedFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), returnEncodedFullDocumentImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeSignatureImage(final boolean returnEncodedSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), returnEncodedSignatureImage);
    }

    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnSignatureImage(final boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    public void setExtractPlaceOfBirth(boolean extractPlaceOfBirth) {
        // Controls whether the native side extracts place of birth, which Result.getPlaceOfBirth
        // then reads.
        extractPlaceOfBirthNativeSet(getNativeContext(), extractPlaceOfBirth);
    }

    public boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // Factors cross into native code as a flat float array. A null argument fails with
        // NullPointerException here, since serializeToArray is called on it directly.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Built from the float array the native side returns, so to change the factors, pass an
        // object back through the setter.
        return ImageExtensionFactors.createFromArray(
                fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Glare detection is another flag kept only in the native context.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Holds no Java-side values: every getter queries the native result context at call time, so
     * it reflects the latest recognition or consumed result.
     */
    public static final class Result extends Recognizer.Result implements
            FaceImageResult,
            FullDocumentImageResult,
            EncodedFaceImageResult,
            EncodedFullDocumentImageResult,
            EncodedSignatureImageResult,
            SignatureImageResult {

        public Result(long nativeContext) {
            // The context is either the one owned by a recognizer or a standalone one from
            // createNativeContext.
            super(nativeContext);
        }

        public static long createNativeContext() {
            // Allocates a standalone native result context, used when a Result is unparceled
            // without a recognizer.
            return nativeConstruct();
        }

        @Override
        public Image getFaceImage() {
            long imagePtr = faceImageNativeGet(getNativeContext());
            // A zero pointer means no face image is available, and the getter returns null instead
            // of building an Image.
            if (imagePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentImage() {
            long imagePtr = fullDocumentImageNativeGet(getNativeContext());
            // Same zero-pointer check as the face image: zero yields null.
            if (imagePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // Encoded bytes come straight from native code, with no pointer check here.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        @Override
        public Image getSignatureImage() {
            long imagePtr = signatureImageNativeGet(getNativeContext());
            // Zero pointer again means no signature image, returning null.
            if (imagePtr != 0) {
                return ImageBuilder.buildImageFromNativeContext(imagePtr, true, this);
            } else {
                return null;
            }
        }

        public MrzResult getMrzResult() {
            long mrzResultPtr = mrzResultNativeGet(getNativeContext());
            // Unlike the images, a zero MRZ pointer is treated as an error: it throws
            // RuntimeException instead of returning null.
            if (mrzResultPtr == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The MrzResult is given this Result along with the pointer.
            return new MrzResult(mrzResultPtr, this);
        }

        public String getPlaceOfBirth() {
            // Read from native code on each call; filled only when place-of-birth extraction is
            // enabled on the recognizer.
            return placeOfBirthNativeGet(getNativeContext());
        }

        @Override
        public byte[] serialize() {
            // Serializes the result state, separate from the recognizer's settings serialization.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void destruct(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @Override
        public void deserialize(byte[] serializedState) {
            nativeDeserialize(getNativeContext(), serializedState);
        }

        @Override
        public Result clone() {
            // Copies the native result, so the clone no longer tracks the recognizer it came from.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // A fixed label with no field values, so printing a result never shows recognized
            // data.
            return "Germany Id Old Recognizer";
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A new native result context is allocated first, then filled from the parcel, so
                // an unparceled result never shares a handle with the sender.
                Result result = new Result(createNativeContext());
                Result.restoreFromParcel(result, in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static void restoreFromParcel(Result result, Parcel in) {

            // The parcel is read by the inherited readFromParcel into the already constructed
            // native context.
            result.readFromParcel(in);
        }

        /**
         * These static natives take the handle explicitly, which is why every instance method
         * passes getNativeContext().
         */
        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] bytes);

        public static native long faceImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native long mrzResultNativeGet(long nativeContext);

        public static native String placeOfBirthNativeGet(long nativeContext);
    }

    public static long createNativeContext() {
        // Allocates a new native recognizer and returns its handle, used by CREATOR before the
        // base class reads the parcel.
        return nativeConstruct();
    }

    public GermanyIdOldRecognizer(Parcel in, long nativeContext) {
        // Binds a Result to the new context's result context and passes the parcel to the base
        // constructor to restore state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public static final Parcelable.Creator<GermanyIdOldRecognizer> CREATOR = new Parcelable.Creator<GermanyIdOldRecognizer>() {
        @Override
        public GermanyIdOldRecognizer createFromParcel(Parcel in) {
            // Each unparceled recognizer gets a fresh native context, so it never shares native
            // memory with the parceled original.
            return new GermanyIdOldRecognizer(in, createNativeContext());
        }

        @Override
        public GermanyIdOldRecognizer[] newArray(int size) {
            return new GermanyIdOldRecognizer[size];
        }
    };

    /**
     * Recognizer-level natives, each pairing a setter and getter per option, all keyed by the raw
     * recognizer handle.
     */
    public static native long nativeConstruct();

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] bytes);

    public static native void nativeConsumeResult(long nativeContext, long fromNativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean returnEncodedImage);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean returnEncodedImage);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);

    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);

    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    public static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);

    public static native boolean extractPlaceOfBirthNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    public static native boolean detectGlareNativeGet(long nativeContext);
}
