/*
 * Wraps a native voter ID front-side recognizer that lives behind a long handle, with every
 * setting and every result read forwarded to a static JNI method that takes that handle. The
 * nested Result wraps a second handle, which the constructors get from the recognizer's own native
 * context, so reading getResult() shows what the native recognizer filled in. A recognizer is
 * built in one of three ways: the no-argument constructor creates a fresh native object, the
 * Parcel constructor creates one and hands the parcel to the base class, and clone wraps the
 * handle returned by nativeCopy. Images come back from native code as handles, which are wrapped
 * into Image objects only when they are nonzero. The static initializer must run before any native
 * method is reached.
 */
package com.microblink.entities.recognizers.blinkid.mexico;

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
import com.microblink.recognition.NativeInitializer;
import com.microblink.results.date.DateResult;

/**
 * Recognizer that performs scanning of the front side of a MEX voter ID.
 */
@Deprecated
public final class MexicoVoterIdFrontRecognizer extends Recognizer<MexicoVoterIdFrontRecognizer.Result>
        implements FaceImageOptions, FullDocumentImageOptions,
        SignatureImageOptions, FaceImageDpiOptions, FullDocumentImageDpiOptions, SignatureImageDpiOptions,
        EncodeFaceImageOptions, EncodeFullDocumentImagesOptions, EncodeSignatureImageOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Frees the native recognizer behind the given handle through nativeDestruct, which is
     * declared further down; this object's own result handle is freed by Result.releaseNative.
     */
    @Override
    public final void releaseNative(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    /**
     * Holds no Java fields of its own: each getter reads from native result memory on every call.
     * Values can therefore change after consumeResultFrom or deserialize act on the same native
     * result.
     */
    public static final class Result extends Recognizer.Result
            implements FaceImageResult, FullDocumentImageResult, SignatureImageResult,
            EncodedFullDocumentImageResult, EncodedFaceImageResult, EncodedSignatureImageResult {

        /**
         * Creates result bound to the given native context.
         * @param nativeContext native context
         */
        public Result(long nativeContext) {
            // The base class keeps the handle, and every getter below reads it back through
            // getNativeContext.
            super(nativeContext);
        }

        /**
         * Get native context managed by JNI
         * @return context to native object
         */
        public static native long nativeConstruct();
        /**
         * Used only by CREATOR to allocate an empty native result before parcel data is read into
         * it.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        /**
         * readFromParcel is inherited and writes into the existing native context, so the result
         * passed in must already have one, as CREATOR arranges.
         */
        public static void fillFromParcel(Result result, Parcel in) {
            // this is populated by
            // readFromParcel method
            result.readFromParcel(in);
        }

        public static native String electorKeyNativeGet(long nativeContext);
        /**
         * Gets the elector key (ID) of the scanned person.
         * @return elector key
         */
        @Deprecated
        public String getElectorKey() {
            // Deprecated, but it still reads the value straight from native memory on every call.
            return electorKeyNativeGet(getNativeContext());
        }

        public static native String curpNativeGet(long nativeContext);
        /**
         * Gets the CURP code of the scanned person
         * @return the CURP code
         */
        public String getCurp() {
            return curpNativeGet(getNativeContext());
        }

        public static native String sexNativeGet(long nativeContext);
        /**
         * Gets the sex of the scanned person
         * @return sex
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        public static native String fullNameNativeGet(long nativeContext);
        /**
         * Gets the full name of the scanned person
         * @return the full name
         */
        public String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }

        public static native String addressNativeGet(long nativeContext);
        /**
         * Gets the address of the scanned person
         * @return the address
         */
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }


        public static native DateResult dateOfBirthNativeGet(long nativeContext);
        /**
         * Gets the date of birth of the scanned person.
         *
         * @return the date of birth
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        public static native long faceImageNativeGet(long nativeContext);

        /**
         * Obtains face image from the document.
         *
         * @return <code>Image</code> of face image or <code>null</code> if face image cannot be returned
         */
        @Override
        public Image getFaceImage() {
            // The native side returns the face image as a raw handle and not as an object.
            long nativeImage = faceImageNativeGet(getNativeContext());
            // A handle of 0 means there is no face image, and the method returns null without
            // building an Image.
            if (nativeImage != 0) {
                // The result itself is passed to ImageBuilder together with the handle, so the
                // Image is built in connection with this result.
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);

        /**
         * Obtains encoded face image.
         *
         * @return byte array containing encoded face image
         */
        @Override
        public byte[] getEncodedFaceImage() {
            // Returns the bytes exactly as native code hands them over; no null check or copy is
            // made on the Java side.
            return encodedFaceImageNativeGet(getNativeContext());
        }
        
        /**
         * Obtains image of scanned document.
         *
         * @return <code>Image</code> of full document or <code>null</code> if not available
         */
        @Override
        public Image getFullDocumentImage() {
            // Follows the same handle-or-null pattern as getFaceImage: 0 gives null, and any other
            // value is wrapped with this result passed along.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }


        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        /**
         * Obtains encoded full document image.
         *
         * @return byte array containing encoded document image
         */
        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public static native long signatureImageNativeGet(long nativeContext);
        public static native byte[] encodedSignatureImageNativeGet(long nativeContext);

        /**
         * Obtains image of the signature of the person in the scanned document.
         *
         * @return signature image or <code>null</code> if not available
         */
        @Override
        public Image getSignatureImage() {
            // Follows the same handle-or-null pattern as getFaceImage, applied to the signature
            // image handle.
            long nativeImage = signatureImageNativeGet(getNativeContext());
            if (nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            }
            return null;
        }

        /**
         * Obtains encoded signature image.
         *
         * @return byte array containing encoded signature image
         */
        @Override
        public byte[] getEncodedSignatureImage() {
            return encodedSignatureImageNativeGet(getNativeContext());
        }

        /**
         * Serializes result to native byte array format
         * @return result serialized into native byte array format
         */
        public static native byte[] nativeSerialize(long nativeContext);
        @Override
        public byte[] serialize() {
            // Turns the whole native result into a byte array that deserialize can load back in.
            return nativeSerialize(getNativeContext());
        }

        /**
         * Deserialize native byte array
         * @param data result serialized into native byte array format
         */
        public static native void nativeDeserialize(long nativeContext, byte[] data);
        @Override
        public void deserialize(byte[] data) {
            // Overwrites the existing native result in place and does not allocate a new handle;
            // data is expected to come from serialize.
            nativeDeserialize(getNativeContext(), data);
        }

        public static native void nativeDestruct(long nativeContext);
        @Override
        public void releaseNative(long nativeContext) {
            // Frees only the native result behind the given handle; the recognizer frees its own
            // handle separately.
            nativeDestruct(nativeContext);
        }

        /**
         * Clones scan result
         * @return cloned scan result
         */
        public static native long nativeCopy(long nativeContext);
        @Override
        public Result clone() {
            // Wraps the handle that nativeCopy returns in a new Result, so the clone carries a
            // different handle object from this one.
            return new Result(nativeCopy(getNativeContext()));
        }

        /**
         * Android's Parcelable requires this static CREATOR in order to rebuild a Result from a
         * Parcel.
         */
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A native context has to exist before fillFromParcel runs, because readFromParcel
                // writes into it.
                Result result = new Result(createNativeContext());
                fillFromParcel(result, in);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                // Only allocates the array; every slot stays null.
                return new Result[size];
            }
        };

        @Override
        public String toString() {
            // Returns a fixed display name that never depends on the scanned data.
            return "Mexico Voter Id Front Recognizer";
        }
    }

    // native initialization runs before CREATOR is set up
    static {
        // Static blocks and static field initializers run in textual order, so this call finishes
        // before CREATOR below is assigned and before any constructor can reach a native method.
        NativeInitializer.initialize();
    }

    public static native long nativeConstruct();
    public MexicoVoterIdFrontRecognizer(long nativeContext) {
        // The result handle is taken from the recognizer's native context and is not constructed
        // on its own, so the Result shares the recognizer's native output.
        super(nativeContext, new MexicoVoterIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    public MexicoVoterIdFrontRecognizer() {
        // Allocates a new native recognizer and then follows the shared handle-based constructor
        // path.
        this(nativeConstruct());
    }

    public static native long nativeCopy(long nativeContext);
    @Override
    public MexicoVoterIdFrontRecognizer clone() {
        // Wraps the handle that nativeCopy returns in a new recognizer, and that constructor gets
        // its result handle from the copied native context.
        return new MexicoVoterIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    public static native void nativeDestruct(long nativeContext);

    public static native byte[] nativeSerialize(long nativeContext);
    @Override
    public byte[] serialize() {
        // Serializes the recognizer's native settings so that deserialize can restore them later.
        return nativeSerialize(getNativeContext());
    }

    public static native void nativeDeserialize(long nativeContext, byte[] data);
    @Override
    public void deserialize(byte[] data) {
        // Writes the serialized settings into this recognizer's existing native context without
        // replacing the handle.
        nativeDeserialize(getNativeContext(), data);
    }

    public static native void nativeConsumeResult(long nativeContext, long nativeResultContext);
    @Override
    public void consumeResultFrom(Entity anotherEntity) {
        // Consuming from itself would pass the same native objects as both source and target, so
        // the method returns early and does nothing.
        if(this == anotherEntity) {
            return;
        }

        // Any other entity type is rejected with IllegalArgumentException, so the result handle
        // passed below always belongs to a MexicoVoterIdFrontRecognizer.
        if (!(anotherEntity instanceof MexicoVoterIdFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MexicoVoterIdFrontRecognizer");
        }

        // Passes this recognizer's handle together with the other recognizer's result handle,
        // leaving the native side to move the result across.
        nativeConsumeResult( getNativeContext(), anotherEntity.getResult().getNativeContext() );

    }

    /**
     * Android requires this static CREATOR to rebuild a recognizer from a Parcel; it runs after
     * the static initializer above.
     */
    public static final Parcelable.Creator<MexicoVoterIdFrontRecognizer> CREATOR = new Parcelable.Creator<MexicoVoterIdFrontRecognizer>() {
        @Override
        public MexicoVoterIdFrontRecognizer createFromParcel(Parcel in) {
            // we construct native context and read from parcel
            long nativeContext = createNativeContext();
            // The new native context is handed to the Parcel constructor, whose base class reads
            // the parcel into it.
            return new MexicoVoterIdFrontRecognizer(in, nativeContext);
        }

        @Override
        public MexicoVoterIdFrontRecognizer[] newArray(int size) {
            return new MexicoVoterIdFrontRecognizer[size];
        }
    };
    /**
     * Used by CREATOR to allocate the native recognizer before the parcel is read.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }
    public MexicoVoterIdFrontRecognizer(Parcel in, long nativeContext) {
        // Uses the same result-handle lookup as the plain constructor, and also passes the parcel
        // to the base class to restore state.
        super(nativeContext, new MexicoVoterIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    /**
     * Raw JNI switches behind the return-image options; the public setters and getters below
     * supply this object's handle to them.
     */
    public static native void returnFaceImageNativeSet( long nativeContext,
                                                        boolean returnFaceImage );

    public static native void returnFullDocumentImageNativeSet( long nativeContext,
                                                                boolean returnFullDocumentImage );

    public static native void returnSignatureImageNativeSet( long nativeContext,
                                                             boolean returnSignatureImage );
    
    public static native boolean returnFaceImageNativeGet( long nativeContext );
    public static native boolean returnFullDocumentImageNativeGet( long nativeContext );
    public static native boolean returnSignatureImageNativeGet( long nativeContext );

    /**
     * The parameter is named encodeNativeContext, but every caller in this class passes the
     * recognizer's own getNativeContext.
     */
    public static native void encodeFaceImageNativeSet( long encodeNativeContext,
                                                        boolean encode );

    public static native void encodeFullDocumentImageNativeSet( long encodeNativeContext,
                                                                boolean encode );

    public static native void encodeSignatureImageNativeSet( long encodeNativeContext,
                                                             boolean encode );

    public static native boolean encodeFaceImageNativeGet( long encodeNativeContext );
    public static native boolean encodeFullDocumentImageNativeGet( long encodeNativeContext );
    public static native boolean encodeSignatureImageNativeGet( long encodeNativeContext );


    /**
     * DPI setters for each image type; the public wrappers check the range before calling them.
     */
    public static native void faceImageDpiNativeSet( long nativeContext,
                                                     int dpi );

    public static native int faceImageDpiNativeGet( long nativeContext );

    public static native void fullDocumentImageDpiNativeSet( long nativeContext,
                                                             int dpi );

    public static native int fullDocumentImageDpiNativeGet( long nativeContext );

    public static native void signatureImageDpiNativeSet( long nativeContext,
                                                          int dpi );

    public static native int signatureImageDpiNativeGet( long nativeContext );

    @Override
    public void setReturnFaceImage( boolean returnFaceImage ) {
        // Only stores the flag in the native recognizer; getFaceImage on the result reads whatever
        // the native side later produces.
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public void setReturnSignatureImage(boolean returnSignatureImage) {
        returnSignatureImageNativeSet(getNativeContext(), returnSignatureImage);
    }

    @Override
    public void setReturnFullDocumentImage( boolean returnFullDocumentImage ) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnSignatureImage() {
        return returnSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public static native void extractFullNameNativeSet( long nativeContext,
                                                        boolean shouldExtract );

    public static native boolean extractFullNameNativeGet( long nativeContext );

    /**
     * If set to true, requests the engine to extract full name from the document, otherwise full name
     * will not be returned in the scan results.
     * @param extractFullName flag to decide if full name should be extracted
     */
    public void setExtractFullName(boolean extractFullName) {
        // Stores the flag in the native recognizer, which controls whether getFullName on the
        // result gets a value.
        extractFullNameNativeSet(getNativeContext(), extractFullName);
    }

    /**
     * @return <code>true</code> if full name extraction has been enabled, <code>false</code> otherwise
     */
    public boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
    }

    public static native void extractAddressNativeSet( long nativeContext,
                                                       boolean shouldExtract );

    public static native boolean extractAddressNativeGet( long nativeContext );

    /**
     * If set to true, requests the engine to extract address from the document, otherwise address
     * will not be returned in the scan results.
     * @param extractAddress flag to decide if address should be extracted
     */
    public void setExtractAddress(boolean extractAddress) {
        // Stores the flag in the native recognizer, which controls whether getAddress on the
        // result gets a value.
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * @return <code>true</code> if address extraction has been enabled, <code>false</code> otherwise
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public static native void extractCurpNativeSet( long nativeContext,
                                                    boolean shouldExtract );

    public static native boolean extractCurpNativeGet( long nativeContext );

    /**
     * If set to true, requests the engine to extract CURP number from the document, otherwise CURP number
     * will not be returned in the scan results.
     * @param extractCurp flag to decide if CURP should be extracted
     */
    public void setExtractCurp(boolean extractCurp) {
        // Stores the flag in the native recognizer, which controls whether getCurp on the result
        // gets a value.
        extractCurpNativeSet(getNativeContext(), extractCurp);
    }

    /**
     * @return <code>true</code> if CURP extraction has been enabled, <code>false</code> otherwise
     */
    public boolean shouldExtractCurp() {
        return extractCurpNativeGet(getNativeContext());
    }

    /**
     * If set to true, requests the library to return the face image from the document
     * in encoded form in scan result.
     *
     * @param encodeFaceImage if document face image should be returned in encoded form in the scan result
     */
    @Override
    public void setEncodeFaceImage(boolean encodeFaceImage) {
        // Kept apart from setReturnFaceImage: it controls the byte array read through
        // getEncodedFaceImage, not the Image.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    /**
     * @return <code>true</code> if image of face on the document should be encoded and returned
     * in scan result, <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    /**
     * If set to true, requests the library to return the document image in encoded form
     * in scan result.
     *
     * @param encodeFullDocumentImage if document image should be returned in encoded form in the scan result
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * @return <code>true</code> if encoded document image should be returned in scan result,
     * <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * If set to true, requests the library to return the signature image in encoded form
     * in scan result.
     *
     * @param encodeSignatureImage if signature image should be returned in encoded form in the scan result
     */
    @Override
    public void setEncodeSignatureImage(boolean encodeSignatureImage) {
        encodeSignatureImageNativeSet(getNativeContext(), encodeSignatureImage);
    }

    /**
     * @return <code>true</code> if encoded signature image should be returned in scan result,
     * <code>false</code> otherwise
     */
    @Override
    public boolean shouldEncodeSignatureImage() {
        return encodeSignatureImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The range is checked first, so a value that DpiOptionsUtils rejects never reaches the
        // native setting.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet( getNativeContext(), dpi );
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Uses the same check-then-set order as setFaceImageDpi, applied to the full document
        // image.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet( getNativeContext(), dpi );
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet( getNativeContext() );
    }

    @Override
    public void setSignatureImageDpi(int dpi) {
        // Uses the same check-then-set order as setFaceImageDpi, applied to the signature image.
        DpiOptionsUtils.checkDpiRange(dpi);
        signatureImageDpiNativeSet( getNativeContext(), dpi );
    }

    @Override
    public int getSignatureImageDpi() {
        return signatureImageDpiNativeGet( getNativeContext() );
    }

    /**
     * The extension factors cross JNI as a plain float array, and ImageExtensionFactors converts
     * that array in both directions.
     */
    public static native float[] fullDocumentImageExtensionFactorsNativeGet( long nativeContext );

    public static native void fullDocumentImageExtensionFactorsNativeSet( long nativeContext, float[] factors );

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // A new ImageExtensionFactors is built from the native array on every call, so changing
        // the returned object does not change the native setting.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // Calling serializeToArray on a null argument throws NullPointerException before the
        // native setter runs.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    public static native boolean detectGlareNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean detect);

    @Override
    public boolean shouldDetectGlare() {
        // Reads the glare-detection flag back from the native recognizer on every call, with no
        // cached Java copy.
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(boolean detect) {
        detectGlareNativeSet(getNativeContext(), detect);
    }
}
