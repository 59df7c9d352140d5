/*
 * Wraps a native recognizer for the back side of a voter card behind the Java Recognizer API. Each
 * object holds only a long handle to native memory. Every setter and getter forwards that handle
 * to a static native method, so configuration and results live on the native side. The nested
 * Result gets its handle from the recognizer's handle when it is built, and it exposes the
 * extracted fields and the full document image. Both classes are restored from a Parcel in two
 * steps: a fresh native context is allocated first, and then the parcel is read into it.
 */
package com.microblink.entities.recognizers.blinkid.nigeria;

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
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Nigeria Voter Id Back Recognizer
 */
@Deprecated
public final class NigeriaVoterIdBackRecognizer
        extends Recognizer<NigeriaVoterIdBackRecognizer.Result>
        implements FullDocumentImageOptions,
                   FullDocumentImageDpiOptions,
                   EncodeFullDocumentImagesOptions,
                   FullDocumentImageExtensionOptions,
                   GlareDetectorOptions {

    /**
     * Allocates a new native recognizer and returns its handle; the no-argument constructor and
     * the Parcel creator both start from this.
     */
    public static native long nativeConstruct();

    /**
     * Frees the native memory behind ctx; it is reached through destroyNativeContext.
     */
    public static native void nativeDestruct(long ctx);

    /**
     * Applies the result held at resultCtx to the recognizer at ctx; only consumeResultFrom calls
     * it, and only after its type check passes.
     */
    public static native void nativeConsumeResult(long ctx, long resultCtx);

    /**
     * Returns a new handle copied from ctx, which clone wraps in a second Java object.
     */
    public static native long nativeCopy(long ctx);

    public static native byte[] nativeSerialize(long ctx);

    /**
     * Writes the bytes into the existing context instead of allocating a new one.
     */
    public static native void nativeDeserialize(long ctx, byte[] data);

    public NigeriaVoterIdBackRecognizer() {
        // Creates a fresh native recognizer and hands its handle to the handle-taking constructor.
        this(nativeConstruct());
    }

    public NigeriaVoterIdBackRecognizer(long nativeContext) {
        // The Result is built from the result context taken from this same native handle, so it
        // reads what this recognizer's native side holds.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void destroyNativeContext(long context) {
        nativeDestruct(context);
    }

    @Override
    public void consumeResultFrom(Entity other) {
        // Passing the recognizer to itself returns before any type check or native call.
        if (this == other) {
            return;
        }
        // Only another instance of this class is accepted; any other Entity fails here, and so
        // does a null argument, because instanceof is false for null.
        if (!(other instanceof NigeriaVoterIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be NigeriaVoterIdBackRecognizer");
        }
        // The other recognizer's result handle is passed, not its recognizer handle.
        nativeConsumeResult(getNativeContext(), other.getResult().getNativeContext());
    }

    @Override
    public NigeriaVoterIdBackRecognizer clone() {
        return new NigeriaVoterIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public byte[] serialize() {
        // The returned bytes come entirely from native code; deserialize feeds them back into an
        // existing context.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }


    /**
     * Each option below is a static native get/set pair keyed by the handle, and the overrides
     * pass values straight through except where noted.
     */
    public static native void returnFullDocumentImageNativeSet(long ctx, boolean shouldReturn);

    public static native boolean returnFullDocumentImageNativeGet(long ctx);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long ctx, float[] extensionFactors);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long ctx);

    public static native int fullDocumentImageDpiNativeGet(long ctx);

    public static native void fullDocumentImageDpiNativeSet(long ctx, int dpi);

    public static native void encodeFullDocumentImageNativeSet(long ctx, boolean encode);

    public static native boolean encodeFullDocumentImageNativeGet(long ctx);

    public static native void detectGlareNativeSet(long ctx, boolean detectGlare);

    public static native boolean detectGlareNativeGet(long ctx);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean shouldReturn) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturn);
    }


    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // The factors object is flattened to a float array for the native call, and a null
        // argument throws NullPointerException before native code is reached.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilds a new factors object from the array the native side returns on each call.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs first, so the native setter is reached only after checkDpiRange
        // returns.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }


    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Result of BlinkID Nigeria Back recognizer
     */
    public static final class Result
            extends Recognizer.Result
            implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        // functions used for accessing the actual result
        public static native long nativeConstruct();

        /**
         * Frees the native result; it is reached through destroyNativeContext.
         */
        public static native void nativeDestruct(long ctx);

        public static native long nativeCopy(long ctx);

        public static native byte[] nativeSerialize(long ctx);

        public static native void nativeDeserialize(long ctx, byte[] data);

        /**
         * Each field native reads from the result handle on every call; the Java getters below
         * cache nothing.
         */
        public static native String surnameNativeGet(long ctx);

        public static native String firstNameNativeGet(long ctx);

        public static native String sexNativeGet(long ctx);

        /**
         * Returns a DateResult object built on the native side rather than a string.
         */
        public static native DateResult dateOfBirthNativeGet(long ctx);

        public static native String addressNativeGet(long ctx);

        public static native String rawBarcodeDataNativeGet(long ctx);

        public static native byte[] encodedFullDocumentImageNativeGet(long ctx);

        /**
         * Returns a native image handle, or 0 when there is no image; getFullDocumentImage checks
         * for that value.
         */
        public static native long fullDocumentImageNativeGet(long ctx);


        /**
         * Wraps an existing handle without allocating; the recognizer constructors and the parcel
         * creator supply it.
         */
        public Result(long nativeContext) {
            super(nativeContext);
        }

        @Override
        public void destroyNativeContext(long context) {
            nativeDestruct(context);
        }

        @Override
        public Result clone() {
            // The copy gets its own native context from nativeCopy, separate from the handle of
            // this result.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        /**
         * Returns the surname of the document owner
         *
         * @return registrant's family name
         */
        public String getSurname() {
            return surnameNativeGet(getNativeContext());
        }

        /**
         * Returns the first name of the document owner
         *
         * @return registrant's first name
         */
        public String getFirstName() {
            return firstNameNativeGet(getNativeContext());
        }

        /**
         * Returns the person's sex
         *
         * @return registrant's sex
         */
        public String getSex() {
            return sexNativeGet(getNativeContext());
        }

        /**
         * Returns the date of birth of the document owner.
         *
         * @return registrant's date of birth
         */
        public DateResult getDateOfBirth() {
            return dateOfBirthNativeGet(getNativeContext());
        }

        /**
         * Returns the address of the document owner
         *
         * @return the address
         */
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        /**
         * Returns the raw barcode data read from the back side of the voter card
         *
         * @return raw barcode data
         */
        public String getRawBarcodeData() {
            return rawBarcodeDataNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            // The image handle is fetched afresh on every call.
            final long ctx = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle means there is no image, so null is returned instead of wrapping it.
            if (ctx != 0L) {
                // Wraps the native image handle, the flag true and this result into a Java Image.
                return ImageBuilder.buildImageFromNativeContext(ctx, true, this);
            }
            return null;
        }

        @Override
        public String toString() {
            // Returns a fixed label and no field values, so logging a result never prints
            // extracted data.
            return "Nigeria Voter Id Back Recognizer";
        }


        /**
         * Fills a Result whose native context is already allocated; the creator below allocates it
         * first.
         */
        public static void fillFromParcel(Result r, Parcel in) {
            r.readFromParcel(in);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // A new native result is allocated before reading, so the parcel data has a
                // context to land in.
                Result r = new Result(newNativeContext());
                fillFromParcel(r, in);
                return r;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static long newNativeContext() {
            return nativeConstruct();
        }
    }


    /**
     * Used by the recognizer's parcel creator to allocate the native side before the parcel is
     * read.
     */
    public static long newNativeContext() {
        return nativeConstruct();
    }

    // Creator which uses JNI to correctly create the Recognizer
    public static final Parcelable.Creator<NigeriaVoterIdBackRecognizer> CREATOR = new Parcelable.Creator<NigeriaVoterIdBackRecognizer>() {
        @Override
        public NigeriaVoterIdBackRecognizer createFromParcel(Parcel in) {
            // Allocates the native recognizer first, then the Parcel constructor reads the parcel
            // into it.
            return new NigeriaVoterIdBackRecognizer(in, newNativeContext());
        }

        @Override
        public NigeriaVoterIdBackRecognizer[] newArray(int size) {
            return new NigeriaVoterIdBackRecognizer[size];
        }
    };

    /**
     * Constructor used when restoring the recognizer from a Parcel
     */
    public NigeriaVoterIdBackRecognizer(Parcel in, long context) {
        // As in the handle constructor, the Result takes its result context from this handle, and
        // the parcel is passed on to the superclass.
        super(context, new Result(nativeGetNativeResultContext(context)), in);
    }

    static {
        // Runs when the class is first initialized, so the native library is loaded before any of
        // the static native methods above can be called.
        NativeLibraryLoader.loadNativeLibrary();
    }
}
