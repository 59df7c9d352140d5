/*
 * Wraps the native recognizer for the front side of Polish ID documents and its nested Result as
 * thin Java shells over native contexts. Option getters and setters, covering face and full
 * document images, DPI, image extension, glare detection and per-field extraction flags, each make
 * one static native call keyed by getNativeContext, so all state stays native. Result reads names,
 * sex, date of birth and both images from a result context that nativeGetNativeResultContext
 * derives from the recognizer's context when the recognizer is built. Clone, serialize and parcel
 * paths use the native copy, serialize and construct calls, and the static initializer runs before
 * any of them.
 */
package com.microblink.entities.recognizers.blinkid.poland;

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
 * This recognizer performs scanning of the front side of Polish ID documents. For scanning the back side, see {@link PolandIdBackRecognizer}.
 */
@Deprecated
public final class PolandIdFrontRecognizer extends Recognizer<PolandIdFrontRecognizer.Result> implements FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * A {@link PolandIdFrontRecognizer} result
     */
    public static final class Result extends Recognizer.Result implements EncodedFaceImageResult, EncodedFullDocumentImageResult, FaceImageResult, FullDocumentImageResult  {

        /**
         * Wraps the handle it is given without allocating, so callers pass a context derived from
         * a recognizer or one from createNativeContext.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Allocates an empty native result context for the parcel CREATOR to fill.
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
         * Returns a native image handle for the face, where zero means no face image is present.
         */
        public static native long faceImageNativeGet(long nativeContext);

        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Returns a native handle for the full document image, with zero meaning none.
         */
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Text fields come back from native code as ready Java strings, with no handle step in
         * between.
         */
        public static native String givenNamesNativeGet(long nativeContext);

        public static native String surnameNativeGet(long nativeContext);

        public static native String sexNativeGet(long nativeContext);

        public static native String familyNameNativeGet(long nativeContext);

        public static native String parentsGivenNamesNativeGet(long nativeContext);

        /**
         * Returns a DateResult object directly instead of a handle that would need wrapping.
         */
        public static native DateResult dateOfBirthNativeGet(long nativeContext);

        /**
         * @return result of Date of Birth of the currently scanned Document that
         * encapsulates all data extracted from it.
         */
        public DateResult getDateOfBirth() {
            // The native DateResult is returned as is; there is no zero or null check like the one
            // the image getters apply.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * @return image of the extracted face
         */
        @Override
        public Image getFaceImage() {
            // A zero handle means no face image is held natively, so null is returned rather than
            // an Image around an invalid context.
            long nativeContext = faceImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFaceImage() {
            // Passes the native bytes through unchanged, without the zero check used for the image
            // handle.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        /**
         * @return image of the scanned document
         */
        @Override
        public Image getFullDocumentImage() {
            // Same zero-handle rule as the face image: zero yields null, any other handle becomes
            // an Image tied to this Result.
            long nativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // Returns the native bytes with no check of their own.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        /**
         * @return the given names from Polish ID card in single string
         */
        public String getGivenNames() {
            // Reads the current value from the native result context on every call; nothing is
            // cached in Java.
            return givenNamesNativeGet(getNativeContext());
        }

        /**
         * @return the surname from Polish ID card
         */
        public String getSurname() {
            // Read fresh from native code on each call, like the other text fields.
            return surnameNativeGet(getNativeContext());
        }

        /**
         * @return the sex from Polish ID card
         */
        public String getSex() {
            // Read fresh from native code on each call.
            return sexNativeGet(getNativeContext());
        }

        /**
         * @return the family name from Polish ID card
         */
        @Deprecated
        public String getFamilyName() {
            // Although marked deprecated, this still reads the live native value.
            return familyNameNativeGet(getNativeContext());
        }

        /**
         * @return the parents names from Polish ID card
         */
        @Deprecated
        public String getParentsGivenNames() {
            // Still reads the live native value despite the deprecation mark.
            return parentsGivenNamesNativeGet(getNativeContext());
        }

        @Override
        public String toString() {
            // Returns a fixed label with no scanned data, so logging a Result never prints
            // personal fields.
            return "Poland Id Front Recognizer";
        }

        @Override
        public void destroyNativeContext(long nativeContext) {
            // Frees the handle it is given through the Result's own nativeDestruct, separate from
            // the recognizer's.
            nativeDestruct(nativeContext);
        }

        @Override
        public void deserialize(byte[] data) {
            // Loads the bytes into the existing native context; the handle held by this object
            // does not change.
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public Result clone() {
            // The clone wraps the new handle from nativeCopy, so it does not hold this instance's
            // handle.
            final long newContext = nativeCopy(getNativeContext());
            return new Result(newContext);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            public Result createFromParcel(Parcel in) {
                // A fresh context has to be allocated before readFromParcel runs through
                // fillFromParcel, so the new Result has a handle to fill.
                Result result = new Result(createNativeContext());
                fillFromParcel(result, in);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Allocates nothing itself, so resultInstance must already wrap a native context.
         */
        public static void fillFromParcel(Result resultInstance, Parcel in) {
            resultInstance.readFromParcel(in);
        }
    }

    static {
        // Runs when the class initializes, ahead of the native calls in the constructors and
        // factory methods below.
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
    public static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    public static native boolean encodeFaceImageNativeGet(long nativeContext);
    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    public static native boolean returnFaceImageNativeGet(long nativeContext);
    public static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    public static native int faceImageDpiNativeGet(long nativeContext);
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);
    /**
     * Extraction flags come in set and get pairs, stored on the recognizer's native context like
     * the image options.
     */
    public static native void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);
    public static native boolean extractGivenNamesNativeGet(long nativeContext);
    public static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    public static native boolean extractSurnameNativeGet(long nativeContext);
    public static native void extractSexNativeSet(long nativeContext, boolean extractSex);
    public static native boolean extractSexNativeGet(long nativeContext);
    public static native void extractParentsGivenNamesNativeSet(long nativeContext, boolean extractParentsGivenNames);
    public static native boolean extractParentsGivenNamesNativeGet(long nativeContext);
    public static native void extractFamilyNameNativeSet(long nativeContext, boolean extractFamilyName);
    public static native boolean extractFamilyNameNativeGet(long nativeContext);
    public static native boolean extractDateOfBirthNativeGet(long nativeContext);
    public static native void extractDateOfBirthNativeSet(long nativeContext, boolean extractDateOfBirth);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    /**
     * Takes the receiving recognizer's context first and the source result context second, as
     * consumeResultFrom supplies them.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeResultContext);
    public static native boolean detectGlareNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Should face image be returned.
     *
     * @return whether the face image is going to be extracted
     */
    @Override
    public boolean shouldReturnFaceImage() {
        // Reads the flag from the native context, so it reflects any change made through any Java
        // object holding the same handle.
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set if face image should be returned when scanning is done.
     *
     * @param returnFaceImage should extract face image
     */
    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        // Writes straight to the native context; there is no Java copy to keep in step.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Is the face image setup to be encoded and returned to the client.
     *
     * @return whether face image is going to be encoded and returned
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        // Reads the encode flag for the face image from native state.
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Set if the face image should be encoded and returned to the client.
     *
     * @param encodeFaceImage should the face image be encoded and returned
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Writes the encode flag for the face image straight to the native context.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * DPI setting for the face image.
     *
     * @return desired DPI value
     */
    @Override
    public int getFaceImageDpi() {
        // Returns the face image DPI stored natively, which is kept apart from the full document
        // image DPI.
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set the DPI setting for the face image.
     *
     * @param faceImageDpi DPI setting for the face image.
     */
    @Override
    public void setFaceImageDpi(int faceImageDpi) {
        // The range check runs before the native set, so if it throws, the earlier face DPI stays
        // in effect.
        DpiOptionsUtils.checkDpiRange(faceImageDpi);
        faceImageDpiNativeSet(getNativeContext(), faceImageDpi);
    }

    /**
     * Should full document image be returned.
     *
     * @return boolean which indicates if the full document image should be extracted
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        // Reads the flag from native state, set apart from the face image flag.
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set if full document image should be returned when scanning is done.
     *
     * @param returnFullDocumentImage should extract full document image or not
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Writes directly to the native context, leaving the face image flag unchanged.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Should the full document image be encoded and returned to the client.
     *
     * @return boolean which indicates if the encoded full document image should be returned to the client
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        // Reads the encode flag for the full document image from native state.
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Set if the full document image should be encoded and returned to the client.
     *
     * @param encodeFullDocumentImage should the encoded full document image should be returned to the client or not
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // Independent of the face image encode flag; each has its own native setter.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * DPI setting for the full document image.
     *
     * @return desired DPI value
     */
    @Override
    public int getFullDocumentImageDpi() {
        // Returns the stored full document DPI, which is separate from the face DPI.
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Set the DPI setting for the full document image.
     *
     * @param fullDocumentImageDpi desired DPI value
     */
    @Override
    public void setFullDocumentImageDpi(int fullDocumentImageDpi) {
        // Checked before the native set for the same reason as the face DPI: a throwing check
        // leaves the old value in place.
        DpiOptionsUtils.checkDpiRange(fullDocumentImageDpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), fullDocumentImageDpi);
    }

    /**
     * Should given names be extracted.
     *
     * @return boolean
     */
    public boolean shouldExtractGivenNames() {
        // Reads the extraction flag for given names from the native context.
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Set if given names should be extracted.
     *
     * @param extractGivenNames boolean
     */
    public void setExtractGivenNames(boolean extractGivenNames) {
        // Writes the flag directly to the native context; the Java object keeps no copy.
        extractGivenNamesNativeSet(getNativeContext(), extractGivenNames);
    }

    /**
     * Should surname be extracted.
     *
     * @return boolean
     */
    public boolean shouldExtractSurname() {
        // Reads the surname extraction flag from native state.
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Set if surname should be extracted.
     *
     * @param extractSurname boolean
     */
    public void setExtractSurname(boolean extractSurname) {
        // Writes the surname flag directly to the native context.
        extractSurnameNativeSet(getNativeContext(), extractSurname);
    }

    /**
     * Should sex be extracted.
     *
     * @return boolean
     */
    public boolean shouldExtractSex() {
        // Reads the sex extraction flag from native state.
        return extractSexNativeGet(getNativeContext());
    }

    /**
     * Set if sex should be extracted.
     *
     * @param extractSex boolean
     */
    public void setExtractSex(boolean extractSex) {
        // Writes the sex flag directly to the native context.
        extractSexNativeSet(getNativeContext(), extractSex);
    }

    /**
     * Should parentsGivenNames be extracted.
     *
     * @return boolean
     */
    public boolean shouldExtractParentsGivenNames() {
        // Reads the flag for parents' given names from native state.
        return extractParentsGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Set if parentsGivenNames should be extracted.
     *
     * @param extractParentsGivenNames boolean
     */
    public void setExtractParentsGivenNames(boolean extractParentsGivenNames) {
        // Writes the flag for parents' given names directly to the native context.
        extractParentsGivenNamesNativeSet(getNativeContext(), extractParentsGivenNames);
    }

    /**
     * Should familyName be extracted.
     *
     * @return boolean
     */
    public boolean shouldExtractFamilyName() {
        // Reads the family name extraction flag from native state.
        return extractFamilyNameNativeGet(getNativeContext());
    }

    /**
     * Set if familyName should be extracted.
     *
     * @param extractFamilyName boolean
     */
    public void setExtractFamilyName(boolean extractFamilyName) {
        // Writes the family name flag directly to the native context.
        extractFamilyNameNativeSet(getNativeContext(), extractFamilyName);
    }

    /**
     * Should dateOfBirth be extracted.
     *
     * @return boolean
     */
    public boolean shouldExtractDateOfBirth() {
        // The native getter and setter for this flag are declared in the reverse order of the
        // other pairs, but each is called correctly here.
        return extractDateOfBirthNativeGet(getNativeContext());
    }

    /**
     * Set if dateOfBirth should be extracted.
     *
     * @param extractDateOfBirth boolean
     */
    public void setExtractDateOfBirth(boolean extractDateOfBirth) {
        // Writes the date of birth flag directly to the native context.
        extractDateOfBirthNativeSet(getNativeContext(), extractDateOfBirth);
    }

    /**
     * Array with image extension factors that were set using
     * {@link #setFullDocumentImageExtensionFactors(ImageExtensionFactors)}
     *
     * @return image extension factors
     */
    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The factors are held natively as a float array, so they are rebuilt with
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
        // Reads the glare detection flag from native state.
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Set if glare should be detected on the document
     *
     * @param detectGlare should the glare be detected
     */
    @Override
    public void setDetectGlare(boolean detectGlare) {
        // Writes the glare detection flag directly to the native context.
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
     * Consume document result from specified recognizer.
     * @param otherRecognizer The other recognizer whose results are consumed.
     * @throws IllegalArgumentException if the parameter doesn't have the type the same as this recognizer.
     */
    @Override
    public void consumeResultFrom(Entity otherRecognizer) {
        // Passing this same instance is a no-op. A null argument is not equal to this and fails
        // the instanceof check, so it also ends in IllegalArgumentException.
        if (this != otherRecognizer) {
            if (!(otherRecognizer instanceof PolandIdFrontRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be PolandIdFrontRecognizer");
            }
            // Only the other recognizer's result handle is passed, not its recognizer handle.
            nativeConsumeResult(getNativeContext(), otherRecognizer.getResult().getNativeContext());
        }
    }

    public PolandIdFrontRecognizer() {
        // Creates a new native recognizer and delegates to the handle constructor, which binds the
        // matching Result.
        this(nativeConstruct());
    }

    public PolandIdFrontRecognizer(Parcel parcel, long nativeContext) {
        // Builds the Result around the context derived from nativeContext and passes it, with the
        // parcel, to the superclass constructor.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    public PolandIdFrontRecognizer(long nativeContext) {
        // The Result handle is derived from nativeContext, not allocated on its own, so each
        // Result belongs to the recognizer it came from.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void destroyNativeContext(long nativeContext) {
        // Frees the recognizer context through the recognizer's nativeDestruct, apart from the
        // Result's destructor.
        nativeDestruct(nativeContext);
    }

    @Override
    public void deserialize(byte[] data) {
        // Loads the bytes into the current native context in place; this object keeps the same
        // handle.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public PolandIdFrontRecognizer clone() {
        final long newContext = nativeCopy(getNativeContext());
        // The clone gets its own context from nativeCopy, and its constructor derives a new Result
        // from that copy instead of reusing this one.
        return new PolandIdFrontRecognizer(newContext);
    }

    public static final Parcelable.Creator<PolandIdFrontRecognizer> CREATOR = new Parcelable.Creator<PolandIdFrontRecognizer>() {
        public PolandIdFrontRecognizer createFromParcel(Parcel in) {
            // Every unparceled recognizer starts with a newly allocated native context, which the
            // superclass constructor then combines with the parcel.
            return new PolandIdFrontRecognizer(in, createNativeContext());
        }

        public PolandIdFrontRecognizer[] newArray(int size) {
            return new PolandIdFrontRecognizer[size];
        }
    };
}
