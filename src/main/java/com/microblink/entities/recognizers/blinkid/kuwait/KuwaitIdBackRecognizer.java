/*
 * Wraps a native recognizer object that is known only by a long handle. Every setting getter and
 * setter forwards that handle to a static native function, so no setting is stored on the Java
 * side. The nested Result wraps a second handle, taken from the recognizer's handle at
 * construction, and each getter reads its value from native code on every call. The static
 * initializer loads the native library before any native call can run. Both Parcelable creators
 * first allocate a fresh native context and then fill it from the parcel.
 */
package com.microblink.entities.recognizers.blinkid.kuwait;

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

@Deprecated
public final class KuwaitIdBackRecognizer extends Recognizer<KuwaitIdBackRecognizer.Result> implements
        FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions, GlareDetectorOptions {

    public static native long nativeConstruct();

    public KuwaitIdBackRecognizer() {
        // Allocates a new native recognizer and delegates to the handle constructor, so each
        // default instance owns its own native context.
        this(nativeConstruct());
    }

    /**
     * The Result is built from the result context that Entity.nativeGetNativeResultContext derives
     * from this same handle, so recognizer and result always refer to one native object pair.
     */
    public KuwaitIdBackRecognizer(long nativeContext) {
        super(nativeContext,
                new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Used by CREATOR after createNativeContext has allocated a fresh handle; the parcel goes to
     * the superclass along with that handle.
     */
    public KuwaitIdBackRecognizer(Parcel parcel, long nativeContext) {
        super(nativeContext,
                new Result(Entity.nativeGetNativeResultContext(nativeContext)),
                parcel);
    }

    public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

    @Override
    public void consumeResultFrom(Entity r) {
        // Consuming from itself is a no-op, so the native call is never given the same context as
        // both source and target.
        if (this == r) {
            return;
        }
        // A null argument also fails instanceof, so it raises this IllegalArgumentException rather
        // than a NullPointerException.
        if (!(r instanceof KuwaitIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be KuwaitIdBackRecognizer");
        }
        // Passes this recognizer's handle and r's result handle to the native side; nothing is
        // copied in Java.
        nativeConsumeResult(getNativeContext(), r.getResult().getNativeContext());
    }

    public static native void extractSerialNoNativeSet(long nativeContext, boolean extractSerialNo);

    /**
     * The flag lives only in the native object, so shouldExtractSerialNo reads back whatever was
     * last set there.
     */
    public void setExtractSerialNo(boolean extractSerialNo) {
        extractSerialNoNativeSet(getNativeContext(), extractSerialNo);
    }

    public static native boolean extractSerialNoNativeGet(long nativeContext);

    public boolean shouldExtractSerialNo() {
        return extractSerialNoNativeGet(getNativeContext());
    }

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The native setter runs only if checkDpiRange returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors imageExtensionFactors) {
        // The factors cross the native boundary as a float array; the getter rebuilds them with
        // createFromArray, so both methods depend on the same array layout.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), imageExtensionFactors.serializeToArray());
    }

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    @Override
    public void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encodeFullDocumentImage);
    }

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    @Override
    public void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnFullDocumentImage);
    }

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    public static native boolean detectGlareNativeGet(long nativeContext);

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Holds no field values of its own; each getter queries the native result context, so the
     * values it returns follow the native state at the moment of the call.
     */
    public static final class Result extends Recognizer.Result implements EncodedFullDocumentImageResult,
            FullDocumentImageResult {

        public static native long nativeConstruct();

        public Result(long nativeContext) {
            super(nativeContext);
        }


        public static native String serialNoNativeGet(long nativeContext);

        public String getSerialNo() {
            return serialNoNativeGet(getNativeContext());
        }

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public static native long fullDocumentImageNativeGet(long nativeContext);

        @Override
        public Image getFullDocumentImage() {
            // A zero handle from native code means no image is available, and the method then
            // returns null instead of building an Image.
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageContext != 0) {
                // The new Image is built from the native image handle, together with the flag true
                // and this Result.
                return ImageBuilder.buildImageFromNativeContext(imageContext,
                        true,
                        this);
            } else {
                return null;
            }
        }

        public static native long mrzResultNativeGet(long nativeContext);

        public MrzResult getMrzResult() {
            long mrzResultContext = mrzResultNativeGet(getNativeContext());
            // Unlike the full document image, a missing MRZ context is an error: a zero handle
            // throws a RuntimeException instead of returning null.
            if (mrzResultContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The MrzResult gets the MRZ handle together with this Result.
            return new MrzResult(mrzResultContext, this);
        }

        /**
         * Native method for destroying native result context.
         *
         * @param nativeContext native context for this Result instance
         */
        public static native void nativeDestruct(long nativeContext);

        /**
         * Native method for copying native result context.
         *
         * @param nativeContext native context for this Result instance
         * @return new native context for copied object
         */
        public static native long nativeCopy(long nativeContext);

        /**
         * Native method for serializing recognition result into byte array.
         *
         * @param nativeContext native context for this Result instance
         * @return byte[] containing serialized recognition result.
         */
        public static native byte[] nativeSerialize(long nativeContext);

        /**
         * Native method for deserializing recognition result from byte array.
         *
         * @param nativeContext native context for this Result instance
         * @param buffer        byte array which contains serialized recognition result
         */
        public static native void nativeDeserialize(long nativeContext, byte[] buffer);

        @Override
        public void destruct(long nativeContext) {
            // Frees the handle it is given rather than getNativeContext(), so the caller chooses
            // which context is released.
            nativeDestruct(nativeContext);
        }

        @Override
        public byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void deserialize(byte[] data) {
            nativeDeserialize(getNativeContext(), data);
        }

        @Override
        public Result clone() {
            // The copy gets its own handle from nativeCopy, so it does not share a native context
            // with the original.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            // Returns a fixed label; no result data is read.
            return "Kuwait Id Back Recognizer";
        }

        // Parcelable

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {

            @Override
            public Result createFromParcel(Parcel source) {
                // Allocates a new native result first, because readFromParcel needs an existing
                // context to fill.
                Result result = new Result(createNativeContext());
                fillFromParcel(result, source);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        public static long createNativeContext() {
            return Result.nativeConstruct();
        }

        public static void fillFromParcel(Result instance, Parcel source) {
            instance.readFromParcel(source);
        }
    }

    // Parcelable

    public static native long nativeCopy(long nativeContext);

    @Override
    public KuwaitIdBackRecognizer clone() {
        // nativeCopy duplicates the recognizer's native state, and the one-argument constructor
        // then attaches a new Result to the copied handle.
        return new KuwaitIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    public static native byte[] nativeSerialize(long nativeContext);

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    public static native void nativeDeserialize(long nativeContext, byte[] buffer);

    @Override
    public void deserialize(byte[] data) {
        nativeDeserialize(getNativeContext(), data);
    }

    public static native void nativeDestruct(long nativeContext);

    @Override
    public void destruct(long nativeContext) {
        // As with Result.destruct, the handle to free comes from the argument, not from this
        // instance.
        nativeDestruct(nativeContext);
    }

    public static final Parcelable.Creator<KuwaitIdBackRecognizer> CREATOR = new Parcelable.Creator<KuwaitIdBackRecognizer>() {

        @Override
        public KuwaitIdBackRecognizer createFromParcel(Parcel source) {
            // A fresh native context is allocated first, and the parcel constructor then restores
            // state into it.
            return new KuwaitIdBackRecognizer(source, createNativeContext());
        }

        @Override
        public KuwaitIdBackRecognizer[] newArray(int size) {
            return new KuwaitIdBackRecognizer[size];
        }
    };

    public static long createNativeContext() {
        return KuwaitIdBackRecognizer.nativeConstruct();
    }

    static {
        // Static initialization runs before any static or instance method of this class, so the
        // native library is loaded before any native method above is called.
        NativeLibraryLoader.ensureLoaded();
    }
}
