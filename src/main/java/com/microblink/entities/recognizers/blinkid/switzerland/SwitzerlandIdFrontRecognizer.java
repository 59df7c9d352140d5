/*
 * Configures document recognition and exposes its output through two thin Java wrappers over
 * native objects, each addressed by a long context handle. Every option getter and setter forwards
 * that handle to a static native method, so no option or field value is kept on the Java side. A
 * recognizer is built from a newly constructed native context, a copied one, or a parcel. Its
 * Result wraps a context derived from the recognizer's own handle. Options are written through the
 * recognizer and values are read back from the Result. The static initializer loads the native
 * library before any of these calls can run.
 */
package com.microblink.entities.recognizers.blinkid.switzerland;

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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibrary;
import com.microblink.results.date.DateResult;

@Deprecated
public final class SwitzerlandIdFrontRecognizer extends Recognizer<SwitzerlandIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
    /**
     * Assigned in the static block after the native library is loaded, so unparceling always has a
     * working nativeConstruct to allocate into.
     */
    public static final Parcelable.Creator<SwitzerlandIdFrontRecognizer> CREATOR;
    /**
     * Each NativeGet/NativeSet pair reads or writes one setting inside the native recognizer named
     * by the handle; the Java object holds no copy, so a value lives only as long as that native
     * object does.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    public static native boolean extractGivenNameNativeGet(long nativeContext);

    public static native void extractGivenNameNativeSet(long nativeContext, boolean value);

    public static native boolean extractSurnameNativeGet(long nativeContext);

    public static native void extractSurnameNativeSet(long nativeContext, boolean value);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    /**
     * Extension factors cross the boundary as a float array: setFullDocumentImageExtensionFactors
     * sends serializeToArray output and the getter rebuilds with createFromArray, so both must
     * agree on the array layout.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

    /**
     * Returns the handle of a new native recognizer; the wrapping Java object passes it back to
     * nativeDestruct through destruct.
     */
    public static native long nativeConstruct();

    /**
     * Merges the result identified by the second handle into the recognizer identified by the
     * first.
     */
    public static native void nativeConsumeResult(long nativeContext, long otherResultContext);

    public static native long nativeCopy(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native boolean returnFaceImageNativeGet(long nativeContext);

    public static native void returnFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean returnSignatureImageNativeGet(long nativeContext);

    public static native void returnSignatureImageNativeSet(long nativeContext, boolean value);

    public static native int signatureImageDpiNativeGet(long nativeContext);

    public static native void signatureImageDpiNativeSet(long nativeContext, int value);

    /**
     * Allocates a fresh native recognizer and delegates to the handle constructor.
     */
    public SwitzerlandIdFrontRecognizer() {
        this(nativeConstruct());
    }

    public SwitzerlandIdFrontRecognizer(long nativeContext) {
        // The Result is built from a context derived from this recognizer's handle, so reading the
        // Result reads this recognizer's own output rather than a separate copy.
        super(nativeContext, new SwitzerlandIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public SwitzerlandIdFrontRecognizer(Parcel in, long nativeContext) {
        // Same wiring as the handle constructor, but the superclass also receives the parcel so it
        // can restore state into the freshly allocated context.
        super(nativeContext, new SwitzerlandIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Frees only the recognizer's native object; the Result has its own destruct for its
        // context.
        nativeDestruct(nativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself is skipped, so a recognizer never merges its own result into
        // itself.
        if (this != other) {
            if (other instanceof SwitzerlandIdFrontRecognizer) {
                SwitzerlandIdFrontRecognizer otherRecognizer = (SwitzerlandIdFrontRecognizer)other;
                // Passes the other recognizer's result handle, not its recognizer handle, so data
                // flows from the other's output into this recognizer's native state.
                nativeConsumeResult(this.getNativeContext(), otherRecognizer.getResult().getNativeContext());
            } else {
                // Any other Entity subtype is rejected here, and so is null, because instanceof is
                // false for null.
                throw new IllegalArgumentException("Parameter type has to be SwitzerlandIdFrontRecognizer");
            }
        }
    }

    @Override
    public final byte[] serialize() {
        // The returned bytes are the input format nativeDeserialize expects, so serialize and
        // deserialize round-trip through the native layer.
        return nativeSerialize(this.getNativeContext());
    }

    @Override
    public final void deserialize(byte[] data) {
        nativeDeserialize(this.getNativeContext(), data);
    }

    @Override
    public final SwitzerlandIdFrontRecognizer clone() {
        // The clone gets its own handle from nativeCopy, and through the handle constructor its
        // Result is derived from that new handle rather than shared with this one.
        return new SwitzerlandIdFrontRecognizer(nativeCopy(this.getNativeContext()));
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Wraps the native float array in an ImageExtensionFactors on every call; changing the
        // returned object does not reach the recognizer unless it is passed back to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(this.getNativeContext(), detectGlare);
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        encodeFaceImageNativeSet(this.getNativeContext(), encodeFaceImage);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(this.getNativeContext(), encodeSignatureImage);
    }

    /**
     * Name extraction flags belong to no implemented interface, so they are reachable only through
     * this concrete type.
     */
    public final void setExtractGivenName(boolean extractGivenName) {
        extractGivenNameNativeSet(this.getNativeContext(), extractGivenName);
    }

    public final void setExtractSurname(boolean extractSurname) {
        extractSurnameNativeSet(this.getNativeContext(), extractSurname);
    }

    @Override
    public final void setFaceImageDpi(int faceImageDpi) {
        // checkDpiRange runs first, so the native value is written only after that check returns;
        // the face and signature DPI setters follow the same order.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(this.getNativeContext(), faceImageDpi);
    }

    @Override
    public final void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(this.getNativeContext(), fullDocumentImageDpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument fails with a NullPointerException before any native call is
        // made.
        fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(this.getNativeContext(), returnFaceImage);
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(this.getNativeContext(), returnSignatureImage);
    }

    @Override
    public final void setSignatureImageDpi(int signatureImageDpi) {
        DpiOptionsUtils.checkDpiRange(signatureImageDpi);
        signatureImageDpiNativeSet(this.getNativeContext(), signatureImageDpi);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractGivenName() {
        return extractGivenNameNativeGet(this.getNativeContext());
    }

    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(this.getNativeContext());
    }

    /**
     * Used by CREATOR to allocate a native recognizer before the parcel contents are read into it.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }

    static {
        // Must run before any native method of this class is used.
        NativeLibrary.ensureLoaded();
        CREATOR = new Parcelable.Creator<SwitzerlandIdFrontRecognizer>() {
            @Override
            public final SwitzerlandIdFrontRecognizer createFromParcel(Parcel source) {
                // Order matters: the new native context must exist before the constructor hands
                // the parcel to the superclass to restore into it.
                return new SwitzerlandIdFrontRecognizer(source, SwitzerlandIdFrontRecognizer.createNativeContext());
            }

            @Override
            public final SwitzerlandIdFrontRecognizer[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
                return new SwitzerlandIdFrontRecognizer[size];
            }
        };
    }

    /**
     * A read-only view of recognition output: every getter queries the native result on each call,
     * so values reflect the native state at call time.
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        public static final Parcelable.Creator<SwitzerlandIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<SwitzerlandIdFrontRecognizer.Result>() {
            @Override
            public final SwitzerlandIdFrontRecognizer.Result createFromParcel(Parcel source) {
                // Allocates an empty native result first, then fills it from the parcel, mirroring
                // the recognizer's unparceling order.
                SwitzerlandIdFrontRecognizer.Result result = new SwitzerlandIdFrontRecognizer.Result(SwitzerlandIdFrontRecognizer.Result.createNativeContext());
                SwitzerlandIdFrontRecognizer.Result.fillFromParcel(result, source);
                return result;
            }

            @Override
            public final SwitzerlandIdFrontRecognizer.Result[] newArray(int size) {
                return new SwitzerlandIdFrontRecognizer.Result[size];
            }
        };
        /**
         * Field accessors return Java values built by native code; image accessors return a native
         * image handle instead, with 0 meaning no image.
         */
        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native String givenNameNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        public static native long signatureImageNativeGet(long nativeContext);

        public static native String surnameNativeGet(long nativeContext);

        /**
         * Wraps the given handle; used both for the context derived from a recognizer and for
         * newly constructed or copied result contexts.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the native result behind this handle.
            nativeDestruct(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(this.getNativeContext());
        }

        @Override
        public final void deserialize(byte[] data) {
            nativeDeserialize(this.getNativeContext(), data);
        }

        @Override
        public final SwitzerlandIdFrontRecognizer.Result clone() {
            // nativeCopy yields a separate native result, so the clone has its own handle and its
            // own destruct.
            return new SwitzerlandIdFrontRecognizer.Result(nativeCopy(this.getNativeContext()));
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns the encoded face bytes as produced natively; whether they are present
            // depends on the recognizer's encodeFaceImage option.
            return encodedFaceImageNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(this.getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle means no face image exists and yields null; otherwise an Image is
            // built around the handle together with this Result.
            long nativeImageContext = faceImageNativeGet(this.getNativeContext());
            return nativeImageContext != 0L ? ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this) : null;
        }

        @Override
        public final Image getFullDocumentImage() {
            // Same zero-to-null mapping as the face image, applied to the full document image
            // handle.
            long nativeImageContext = fullDocumentImageNativeGet(this.getNativeContext());
            return nativeImageContext != 0L ? ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this) : null;
        }

        @Override
        public final Image getSignatureImage() {
            // Same zero-to-null mapping, applied to the signature image handle.
            long nativeImageContext = signatureImageNativeGet(this.getNativeContext());
            return nativeImageContext != 0L ? ImageBuilder.buildImageFromNativeContext(nativeImageContext, true, this) : null;
        }

        @Override
        public final String toString() {
            // Returns a fixed label and includes no field values, so logging a Result never reads
            // native data.
            return "Switzerland Id Front Recognizer";
        }

        public final String getGivenName() {
            // Read from the native result on every call; the Java side caches nothing.
            return givenNameNativeGet(this.getNativeContext());
        }

        public final String getSurname() {
            return surnameNativeGet(this.getNativeContext());
        }

        /**
         * The date arrives as a DateResult built by native code.
         */
        public final DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(this.getNativeContext());
        }

        /**
         * Used by CREATOR to allocate an empty native result before fillFromParcel runs.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static void fillFromParcel(SwitzerlandIdFrontRecognizer.Result result, Parcel source) {
            // Delegates to readFromParcel on the given result, which must already wrap a valid
            // native context.
            result.readFromParcel(source);
        }
    }
}
