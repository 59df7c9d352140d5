/*
 * Wraps a native payment-card recognizer in Java objects. Every option getter and setter forwards
 * to a static native method, passing the pointer from getNativeContext(), so no option state is
 * kept on the Java side. The nested Result wraps a second native pointer, taken from the
 * recognizer pointer through nativeGetNativeResultContext at construction. Result reads each
 * extracted field on demand in the same way. Both classes pair nativeConstruct, nativeCopy,
 * nativeSerialize, nativeDeserialize and nativeDestruct with the base class lifecycle. Each also
 * has a Parcelable CREATOR that allocates a fresh native object before the parcel is read into it.
 */
package com.microblink.entities.recognizers.blinkcard.legacy;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.recognizers.Recognizer;
import com.microblink.entities.recognizers.blinkid.CombinedDataMatchResult;
import com.microblink.entities.recognizers.blinkid.CombinedRecognizer;
import com.microblink.entities.recognizers.blinkid.CombinedResult;
import com.microblink.entities.recognizers.blinkid.DataMatchResult;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureOptions;
import com.microblink.entities.recognizers.blinkid.digitalsignature.DigitalSignatureResult;
import com.microblink.entities.recognizers.blinkid.imageoptions.FullDocumentImageOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.DpiOptionsUtils;
import com.microblink.entities.recognizers.blinkid.imageoptions.dpi.FullDocumentImageDpiOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.encode.EncodeFullDocumentImagesOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.FullDocumentImageExtensionOptions;
import com.microblink.entities.recognizers.blinkid.imageoptions.extension.ImageExtensionFactors;
import com.microblink.entities.recognizers.blinkid.imageresult.CombinedFullDocumentImageResult;
import com.microblink.entities.recognizers.blinkid.imageresult.EncodedCombinedFullDocumentImageResult;
import com.microblink.entities.settings.GlareDetectorOptions;
import com.microblink.image.Image;
import com.microblink.image.ImageBuilder;
import com.microblink.recognition.NativeLibraryLoader;
import com.microblink.results.date.DateResult;

/**
 * Legacy recognizer that extracts data from payment cards: card number, CVV, IBAN,
 * owner, validity date, inventory number and card issuer.
 *
 * @deprecated legacy recognizer
 */
