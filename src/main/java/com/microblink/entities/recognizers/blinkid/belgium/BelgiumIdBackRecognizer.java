/*
 * Wraps a native recognizer for the back side of Belgium ID cards behind the Java Recognizer API.
 * Every getter and setter forwards to a static native method keyed by the long handle from
 * getNativeContext. Construction either creates or receives a recognizer handle, and derives from
 * it the handle of a nested Result. Settings such as glare detection, DPI and image extension live
 * on the recognizer context, while scanned data (the MRZ result, the full document image and its
 * encoded bytes) is read through the Result. Cloning, serialization and parceling all go through
 * native copies or freshly constructed contexts, and the static initializer loads native support
 * before any native method can run.
 */
package com.microblink.entities.recognizers.blinkid.belgium;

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
 * Performs scanning of the back face of Belgium ID cards.
 */
@Deprecated
public final class BelgiumIdBackRecognizer extends Recognizer<BelgiumIdBackRecognizer.Result> implements FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    /**
     * Creates a new {@link BelgiumIdBackRecognizer} which performs recognition of the back face
     * of Belgium ID cards.
     */
    public BelgiumIdBackRecognizer() {
        // The no-argument form allocates a brand new native recognizer and delegates to the handle
        // constructor, so the new object wraps a context that no other Java object references.
        this(nativeConstruct());
    }

    /**
     * Creates a {@link BelgiumIdBackRecognizer} wrapping the given native context, together with
     * a {@link BelgiumIdBackRecognizer.Result} bound to that context's result.
     *
     * @param nativeContext native context to be used by this recognizer
     *
     * @see com.microblink.entities.recognizers.blinkid.belgium.BelgiumIdBackRecognizer.Result#createNativeContext()
     * @see Recognizer.Result
     * @see Entity
     */
    public BelgiumIdBackRecognizer(long nativeContext) {
        // The Result is built around the result handle that Entity.nativeGetNativeResultContext
        // derives from this recognizer's handle, so recognizer and result read the same native
        // state rather than holding separate copies.
        super(nativeContext, new BelgiumIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * This method is the backbone of cloneability of {@link BelgiumIdBackRecognizer} entity. It is basically
     * a wrapper upon native clone methods of this entity.
     * @return newly created {@link BelgiumIdBackRecognizer} which is a clone of this entity.
     */
    @Override
    public BelgiumIdBackRecognizer clone() {
        // nativeCopy duplicates the native recognizer first; the handle constructor then derives a
        // fresh Result from the copy, so the clone never shares a handle with this object.
        return new BelgiumIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void destructNative(long nativeContext) {
        // Uses the handle passed in rather than getNativeContext, so the caller decides which
        // context is released.
        nativeDestruct(nativeContext);
    }

    @Override
    public byte[] serialize() {
        // The byte layout is produced entirely by native code; Java neither inspects nor wraps it.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public void deserialize(byte[] data) {
        // The bytes go to native code unchanged, with no Java-side check of their size or
        // contents.
        nativeDeserialize(getNativeContext(), data);
    }

    @Override
    public void consumeResultFrom(Entity r) {
        // Consuming from itself is a no-op, so native code is never asked to merge a result into
        // its own context.
        if (this != r) {
            if (r instanceof BelgiumIdBackRecognizer) {
                // Passes the other recognizer's result handle, not its recognizer handle, together
                // with this recognizer's own handle.
                nativeConsumeResult(getNativeContext(), r.getResult().getNativeContext());
            } else {
                // A null argument also lands here, because null instanceof any type is false, so
                // it raises IllegalArgumentException rather than NullPointerException.
                throw new IllegalArgumentException("Parameter type has to be BelgiumIdBackRecognizer");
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
        // The value reaches native settings only after DpiOptionsUtils.checkDpiRange returns
        // normally, so a value it rejects never touches the native context.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageExtensionFactors(final ImageExtensionFactors extensionFactors) {
        // The factors are flattened to a float array for the native call; a null argument fails
        // with NullPointerException before any native state changes.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Rebuilt from the float array that native code returns for this context, not taken from
        // the object last passed to the setter.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    @Override
    public void setDetectGlare(final boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    /**
     * Used when unparceling: the caller supplies a freshly constructed native context, the Result
     * is bound to the result handle derived from it, and the parcel goes to the superclass to
     * restore state into that context.
     */
    public BelgiumIdBackRecognizer(Parcel p, long nativeContext) {
        super(nativeContext, new BelgiumIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)), p);
    }

    /**
     * Exposes nativeConstruct so that CREATOR can allocate a handle before calling the parcel
     * constructor.
     */
    public static long createNativeContext() {
        return nativeConstruct();
    }

    // Initializes native support before the class is used.
    static {
        // Static initializers run in textual order, so this executes before CREATOR is built and
        // before any native method below can be invoked.
        NativeLibraryLoader.ensureLoaded();
    }

    public static final Parcelable.Creator<BelgiumIdBackRecognizer> CREATOR = new Parcelable.Creator<BelgiumIdBackRecognizer>() {
        @Override
        public BelgiumIdBackRecognizer createFromParcel(Parcel source) {
            // A native context is allocated first because the parcel constructor needs a live
            // handle to restore the parcelled state into.
            return new BelgiumIdBackRecognizer(source, createNativeContext());
        }

        @Override
        public BelgiumIdBackRecognizer[] newArray(int size) {
            return new BelgiumIdBackRecognizer[size];
        }
    };

    /**
     * Every native entry point is static and takes the handle explicitly, so the Java object keeps
     * no recognition state beyond what getNativeContext returns.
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
    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);
    public static native boolean detectGlareNativeGet(long nativeContext);

    /**
     * Result of {@link BelgiumIdBackRecognizer}.
     *
     * @see com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions
     * @see EncodeFullDocumentImagesOptions
     */
    public static final class Result extends Recognizer.Result implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * Constructs new {@link BelgiumIdBackRecognizer.Result} from existing native
         * result context.
         *
         * @param nativeContext context to use for construction of the {@link BelgiumIdBackRecognizer.Result}.
         */
        public Result(long nativeContext) {
            // The handle normally comes from Entity.nativeGetNativeResultContext on a recognizer
            // handle, or from createNativeContext when unparceling.
            super(nativeContext);
        }

        @Override
        public String toString() {
            // Constant label, identical to the one BelgiumIdBackRecognizerTemplate.Result.toString
            // returns.
            return "Belgium Id Back Recognizer";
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
        public BelgiumIdBackRecognizer.Result clone() {
            // The copied result handle is wrapped directly, with no recognizer attached on the
            // Java side.
            return new BelgiumIdBackRecognizer.Result(nativeCopy(getNativeContext()));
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
         * Initialize {@link BelgiumIdBackRecognizer.Result} Java object from {@link Parcel}.
         * This method is only intended for advanced users.
         *
         * @param r result to parcel into
         * @param p parcel to deserialize data from
         */
        public static void parcelInto(BelgiumIdBackRecognizer.Result r, Parcel p) {
            // Delegates to the inherited readFromParcel, so r must already wrap a live native
            // context, as CREATOR ensures by constructing one first.
            r.readFromParcel(p);
        }

        public MrzResult getMrzResult() {
            long nativeContext = mrzResultNativeGet(getNativeContext());
            // A zero handle raises RuntimeException rather than returning null, unlike
            // getFullDocumentImage, so callers cannot null-check their way around it.
            if(nativeContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            } else {
                // Passes this result along with the handle, tying the MrzResult to the result it
                // was read from.
                return new MrzResult(nativeContext, this);
            }
        }

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentImage() {
            long imgContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero handle yields null, so callers must null-check; a nonzero handle is wrapped
            // by ImageBuilder with this result passed as the last argument.
            if (imgContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(imgContext, true, this);
            } else {
                return null;
            }
        }

        /**
         * These mirror the recognizer's lifecycle natives but act on result handles; the last
         * three read the extracted MRZ and the two image forms.
         */
        public static native void nativeDestruct(long nativeContext);
        public static native void nativeDeserialize(long nativeContext, byte[] data);
        public static native byte[] nativeSerialize(long nativeContext);
        public static native long nativeCopy(long nativeContext);
        public static native long nativeConstruct();
        public static native long mrzResultNativeGet(long nativeContext);
        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);
        public static native long fullDocumentImageNativeGet(long nativeContext);

        public static final Parcelable.Creator<BelgiumIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<BelgiumIdBackRecognizer.Result>() {
            @Override
            public BelgiumIdBackRecognizer.Result createFromParcel(Parcel source) {
                // Allocates a fresh native result before parcelInto, because readFromParcel needs
                // a context to fill.
                BelgiumIdBackRecognizer.Result r = new BelgiumIdBackRecognizer.Result(createNativeContext());
                parcelInto(r, source);
                return r;
            }

            @Override
            public BelgiumIdBackRecognizer.Result[] newArray(int size) {
                return new BelgiumIdBackRecognizer.Result[size];
            }
        };
    }
}
