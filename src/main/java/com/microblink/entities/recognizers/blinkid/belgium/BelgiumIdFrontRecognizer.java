/*
 * Wraps a native recognizer for the front side of Belgium ID cards, forwarding every option to
 * static native methods keyed by the handle from getNativeContext. Beyond the full document
 * options shared with the back-side recognizer, it also controls whether a face image is returned,
 * encoded and at what DPI. The recognizer handle yields a nested Result handle at construction.
 * Through that Result, callers read the face image, the full document image, their encoded bytes
 * and the card number. Cloning, serialization and parceling go through native copies or newly
 * constructed contexts, and native support is loaded in the static initializer before any native
 * call.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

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
 * Performs scanning of the front face of Belgium ID cards.
 */
@Deprecated
public final class BelgiumIdFrontRecognizer extends Recognizer<BelgiumIdFrontRecognizer.Result> implements FaceImageOptions,
        FullDocumentImageOptions,
        FaceImageDpiOptions,
        FullDocumentImageDpiOptions,
        EncodeFaceImageOptions,
        EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    /**
     * Creates a new {@link BelgiumIdFrontRecognizer} which performs recognition of the front face
     * of Belgium ID cards.
     */
    public BelgiumIdFrontRecognizer() {
        // Allocates a new native recognizer and hands it to the handle constructor, so this
        // instance wraps a context that no other Java object references.
        this(nativeConstruct());
    }

    /**
     * Creates a {@link BelgiumIdFrontRecognizer} wrapping the given native context, together with
     * a {@link BelgiumIdFrontRecognizer.Result} bound to that context's result.
     *
     * @param nativeContext native context to be used by this recognizer
     *
     * @see com.microblink.entities.recognizers.blinkid.belgium.BelgiumIdFrontRecognizer.Result#createNativeContext()
     * @see Recognizer.Result
     * @see Entity
     */
    public BelgiumIdFrontRecognizer(long nativeContext) {
        // Entity.nativeGetNativeResultContext turns the recognizer handle into the handle of its
        // result, so this Result and the recognizer read the same native state.
        super(nativeContext, new BelgiumIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * This method is the backbone of cloneability of {@link BelgiumIdFrontRecognizer} entity. It is basically
     * a wrapper upon native clone methods of this entity.
     * @return newly created {@link BelgiumIdFrontRecognizer} which is a clone of this entity.
     */
    @Override
    public BelgiumIdFrontRecognizer clone() {
        // Copies the native recognizer, then lets the handle constructor derive a new Result from
        // the copy, so no handle is shared with the original.
        return new BelgiumIdFrontRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void destructNative(long nativeContext) {
        // Releases the handle passed by the caller, which need not be the one getNativeContext
        // currently returns.
        nativeDestruct(nativeContext);
    }

    @Override
    public byte[] serialize() {
        // The serialized form is whatever native code emits; this class adds no header or framing.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        // No Java-side validation: malformed or foreign bytes are passed straight to native code.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public void consumeResultFrom(Entity r) {
        // Passing this same instance does nothing, so a result is never merged into its own
        // context.
        if (this != r) {
            if (r instanceof BelgiumIdFrontRecognizer) {
                // Hands native code the other recognizer's result handle, not its recognizer
                // handle.
                nativeConsumeResult(getNativeContext(), r.getResult().getNativeContext());
            } else {
                // Null also reaches this branch, since null instanceof is always false, giving
                // IllegalArgumentException instead of NullPointerException.
                throw new IllegalArgumentException("Parameter type has to be BelgiumIdFrontRecognizer");
            }
        }
    }

    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncode);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnDocumentImage);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // DpiOptionsUtils.checkDpiRange runs first, so only a value it accepts is written to the
        // native context.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors extensionFactors) {
        // Converted to a float array for the native call; passing null throws NullPointerException
        // here, leaving native settings untouched.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt each time from the float array native code reports, rather than returning the
        // object given to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setEncodeFaceImage(boolean shouldEncode) {
        encodeFaceImageNativeSet(getNativeContext(), shouldEncode);
    }

    @Override
    public boolean shouldEncodeFaceImage() {
        return encodeFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFaceImage(boolean returnFaceImage) {
        returnFaceImageNativeSet(getNativeContext(), returnFaceImage);
    }

    @Override
    public boolean shouldReturnFaceImage() {
        return returnFaceImageNativeGet(getNativeContext());
    }

    @Override
    public void setFaceImageDpi(int dpi) {
        // The face image DPI goes through the same range check as the full document DPI before it
        // is stored natively.
        DpiOptionsUtils.checkDpiRange(dpi);
        faceImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFaceImageDpi() {
        return faceImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setDetectGlare(final boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public BelgiumIdFrontRecognizer(Parcel p, long nativeContext) {
        // Parcel path: the result is bound to the handle derived from the freshly created context,
        // and the superclass restores the parcelled state into it.
        super(nativeContext, new BelgiumIdFrontRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), p);
    }

    public static long createNativeContext() {
        // Lets CREATOR obtain a live handle before invoking the parcel constructor.
        return nativeConstruct();
    }

    // Initializes native support before the class is used.
    static {
        // Runs before CREATOR is initialised and before any native method here can be called,
        // because static initializers execute in textual order.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<BelgiumIdFrontRecognizer> CREATOR = new Parcelable.Creator<BelgiumIdFrontRecognizer>() {
        @Override
        public BelgiumIdFrontRecognizer createFromParcel(Parcel source) {
            // The native context must exist before the constructor runs, since restoring from the
            // parcel writes into it.
            return new BelgiumIdFrontRecognizer(source, createNativeContext());
        }

        @Override
        public BelgiumIdFrontRecognizer[] newArray(int size) {
            return new BelgiumIdFrontRecognizer[size];
        }
    };

    /**
     * All natives are static and take the handle as an argument; the face image setters and
     * getters sit alongside the full document ones and follow the same set/get pairing.
     */
    public static native long nativeConstruct();
    public static native long nativeCopy(long nativeContext);
    public static native void nativeDestruct(long nativeContext);
    public static native void nativeDeserialize(long nativeContext, byte[] data);
    public static native byte[] nativeSerialize(long nativeContext);
    public static native void nativeConsumeResult(long nativeContext, long otherNativeContext);
    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encode);
    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnDocumentImage);
    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);
    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);
    public static native int fullDocumentImageDpiNativeGet(long nativeContext);
    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);
    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);
    public static native void encodeFaceImageNativeSet(long nativeContext, boolean encode);
    public static native boolean encodeFaceImageNativeGet(long nativeContext);
    public static native void returnFaceImageNativeSet(long nativeContext, boolean returnFaceImage);
    public static native boolean returnFaceImageNativeGet(long nativeContext);
    public static native void faceImageDpiNativeSet(long nativeContext, int dpi);
    public static native int faceImageDpiNativeGet(long nativeContext);
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    public static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Result of {@link BelgiumIdFrontRecognizer}.
     *
     * @see EncodeFaceImageOptions
     * @see com.microblink.entities.recognizers.blinkid.imageresult.EncodedFullDocumentImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FaceImageResult
     * @see com.microblink.entities.recognizers.blinkid.imageresult.FullDocumentImageResult
     */
    public static final class Result extends Recognizer.Result implements EncodedFaceImageResult,
                                                                         EncodedFullDocumentImageResult,
                                                                         FaceImageResult,
                                                                         FullDocumentImageResult {

        /**
         * Constructs new {@link BelgiumIdFrontRecognizer.Result} from existing native
         * result context.
         *
         * @param nativeContext context to use for construction of the {@link BelgiumIdFrontRecognizer.Result}.
         */
        public Result(long nativeContext) {
            // The handle comes either from a recognizer via Entity.nativeGetNativeResultContext or
            // from createNativeContext during unparceling.
            super(nativeContext);
        }

        @Override
        public String toString() {
            // Same label that BelgiumIdFrontRecognizerTemplate.Result.toString returns.
            return "Belgium Id Front Recognizer";
        }

        @Override
        public void destructNative(long nativeContext) {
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
        public BelgiumIdFrontRecognizer.Result clone() {
            // Wraps a native copy of the result context only; the clone has no recognizer on the
            // Java side.
            return new BelgiumIdFrontRecognizer.Result(nativeCopy(getNativeContext()));
        }

        /**
         * Constructs native context associated with this {@link Recognizer.Result} object. This method is only
         * intended for advanced users.
         *
         * @return handle of the newly created native result context.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        /**
         * Initializes the given result from the supplied {@link Parcel}.
         *
         * @param r
         *         result to parcel into
         * @param p
         *         parcel used to deserialize from
         */
        public static void parcelInto(BelgiumIdFrontRecognizer.Result r, Parcel p) {
            // Relies on r already holding a live native context, which CREATOR guarantees by
            // constructing one first.
            r.readFromParcel(p);
        }

        @Override
        public byte[] getEncodedFaceImage() {
            return encodedFaceImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFaceImage() {
            long imgContext = faceImageNativeGet(getNativeContext());
            // Zero means no face image is available and produces null, so callers must check;
            // otherwise ImageBuilder wraps the handle with this result as its last argument.
            if (imgContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imgContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentImage() {
            long imgContext = fullDocumentImageNativeGet(getNativeContext());
            // Same contract as getFaceImage: a zero handle returns null instead of throwing.
            if (imgContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imgContext, true, this);
            } else {
                return null;
            }
        }

        public String getCardNumber() {
            // Returned exactly as native code produces it, with no Java-side null or empty check.
            return cardNumberNativeGet(getNativeContext());
        }

        /**
         * Result-side natives: lifecycle functions on result handles, followed by readers for both
         * encoded images, both image handles and the card number.
         */
        public static native void nativeDestruct(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] data);
        public static native byte[] nativeSerialize(long nativeContext);
        public static native long nativeCopy(long nativeContext);
        public static native long nativeConstruct();
        public static native byte[] encodedFaceImageNativeGet(long nativeContext);
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        public static native long faceImageNativeGet(long nativeContext);
        public static native long fullDocumentImageNativeGet(long nativeContext);
        public static native String cardNumberNativeGet(long nativeContext);

        public static final Parcelable.Creator<BelgiumIdFrontRecognizer.Result> CREATOR = new Parcelable.Creator<BelgiumIdFrontRecognizer.Result>() {
            @Override
            public BelgiumIdFrontRecognizer.Result createFromParcel(Parcel source) {
                // A fresh native result is created before parcelInto so readFromParcel has a
                // context to fill.
                BelgiumIdFrontRecognizer.Result r = new BelgiumIdFrontRecognizer.Result(createNativeContext());
                parcelInto(r, source);
                return r;
            }

            @Override
            public BelgiumIdFrontRecognizer.Result[] newArray(int size) {
                return new BelgiumIdFrontRecognizer.Result[size];
            }
        };
    }
}
