/*
 * Wraps the native recognizer for the back side of Polish ID documents, together with its nested
 * Result, as thin Java shells over native contexts. Every option getter and setter, and every
 * result field, is a static native call keyed by the handle from getNativeContext, so no option
 * value lives in a Java field. A recognizer binds its Result at construction to the result context
 * that nativeGetNativeResultContext derives from the recognizer's own context. Cloning,
 * serializing and parceling all go through native copy, serialize and construct calls, and the
 * static initializer runs before any of them.
 */
package com.microblink.entities.recognizers.blinkid.poland;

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

/**
 * This recognizer performs scanning of the back side of Polish ID documents. Does not perform image face extraction and parsing,
 * use {@link PolandIdFrontRecognizer} instead.
 */
@Deprecated
public final class PolandIdBackRecognizer extends Recognizer<PolandIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * A {@link PolandIdBackRecognizer} result
     */
    public static final class Result extends Recognizer.Result implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * Wraps a handle it is given rather than allocating one, so callers pass either a context
         * derived from a recognizer or a fresh one from createNativeContext.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Allocates an empty native result context; the parcel CREATOR below uses it before the
         * parcel contents are read in.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static native long nativeConstruct();

        public static native byte[] nativeSerialize(long ctx);

        public static native void nativeDeserialize(long ctx, byte[] data);

        public static native void nativeDestruct(long ctx);

        public static native long nativeCopy(long ctx);

        /**
         * Returns a native image handle, where zero means no full document image is present.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns a native handle to the MRZ data, where zero means none is available.
         */
        public static native long mrzResultNativeGet(long nativeContext);

        /**
         * @return image of the scanned document
         */
        @Override
        public Image getFullDocumentImage() {
            // A zero handle means the native side holds no image, so null is returned instead of
            // building an Image around an invalid context.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Passes the native bytes through as they come, with no zero or null check like the
            // one the image getter applies to its handle.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * @return result of Machine Readable Zone of the currently scanned Document that
         * encapsulates all data extracted from it
         */
        public MrzResult getMrzResult() {
            // Unlike the image getter, a zero handle is treated as an error here: the method
            // throws RuntimeException and never returns null, so callers must be ready for the
            // exception rather than a null check.
            long mrzNative = mrzResultNativeGet(getNativeContext());
            if (mrzNative != 0) {
                return new MrzResult(mrzNative, this);
            } else {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
        }

        @Override
        public String toString() {
            // Returns a fixed label and no scanned data, so logging a Result never prints field
            // values.
            return "Poland Id Back Recognizer";
        }

        @Override
        public void destroyNativeContext(long nativeContext) {
            // Frees the handle it is given through the Result's own nativeDestruct, not the
            // recognizer's.
            nativeDestruct(nativeContext);
        }

        @Override
        public void deserialize(byte[] data) {
            // Loads the bytes into the existing native context; the Java object keeps the same
            // handle afterwards.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public Result clone() {
            // nativeCopy supplies a new handle, and the clone wraps that one, so it does not hold
            // this instance's handle.
            final long newContext = nativeCopy(getNativeContext());
            return new Result(newContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // A fresh native context is allocated first so that readFromParcel, reached
                // through fillFromParcel, has a handle on the new Result to fill.
                Result result = new Result(createNativeContext());
                fillFromParcel(result, in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Allocates nothing, so resultInstance must already wrap a native context before this is
         * called.
         */
        public static void fillFromParcel(Result resultInstance, Parcel in) {
            resultInstance.readFromParcel(in);
        }
    }

    static {
        // Runs when the class initializes, ahead of the native calls made by the constructors and
        // static factory methods below.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Allocates a native recognizer context; the parcel CREATOR uses it so each unparceled
     * recognizer gets its own handle.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }

    public static native long nativeConstruct();
    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] data);
    public static native void nativeDestruct(long nativeContext);
    public static native long nativeCopy(long nativeContext);
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    /**
     * Takes the receiving recognizer's context first and the source result context second;
     * consumeResultFrom supplies both.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeResultContext);
    public static native boolean detectGlareNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Array with image extension factors that were set using
     * {@link #setFullDocumentImageExtensionFactors(ImageExtensionFactors)}
     *
     * @return image extension factors
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors are held natively as a float array, so they are rebuilt here with
        // createFromArray, the counterpart of serializeToArray in the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * Should glare be detected on the document
     *
     * @return whether glare detection is enabled
     */
    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set if glare should be detected on the document
     *
     * @param detectGlare should the glare be detected
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Set the factors by which the full document image is extended in every direction.
     *
     * @param extensionFactors new image extension factors
     */
    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // A null argument fails with NullPointerException on serializeToArray before any native
        // call, so the stored factors stay as they were.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    /**
     * DPI setting for the full document image
     *
     * @return desired DPI value
     */
    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set the DPI setting for the full document image
     *
     * @param dpi desired DPI value
     */
    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the native set, so if it throws, the previously stored DPI
        // stays in effect.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Should full document image be returned
     *
     * @return boolean which indicates if the full document image should be extracted
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set if full document image should be returned when scanning is done
     *
     * @param returnFullDocumentImage should extract full document image or not
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Should the full document image be encoded and returned to the client
     *
     * @return boolean which indicates if the encoded full document image should be returned to the client
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set if the full document image should be encoded and returned to the client
     *
     * @param encodeFullDocumentImage should the encoded full document image should be returned to the client or not
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Consume document result from specified recognizer.
     * @param otherRecognizer The other recognizer whose results are consumed.
     * @throws IllegalArgumentException if the parameter doesn't have the type the same as this recognizer.
     */
    @Override
    public void consumeResultFrom(Entity otherRecognizer) {
        // Passing this same instance is a no-op. A null argument is not equal to this and fails
        // the instanceof test, so it also ends in IllegalArgumentException.
        if (this != otherRecognizer) {
            if (!(otherRecognizer instanceof PolandIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be PolandIdBackRecognizer");
            }
            // Only the other recognizer's result handle goes to native code, not its recognizer
            // handle.
            nativeConsumeResult(getNativeContext(), otherRecognizer.getResult().getNativeContext());
        }
    }

    public PolandIdBackRecognizer() {
        // Creates a new native recognizer and delegates to the handle constructor, which binds the
        // matching Result.
        this(nativeConstruct());
    }

    public PolandIdBackRecognizer(Parcel parcel, long nativeContext) {
        // Builds the Result around the context derived from nativeContext and hands it, with the
        // parcel, to the superclass constructor.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public PolandIdBackRecognizer(long nativeContext) {
        // The Result handle is derived from nativeContext rather than allocated separately, tying
        // each Result to the recognizer it came from.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void destroyNativeContext(long nativeContext) {
        // Frees the recognizer context through the recognizer's nativeDestruct, separate from the
        // Result's destructor.
        nativeDestruct(nativeContext);
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public PolandIdBackRecognizer clone() {
        final long newContext = nativeCopy(getNativeContext());
        // The clone gets its own recognizer context from nativeCopy, and its constructor derives a
        // new Result from that copy instead of reusing this instance's Result.
        return new PolandIdBackRecognizer(newContext);
    }

    public static final Parcelable.Creator<PolandIdBackRecognizer> CREATOR = new Parcelable.Creator<PolandIdBackRecognizer>() {
        public PolandIdBackRecognizer createFromParcel(Parcel in) {
            // Each unparceled recognizer starts with a newly allocated native context; the parcel
            // itself is applied by the superclass constructor.
            return new PolandIdBackRecognizer(in, createNativeContext());
        }

        public PolandIdBackRecognizer[] newArray(int size) {
            return new PolandIdBackRecognizer[size];
        }
    };
}
