/*
 * Exposes a deprecated recognizer for the front side of Egyptian ID cards as a thin Java layer
 * over native code. Every option getter and setter reads or writes the native recognizer context
 * held by the base class. The nested Result reads extracted values and images from its own native
 * result context. The constructors pair each recognizer context with a Result built on the result
 * context looked up from it, so the two stay bound together. Cloning, serialization and parcel
 * restore all go through native calls that copy, encode or fill a context, and each destroyContext
 * frees a context through the matching native destructor.
 */
package com.microblink.entities.recognizers.blinkid.egypt;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.imageoptions.FaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FaceImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFaceImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;

/**
 * Recognizer used to perform scanning of Egyptian ID Card front side
 */
@Deprecated
public final class EgyptIdFrontRecognizer extends Recognizer<EgyptIdFrontRecognizer.Result> implements FaceImageOptions,
        FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /** Result of scanning the Egyptian ID card front side. */
    public static final class Result extends Recognizer.Result implements EncodedFaceImageResult, EncodedFullDocumentImageResult,
            FaceImageResult, FullDocumentImageResult {

        /** Creates a new native result context. */
        public static long newNativeContext() {
            // Gives a fresh native result context that the caller must hand to a Result, which
            // then wraps it; the parcel creator below relies on this.
            return nativeConstruct();
        }

        /**
         * Wraps an existing native result context, which the base class returns from
         * getNativeContext for every native getter in this class.
         */
        public Result(long context) {
            super(context);
        }

        @Override
        public byte[] serialize() {
            // Serialization is done entirely natively on this result's context; deserialize writes
            // into the same context instead of creating a new one.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public String toString() {
            return "Egypt Id Front Recognizer";
        }

        /** Get encoded face image. */
        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /** Get encoded full document image. */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /** Get recognized face image. */
        @Override
        public Image getFaceImage() {
            // A native context of 0 means no face image is available, so null is returned instead
            // of building an Image; otherwise the Image is built with this result passed to the
            // builder.
            final long imageContext = faceImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        /** Get recognized full document image. */
        @Override
        public Image getFullDocumentImage() {
            // Same rule as the face image: an image context of 0 yields null.
            final long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            } else {
                return null;
            }
        }

        /** Get national number value. */
        public String getNationalNumber() {
            // Read from the native context on every call; nothing is cached on the Java side, so
            // repeated calls reflect the current native state.
            return nationalNumberNativeGet(getNativeContext());
        }

        /**
         * Get Document number value.
         */
        public String getDocumentNumber(){
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * These natives are static and take the context explicitly, which is why every wrapper
         * above passes getNativeContext().
         */
        public static native long nativeConstruct();

        public static native void nativeDestruct(long context);

        public static native long nativeCopy(long context);

        public static native String nationalNumberNativeGet(long context);

        public static native String documentNumberNativeGet(long context);

        public static native byte[] encodedFaceImageNativeGet(long context);

        public static native long faceImageNativeGet(long context);

        public static native byte[] encodedFullDocumentImageNativeGet(long context);

        public static native long fullDocumentImageNativeGet(long context);

        public static native byte[] nativeSerialize(long context);

        public static native void nativeDeserialize(long context, byte[] serializedRepresentation);

        /** Create new recognizer result which is copy-result of this one */
        @Override
        public Result clone() {
            // The copy gets its own new context from nativeCopy rather than sharing this one, so
            // the clone does not wrap this result's context.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public void destroyContext(long nativeContext) {
            // Frees the context passed in as the argument, which is not necessarily the one
            // getNativeContext currently returns.
            nativeDestruct(nativeContext);
        }

        public static final Parcelable.Creator<EgyptIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<EgyptIdFrontRecognizer.Result>() {
            @Override
            public EgyptIdFrontRecognizer.Result createFromParcel(final Parcel parcel) {
                // A fresh native context is allocated first so that readInto has a context to fill
                // from the parcel.
                final Result r = new Result(Result.newNativeContext());
                readInto(r, parcel);
                return r;
            }

            @Override
            public EgyptIdFrontRecognizer.Result[] newArray(final int i) {
                return new EgyptIdFrontRecognizer.Result[i];
            }
        };

        /**
         * Static so that code outside the creator can fill an existing Result from a parcel; it
         * delegates to readFromParcel from the base class.
         */
        public static void readInto(EgyptIdFrontRecognizer.Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }
    }

    /**
     * Assigned in the static initializer at the end of the class, only after the native library
     * has been loaded.
     */
    public static final Parcelable.Creator<EgyptIdFrontRecognizer> CREATOR;

    /**
     * These recognizer-level natives act on the recognizer context, not on the result context used
     * by Result.
     */
    public static native long nativeConstruct();
    public static native void nativeDestruct(long context);
    public static native long nativeCopy(long context);
    public static native byte[] nativeSerialize(long context);
    public static native void nativeDeserialize(long context, byte[] serializedRepresentation);
    public static native void nativeConsumeResult(long context, long resultContext);

    /**
     * Native storage for the national number extraction option, read and written by
     * shouldExtractNationalNumber and setExtractNationalNumber.
     */
    public static native void extractNationalNumberNativeSet(long context, boolean extractNationalNumber);
    public static native boolean extractNationalNumberNativeGet(long context);



    public static native void encodeFaceImageNativeSet(long context, boolean encode);
    public static native boolean encodeFaceImageNativeGet(long context);

    public static native void returnFaceImageNativeSet(long context, boolean returnImage);
    public static native boolean returnFaceImageNativeGet(long context);

    public static native int faceImageDpiNativeGet(long context);
    public static native void faceImageDpiNativeSet(long context, int dpi);

    public static native void encodeFullDocumentImageNativeSet(long context, boolean encode);
    public static native boolean encodeFullDocumentImageNativeGet(long context);

    public static native void returnFullDocumentImageNativeSet(long context, boolean returnImage);
    public static native boolean returnFullDocumentImageNativeGet(long context);

    public static native int fullDocumentImageDpiNativeGet(long context);
    public static native void fullDocumentImageDpiNativeSet(long context, int dpi);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long context);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long context, float[] factors);

    public static native boolean detectGlareNativeGet(long context);
    public static native void detectGlareNativeSet(long context, boolean detect);


    /** Creates a new native recognizer context. */
    public static long newNativeContext() {
        return nativeConstruct();
    }

    /** Constructs new ID Card front recognizer. */
    public EgyptIdFrontRecognizer() {
        // Creates a new native recognizer context and hands it to the long constructor, which
        // builds the matching Result.
        this(nativeConstruct());
    }

    public EgyptIdFrontRecognizer(long context) {
        // The Result wraps the result context looked up from this recognizer context, so it reads
        // what this recognizer produces.
        super(context, new Result(Entity.nativeGetNativeResultContext(context)));
    }

    /**
     * Should the national number extraction be attempted.
     * @return current value of extract national number property.
     */
    public boolean shouldExtractNationalNumber(){
        // Like every option getter here, the value comes from the native context on each call
        // rather than from a Java field.
        return extractNationalNumberNativeGet(getNativeContext());
    }

    /**
     * Set the should attempt national number extraction property.
     * @param shouldExtract value of the property.
     */
    public void setExtractNationalNumber(final boolean shouldExtract) {
        extractNationalNumberNativeSet(getNativeContext(), shouldExtract);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFaceImage(final boolean encode) {
        encodeFaceImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(final boolean returnImage) {
        returnFaceImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(final int dpi) {
        // The range check runs before the native value is written, so it sees the value before the
        // native setting changes.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(final boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(final boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(final int dpi) {
        // Checked with the same range check as the face image DPI before the native write.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side keeps the factors as a float array; createFromArray turns it back into
        // an ImageExtensionFactors object.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(final ImageExtensionFactors factors) {
        // The factors are flattened with serializeToArray; a null argument fails with a
        // NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detect) {
        detectGlareNativeSet(getNativeContext(), detect);
    }

    @Override
    public void destroyContext(long nativeContext) {
        // Frees the given recognizer context through the recognizer's own destructor, separate
        // from the one Result uses.
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself does nothing. Any other entity must be an EgyptIdFrontRecognizer,
        // otherwise an IllegalArgumentException is thrown; if it is, its result context is passed
        // to nativeConsumeResult together with this recognizer's context.
        if (this != entity) {
            if (!(entity instanceof EgyptIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be EgyptIdFrontRecognizer");
            }
            nativeConsumeResult(getNativeContext(), entity.getResult().getNativeContext());
        }
    }

    @Override
    public byte[] serialize() {
        // Encodes the recognizer context natively; deserialize below writes data back into the
        // existing context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public EgyptIdFrontRecognizer clone() {
        // nativeCopy makes a new recognizer context, and the long constructor gives the clone its
        // own Result on that copy.
        return new EgyptIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    static {
        // The native library must be loaded before the native methods of this class can run, so
        // loading comes first in the static initializer.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<EgyptIdFrontRecognizer>() {
            @Override
            public EgyptIdFrontRecognizer createFromParcel(Parcel source) {
                // A new native context is created for every parcel and passed with the parcel to
                // the parcel constructor.
                return new EgyptIdFrontRecognizer(source, newNativeContext());
            }

            @Override
            public EgyptIdFrontRecognizer[] newArray(int size) {
                return new EgyptIdFrontRecognizer[size];
            }
        };
    }

    public EgyptIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Same pairing of recognizer context and Result as the long constructor, with the parcel
        // handed to the base class as well.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }
}
