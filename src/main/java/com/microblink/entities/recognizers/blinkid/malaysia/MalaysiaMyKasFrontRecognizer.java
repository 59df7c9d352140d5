/*
 * Wraps a native recognizer for the front side of a Malaysian MyKas card. Every setting and every
 * result field lives behind a long native context handle, and each Java method forwards that
 * handle to a matching static native call. The recognizer holds the settings: which fields to
 * extract, face and full document DPI, image return and encoding, glare detection and document
 * image extension factors. The nested Result reads extracted text, dates and images from its own
 * handle. Both types share one lifecycle: construct or copy a native context, wrap it, serialize
 * or parcel it, and release it through destruct. The native library must be loaded before any of
 * these calls.
 */
package com.microblink.entities.recognizers.blinkid.malaysia;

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
 * Recognizer that performs scanning of the front side of Malaysia MyKas.
 */
@Deprecated
public final class MalaysiaMyKasFrontRecognizer extends Recognizer<MalaysiaMyKasFrontRecognizer.Result> implements
        FaceImageOptions, FullDocumentImageOptions, FaceImageDpiOptions,
        FullDocumentImageDpiOptions, EncodeFaceImageOptions, EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // Sits in the static initializer so it runs before any constructor, CREATOR or static
        // native method of this class can be reached.
        NativeLibraryLoader.ensureLoaded();
    }

    /**
     * Creates a fresh native context with nativeConstruct and hands it to the handle constructor,
     * so a default-constructed recognizer starts from whatever settings that context carries.
     */
    public MalaysiaMyKasFrontRecognizer() {
        this(nativeConstruct());
    }

    /**
     * Wraps an existing context and builds the Result from the result handle obtained from that
     * same context, so the result reads through this recognizer's context rather than a separate
     * one.
     */
    public MalaysiaMyKasFrontRecognizer(long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Used by CREATOR, which creates an empty context first; the parcel is then passed on to the
     * base constructor for reading.
     */
    public MalaysiaMyKasFrontRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Public access to nativeConstruct for code that needs a context before any recognizer exists,
     * as CREATOR does.
     */
    public static long constructNativeContext() {
        return nativeConstruct();
    }
    
    /**
     * Sets should extract full name and address field.
     * 
     * @param v should extract full name and address field
     */
    public final void setExtractFullNameAndAddress(boolean v) {
        // No field in this class holds settings, so every setter writes straight into the native
        // context and every getter reports what the native context currently holds.
        extractFullNameAndAddressNativeSet(getNativeContext(), v);
    }

    /**
     * Queries should extract full name and address field.
     * 
     * @return should extract full name and address field
     */
    public final boolean shouldExtractFullNameAndAddress() {
        return extractFullNameAndAddressNativeGet(getNativeContext());
    }
    
    /**
     * Sets should extract religion field.
     * @param v should extract religion field
     */
    public final void setExtractReligion(boolean v) {
        extractReligionNativeSet(getNativeContext(), v);
    }

    /**
     * Queries should extract religion field.
     * @return should extract religion field
     */
    public final boolean shouldExtractReligion() {
        return extractReligionNativeGet(getNativeContext());
    }
    
    /**
     * Sets should extract sex field.
     * @param v should extract sex field
     */
    public final void setExtractSex(boolean v) {
        extractSexNativeSet(getNativeContext(), v);
    }

    /**
     * Queries should extract sex field.
     * @return should extract sex field
     */
    public final boolean shouldExtractSex() {
        return extractSexNativeGet(getNativeContext());
    }

    @Override
    public final void setFaceImageDpi(int dpi) {
        // The shared DPI range check runs before the value is written, so a DPI set through this
        // method never reaches the native context unchecked.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setFullDocumentImageDpi(int dpi) {
        // Applies the same range check as setFaceImageDpi before the full document DPI is written.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public final int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public final void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public final boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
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
    public final void setEncodeFaceImage(boolean encodeFaceImage) {
        // These encoding flags are set apart from the return flags above; the encoded bytes are
        // read back through Result.getEncodedFaceImage and getEncodedFullDocumentImage.
        encodeFaceImageNativeSet(getNativeContext(), encodeFaceImage);
    }

    @Override
    public final boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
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
    public final void setDetectGlare(boolean enabled) {
        detectGlareNativeSet(getNativeContext(), enabled);
    }

    @Override
    public final boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // The native side keeps the extension factors as a float array, and createFromArray turns
        // it back into an object, mirroring serializeToArray in the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // factors must not be null, because serializeToArray is called on it directly; a null
        // argument throws NullPointerException before the native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself returns at once. The check comes before the type test, so passing
        // a recognizer to itself never throws.
        if (this == other) {
            return;
        }
        // Only another MalaysiaMyKasFrontRecognizer is accepted. Any other entity, including null
        // (instanceof is false for null), throws IllegalArgumentException.
        if (!(other instanceof MalaysiaMyKasFrontRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be MalaysiaMyKasFrontRecognizer");
        }
        // Passes this recognizer's own context together with the other recognizer's result
        // context, so the native call receives the other object's result rather than its settings.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }
    
    @Override
    public final void destruct(long nativeContext) {
        // Frees the context passed in as the argument, not the one from getNativeContext, so the
        // caller decides which handle is released.
        nativeDestruct(nativeContext);
    }

    @Override
    public final byte[] serialize() {
        // The whole native state crosses into Java as an opaque byte array, with no Java-side
        // fields added.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserialize(byte[] bytes) {
        // Writes the bytes into the existing context instead of creating a new one, so the handle
        // held by this object stays the same.
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final MalaysiaMyKasFrontRecognizer clone() {
        // Wraps the handle returned by nativeCopy, and the long constructor attaches a Result for
        // it, so the clone holds that returned handle rather than this object's.
        return new MalaysiaMyKasFrontRecognizer(nativeCopy(getNativeContext()));
    }
    
    public static final Parcelable.Creator<MalaysiaMyKasFrontRecognizer> CREATOR = new Parcelable.Creator<MalaysiaMyKasFrontRecognizer>() {
        @Override
        public MalaysiaMyKasFrontRecognizer createFromParcel(Parcel parcel) {
            // A new native context is made first because the parcel constructor needs a context to
            // read the parcel into.
            return new MalaysiaMyKasFrontRecognizer(parcel, constructNativeContext());
        }

        public MalaysiaMyKasFrontRecognizer[] newArray(int size) {
            return new MalaysiaMyKasFrontRecognizer[size];
        }
    };
    
    /**
     * Represents result of the {@link MalaysiaMyKasFrontRecognizer}.
     */


    @SuppressWarnings("unused")
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements
            EncodedFaceImageResult, EncodedFullDocumentImageResult,
            FaceImageResult, FullDocumentImageResult {

        /**
         * Built by the recognizer constructors from the recognizer's result context, and by
         * CREATOR from a newly constructed context.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }
        
        /**
         * Every getter asks native code on each call and nothing is kept in this object, so
         * repeated calls go back to the native context every time.
         */
        public final DateResult getBirthDate() {
            return birthDateNativeGet(getNativeContext());
        }
        public final String getNric() {
            return nricNativeGet(getNativeContext());
        }
        public final DateResult getDateOfExpiry() {
            return dateOfExpiryNativeGet(getNativeContext());
        }
        public final String getReligion() {
            return religionNativeGet(getNativeContext());
        }
        public final String getSex() {return sexNativeGet(getNativeContext());}
        public final String getCity() {
            return cityNativeGet(getNativeContext());
        }
        public final String getStreet() {
            return streetNativeGet(getNativeContext());
        }
        public final String getZipcode() {
            return zipcodeNativeGet(getNativeContext());
        }
        public final String getOwnerState() {
            return ownerStateNativeGet(getNativeContext());
        }
        public final String getFullName() {
            return fullNameNativeGet(getNativeContext());
        }
        public final String getFullAddress() {
            return fullAddressNativeGet(getNativeContext());
        }

        @Override
        public final Image getFaceImage() {
            // A zero handle is returned as null instead of being wrapped; any other handle is
            // wrapped by ImageBuilder together with this result.
            long nativeImage = faceImageNativeGet(getNativeContext());
            if(nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final Image getFullDocumentImage() {
            // Follows the same zero-handle rule as getFaceImage.
            long nativeImage = fullDocumentImageNativeGet(getNativeContext());
            if(nativeImage != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeImage, true, this);
            } else {
                return null;
            }
        }

        @Override
        public final byte[] getEncodedFaceImage() {
            // Returns the byte array straight from native code, with no conversion on the Java
            // side.
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final void destruct(long nativeContext) {
            // Frees the handle given as the argument, the same way the recognizer's destruct does.
            nativeDestruct(nativeContext);
        }

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final Result clone() {
            // Copies the native result and wraps the new handle, in the same way as the
            // recognizer's clone.
            return new Result(nativeCopy(getNativeContext()));
        }
        
        @Override
        public final String toString() {
            // Returns a fixed label and includes none of the extracted field values.
            return "Malaysia My Kas Front Recognizer";
        }
        
        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // The context is created before reading because readFromParcel fills an existing
                // result rather than building one.
                Result result = new Result(createNativeContext());
                readResultFrom(result, parcel);
                return result;
            }

            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Public together with readResultFrom, so code outside this class can repeat CREATOR's two
         * steps: create a context, then read the parcel into the result.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static void readResultFrom(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        /**
         * Static JNI bindings for the result. Each takes the result handle; images come back as
         * raw long handles, which getFaceImage and getFullDocumentImage wrap or turn into null.
         */
        public native static long nativeConstruct();
        public native static long nativeCopy(long nativeContext);
        public native static void nativeDestruct(long nativeContext);
        public native static byte[] nativeSerialize(long nativeContext);
        public native static void nativeDeserialize(long nativeContext, final byte[] data);
        public native static DateResult birthDateNativeGet(long nativeContext);
        public native static String nricNativeGet(long nativeContext);
        public native static DateResult dateOfExpiryNativeGet(long nativeContext);
        public native static String religionNativeGet(long nativeContext);
        public native static String sexNativeGet(long nativeContext);
        public native static String cityNativeGet(long nativeContext);
        public native static String streetNativeGet(long nativeContext);
        public native static String zipcodeNativeGet(long nativeContext);
        public native static String ownerStateNativeGet(long nativeContext);
        public native static String fullNameNativeGet(long nativeContext);
        public native static String fullAddressNativeGet(long nativeContext);
        public native static long faceImageNativeGet(long nativeContext);
        public native static long fullDocumentImageNativeGet(long nativeContext);
        public native static byte[] encodedFaceImageNativeGet(long nativeContext);
        public native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);
    }
    
    /**
     * Static JNI bindings for the recognizer. Setters and getters come in pairs keyed by the
     * recognizer handle, while nativeConsumeResult also takes a second handle that belongs to a
     * result.
     */
    public static native long nativeConstruct();
    public static native void nativeConsumeResult(long nativeContext, long resultContext);
    public static native long nativeCopy(long nativeContext);
    public static native void nativeDestruct(long nativeContext);
    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, final byte[] data);
    public static native void extractFullNameAndAddressNativeSet(long nativeContext, boolean v);
    public static native boolean extractFullNameAndAddressNativeGet(long nativeContext);
    public static native void extractReligionNativeSet(long nativeContext, boolean v);
    public static native boolean extractReligionNativeGet(long nativeContext);
    public static native void extractSexNativeSet(long nativeContext, boolean v);
    public static native boolean extractSexNativeGet(long nativeContext);
    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    public static native boolean returnFaceImageNativeGet(long nativeContext);
    public static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    public static native int faceImageDpiNativeGet(long nativeContext);
    public static native void returnFullDocumentImageNativeSet(long nativeContext,
                                                               boolean returnFullDocumentImage);
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);
    public static native void encodeFaceImageNativeSet(long nativeContext, boolean encodeFaceImage);
    public static native boolean encodeFaceImageNativeGet(long nativeContext);
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    public static native boolean detectGlareNativeGet(long nativeContext);
    /**
     * Extension factors cross into native code as the float array produced by
     * ImageExtensionFactors.serializeToArray.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext,
                                                                          float[] factors);
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
}
