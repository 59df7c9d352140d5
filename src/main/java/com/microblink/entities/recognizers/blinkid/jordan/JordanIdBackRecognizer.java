/*
 * Wraps a native recognizer for the back side of a Jordan ID, and its native result, so Java code
 * can configure scanning, read the extracted fields and send both through Android parcels. Each
 * instance holds a handle from nativeConstruct or nativeCopy, and every setter and getter passes
 * that handle to a static native method, so settings live in native memory rather than in Java
 * fields. The nested Result wraps the result context that Entity.nativeGetNativeResultContext
 * reports for the recognizer's handle, so it reads what that native recognizer produced. The
 * static block loads the native library before CREATOR or any native method can run.
 */
package com.microblink.entities.recognizers.blinkid.jordan;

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
 * <h2>Photo Jordan Id Back</h2>
 * <p>
 * Recognizer which performs scanning of the back side of Jordan Id.
 * Result of the recognition will be of type {@link JordanIdBackRecognizer.Result}
 * <p>
 */
@Deprecated
public final class JordanIdBackRecognizer extends Recognizer<JordanIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    /**
     * Creates a recognizer wrapping the given native context.
     *
     * @param nativeContext native context of the recognizer
     */
    public JordanIdBackRecognizer(long nativeContext) {
        // The result does not allocate a native object of its own here. It wraps the result
        // context already attached to the recognizer's native object.
        super(nativeContext, new JordanIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    /**
     * Creates and initializes a new JordanIdBackRecognizer
     */
    public JordanIdBackRecognizer() {
        // Allocates a fresh native recognizer through nativeConstruct and passes the handle to the
        // wrapping constructor, which then looks up the matching result context.
        this(createNativeHandle());
    }

    /**
     * Shared by the default constructor and the Parcelable creator so both get their handle the
     * same way; each call creates a separate native object.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    @Override
    public final void destroyNative(long nativeContext) {
        // Frees the native recognizer for the handle given as the argument; that handle must not
        // be used after this returns.
        nativeDestruct(nativeContext);
    }

    /**
     * Method used to tell recognizer if it should try to extract full name.
     *
     * @param detectFullName
     *         true if full name should be returned, false otherwise
     */
    public final void setExtractFullName(boolean detectFullName) {
        // The flag is stored only on the native side, and shouldExtractFullName reads it back from
        // there, so no Java copy exists to fall out of step.
        extractFullNameNativeSet(getNativeContext(), detectFullName);
    }

    /**
     * Method checking if <code>extractFullName</code> setting is enabled
     *
     * @return extractFullName setting
     */
    public final boolean shouldExtractFullName() {
        return extractFullNameNativeGet(getNativeContext());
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
        // The range check runs before the native setter, so the native side is reached only with a
        // value that has passed DpiOptionsUtils.checkDpiRange.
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
        // The factors cross into native code as the flat float array from serializeToArray; a null
        // argument fails with NullPointerException before any native call.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), extensionFactors.serializeToArray());
    }

    @Override
    public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Mirrors the setter: native code returns the flat array, and createFromArray turns it
        // back into an ImageExtensionFactors object.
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
    public static final Parcelable.Creator<JordanIdBackRecognizer> CREATOR;

    static {
        // make sure the native library is loaded before any native call
        NativeLibraryLoader.ensureLoaded();
        // Unparcelling first allocates a new native recognizer, then hands that handle and the
        // parcel to the parcel constructor.
        CREATOR = new Parcelable.Creator<JordanIdBackRecognizer>() {
            @Override
            public JordanIdBackRecognizer createFromParcel(Parcel in) {
                return new JordanIdBackRecognizer(in, createNativeHandle());
            }

            @Override
            public JordanIdBackRecognizer[] newArray(int size) {
                return new JordanIdBackRecognizer[size];
            }
        };
    }

    /**
     * The handle must already point to a live native recognizer, because its result context is
     * fetched before the parcel reaches the superclass constructor.
     */
    public JordanIdBackRecognizer(Parcel in, long handle) {
        super(handle, new JordanIdBackRecognizer.Result(Entity.nativeGetNativeResultContext(handle)), in);
    }

    /**
     * Lifecycle and serialization entry points take the raw handle, and none may be called before
     * the static block has run NativeLibraryLoader.ensureLoaded.
     */
    public native static long nativeConstruct();

    public native static void nativeDestruct(long nativeContext);

    public native static byte[] nativeSerialize(long nativeContext);

    public native static void nativeDeserialize(long nativeContext, byte[] bytes);

    public native static long nativeCopy(long nativeContext);

    public native static void nativeConsumeResult(long thisContext, long otherContext);

    @Override
    public final byte[] serializeNative() {
        // Turns the native object behind this recognizer into bytes; deserializeNative loads such
        // bytes into the current handle instead of creating a new one.
        return nativeSerialize(getNativeContext());
    }

    @Override
    public final void deserializeNative(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public final JordanIdBackRecognizer clone() {
        // nativeCopy yields a separate native recognizer, and the public constructor attaches a
        // new Result to that copy's result context, so the clone and the original share no handle.
        return new JordanIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public final void consumeResultFrom(Entity other) {
        // Consuming from itself does nothing; any other entity must be a JordanIdBackRecognizer,
        // or IllegalArgumentException is thrown before native code is reached.
        if (this != other) {
            if (!(other instanceof JordanIdBackRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be JordanIdBackRecognizer");
            }
            // The native call gets this recognizer's own handle but the other recognizer's result
            // handle, not the other recognizer's own handle.
            nativeConsumeResult(this.getNativeContext(), other.getResult().getNativeContext());
        }
    }

    /**
     * Native accessors for each setting: every setter and getter pair takes the recognizer handle,
     * and the value is kept on the native side.
     */
    public native static void extractFullNameNativeSet(long nativeContext, boolean extractFullNameNativeSet);

    public native static boolean extractFullNameNativeGet(long nativeContext);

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
     * <h2>Photo Jordan Id Back fields</h2>
     * <p>
     * Result object for {@link JordanIdBackRecognizer} Recognizer.
     * </p>
     */
    public static final class Result extends com.microblink.entities.recognizers.Recognizer.Result implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        /**
         * Creates a result wrapping the given native context.
         *
         * @param nativeContext native context of the result
         */
        public Result(long nativeContext) {
            // The context comes either from a recognizer, as in the recognizer constructors, or
            // from Result.createNativeHandle, as in the Result CREATOR.
            super(nativeContext);
        }

        public static long createNativeHandle() {
            return nativeConstruct();
        }

        /**
         * A static bridge so the anonymous CREATOR can call readFromParcel on a result it has just
         * built.
         */
        public static void readResultFromParcel(JordanIdBackRecognizer.Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public native static long mrzResultNativeGet(long nativeContext);

        public native static String fullNameNativeGet(long nativeContext);

        public native static byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        public native static long fullDocumentImageNativeGet(long nativeContext);

        /**
         * Returns mrz result.
         *
         * @return mrz result
         */
        public final MrzResult getMrzResult() {
            // A zero context is an error here: the method throws RuntimeException instead of
            // returning null, unlike getFullDocumentImage.
            long mrzResultNativeContext = mrzResultNativeGet(getNativeContext());
            if (mrzResultNativeContext == 0) {
                throw new RuntimeException("Invalid native context for mrzResult");
            }
            // The MrzResult is given this result along with the native context.
            return new MrzResult(mrzResultNativeContext, this);
        }

        /**
         * Returns full name.
         *
         * @return Full name.
         */
        public final String getFullName() {
            // The name is read from native state on every call; nothing is cached in Java.
            return fullNameNativeGet(getNativeContext());
        }

        @Override
        public final byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public final Image getFullDocumentImage() {
            long imageContext = fullDocumentImageNativeGet(getNativeContext());
            // A zero image context means no image is available, so null is returned; otherwise the
            // image is built around the context, with true and this result passed along.
            if (imageContext != 0) {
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
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserializeNative(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final String toString() {
            // Returns a fixed label, the same one JordanIdBackRecognizerTemplate.Result returns,
            // and shows none of the extracted fields.
            return "Jordan Id Back Recognizer";
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public final JordanIdBackRecognizer.Result clone() {
            // nativeCopy gives the clone its own native result, which is separate from any
            // recognizer.
            return new JordanIdBackRecognizer.Result(nativeCopy(getNativeContext()));
        }

        @Override
        public final void destroyNative(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<JordanIdBackRecognizer.Result> CREATOR = new Parcelable.Creator<JordanIdBackRecognizer.Result>() {
            public JordanIdBackRecognizer.Result createFromParcel(Parcel in) {
                // A result read from a parcel gets its own native object from
                // Result.nativeConstruct, not a recognizer's result context. That handle exists
                // before readResultFromParcel fills it.
                JordanIdBackRecognizer.Result result = new JordanIdBackRecognizer.Result(createNativeHandle());
                readResultFromParcel(result, in);
                return result;
            }

            public JordanIdBackRecognizer.Result[] newArray(int size) {
                return new JordanIdBackRecognizer.Result[size];
            }
        };
    }
}