@Deprecated()
public final class LegacyBlinkCardRecognizer extends
        Recognizer<LegacyBlinkCardRecognizer.Result> implements CombinedRecognizer,
        DigitalSignatureOptions,
        FullDocumentImageOptions,
        FullDocumentImageDpiOptions,
        EncodeFullDocumentImagesOptions,
        FullDocumentImageExtensionOptions,
        GlareDetectorOptions {

    /**
     * A result of {@link LegacyBlinkCardRecognizer}. Check the parent class documentation
     * for common result properties.
     */
    public static final class Result extends Recognizer.Result implements CombinedDataMatchResult, CombinedResult,
            DigitalSignatureResult, CombinedFullDocumentImageResult, EncodedCombinedFullDocumentImageResult {

        /**
         * ptr is the native result handle handed to the base constructor; every getter below
         * passes getNativeContext() back to a static native reader instead of keeping a Java
         * field.
         */
        public Result(long ptr) {
            super(ptr);
        }

        /**
         * Each static reader takes the native result pointer and returns one extracted value. The
         * values live in native memory and are fetched again on every getter call, not cached.
         */
        public native static String inventoryNumberNativeGet(long ptr);

        public native static String cardNumberNativeGet(long ptr);

        public native static String ibanNativeGet(long ptr);

        public native static String cvvNativeGet(long ptr);

        public native static DateResult validThruNativeGet(long ptr);

        public native static String ownerNativeGet(long ptr);

        public native static int issuerNativeGet(long ptr);

        public native static byte[] digitalSignatureNativeGet(long ptr);

        public native static long digitalSignatureVersionNativeGet(long ptr);

        public native static long fullDocumentFrontImageNativeGet(long ptr);

        public native static long fullDocumentBackImageNativeGet(long ptr);

        public native static byte[] encodedFrontFullDocumentImageNativeGet(long ptr);

        public native static byte[] encodedBackFullDocumentImageNativeGet(long ptr);

        public native static int documentDataMatchNativeGet(long ptr);

        public native static boolean scanningFirstSideDoneNativeGet(long ptr);

        public String getInventoryNumber() {
            return inventoryNumberNativeGet(getNativeContext());
        }

        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        public String getIban() {
            return ibanNativeGet(getNativeContext());
        }

        public String getCvv() {
            return cvvNativeGet(getNativeContext());
        }

        public DateResult getValidThru() {
            return validThruNativeGet(getNativeContext());
        }

        public String getOwner() {
            return ownerNativeGet(getNativeContext());
        }

        /**
         * Native code reports the issuer as a position in LegacyCardIssuer, with -1 meaning no
         * issuer. For example, 19 maps to MasterCard and 0 to Other. The enum's declaration order
         * must therefore match the native numbering.
         */
        public LegacyCardIssuer getIssuer() {
            int issuerVal = issuerNativeGet(getNativeContext());

            if (issuerVal == -1) {
                return null;
            }

            return LegacyCardIssuer.values()[issuerVal];
        }

        @Override
        public byte[] getDigitalSignature() {
            return digitalSignatureNativeGet(getNativeContext());
        }

        @Override
        public long getDigitalSignatureVersion() {
            return digitalSignatureVersionNativeGet(getNativeContext());
        }

        @Override
        public Image getFullDocumentFrontImage() {
            // A native image handle of 0 means no front image is available, so null is returned.
            // Any other handle is wrapped by ImageBuilder, with this result passed as the last
            // argument.
            long nativeContext = fullDocumentFrontImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public Image getFullDocumentBackImage() {
            // Same zero-handle rule as the front image: 0 gives null, anything else is wrapped
            // with this result.
            long nativeContext = fullDocumentBackImageNativeGet(getNativeContext());
            if (nativeContext != 0) {
                return ImageBuilder.buildImageFromNativeContext(nativeContext, true, this);
            } else {
                return null;
            }
        }

        @Override
        public byte[] getEncodedFrontFullDocumentImage() {
            // Encoded images come back from native code as raw byte arrays; nothing is converted
            // on the Java side.
            return encodedFrontFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public byte[] getEncodedBackFullDocumentImage() {
            return encodedBackFullDocumentImageNativeGet(getNativeContext());
        }

        @Override
        public DataMatchResult getDocumentDataMatch() {
            // The native int is used directly as a DataMatchResult position, so the native values
            // must follow that enum's declaration order.
            return DataMatchResult.values()[documentDataMatchNativeGet(getNativeContext())];
        }

        @Override
        public boolean isScanningFirstSideDone() {
            return scanningFirstSideDoneNativeGet(getNativeContext());
        }

        @Override
        public byte[] serialize() {
            // Serialization and deserialization act on the native result object behind
            // getNativeContext(), not on Java fields.
            return nativeSerialize(getNativeContext());
        }

        @Override
        public void destroy(long ptr) {
            // Frees the native result at the pointer passed in, which need not be read from
            // getNativeContext().
            nativeDestruct(ptr);
        }

        @Override
        public void deserialize(byte[] bytes) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public Result clone() {
            // The clone wraps the pointer returned by nativeCopy rather than this result's own
            // pointer, so the two Result objects hold different native handles.
            return new Result(nativeCopy(getNativeContext()));
        }

        @Override
        public String toString() {
            return "Legacy BlinkCard Recognizer";
        }

        public static native long nativeConstruct();

        public static native void nativeDestruct(long ptr);

        public static native void nativeDeserialize(long ptr, byte[] bytes);

        public static native long nativeCopy(long ptr);

        public static native byte[] nativeSerialize(long ptr);

        /**
         * Allocates an empty native result; the CREATOR below uses it before anything is read from
         * the parcel.
         */
        public static long createNativeContext() {
            return nativeConstruct();
        }

        public static void loadFromParcel(Result result, Parcel parcel) {
            result.readFromParcel(parcel);
        }

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel parcel) {
                // A result is restored in two steps. First a new native result is allocated and
                // wrapped, then readFromParcel fills it. So the Result already holds its own
                // native pointer when the parcel data arrives.
                long nativeContext = createNativeContext();
                Result result = new Result(nativeContext);
                loadFromParcel(result, parcel);
                return result;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };
    }

    /**
     * Recognizer-level settings: each get/set pair reads or writes one option on the native
     * recognizer at nativeContext.
     */
    public native static boolean extractOwnerNativeGet(long nativeContext);

    public native static void extractOwnerNativeSet(long nativeContext, boolean extractOwner);

    public native static boolean extractIbanNativeGet(long nativeContext);

    public native static void extractIbanNativeSet(long nativeContext, boolean extractIban);

    public native static boolean extractCvvNativeGet(long nativeContext);

    public native static void extractCvvNativeSet(long nativeContext, boolean extractCvv);

    public native static boolean extractValidThruNativeGet(long nativeContext);

    public native static void extractValidThruNativeSet(long nativeContext, boolean extractValidThru);

    public native static boolean extractInventoryNumberNativeGet(long nativeContext);

    public native static void extractInventoryNumberNativeSet(long nativeContext, boolean extractInventoryNumber);

    public native static boolean signResultNativeGet(long nativeContext);

    public native static void signResultNativeSet(long nativeContext, boolean signResult);

    public native static boolean returnFullDocumentImageNativeGet(long nativeContext);

    public native static void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public native static boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public native static void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public native static int fullDocumentImageDpiNativeGet(long nativeContext);

    public native static void fullDocumentImageDpiNativeSet(long nativeContext, int fullDocumentImageDpi);

    public native static float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    public native static void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] fullDocumentImageExtensionFactors);

    public native static boolean anonymizeCardNumberNativeGet(long nativeContext);

    public native static void anonymizeCardNumberNativeSet(long nativeContext, boolean anonymizeCardNumber);

    public native static boolean anonymizeOwnerNativeGet(long nativeContext);

    public native static void anonymizeOwnerNativeSet(long nativeContext, boolean anonymizeOwner);

    public native static boolean anonymizeIbanNativeGet(long nativeContext);

    public native static void anonymizeIbanNativeSet(long nativeContext, boolean anonymizeIban);

    public native static boolean anonymizeCvvNativeGet(long nativeContext);

    public native static void anonymizeCvvNativeSet(long nativeContext, boolean anonymizeCvv);

    public native static boolean detectGlareNativeGet(long nativeContext);

    public native static void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    /**
     * Lifecycle natives for the recognizer itself, separate from the Result natives of the same
     * names.
     */
    public static native long nativeConstruct();

    /**
     * Takes this recognizer's pointer and the other recognizer's result pointer, as
     * consumeResultFrom passes them.
     */
    public static native void nativeConsumeResult(long ptr, long otherRecognizerResultContext);

    public static native void nativeDestruct(long ptr);

    public static native void nativeDeserialize(long ptr, byte[] bytes);

    public static native byte[] nativeSerialize(long ptr);

    public static native long nativeCopy(long ptr);

    public static long createNativeContext() {
        return nativeConstruct();
    }

    public LegacyBlinkCardRecognizer() {
        // Builds a new native recognizer and hands its pointer to the pointer constructor.
        this(nativeConstruct());
    }

    public LegacyBlinkCardRecognizer(long recognizerContext) {
        // The Result is not allocated on its own. It wraps the pointer that
        // nativeGetNativeResultContext returns for recognizerContext, which keeps recognizer and
        // result paired.
        super(recognizerContext, new Result(nativeGetNativeResultContext(recognizerContext)));
    }

    public LegacyBlinkCardRecognizer(Parcel parcel, long nativeContext) {
        // The caller supplies a freshly constructed native context, and the base constructor is
        // given the parcel to restore from.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), parcel);
    }

    @Override
    public void consumeResultFrom(final Entity recognizer) {
        // Consuming from itself does nothing. Any other entity, including null, must be a
        // LegacyBlinkCardRecognizer, or IllegalArgumentException is thrown before any native call.
        // The other recognizer's result pointer, not its recognizer pointer, goes to native code.
        if (this != recognizer) {
            if (!(recognizer instanceof LegacyBlinkCardRecognizer)) {
                throw new IllegalArgumentException("Parameter type has to be LegacyBlinkCardRecognizer");
            }

            nativeConsumeResult(this.getNativeContext(), recognizer.getResult().getNativeContext());
        }
    }

    @Override
    public void destroy(final long recognizerContext) {
        nativeDestruct(recognizerContext);
    }

    @Override
    public void deserialize(byte[] bytes) {
        nativeDeserialize(getNativeContext(), bytes);
    }

    @Override
    public byte[] serialize() {
        return nativeSerialize(getNativeContext());
    }

    @Override
    public LegacyBlinkCardRecognizer clone() {
        // The copy gets its own native pointer from nativeCopy. The new recognizer's Result is
        // derived from that pointer through the pointer constructor.
        long nativeContext = nativeCopy(this.getNativeContext());
        return new LegacyBlinkCardRecognizer(nativeContext);
    }

    /**
     * The extract flags are stored only in the native recognizer, so a set call changes the native
     * object at once and a later get reads it back from there.
     */
    public boolean shouldExtractOwner() {
        return extractOwnerNativeGet(getNativeContext());
    }

    public void setExtractOwner(boolean extract) {
        extractOwnerNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractIban() {
        return extractIbanNativeGet(getNativeContext());
    }

    public void setExtractIban(boolean extract) {
        extractIbanNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractCvv() {
        return extractCvvNativeGet(getNativeContext());
    }

    public void setExtractCvv(boolean extract) {
        extractCvvNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractValidThru() {
        return extractValidThruNativeGet(getNativeContext());
    }

    public void setExtractValidThru(boolean extract) {
        extractValidThruNativeSet(getNativeContext(), extract);
    }

    public boolean shouldExtractInventoryNumber() {
        return extractInventoryNumberNativeGet(getNativeContext());
    }

    public void setExtractInventoryNumber(boolean extract) {
        extractInventoryNumberNativeSet(getNativeContext(), extract);
    }

    @Override
    public boolean shouldSignResult() {
        // Controls whether the native result carries the signature that Result.getDigitalSignature
        // and getDigitalSignatureVersion return.
        return signResultNativeGet(getNativeContext());
    }

    @Override
    public void setSignResult(boolean signResult) {
        signResultNativeSet(getNativeContext(), signResult);
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        // Controls whether the native result holds the images read by getFullDocumentFrontImage
        // and getFullDocumentBackImage.
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setReturnFullDocumentImage(boolean returnImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), returnImage);
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        // Controls whether the native result holds the byte arrays returned by the encoded-image
        // getters.
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public void setEncodeFullDocumentImage(boolean encode) {
        encodeFullDocumentImageNativeSet(getNativeContext(), encode);
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // DpiOptionsUtils.checkDpiRange sees the value first. The native setting changes only if
        // that call returns normally.
        DpiOptionsUtils.checkDpiRange(dpi);
        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Extension factors cross the native boundary as a float array. createFromArray and
        // serializeToArray must agree on element order for a set-then-get round trip to give the
        // same factors.
        float[] factorsArray = fullDocumentImageExtensionFactorsNativeGet(getNativeContext());
        return ImageExtensionFactors.createFromArray(factorsArray);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // A null factors argument fails here on serializeToArray, before the native setter is
        // reached.
        float[] factorsArray = factors.serializeToArray();
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factorsArray);
    }

    public boolean isAnonymizeCardNumber() {
        // The anonymize flags are plain native booleans read and written through the recognizer
        // pointer, like the extract flags.
        return anonymizeCardNumberNativeGet(getNativeContext());
    }

    public void setAnonymizeCardNumber(boolean anonymizeCardNumber) {
        anonymizeCardNumberNativeSet(getNativeContext(), anonymizeCardNumber);
    }

    public boolean isAnonymizeOwner() {
        return anonymizeOwnerNativeGet(getNativeContext());
    }

    public void setAnonymizeOwner(boolean anonymizeOwner) {
        anonymizeOwnerNativeSet(getNativeContext(), anonymizeOwner);
    }

    public boolean isAnonymizeIban() {
        return anonymizeIbanNativeGet(getNativeContext());
    }

    public void setAnonymizeIban(boolean anonymizeIban) {
        anonymizeIbanNativeSet(getNativeContext(), anonymizeIban);
    }

    public boolean isAnonymizeCvv() {
        return anonymizeCvvNativeGet(getNativeContext());
    }

    public void setAnonymizeCvv(boolean anonymizeCvv) {
        anonymizeCvvNativeSet(getNativeContext(), anonymizeCvv);
    }

    @Override
    public void setDetectGlare(boolean checkGlare) {
        // The glare flag is stored only in the native recognizer, like the other options.
        detectGlareNativeSet(getNativeContext(), checkGlare);
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    public static final Parcelable.Creator<LegacyBlinkCardRecognizer> CREATOR = new Parcelable.Creator<LegacyBlinkCardRecognizer>() {
        @Override
        public LegacyBlinkCardRecognizer createFromParcel(Parcel parcel) {
            // The native recognizer is allocated before the parcel constructor runs, so the base
            // class restores parcel data into an existing native object.
            long nativeContext = createNativeContext();
            return new LegacyBlinkCardRecognizer(parcel, nativeContext);
        }

        @Override
        public LegacyBlinkCardRecognizer[] newArray(int size) {
            return new LegacyBlinkCardRecognizer[size];
        }
    };

    static {
        // Loads the native library when the class is initialized, since every option and lifecycle
        // method here is native.
        NativeLibraryLoader.ensureLoaded();
    }

    @Override
    public CombinedResult getCombinedResult() {
        // Returns the same Result as getResult(), which serves as the combined result because it
        // implements CombinedResult.
        return getResult();
    }
}
