/*
 * Wraps a native recognizer for the front side of a Jordan ID, and its native result, so Java code
 * can turn on extraction of date of birth, name and sex, configure face and full-document images,
 * read the results and send both through Android parcels. Each instance holds a handle from
 * nativeConstruct or nativeCopy, and every option forwards that handle to a static native setter
 * or getter, so no settings are kept in Java fields. The nested Result wraps the result context
 * that Entity.nativeGetNativeResultContext reports for that handle, and its getters read the
 * extracted fields and images straight from native memory. The static block loads the native
 * library before CREATOR or any native call.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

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
import com.microblink.results.date.DateResult;

/**
 * <h2>Photo Jordan Id Front</h2>
 * <p>
 * Recognizer which performs scanning of the front side of Jordan Id.
 * Result of the recognition will be of type {@link JordanIdFrontRecognizer.Result}
 * <p>
 */
@Deprecated
public final class JordanIdFrontRecognizer extends Recognizer<JordanIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {


    /**
     * Creates a recognizer wrapping the given native context.
     *
     * @param nativeContext native context of the recognizer
     */
    public JordanIdFrontRecognizer(long nativeContext) {
        // The result wraps the result context owned by the recognizer's native object and
        // allocates nothing of its own, so reading the result reflects that recognizer's native
        // state.
        super(nativeContext, new JordanIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Creates and initializes a new Photo Jordan Id Front Recognizer
     */
    public JordanIdFrontRecognizer() {
        // Allocates the native recognizer first, so the delegated constructor has a live handle
        // from which to fetch the result context.
        this(createNativeHandle());
    }

    /**
     * Shared by the default constructor and CREATOR; each call creates a separate native object
     * that this wrapper must later release through destroyNative.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    @Override
    public final void destroyNative(long nativeContext) {
        // Frees the native object for the handle given as the argument; that handle must not be
        // used afterward.
        nativeDestruct(nativeContext);
    }


    /**
     * Method used to tell recognizer if it should try to extract date of birth from the front side.
     *
     * @param detectDateOfBirth
     *         true if date of birth should be returned, false otherwise
     */
    public final void setExtractDateOfBirth(boolean detectDateOfBirth) {
        // Only the native side records the flag, and shouldExtractDateOfBirth reads it back from
        // there. The name and sex switches below work the same way.
        extractDateOfBirthNativeSet(getNativeContext(), detectDateOfBirth);
    }

    /**
     * Method checking if <code>extractDateOfBirth</code> setting is enabled
     *
     * @return extractDateOfBirth setting
     */
    public final boolean shouldExtractDateOfBirth() {
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Method used to tell recognizer if it should try to extract name from the front side.
     *
     * @param detectName
     *         true if name should be returned, false otherwise
     */
    public final void setExtractName(boolean detectName) {
        // Governs the name field. National number has no matching switch in this class.
        extractNameNativeSet(getNativeContext(), detectName);
    }

    /**
     * Method checking if <code>extractName</code> setting is enabled
     *
     * @return extractName setting
     */
    public final boolean shouldExtractName() {
        return extractNameNativeGet(getNativeContext());
    }

    /**
     * Method used to tell recognizer if it should try to extract sex from the front side.
     *
     * @param detectSex
     *         true if sex should be returned, false otherwise
     */
    public final void setExtractSex(boolean detectSex) {
        extractSexNativeSet(getNativeContext(), detectSex);
    }

    /**
     * Method checking if <code>extractSex</code> setting is enabled
     *
     * @return extractSex setting
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Face image options run parallel to the full-document ones further down, each with its
        // own return, DPI and encode flags held on the native side.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // Validation comes before the native call, so faceImageDpiNativeSet receives only a value
        // that has passed DpiOptionsUtils.checkDpiRange; full-document DPI follows the same order.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        // Sets only the encode flag. Whether a face image is returned at all is the separate
        // setReturnFaceImage setting.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // Native code takes the factors as the flat float array from serializeToArray; passing
        // null throws NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Native code returns the flat array, and createFromArray rebuilds the factors object from
        // it, mirroring the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<JordanIdFrontRecognizer> CREATOR;

    static {
        // make sure the native library is loaded before any native call
        NativeLibraryLoader.ensureLoaded();
        // Unparcelling allocates a fresh native recognizer before the superclass constructor reads
        // the parcel, so the recovered state lands in a new handle.
        CREATOR = new Parcelable.Creator<JordanIdFrontRecognizer>() {
            @Override
            public JordanIdFrontRecognizer createFromParcel(Parcel in) {
                return new JordanIdFrontRecognizer(in, createNativeHandle());
            }

            @Override
            public JordanIdFrontRecognizer[] newArray(int size) {
                return new JordanIdFrontRecognizer[size];
            }
        };
    }

    /**
     * The handle must already be live, because its result context is looked up before the parcel
     * is passed on.
     */
    public JordanIdFrontRecognizer(Parcel in, long handle) {
        super(handle, new JordanIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(handle)), in);
    }

    /**
     * Lifecycle and serialization natives operate on raw handles and depend on the library that
     * the static block loads.
     */
    public native static long nativeConstruct();

    public native static void nativeDestruct(long nativeContext);

    public native static byte[] nativeSerialize(long nativeContext);

    public native static void nativeDeserialize(long nativeContext, byte[] bytes);

    public native static long nativeCopy(long nativeContext);

    public native static void nativeConsumeResult(long thisContext, long otherContext);

    @Override
    public final byte[] serializeNative() {
        // Serializes the native object behind this recognizer; deserializeNative writes such bytes
        // back into the current handle rather than making a new one.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserializeNative(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final JordanIdFrontRecognizer clone() {
        // The copy gets its own native recognizer from nativeCopy and a new Result on that copy's
        // result context, so the original and the clone can be used independently.
        return new JordanIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Merging from itself is skipped; any other entity that is not a JordanIdFrontRecognizer
        // causes IllegalArgumentException before native code runs.
        if (this != other) {
            if (!(other instanceof JordanIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be JordanIdFrontRecognizer");
            }
            // Passes this recognizer's handle together with the other recognizer's result handle,
            // not the other recognizer's own handle.
            nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Native accessors for the extraction switches and the image options; each takes the
     * recognizer handle, and values stay on the native side.
     */
    public native static void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirthNativeSet);

    public native static boolean extractDateOfBirthNativeGet(long nativeContext);

    public native static void extractNameNativeSet(long nativeContext, boolean extractNameNativeSet);

    public native static boolean extractNameNativeGet(long nativeContext);

    public native static void extractSexNativeSet(long nativeContext, boolean extractSexNativeSet);

    public native static boolean extractSexNativeGet(long nativeContext);

    public native static void returnFaceImageNativeSet(long nativeContext, boolean returnImage);

    public native static boolean returnFaceImageNativeGet(long nativeContext);

    public native static void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);

    public native static int faceImageDpiNativeGet(long nativeContext);

    public native static void encodeFaceImageNativeSet(long nativeContext, boolean encodeImage);

    public native static boolean encodeFaceImageNativeGet(long nativeContext);

    public native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnImage);

    public native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    public native static void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    public native static int fullDocumentImageDpiNativeGet(long nativeContext);

    public native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeImage);

    public native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    public native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    public native static boolean detectGlareNativeGet(long nativeContext);

    /**
     * <h2>Photo Jordan Id Front fields</h2>
     * <p>
     * Result object for {@link JordanIdFrontRecognizer} Recognizer.
     * </p>
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult {

        /**
         * Creates a result wrapping the given native context.
         *
         * @param nativeContext native context of the result
         */
        public Result(long nativeContext) {
            // The context comes from a recognizer's result context in the recognizer constructors,
            // or from Result.createNativeHandle in the Result CREATOR.
            super(nativeContext);
        }

        public static long createNativeHandle() {
            return nativeConstruct();
        }

        /**
         * A static bridge through which the anonymous CREATOR calls readFromParcel on a newly
         * built result.
         */
        public static void readResultFromParcel(JordanIdFrontRecognizer.Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        /**
         * Field getters are native and take the result handle; images come back as native contexts
         * and their encoded forms as byte arrays.
         */
        public native static DateResult dateOfBirthNativeGet(long nativeContext);

        public native static String nameNativeGet(long nativeContext);

        public native static String nationalNumberNativeGet(long nativeContext);

        public native static String sexNativeGet(long nativeContext);

        public native static byte[] encodedFaceImageNativeGet(long nativeContext);

        public native static long faceImageNativeGet(long nativeContext);

        public native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public native static long fullDocumentImageNativeGet(long nativeContext);


        /**
         * Returns date of birth of the person on the card
         *
         * @return date of birth of the recognized person
         */
        public final DateResult getDateOfBirth() {
            // The DateResult object comes directly from native code, with no zero or null check on
            // this side.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns name of the person on the card
         *
         * @return name of the recognized person
         */
        public final String getName() {
            return nameNativeGet(getNativeContext());
        }

        /**
         * Returns national number of the recognized person
         *
         * @return national number of the recognized person
         */
        public final String getNationalNumber() {
            // Read from native state on every call. No extraction switch in this class governs it,
            // unlike date of birth, name and sex.
            return nationalNumberNativeGet(getNativeContext());
        }

        /**
         * Returns sex of the recognized person
         *
         * @return sex of the recognized person
         */
        public final String getSex() {
            return sexNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns the native byte array unchanged; encoding is controlled by
            // setEncodeFaceImage on the recognizer that produced this result.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            long imageContext = faceImageNativeGet(getNativeContext());
            // A zero context means no face image is available, so null is returned; otherwise the
            // image is built around the context, with true and this result passed along.
            if (imageContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // Follows the same zero-means-null rule as the face image getter.
                return ImageBuilder.buildImageFromNativeContext(imageContext, true, this);
            }
            return null;
        }

        public native static void nativeDestruct(long nativeContext);

        public native static byte[] nativeSerialize(long nativeContext);

        public native static void nativeDeserialize(long nativeContext, byte[] bytes);

        public native static long nativeConstruct();

        public native static long nativeCopy(long nativeContext);


        @Override
        public final byte[] serializeNative() {
            // Serializes the result's native object; deserializeNative loads bytes into the
            // existing handle.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserializeNative(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }


        @Override
        public final String toString() {
            // Returns a fixed label, matching JordanIdFrontRecognizerTemplate.Result, and includes
            // none of the extracted fields.
            return "Jordan Id Front Recognizer";
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final JordanIdFrontRecognizer.Result clone() {
            // The clone gets its own native result from nativeCopy, separate from any recognizer.
            return new JordanIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destroyNative(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<JordanIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<JordanIdFrontRecognizer.Result>() {
            public JordanIdFrontRecognizer.Result createFromParcel(Parcel in) {
                // A parcelled result gets a standalone native object from Result.nativeConstruct,
                // and that handle exists before readResultFromParcel fills it from the parcel.
                JordanIdFrontRecognizer.Result result = new JordanIdFrontRecognizer.Result(createNativeHandle());
                readResultFromParcel(result, in);
                return result;
            }

            public JordanIdFrontRecognizer.Result[] newArray(int size) {
                return new JordanIdFrontRecognizer.Result[size];
            }
        };
    }
}
