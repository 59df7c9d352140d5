/*
 * Exposes a document recognizer backed by native memory that can return face, signature and
 * full-document images, each optionally encoded and with its own DPI. Every getter and setter
 * passes the recognizer's long handle to a static native accessor, so settings exist only on the
 * native side and are never mirrored in Java fields. The nested Result is built over a result
 * context derived from the recognizer's handle. It converts native image handles into Image
 * objects, with 0 meaning no image, and returns encoded bytes and the identifier string straight
 * from native code. Parcel restore, clone and serialization create or copy native contexts instead
 * of copying Java state.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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
import com.microblink.recognition.RecognitionInitializer;

/**
 * Face, signature and full-document image options, DPI values, extension factors and glare
 * detection all sit in the native recognizer behind getNativeContext(); the Java object only
 * carries that handle.
 */
@Deprecated
public final class CyprusIdFrontRecognizer extends Recognizer<CyprusIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
    // Must run before any native method of this class is used
    static { RecognitionInitializer.initialize(); }
    /**
     * Rebuilds a recognizer from a Parcel: a new native context is allocated before the superclass
     * constructor reads the parcel, so the parcel data always lands in a fresh native object.
     */
    public static final Parcelable.Creator<CyprusIdFrontRecognizer> CREATOR = new Parcelable.Creator<CyprusIdFrontRecognizer>() {
        public final CyprusIdFrontRecognizer createFromParcel(Parcel parcel) {
            // The (byte) 0 is only there to choose the three-argument constructor.
            return new CyprusIdFrontRecognizer(parcel, CyprusIdFrontRecognizer.newNativeContext(), (byte) 0);
        }

        public final CyprusIdFrontRecognizer[] newArray(int size) {
            return new CyprusIdFrontRecognizer[size];
        }
    };

    /**
     * The byte parameter is never read; this constructor just forwards to the two-argument Parcel
     * constructor.
     */
    public CyprusIdFrontRecognizer(Parcel in, long nativeContext, byte unused) {
        this(in, nativeContext);
    }

    public CyprusIdFrontRecognizer(Parcel in, long nativeContext) {
        // Entity.nativeGetNativeResultContext supplies the result context for this recognizer's
        // handle, so the Result and the recognizer share one native recognizer.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public CyprusIdFrontRecognizer(long nativeContext) {
        // Used by the no-argument constructor and clone with handles from nativeConstruct and
        // nativeCopy; the result context is derived from the given handle in the same way.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public CyprusIdFrontRecognizer() {
        // nativeConstruct allocates the native recognizer, and any starting option values come
        // from native code.
        this(CyprusIdFrontRecognizer.nativeConstruct());
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Passing this same recognizer is a silent no-op.
        if (this != entity) {
            if (entity instanceof CyprusIdFrontRecognizer) {
                // This recognizer's context is paired with the other recognizer's result context,
                // so the data comes from the other recognizer's Result object rather than from its
                // settings.
                CyprusIdFrontRecognizer.nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
            } else {
                // Non-matching types, and null since instanceof is false for it, are rejected with
                // IllegalArgumentException.
                throw new IllegalArgumentException("Parameter type has to be CyprusIdFrontRecognizer");
            }
        }
    }

    @Override
    public final void destroyNativeContext(long nativeContext) {
        // Releases whichever handle the caller passes in through nativeDestruct, rather than
        // reading getNativeContext(), so the caller decides which context goes.
        CyprusIdFrontRecognizer.nativeDestruct(nativeContext);
    }

    @Override
    public final int getFaceImageDpi() {
        return CyprusIdFrontRecognizer.faceImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return CyprusIdFrontRecognizer.fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The float array from native code is turned back into ImageExtensionFactors by
        // createFromArray, mirroring serializeToArray in the setter.
        return ImageExtensionFactors.createFromArray(CyprusIdFrontRecognizer.fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    @Override
    public final int getSignatureImageDpi() {
        return CyprusIdFrontRecognizer.signatureImageDpiNativeGet(this.getNativeContext());
    }

    /**
     * Each option has a static native get/set pair taking the recognizer handle first, and the
     * instance methods further down are thin wrappers over these.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFaceImageNativeGet(long nativeContext);

    public static native void encodeFaceImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native boolean encodeSignatureImageNativeGet(long nativeContext);

    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean value);

    public static native int faceImageDpiNativeGet(long nativeContext);

    public static native void faceImageDpiNativeSet(long nativeContext, int value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    public static native long nativeConstruct();

    /**
     * Receives this recognizer's handle and another recognizer's result handle; consumeResultFrom
     * is its only caller here.
     */
    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Returns the handle of a native copy of the given recognizer, which clone wraps.
     */
    public static native long nativeCopy(long nativeContext);

    /**
     * nativeDeserialize and nativeSerialize exchange the native recognizer's state as a byte
     * array, backing deserialize and serialize below.
     */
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

    @Override
    public final void setDetectGlare(boolean value) {
        CyprusIdFrontRecognizer.detectGlareNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final void setEncodeFaceImage(boolean value) {
        CyprusIdFrontRecognizer.encodeFaceImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean value) {
        CyprusIdFrontRecognizer.encodeFullDocumentImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final void setEncodeSignatureImage(boolean value) {
        CyprusIdFrontRecognizer.encodeSignatureImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // Face, full-document and signature DPI each have their own setter, and each runs this
        // range check before storing, so a rejected value leaves the previous one in native
        // memory.
        DpiOptionsUtils.checkDpiRange(dpi);
        CyprusIdFrontRecognizer.faceImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        CyprusIdFrontRecognizer.fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // Calling serializeToArray on a null factors argument throws NullPointerException before
        // the native setter runs.
        CyprusIdFrontRecognizer.fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final void setReturnFaceImage(boolean value) {
        CyprusIdFrontRecognizer.returnFaceImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final void setReturnFullDocumentImage(boolean value) {
        CyprusIdFrontRecognizer.returnFullDocumentImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final void setReturnSignatureImage(boolean value) {
        CyprusIdFrontRecognizer.returnSignatureImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final void setSignatureImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        CyprusIdFrontRecognizer.signatureImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return CyprusIdFrontRecognizer.detectGlareNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return CyprusIdFrontRecognizer.encodeFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return CyprusIdFrontRecognizer.encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeSignatureImage() {
        return CyprusIdFrontRecognizer.encodeSignatureImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return CyprusIdFrontRecognizer.returnFaceImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return CyprusIdFrontRecognizer.returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnSignatureImage() {
        return CyprusIdFrontRecognizer.returnSignatureImageNativeGet(this.getNativeContext());
    }

    @Override
    public final byte[] serialize() {
        return CyprusIdFrontRecognizer.nativeSerialize(this.getNativeContext());
    }

    public final CyprusIdFrontRecognizer clone() {
        // The clone gets its own native recognizer from nativeCopy and, via the long constructor,
        // its own Result over the copied result context.
        return new CyprusIdFrontRecognizer(CyprusIdFrontRecognizer.nativeCopy(this.getNativeContext()));
    }

    @Override
    public final void deserialize(byte[] b) {
        CyprusIdFrontRecognizer.nativeDeserialize(this.getNativeContext(), b);
    }

    /**
     * Same as nativeConstruct; the CREATOR uses it so a context exists before the parcel is read.
     */
    public static long newNativeContext() {
        return CyprusIdFrontRecognizer.nativeConstruct();
    }

    /**
     * Holds no Java fields: face, signature and full-document images and their encoded bytes, plus
     * the identifier text, are all read from the native result context on each call.
     */
    public static final class Result extends Recognizer.Result implements EncodedFaceImageResult, EncodedFullDocumentImageResult, EncodedSignatureImageResult, FaceImageResult, FullDocumentImageResult, SignatureImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public final Result createFromParcel(Parcel parcel) {
                // A fresh native result is created first, and the parcel is then read into it
                // through readFromParcel.
                Result result = new Result(Result.newNativeContext());
                Result.loadFromParcel(result, parcel);
                return result;
            }

            public final Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public Result(long nativeContext) {
            super(nativeContext);
        }

        public static long newNativeContext() {
            return Result.nativeConstruct();
        }

        /**
         * Reads the parcel given as dest into the Result given as in, by calling its
         * readFromParcel.
         */
        public static void loadFromParcel(Result in, Parcel dest) {
            in.readFromParcel(dest);
        }

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        public static native long faceImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns the identifier text straight from native code as a Java String.
         */
        public static native String idNumberNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Returns a native image handle, where 0 means there is no signature image.
         */
        public static native long signatureImageNativeGet(long nativeContext);

        @Override
        public final void destroyNativeContext(long nativeContext) {
            Result.nativeDestruct(nativeContext);
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            return Result.encodedFaceImageNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return Result.encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return Result.encodedSignatureImageNativeGet(this.getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            Image image;
            long imageContext = Result.faceImageNativeGet(this.getNativeContext());
            // A handle of 0 means no face image is present, so the getter returns null instead of
            // building an Image.
            if(imageContext != 0) {
                // The Image wraps the native handle directly and is given this Result as an
                // argument; the meaning of the true flag is decided inside ImageBuilder.
                image = ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            else {
                image = null;
            }

            return image;
        }

        @Override
        public final Image getFullDocumentImage() {
            Image image;
            long imageContext = Result.fullDocumentImageNativeGet(this.getNativeContext());
            // Follows the same 0-means-absent rule as getFaceImage.
            if(imageContext != 0) {
                image = ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            else {
                image = null;
            }

            return image;
        }

        public final String getIdNumber() {
            // No null or empty check happens here; callers see exactly what native code returns.
            return Result.idNumberNativeGet(this.getNativeContext());
        }

        @Override
        public final Image getSignatureImage() {
            Image image;
            long imageContext = Result.signatureImageNativeGet(this.getNativeContext());
            // Follows the same 0-means-absent rule, returning null when there is no signature
            // image.
            if(imageContext != 0) {
                image = ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            else {
                image = null;
            }

            return image;
        }

        @Override
        public final byte[] serialize() {
            return Result.nativeSerialize(this.getNativeContext());
        }

        public final Result clone() {
            // The clone wraps the handle from nativeCopy, not this result's handle.
            return new Result(Result.nativeCopy(this.getNativeContext()));
        }

        @Override
        public final void deserialize(byte[] b) {
            Result.nativeDeserialize(this.getNativeContext(), b);
        }

        @Override
        public final String toString() {
            // Returns a fixed label, not any recognized data.
            return "Cyprus Id Front Recognizer";
        }
    }
}
