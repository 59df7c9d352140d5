/*
 * Configures and reads a native recognizer for the front side of a German ID card, which is
 * reached only through a long handle. Every setter and getter on the outer class passes
 * getNativeContext() to a static native method, so all settings live in native memory and none in
 * Java fields. The nested Result wraps a second handle, which the constructors derive from the
 * recognizer's handle. Its getters read extracted strings, dates, image handles and encoded bytes
 * from that handle. Both classes offer clone, serialize/deserialize and Parcelable creators, and
 * each of these builds its object on a freshly created or copied native handle.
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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Class that performs the recognition of the Germany ID card what includes personal data
 * from the front side of document.
 *
 * @deprecated This recognizer is deprecated.
 */
@Deprecated
public final class GermanyIdFrontRecognizer extends Recognizer<GermanyIdFrontRecognizer.Result> implements
        FaceImageOptions,
        FullDocumentImageOptions,
        SignatureImageOptions,
        FaceImageDpiOptions,
        FullDocumentImageDpiOptions,
        SignatureImageDpiOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    static {
        // native support has to be ready before any native method of this class is used
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Creates new {@link GermanyIdFrontRecognizer}
     */
    public GermanyIdFrontRecognizer() {
        // Allocates a new native recognizer with nativeConstruct and passes its handle to the
        // handle-based constructor, so the Java object and its Result are bound to fresh native
        // state.
        this(nativeConstruct());
    }

    /**
     * The Result is built from the handle that nativeGetNativeResultContext returns for this same
     * recognizer handle, so the recognizer and its Result always refer to one native recognizer.
     * The caller must pass a live handle; clone and the Parcelable creator both pass a handle they
     * have just created.
     */
    public GermanyIdFrontRecognizer(long nativeContext) {
        super(nativeContext, new GermanyIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Used by CREATOR. It binds the handle and derived Result the same way as the constructor
     * above, and also passes the Parcel on to the superclass constructor.
     */
    public GermanyIdFrontRecognizer(Parcel in, long nativeContext) {
        super(nativeContext, new GermanyIdFrontRecognizer.Result(nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public final void destruct(long nativeContext) {
        // Releases the native recognizer behind the given handle. It is the counterpart of the
        // allocations made by nativeConstruct and nativeCopy.
        nativeDestruct(nativeContext);
    }

    @Override
    public final GermanyIdFrontRecognizer clone() {
        // The clone is built on the new handle returned by nativeCopy rather than on this object's
        // handle. The handle constructor then derives the clone's Result from that new handle.
        long copyNativeContext = nativeCopy(getNativeContext());
        return new GermanyIdFrontRecognizer(copyNativeContext);
    }

    @Override
    public final void consumeResultFrom(Entity sourceEntity) {
        // Consuming a result from itself is a no-op, so the same native result is never passed as
        // both source and target.
        if (this == sourceEntity) {
            return;
        }
        // Any other Entity type is rejected before native code runs, because only a result of this
        // recognizer type is passed to nativeConsumeResult.
        if (!(sourceEntity instanceof GermanyIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be GermanyIdFrontRecognizer");
        }
        // Passes this recognizer's handle and the source's result handle, not the source's
        // recognizer handle, so the native side receives the source's result.
        nativeConsumeResult(getNativeContext(), sourceEntity.getResult().getNativeContext());
    }

    @Override
    public final void deserialize(byte[] recognizerState) {
        // Restores native state from a byte array such as the one serialize returns. Java code
        // here never interprets the array's layout.
        nativeDeserialize(getNativeContext(), recognizerState);
    }

    @Override
    public final byte[] serialize() {
        // Returns the recognizer's native state as bytes, which deserialize on this or another
        // instance can take back.
        return nativeSerialize(getNativeContext());
    }

    /**
     * Sets the DPI value of the returned face image. The value is checked
     * with {@link DpiOptionsUtils#checkDpiRange(int)}.
     *
     * @param dpi DPI value of the face image
     */
    @Override
    public final void setFaceImageDpi(int dpi) {
        // The DPI check runs before the native setter, so the value is validated before it reaches
        // native state. The same order is used for the full document and signature DPI setters.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Sets the DPI value of the returned full document image. The value is checked
     * with {@link DpiOptionsUtils#checkDpiRange(int)}.
     *
     * @param dpi DPI value of the full document image
     */
    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Checked with the same range rule as the face image DPI before it is stored natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Sets the DPI value of the returned signature image. The value is checked
     * with {@link DpiOptionsUtils#checkDpiRange(int)}.
     *
     * @param dpi DPI value of the signature image
     */
    @Override
    public final void setSignatureImageDpi(int dpi) {
        // Checked with the same range rule as the other two DPI setters before it is stored
        // natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet(getNativeContext(), dpi);
    }

    /**
     * Get the DPI value of the face image that will be returned.
     *
     * @return DPI value of the face image which will be returned.
     */
    @Override
    public final int getFaceImageDpi() {
        // Reads the value back from native state on every call. No Java-side copy is kept, so it
        // always matches what setFaceImageDpi last stored natively.
        return faceImageDpiNativeGet(getNativeContext());
    }

    /**
     * Get the DPI value of the full document image that will be returned.
     *
     * @return DPI value of the full document image which will be returned.
     */
    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    /**
     * Get the DPI value of the signature image that will be returned.
     *
     * @return DPI value of the signature image which will be returned
     */
    @Override
    public final int getSignatureImageDpi() {
        return signatureImageDpiNativeGet(getNativeContext());
    }


    /**
     * Set the option that specifies should the face image be returned or not.
     *
     * @param returnFaceImage {@code true} if the face image should be returned,
     *                        {@code false} otherwise.
     */
    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        // Stored only in native state; shouldReturnFaceImage reads the same native flag back.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    /**
     * Specifies should the full document image be returned or not.
     *
     * @param returnFullDocumentImage {@code true} if the full image should be returned,
     *                                {@code false} otherwise
     */
    @Override
    public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        // Stored only in native state; shouldReturnFullDocumentImage reads it back.
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Set the option that specifies should the signature image be returned or not.
     *
     * @param returnSignatureImage {@code true} if the signature image should be returned, {@code false} otherwise
     */
    @Override
    public final void setReturnSignatureImage(boolean returnSignatureImage) {
        // Stored only in native state; shouldReturnSignatureImage reads it back.
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    /**
     * Returns should the result contain resulting face image or not.
     *
     * @return {@code true} if face image should be returned, {@code false} otherwise.
     */
    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    /**
     * Returns should the result contain the resulting full document image
     * or not.
     *
     * @return {@code true} if the full document image should be returned, {@code false} otherwise.
     */
    @Override
    public final boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Returns should the result contain the resulting signature image
     * image or not.
     *
     * @return {@code true} if the signature image should be returned, {@code false} otherwise.
     */
    @Override
    public final boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Set the option that specifies should the resulting face image be encoded to byte array or not.
     *
     * @param encodeFaceImage {@code true} to return encoded face image,
     *                        {@code false} otherwise.
     */
    @Override
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        // Kept as a native flag separate from the return-face-image flag. The raw face image and
        // the encoded bytes therefore have independent settings, read through getFaceImage and
        // getEncodedFaceImage on Result.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * Specifies should the resulting full document image be encoded to byte array or not.
     *
     * @param encodeFullDocumentImage {@code true} to return encoded full document image,
     *                                {@code false} otherwise.
     */
    @Override
    public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        // A native flag independent of setReturnFullDocumentImage; shouldEncodeFullDocumentImage
        // reads it back.
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Set the option that specifies should the resulting signature image be encoded to byte array or not.
     *
     * @param encodeSignatureImage {@code true} to return encoded signature image,
     *                             {@code false} otherwise.
     */
    @Override
    public final void setEncodeSignatureImage(boolean encodeSignatureImage) {
        // A native flag independent of setReturnSignatureImage; shouldEncodeSignatureImage reads
        // it back.
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * Returns should the encoded face image be in the result or not.
     *
     * @return {@code true} if the encoded face image should be returned, {@code false} otherwise.
     */
    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * Returns should the encoded full document image be in the result or not.
     *
     * @return {@code true} if the encoded full document image should be returned, {@code false} otherwise.
     */
    @Override
    public final boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Returns should the encoded signature image be in the result or not.
     *
     * @return {@code true} if the encoded signature image should be returned, {@code false} otherwise.
     */
    @Override
    public final boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    /**
     * Set the option that specifies should the glare detection be performed on the source image.
     *
     * @param detectGlare {@code true} if a glare should be detected, {@code false} otherwise
     */
    @Override
    public final void setDetectGlare(boolean detectGlare) {
        // Stored in the native recognizer; shouldDetectGlare returns the same native flag.
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    /**
     * Returns should the glare detection be performed or not.
     *
     * @return {@code true} if glare will be detected, {@code false} otherwise
     */
    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Enable or disable reading of the CAN number
     *
     * @param extract {@code true} to extract CAN number,
     *                {@code false} otherwise.
     */
    public final void setExtractCanNumber(boolean extract) {
        // The field-extraction settings below are not part of any implemented interface. Each is a
        // plain pair of native set and get calls on the recognizer handle.
        extractCanNumberNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns should the CAN number be extracted or not
     *
     * @return {@code true} if the CAN number will be extracted,
     * {@code false} otherwise.
     */
    public final boolean shouldExtractCanNumber() {
        return extractCanNumberNativeGet(getNativeContext());
    }

    /**
     * Enable or disable reading of the date of expiry
     *
     * @param extract {@code true} to extract date of expiry
     *                {@code false} otherwise.
     */
    public final void setExtractDateOfExpiry(boolean extract) {
        extractDateOfExpiryNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns should the date of expiry be extracted or not.
     *
     * @return {@code true} if the date of expiry will be extracted,
     * {@code false} otherwise.
     */
    public final boolean shouldExtractDateOfExpiry() {
        return extractDateOfExpiryNativeGet(getNativeContext());
    }

    /**
     * Enable or disable reading the document number
     *
     * @param extract {@code true} to extract document number,
     *                {@code false} otherwise.
     */
    public final void setExtractDocumentNumber(boolean extract) {
        extractDocumentNumberNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns should the document number be extracted or not.
     *
     * @return {@code true} if the document number will be extracted,
     * {@code false} otherwise.
     */
    public final boolean shouldExtractDocumentNumber() {
        return extractDocumentNumberNativeGet(getNativeContext());
    }

    /**
     * Enable or disable reading given names
     *
     * @param extract {@code true} to extract given names,
     *                {@code false} otherwise.
     */
    public final void setExtractGivenNames(boolean extract) {
        extractGivenNamesNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns should the given names be extracted or not.
     *
     * @return {@code true} if the given names will be extracted, {@code false} otherwise.
     */
    public final boolean shouldExtractGivenNames() {
        return extractGivenNamesNativeGet(getNativeContext());
    }

    /**
     * Enable or disable reading of the nationality
     *
     * @param extract {@code true} to extract nationality,
     *                {@code false} otherwise.
     */
    public final void setExtractNationality(boolean extract) {
        extractNationalityNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns should nationality be extracted or not.
     *
     * @return {@code true} if nationality will be extracted, {@code false} otherwise.
     */
    public final boolean shouldExtractNationality() {
        return extractNationalityNativeGet(getNativeContext());
    }

    /**
     * Enable or disable reading of the place of birth
     *
     * @param extract {@code true} to extract place of birth,
     *                {@code false} otherwise.
     */
    public final void setExtractPlaceOfBirth(boolean extract) {
        extractPlaceOfBirthNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns should the place of birth be extracted or not.
     *
     * @return {@code true} if the place of birth will be extracted. {@code false} otherwise.
     */
    public final boolean shouldExtractPlaceOfBirth() {
        return extractPlaceOfBirthNativeGet(getNativeContext());
    }

    /**
     * Enable or disable reading of the surname
     *
     * @param extract {@code true} to extract surname,
     *                {@code false} otherwise.
     */
    public final void setExtractSurname(boolean extract) {
        extractSurnameNativeSet(getNativeContext(), extract);
    }

    /**
     * Returns should the surname be extracted or not.
     *
     * @return {@code true} if the surname will be extracted,
     * {@code false} otherwise.
     */
    public final boolean shouldExtractSurname() {
        return extractSurnameNativeGet(getNativeContext());
    }

    /**
     * Set extension factors around the document image which will be returned.
     *
     * @param factors extension factors
     */
    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are sent to native code as the float array from serializeToArray. A null
        // argument throws NullPointerException here, before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    /**
     * Get extension factors around the document image that will be returned.
     *
     * @return extension factors
     */
    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds an ImageExtensionFactors from the float array the native getter returns, which
        // reverses the conversion done in the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * The result of {@link GermanyIdFrontRecognizer}.
     */
    public static final class Result extends Recognizer.Result
            implements EncodedFaceImageResult,
            EncodedFullDocumentImageResult,
            EncodedSignatureImageResult,
            FaceImageResult,
            FullDocumentImageResult,
            SignatureImageResult {

        /**
         * Creates a Result from a Parcel without a recognizer. A standalone native result is built
         * first, and the Parcel data is then read into it.
         */
        public static final Parcelable.Creator<GermanyIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<GermanyIdFrontRecognizer.Result>() {
            @Override
            public final GermanyIdFrontRecognizer.Result createFromParcel(Parcel in) {
                // The native context must exist before fillFromParcel runs, because readFromParcel
                // works on this instance.
                GermanyIdFrontRecognizer.Result instance = new GermanyIdFrontRecognizer.Result(createNativeContext());
                fillFromParcel(instance, in);
                return instance;
            }

            @Override
            public final GermanyIdFrontRecognizer.Result[] newArray(int size) {
                // Only allocates the array; its elements stay null.
                return new GermanyIdFrontRecognizer.Result[size];
            }
        };

        /**
         * Wraps a native result handle. The recognizer's constructors pass the handle derived from
         * their own recognizer, while CREATOR passes one from createNativeContext.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public final String toString() {
            // Returns a fixed label that does not depend on any extracted data.
            return "Germany Id Front Recognizer";
        }

        //
        // NATIVE GETTER METHODS
        //

        /**
         * Returns extracted CAN number.
         *
         * @return CAN number
         */
        public final String getCanNumber() {
            // Each getter calls its native function with the result handle every time, so values
            // are never cached on the Java side.
            return canNumberNativeGet(getNativeContext());
        }


        /**
         * Returns extracted date of birth.
         *
         * @return date of birth
         */
        public final DateResult getDateOfBirth() {
            // The DateResult object is created by the native getter, not assembled in Java.
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns extracted date of expiry.
         *
         * @return date of expiry
         */
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }

        /**
         * Returns extracted document number.
         *
         * @return document number
         */
        public final String getDocumentNumber() {
            return documentNumberNativeGet(getNativeContext());
        }

        /**
         * Returns extracted given names.
         *
         * @return given names
         */
        public final String getGivenNames() {
            return givenNamesNativeGet(getNativeContext());
        }

        /**
         * Returns extracted nationality.
         *
         * @return Nationality
         */
        public final String getNationality() {
            return nationalityNativeGet(getNativeContext());
        }

        /**
         * Return extracted place of birth.
         *
         * @return place of birth
         */
        public final String getPlaceOfBirth() {
            return placeOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns extracted surname.
         *
         * @return surname
         */
        public final String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle stands for the absence of an image, and the method then returns null
            // instead of building an Image. The same rule applies to the full document and
            // signature image getters.
            long imageNativeContext = faceImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                // Wraps the non-zero native image handle in an Image through ImageBuilder, passing
                // true and this Result along with it.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final Image getFullDocumentImage() {
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                // Same zero-handle rule as getFaceImage: a zero handle returns null, and any other
                // handle is wrapped through ImageBuilder.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final Image getSignatureImage() {
            long imageNativeContext = signatureImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                // Same zero-handle rule as getFaceImage, applied to the signature image handle.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns the array from the native getter directly, with no processing in Java.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        //
        // NATIVE IMPLEMENTATION METHODS
        //

        public static void fillFromParcel(GermanyIdFrontRecognizer.Result instance, Parcel in) {
            // Delegates to readFromParcel on an instance that must already own a native context,
            // as createFromParcel ensures.
            instance.readFromParcel(in);
        }

        public static long createNativeContext() {
            // Allocates a native result that is not derived from any recognizer; it is used when a
            // Result is read from a Parcel.
            return nativeConstruct();
        }

        @Override
        public final void destruct(long nativeContext) {
            // Releases the native result behind the given handle, the counterpart of
            // nativeConstruct and nativeCopy in this nested class.
            nativeDestruct(nativeContext);
        }

        @Override
        public final GermanyIdFrontRecognizer.Result clone() {
            // The copy is built on the new handle from nativeCopy, not on this Result's handle.
            long copyNativeContext = nativeCopy(getNativeContext());
            return new GermanyIdFrontRecognizer.Result(copyNativeContext);
        }

        @Override
        public final void deserialize(byte[] recognizerState) {
            // Restores the result's native state from bytes, such as those its serialize returns.
            nativeDeserialize(getNativeContext(), recognizerState);
        }

        @Override
        public final byte[] serialize() {
            // Returns the result's native state as bytes for deserialize.
            return nativeSerialize(getNativeContext());
        }

        /*
            The names of the following methods are bound to the native library
            by the JNI naming convention.
         */

        public static native long nativeConstruct();
        /**
         * These Result-level lifecycle functions take the result handle and are separate from the
         * recognizer-level functions of the same names on the outer class.
         */
        public static native void nativeDestruct(long nativeContext);
        public static native long nativeCopy(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] recognizerState);
        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Every field getter takes the result handle, never the recognizer handle.
         */
        public static native String canNumberNativeGet(long nativeContext);
        public static native DateResult dateOfBirthNativeGet(long nativeContext);
        public static native DateResult dateOfExpiryNativeGet(long nativeContext);
        public static native String documentNumberNativeGet(long nativeContext);
        public static native String givenNamesNativeGet(long nativeContext);
        public static native String nationalityNativeGet(long nativeContext);
        public static native String placeOfBirthNativeGet(long nativeContext);
        public static native String surnameNativeGet(long nativeContext);
        /**
         * These return a native image handle, and 0 means no image, as the image getters above
         * check.
         */
        public static native long faceImageNativeGet(long nativeContext);
        public static native long fullDocumentImageNativeGet(long nativeContext);
        public static native long signatureImageNativeGet(long nativeContext);
        /**
         * These return the encoded bytes directly as a Java byte array.
         */
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);
    }

    /**
     * Recognizer-level lifecycle functions; they take the recognizer handle from nativeConstruct
     * or nativeCopy.
     */
    public static native long nativeConstruct();
    public static native void nativeDestruct(long nativeContext);
    public static native long nativeCopy(long nativeContext);
    /**
     * The first argument is this recognizer's handle and the second is a result handle, which is
     * how consumeResultFrom calls it.
     */
    public static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] recognizerState);
    public static native byte[] nativeSerialize(long nativeContext);

    /**
     * Each NativeSet function stores one flag or value in the native recognizer, and its matching
     * NativeGet returns it. No state is mirrored in Java.
     */
    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    public static native boolean returnFaceImageNativeGet(long nativeContext);
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    public static native void returnSignatureImageNativeSet(long nativeContext, boolean returnSignatureImage);
    public static native boolean returnSignatureImageNativeGet(long nativeContext);
    /**
     * The DPI setters receive values only after DpiOptionsUtils.checkDpiRange has run in the Java
     * setters.
     */
    public static native void faceImageDpiNativeSet(long nativeContext, int faceImageDpi);
    public static native int faceImageDpiNativeGet(long nativeContext);
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);
    public static native void signatureImageDpiNativeSet(long nativeContext, int signatureImageDpi);
    public static native int signatureImageDpiNativeGet(long nativeContext);
    /**
     * Extension factors cross to native code as a float array, matching
     * ImageExtensionFactors.serializeToArray and createFromArray.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    public static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    public static native boolean encodeFaceImageNativeGet(long nativeContext);
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public static native void encodeSignatureImageNativeSet(long nativeContext, boolean encodeSignatureImage);
    public static native boolean encodeSignatureImageNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    public static native boolean detectGlareNativeGet(long nativeContext);
    /**
     * Field-extraction flags, each paired with a Java setter and a should method on the
     * recognizer.
     */
    public static native void extractCanNumberNativeSet(long nativeContext, boolean extractCanNumber);
    public static native boolean extractCanNumberNativeGet(long nativeContext);
    public static native void extractDateOfExpiryNativeSet(long nativeContext, boolean extractDateOfExpiry);
    public static native boolean extractDateOfExpiryNativeGet(long nativeContext);
    public static native void extractDocumentNumberNativeSet(long nativeContext, boolean extractDocumentNumber);
    public static native boolean extractDocumentNumberNativeGet(long nativeContext);
    public static native void extractGivenNamesNativeSet(long nativeContext, boolean extractGivenNames);
    public static native boolean extractGivenNamesNativeGet(long nativeContext);
    public static native void extractNationalityNativeSet(long nativeContext, boolean extractNationality);
    public static native boolean extractNationalityNativeGet(long nativeContext);
    public static native void extractPlaceOfBirthNativeSet(long nativeContext, boolean extractPlaceOfBirth);
    public static native boolean extractPlaceOfBirthNativeGet(long nativeContext);
    public static native void extractSurnameNativeSet(long nativeContext, boolean extractSurname);
    public static native boolean extractSurnameNativeGet(long nativeContext);

    /**
     * Creates a recognizer from a Parcel. A new native recognizer is constructed first, and the
     * Parcel is then passed with its handle to the Parcel constructor.
     */
    public static final Parcelable.Creator<GermanyIdFrontRecognizer> CREATOR = new Parcelable.Creator<GermanyIdFrontRecognizer>() {
        @Override
        public final GermanyIdFrontRecognizer createFromParcel(Parcel in) {
            return new GermanyIdFrontRecognizer(in, createNativeContext());
        }

        @Override
        public final GermanyIdFrontRecognizer[] newArray(int size) {
            // Only allocates the array; its elements stay null.
            return new GermanyIdFrontRecognizer[size];
        }
    };

    public static long createNativeContext() {
        // Gives CREATOR a fresh recognizer handle; it does the same as calling nativeConstruct
        // directly.
        return nativeConstruct();
    }
}
