/*
 * Exposes a document recognizer whose settings and results live entirely in native memory, reached
 * through a long handle. Every option getter and setter forwards that handle to a static native
 * accessor, so nothing is cached in Java and a read always returns what the native object
 * currently holds. The nested Result wraps a second native context derived from the recognizer's
 * own. It turns that context's handles into Image and MrzResult objects, or returns encoded image
 * bytes. Parcel restore, clone and byte-array serialization all work by creating or copying native
 * contexts, not Java fields.
 */
package com.microblink.entities.recognizers.blinkid.cyprus;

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

/**
 * Glare detection, full-document image return, encoding, DPI and extension factors are kept only
 * in the native recognizer addressed by getNativeContext(), and this class adds no Java state of
 * its own.
 */
@Deprecated
public final class CyprusIdBackRecognizer extends Recognizer<CyprusIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
    // Must run before any native method of this class is used
    static { RecognitionInitializer.initialize(); }
    /**
     * Restores a recognizer from a Parcel by allocating a fresh native context first; the (byte) 0
     * argument only selects the three-argument constructor, which hands the parcel, that context
     * and a Result built over it to the superclass.
     */
    public static final Parcelable.Creator<CyprusIdBackRecognizer> CREATOR = new Parcelable.Creator<CyprusIdBackRecognizer>() {
        public final CyprusIdBackRecognizer createFromParcel(Parcel parcel) {
            return new CyprusIdBackRecognizer(parcel, CyprusIdBackRecognizer.newNativeContext(), (byte) 0);
        }

        public final CyprusIdBackRecognizer[] newArray(int size) {
            return new CyprusIdBackRecognizer[size];
        }
    };

    public CyprusIdBackRecognizer(Parcel in, long nativeContext, byte unused) {
        this(in, nativeContext);
    }

    public CyprusIdBackRecognizer(Parcel in, long nativeContext) {
        // The Result is created from the result context that Entity.nativeGetNativeResultContext
        // derives from this recognizer's context, so both Java objects refer to the same native
        // recognizer state.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    public CyprusIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public CyprusIdBackRecognizer() {
        // nativeConstruct allocates the native recognizer; whatever defaults it starts with come
        // from native code.
        this(CyprusIdBackRecognizer.nativeConstruct());
    }

    @Override
    public final void consumeResultFrom(Entity entity) {
        // Consuming from itself does nothing, so recognizer.consumeResultFrom(recognizer) never
        // reaches native code.
        if (this != entity) {
            if (entity instanceof CyprusIdBackRecognizer) {
                // The native call takes this recognizer's own context but the other recognizer's
                // result context, so the data comes from the other recognizer's Result object.
                CyprusIdBackRecognizer.nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
            } else {
                // Any other entity type ends here, and so does null, since instanceof is false for
                // it.
                throw new IllegalArgumentException("Parameter type has to be CyprusIdBackRecognizer");
            }
        }
    }

    @Override
    public final void destroyNativeContext(long nativeContext) {
        CyprusIdBackRecognizer.nativeDestruct(nativeContext);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return CyprusIdBackRecognizer.fullDocumentImageDpiNativeGet(this.getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code returns the factors as a float array, and
        // ImageExtensionFactors.createFromArray rebuilds the object from the same layout that
        // serializeToArray produces in the setter.
        return ImageExtensionFactors.createFromArray(CyprusIdBackRecognizer.fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
    }

    /**
     * The static natives below come in get/set pairs: each takes the recognizer handle first and
     * reads or writes one option in native memory.
     */
    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean value);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int value);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] value);

    public static native long nativeConstruct();

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    /**
     * Returns the handle of a native copy of the given recognizer; clone wraps it in a new Java
     * object.
     */
    public static native long nativeCopy(long nativeContext);

    /**
     * nativeSerialize and nativeDeserialize form a byte-array round trip of the native
     * recognizer's state, used by serialize and deserialize below.
     */
    public static native void nativeDeserialize(long nativeContext, byte[] data);

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

    @Override
    public final void setDetectGlare(boolean value) {
        CyprusIdBackRecognizer.detectGlareNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean value) {
        CyprusIdBackRecognizer.encodeFullDocumentImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native setter, so if checkDpiRange throws, the stored
        // DPI stays unchanged.
        DpiOptionsUtils.checkDpiRange(dpi);
        CyprusIdBackRecognizer.fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException at serializeToArray, before anything
        // reaches native code.
        CyprusIdBackRecognizer.fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean value) {
        CyprusIdBackRecognizer.returnFullDocumentImageNativeSet(this.getNativeContext(), value);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return CyprusIdBackRecognizer.detectGlareNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return CyprusIdBackRecognizer.encodeFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return CyprusIdBackRecognizer.returnFullDocumentImageNativeGet(this.getNativeContext());
    }

    @Override
    public final byte[] serialize() {
        return CyprusIdBackRecognizer.nativeSerialize(this.getNativeContext());
    }

    public final CyprusIdBackRecognizer clone() {
        // Through the long constructor, the copy gets its own native recognizer from nativeCopy
        // and its own Result over that copy's result context.
        return new CyprusIdBackRecognizer(CyprusIdBackRecognizer.nativeCopy(this.getNativeContext()));
    }

    @Override
    public final void deserialize(byte[] b) {
        CyprusIdBackRecognizer.nativeDeserialize(this.getNativeContext(), b);
    }

    public static long newNativeContext() {
        return CyprusIdBackRecognizer.nativeConstruct();
    }

    /**
     * Holds no Java fields: each getter reads from the native result context and either builds an
     * Image or MrzResult wrapper or returns encoded bytes.
     */
    public static final class Result extends Recognizer.Result implements EncodedFullDocumentImageResult, FullDocumentImageResult {
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public final Result createFromParcel(Parcel parcel) {
                // A new native result is allocated first, and the parcel contents are then read
                // into it through readFromParcel.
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

        public static void loadFromParcel(Result in, Parcel dest) {
            in.readFromParcel(dest);
        }

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * getMrzResult treats a returned 0 as invalid and throws.
         */
        public static native long mrzResultNativeGet(long nativeContext);

        public static native long nativeConstruct();

        public static native long nativeCopy(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] data);

        public static native void nativeDestruct(long nativeContext);

        public static native byte[] nativeSerialize(long nativeContext);

        @Override
        public final void destroyNativeContext(long nativeContext) {
            Result.nativeDestruct(nativeContext);
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return Result.encodedFullDocumentImageNativeGet(this.getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            Image image;
            long imageContext = Result.fullDocumentImageNativeGet(this.getNativeContext());
            // A native handle of 0 means the result holds no full-document image, and the getter
            // then returns null instead of an Image.
            if(imageContext != 0) {
                // The Image wraps the native image handle directly and receives this Result as an
                // argument; what the true flag controls is decided inside ImageBuilder.
                image = ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            else {
                image = null;
            }

            return image;
        }

        public final MrzResult getMrzResult() {
            long mrzContext = Result.mrzResultNativeGet(this.getNativeContext());
            // Unlike the image getters, a missing MRZ context is reported as a RuntimeException
            // rather than as null.
            if(mrzContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }

            return new MrzResult(mrzContext, this);
        }

        @Override
        public final byte[] serialize() {
            return Result.nativeSerialize(this.getNativeContext());
        }

        public final Result clone() {
            // The clone wraps the handle from nativeCopy, not this result's own handle.
            return new Result(Result.nativeCopy(this.getNativeContext()));
        }

        @Override
        public final void deserialize(byte[] b) {
            Result.nativeDeserialize(this.getNativeContext(), b);
        }

        @Override
        public final String toString() {
            return "Cyprus Id Back Recognizer";
        }
    }
}
