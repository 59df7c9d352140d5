/*
 * Wraps a native recognizer for the back of Australian driver's licences, holding only a long
 * handle and forwarding every setting and result field to static native functions keyed by that
 * handle. The static initializer loads the native library before any of those functions can run.
 * Callers set extraction, image, DPI, extension and glare options on the recognizer, and after
 * scanning they read fields through the nested Result, which wraps the result context owned by the
 * same native recognizer. Cloning duplicates the native state through nativeCopy. Parcel restoring
 * always builds a fresh native object first and then reads the parcel data into it.
 */
package com.microblink.entities.recognizers.blinkid.australia;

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
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLoader;
import com.microblink.results.date.DateResult;

/**
 * Recognizer used for scanning the back side of Australian Driver's licenses.
 */
@Deprecated
public final class AustraliaDlBackRecognizer extends Recognizer<AustraliaDlBackRecognizer.Result> implements
        FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    static {
        // make sure the native code is available before any native method is used
        NativeLoader.ensureLoaded();
    }

    /**
     * Result of AustraliaDlBackRecognizer.
     */
    public static final class Result extends Recognizer.Result implements EncodedFullDocumentImageResult,
            FullDocumentImageResult {

        /**
         * Creates a new, separate native result and returns its handle; only newNativeResult calls
         * it, when a Result is restored from a parcel.
         */
        public static native long nativeConstruct();

        /**
         * Only stores the handle; every getter below passes it back to native code, so a Result
         * must not be used after its native context is destroyed.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Returns the address.
         *
         * @return the address.
         */
        public String getAddress() {
            // Each call goes to native code and keeps no Java-side cache, so it always reflects
            // the current native result, for example after deserialize or consumeResultFrom.
            return addressNativeGet(getNativeContext());
        }

        public static native String addressNativeGet(long nativeContext);

        @Override
        public byte[] getEncodedFullDocumentImage() {
            // The bytes are produced natively; this getter only forwards the handle and returns
            // the array it gets back.
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        public Image getFullDocumentImage() {
            // A zero handle means native code holds no image for this result.
            long nativeImg = fullDocumentImageNativeGet(getNativeContext());
            if (nativeImg != 0) {
                // The Image is built around the native image handle, and this Result is passed
                // along with it.
                return ImageBuilder.buildImageFromNativeContext(nativeImg, true, this);
            }
            // Callers must handle null whenever no full document image is present.
            return null;
        }

        public static native long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns the last name.
         *
         * @return last name.
         */
        public String getLastName() {
            return lastNameNativeGet(getNativeContext());
        }

        public static native String lastNameNativeGet(long nativeContext);

        /**
         * Returns the licence expiry.
         *
         * @return the licence expiry.
         */
        public DateResult getLicenceExpiry() {
            // The DateResult object is built on the native side and returned as is.
            return licenceExpiryNativeGet(getNativeContext());
        }

        public static native DateResult licenceExpiryNativeGet(long nativeContext);

        /**
         * Returns the licence number.
         *
         * @return licence number.
         */
        public String getLicenceNumber() {
            return licenceNumberNativeGet(getNativeContext());
        }

        public static native String licenceNumberNativeGet(long nativeContext);

        /**
         * Serialize the result.
         *
         * @return serialized result to bytes.
         */
        @Override
        public byte[] serialize() {
            // The bytes can later be passed to deserialize on another Result to restore the same
            // fields.
            return nativeSerialize(getNativeContext());
        }

        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Deserialize the result from bytes.
         *
         * @param array serialized result as an array of bytes
         */
        @Override
        public void deserialize(byte[] array) {
            // Overwrites the fields of the existing native result in place rather than creating a
            // new one.
            nativeDeserialize(getNativeContext(), array);
        }

        public static native void nativeDeserialize(long nativeContext, byte[] array);

        @Override
        public void destroyNativeContext(long nativeContext) {
            // Frees the handle given as the argument, not necessarily the one this object holds.
            nativeDestruct(nativeContext);
        }

        @Override
        public String toString() {
            return "Australia Dl Back Recognizer";
        }

        @Override
        public Result clone() {
            // nativeCopy makes an independent native result, and the new Result takes that copy,
            // so later changes to one do not show in the other.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static native void nativeDestruct(long nativeContext);
        public static native long nativeCopy(long nativeContext);

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // Order matters: a fresh native result must exist before parcel data can be read
                // into it.
                Result obj = new Result(Result.newNativeResult());
                Result.readFromParcelInto(obj, in);
                return obj;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static long newNativeResult() {
            return nativeConstruct();
        }

        /**
         * Fills an already-constructed Result from the parcel through the inherited
         * readFromParcel.
         */
        public static void readFromParcelInto(Result result, Parcel in) {
            result.readFromParcel(in);
        }
    }

    /**
     * Returns the handle of a newly created native recognizer; the public constructor and
     * newNativeContext both use it.
     */
    public static native long nativeConstruct();

    public static native void nativeDestruct(long nativeContext);
    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] array);
    /**
     * Takes this recognizer's handle and another recognizer's result handle, and merges that
     * result into this recognizer's native result.
     */
    public static native void nativeConsumeResult(long nativeContext, long nativeResultContext);
    public static native long nativeCopy(long nativeContext);

    /**
     * Each set/get pair below writes or reads one option held in the native recognizer; Java keeps
     * no copy, so getters report exactly what native code holds.
     */
    public static native void extractAddressNativeSet(long nativeContext, boolean extract);
    public static native boolean extractAddressNativeGet(long nativeContext);
    public static native void extractLastNameNativeSet(long nativeContext, boolean extract);
    public static native boolean extractLastNameNativeGet(long nativeContext);
    public static native void extractLicenseExpiryNativeSet(long nativeContext, boolean extract);
    public static native boolean extractLicenseExpiryNativeGet(long nativeContext);
    public static native void extractLicenceNumberNativeSet(long nativeContext, boolean extract);
    public static native boolean extractLicenceNumberNativeGet(long nativeContext);

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);
    /**
     * Extension factors cross the native boundary as a float array, produced by
     * ImageExtensionFactors.serializeToArray and read back by createFromArray.
     */
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factorsArray);
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    public static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Create new instance of recognizer.
     */
    public AustraliaDlBackRecognizer() {
        // Creates the native recognizer first so that the delegated constructor can ask it for its
        // result context.
        this(nativeConstruct());
    }

    /**
     * Constructor used internally.
     *
     * Creates new recognizer by using given native context pointer.
     *
     * @param nativeContext
     *            native context that points to recognizer in native code
     */
    public AustraliaDlBackRecognizer(long nativeContext) {
        // The Result wraps the result context obtained from this recognizer's handle, so it shows
        // whatever native code records for this recognizer rather than a separate object.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Create new instance of recognizer and restore it from given parcel.
     */
    public AustraliaDlBackRecognizer(Parcel in, long nativeContext) {
        // Same wiring as above, but the parcel is also handed to the superclass for restoring.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), in);
    }

    @Override
    public void destroyNativeContext(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing, which avoids merging a result into its own native
        // context.
        if (this == other) {
            return;
        } else if (other instanceof AustraliaDlBackRecognizer) {
            // Reads the handle of the other recognizer's result, not the other recognizer's own
            // handle, as nativeConsumeResult expects.
            nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
        } else {
            // Null also lands here because instanceof is false for null, so a null argument raises
            // IllegalArgumentException.
            throw new IllegalArgumentException("Parameter type has to be " + AustraliaDlBackRecognizer.class.getSimpleName());
        }
    }

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] array) {
        nativeDeserialize(getNativeContext(), array);
    }

    @Override
    public AustraliaDlBackRecognizer clone() {
        // Copies the whole native recognizer; the constructor then takes the result context from
        // the copy, so the clone's result is separate from this one's.
        return new AustraliaDlBackRecognizer(nativeCopy(getNativeContext()));
    }

    /**
     * Should the recognizer extract the address field.
     */
    public void setExtractAddress(boolean extractAddress) {
        // Takes effect in native state at once; it is not buffered on the Java side.
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    /**
     * Should the recognizer extract the address field.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract the last name field.
     */
    public void setExtractLastName(boolean extractLastName) {
        extractLastNameNativeSet(getNativeContext(), extractLastName);
    }

    /**
     * Should the recognizer extract the last name field.
     */
    public boolean shouldExtractLastName() {
        return extractLastNameNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract the licence expiry field.
     */
    public void setExtractLicenseExpiry(boolean extractLicenseExpiry) {
        // The native functions spell it License here while the Result getter uses Licence; both
        // refer to the expiry field.
        extractLicenseExpiryNativeSet(getNativeContext(), extractLicenseExpiry);
    }

    /**
     * Should the recognizer extract the licence expiry field.
     */
    public boolean shouldExtractLicenseExpiry() {
        return extractLicenseExpiryNativeGet(getNativeContext());
    }

    /**
     * Should the recognizer extract the licence number field.
     */
    public void setExtractLicenceNumber(boolean extractLicenceNumber) {
        extractLicenceNumberNativeSet(getNativeContext(), extractLicenceNumber);
    }

    /**
     * Should the recognizer extract the licence number field.
     */
    public boolean shouldExtractLicenceNumber() {
        return extractLicenceNumberNativeGet(getNativeContext());
    }

    /**
     * Sets whether to return full document image.
     */
    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    /**
     * Returns whether to return full document image.
     * @return true if full document image needs to be returned, false otherwise.
     */
    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    /**
     * Sets whether to encode full document image into returned result.
     */
    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    /**
     * Returns whether to encode full document image into returned result.
     * @return true if full document image will be encoded into result, false otherwise.
     */
    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // Validates the value before it reaches native code, so a value rejected by checkDpiRange
        // never changes the native setting.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument throws NullPointerException when serializeToArray is called,
        // before any native call is made.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors object from the native array on every call, so
        // changing the returned object does not alter the recognizer.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public static final Parcelable.Creator<AustraliaDlBackRecognizer> CREATOR = new Parcelable.Creator<AustraliaDlBackRecognizer>() {
        @Override
        public AustraliaDlBackRecognizer createFromParcel(Parcel in) {
            // A new native recognizer is created first, and the constructor then reads the
            // parcelled state into it.
            return new AustraliaDlBackRecognizer(in, AustraliaDlBackRecognizer.newNativeContext());
        }

        @Override
        public AustraliaDlBackRecognizer[] newArray(int size) {
            return new AustraliaDlBackRecognizer[size];
        }
    };

    /**
     * Public hook through which CREATOR obtains a fresh native handle before a recognizer is
     * restored from a parcel.
     */
    public static long newNativeContext() {
        return nativeConstruct();
    }

}
