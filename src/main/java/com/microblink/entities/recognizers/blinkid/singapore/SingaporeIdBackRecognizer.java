/*
 * Wraps a native recognizer context for reading the back of a Singapore ID. Every setter and
 * getter forwards to a static native method keyed by the long handle from getNativeContext(), so
 * no option value is kept in a Java field. The nested Result wraps a second native handle that the
 * constructors obtain from the recognizer's own context, and its getters read extracted fields and
 * images from that handle. Parcel restore, clone and consumeResultFrom all move state between
 * native contexts, never through Java fields.
 */
package com.microblink.entities.recognizers.blinkid.singapore;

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
import com.microblink.recognition.IlIllIlIIl;
import com.microblink.results.date.DateResult;

@Deprecated
public final class SingaporeIdBackRecognizer extends Recognizer<SingaporeIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {

    // must run before CREATOR is set up and before any native call
    static {
        IlIllIlIIl.IIIlIIlIll();
    }

    public static final Parcelable.Creator<SingaporeIdBackRecognizer> CREATOR = new Parcelable.Creator<SingaporeIdBackRecognizer>() {

        @Override
        public SingaporeIdBackRecognizer createFromParcel(Parcel in) {
            // A fresh native context is allocated first, then the parcel constructor hands both to
            // the superclass, which reads the parcelled state into that context.
            return new SingaporeIdBackRecognizer(in, SingaporeIdBackRecognizer.constructNativeContext());
        }

        @Override
        public SingaporeIdBackRecognizer[] newArray(int size) {
            return new SingaporeIdBackRecognizer[size];
        }
    };

    /**
     * Holds only a native handle, so each getter queries the native side when it is called and
     * reflects whatever state that context has at that moment.
     */
    public static final class Result extends Recognizer.Result implements EncodedFullDocumentImageResult, FullDocumentImageResult {

        public static final Parcelable.Creator<Result> CREATOR = new Parcelable.Creator<Result>() {
            @Override
            public Result createFromParcel(Parcel in) {
                // The native context must exist before reading, because readResultFromParcel
                // deserializes into the handle the Result already owns.
                Result tmpResult = new Result(Result.constructNativeContext());
                readResultFromParcel(tmpResult, in);
                return tmpResult;
            }

            @Override
            public Result[] newArray(int size) {
                return new Result[size];
            }
        };

        /**
         * Static so the creator can fill a Result it has just built; the actual work is the
         * inherited readFromParcel on that instance.
         */
        public static void readResultFromParcel(Result result, Parcel in) {
            result.readFromParcel(in);
        }

        public Result(long nativeContext) {
            super(nativeContext);
        }

        /**
         * Each field getter passes this result's handle to its matching static native reader; the
         * String and DateResult values come straight from native code.
         */
        public String getAddress() {
            return addressNativeGet(getNativeContext());
        }

        public static native String addressNativeGet(long nativeContext);

        public String getCardNumber() {
            return cardNumberNativeGet(getNativeContext());
        }

        public static native String cardNumberNativeGet(long nativeContext);

        public DateResult getDateOfIssue() {
            return dateOfIssueNativeGet(getNativeContext());
        }

        public static native DateResult dateOfIssueNativeGet(long nativeContext);

        public DateResult getAddressChangeDate() {
            return addressChangeDateNativeGet(getNativeContext());
        }

        public static native DateResult addressChangeDateNativeGet(long nativeContext);

        @Deprecated
        public String getBloodGroup() {
            return bloodGroupNativeGet(getNativeContext());
        }

        public static native String bloodGroupNativeGet(long nativeContext);

        @Override
        public byte[] getEncodedFullDocumentImage() {
            return encodedFullDocumentImageNativeGet(getNativeContext());
        }

        public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

        @Override
        public Image getFullDocumentImage() {
            // The native call returns an image handle rather than an Image; zero is treated as no
            // image.
            long imageNativeContext = fullDocumentImageNativeGet(getNativeContext());
            if (imageNativeContext != 0) {
                // A non-zero handle is wrapped by ImageBuilder, with this Result passed along as
                // the third argument and true as the second.
                return ImageBuilder.buildImageFromNativeContext(imageNativeContext, true, this);
            } else {
                return null;
            }
        }

        public static long constructNativeContext() {
            return nativeConstruct();
        }

        /**
         * Native methods are defined here
         */
        public static native long nativeConstruct();

        public static native byte[] nativeSerialize(long nativeContext);

        public static native void nativeDeserialize(long nativeContext, byte[] buffer);

        public static native void nativeDestruct(long nativeContext);

        public static native long nativeCopy(long nativeContext);

        // serializes the native result state
        @Override
        public final byte[] IlIllIlIIl() {
            return nativeSerialize(getNativeContext());
        }

        // releases the given native result context
        @Override
        public final void llIIlIlIIl(long nativeContext) {
            nativeDestruct(nativeContext);
        }

        // restores the native result state from serialized bytes
        @Override
        public final void IlIllIlIIl(byte[] buffer) {
            nativeDeserialize(getNativeContext(), buffer);
        }

        public static native long fullDocumentImageNativeGet(long nativeContext);


        @Override
        public String toString() {
            return "Singapore Id Back Recognizer";
        }

        @Override
        public Result clone() {
            // nativeCopy duplicates the native state into a new handle, so the clone and this
            // result each wrap their own context.
            return new Result(nativeCopy(getNativeContext()));
        }
    }

    public SingaporeIdBackRecognizer(Parcel parcel, long nativeContext) {
        // The Result is built from the result context that Entity.nativeGetNativeResultContext
        // derives from this recognizer's handle, so recognizer and result refer to one native
        // pair; the superclass then restores state from the parcel.
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)), parcel);
    }

    /**
     * Constructors
     */
    public SingaporeIdBackRecognizer() {
        // Allocates a brand-new native recognizer context and delegates to the handle constructor,
        // which attaches the matching Result.
        this(nativeConstruct());
    }

    public SingaporeIdBackRecognizer(long nativeContext) {
        super(nativeContext, new Result(Entity.nativeGetNativeResultContext(nativeContext)));
    }

    @Override
    public void setReturnFullDocumentImage(boolean shouldReturnFullDocumentImage) {
        returnFullDocumentImageNativeSet(getNativeContext(), shouldReturnFullDocumentImage);
    }

    @Override
    public void setEncodeFullDocumentImage(boolean shouldEncodeFullDocumentImage) {
        encodeFullDocumentImageNativeSet(getNativeContext(), shouldEncodeFullDocumentImage);
    }

    @Override
    public void setDetectGlare(boolean detectGlare) {
        detectGlareNativeSet(getNativeContext(), detectGlare);
    }

    @Override
    public void setFullDocumentImageDpi(int dpi) {
        // The range check runs before the value reaches native code, so the native setter only
        // ever sees a dpi that has passed DpiOptionsUtils.checkDpiRange.
        DpiOptionsUtils.checkDpiRange(dpi);

        fullDocumentImageDpiNativeSet(getNativeContext(), dpi);
    }

    @Override
    public void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
        // The factors are flattened with serializeToArray, and
        // getFullDocumentImageExtensionFactors rebuilds them with createFromArray, so both sides
        // rely on the same array layout; a null argument fails here with a NullPointerException.
        fullDocumentImageExtensionFactorsNativeSet(getNativeContext(), factors.serializeToArray());
    }

    @Override
    public boolean shouldReturnFullDocumentImage() {
        return returnFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldEncodeFullDocumentImage() {
        return encodeFullDocumentImageNativeGet(getNativeContext());
    }

    @Override
    public boolean shouldDetectGlare() {
        return detectGlareNativeGet(getNativeContext());
    }

    @Override
    public int getFullDocumentImageDpi() {
        return fullDocumentImageDpiNativeGet(getNativeContext());
    }

    @Override
    public ImageExtensionFactors getFullDocumentImageExtensionFactors() {
        // Builds a new ImageExtensionFactors from the float array the native side returns, so
        // callers get a fresh object each time.
        return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(getNativeContext()));
    }

    /**
     * The native accessors below take the context handle explicitly and are static, so each public
     * wrapper supplies getNativeContext() itself.
     */
    public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean returnFullDocumentImage);

    public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

    public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean encodeFullDocumentImage);

    public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

    public static native void detectGlareNativeSet(long nativeContext, boolean detectGlare);

    public static native boolean detectGlareNativeGet(long nativeContext);

    public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

    public static native int fullDocumentImageDpiNativeGet(long nativeContext);

    public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] extensionFactors);

    public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

    /**
     * Native methods are defined here
     */
    public static native long nativeConstruct();

    /**
     * Native flags for which optional fields the recognizer extracts; they are reached only
     * through the setExtract and shouldExtract wrappers further down.
     */
    public static native boolean extractAddressNativeGet(long nativeContext);

    public static native void extractAddressNativeSet(long nativeContext, boolean extractAddress);

    public static native boolean extractDateOfIssueNativeGet(long nativeContext);

    public static native void extractDateOfIssueNativeSet(long nativeContext, boolean extractDateOfIssue);

    public static native boolean extractAddressChangeDateNativeGet(long nativeContext);

    public static native void extractAddressChangeDateNativeSet(long nativeContext, boolean extractAddressChangeDate);

    public static native boolean extractBloodGroupNativeGet(long nativeContext);

    public static native void extractBloodGroupNativeSet(long nativeContext, boolean extractBloodGroup);

    public static native long nativeCopy(long nativeContext);

    /**
     * Used by the Parcelable creator to give a recognizer restored from a parcel its own fresh
     * native context.
     */
    public static long constructNativeContext() {
        return nativeConstruct();
    }

    public static native void nativeConsumeResult(long nativeContext, long nativeResultContext);

    public static native byte[] nativeSerialize(long nativeContext);

    public static native void nativeDeserialize(long nativeContext, byte[] buffer);

    public static native void nativeDestruct(long nativeContext);

    // releases the given native recognizer context
    @Override
    public final void llIIlIlIIl(long nativeContext) {
        nativeDestruct(nativeContext);
    }

    // serializes the native recognizer settings
    @Override
    public final byte[] llIIlIlIIl() {
        return nativeSerialize(getNativeContext());
    }

    // restores the native recognizer settings from serialized bytes
    @Override
    public final void llIIlIlIIl(byte[] buffer) {
        nativeDeserialize(getNativeContext(), buffer);
    }

    @Override
    public SingaporeIdBackRecognizer clone() {
        // Copies the native settings into a new handle, and the handle constructor then attaches a
        // Result for that new context.
        return new SingaporeIdBackRecognizer(nativeCopy(getNativeContext()));
    }

    @Override
    public void consumeResultFrom(Entity entity) {
        // Consuming from itself would feed this context its own result, so it returns without any
        // native call.
        if (this == entity) {
            return;
        }
        // A null argument also fails the instanceof test, so both null and other recognizer types
        // end in IllegalArgumentException.
        if (!(entity instanceof SingaporeIdBackRecognizer)) {
            throw new IllegalArgumentException("Parameter type has to be SingaporeIdBackRecognizer");
        }
        SingaporeIdBackRecognizer ref = (SingaporeIdBackRecognizer) entity;
        // Passes the other recognizer's result handle, so its native result is taken into this
        // recognizer's native state.
        nativeConsumeResult(getNativeContext(), ref.getResult().getNativeContext());
    }

    /**
     * The four extraction setters each write one native flag on this context; the matching
     * shouldExtract getters read it back.
     */
    public void setExtractAddress(boolean extractAddress) {
        extractAddressNativeSet(getNativeContext(), extractAddress);
    }

    public void setExtractAddressChangeDate(boolean extractAddressChangeDate) {
        extractAddressChangeDateNativeSet(getNativeContext(), extractAddressChangeDate);
    }

    public void setExtractBloodGroup(boolean extractBloodGroup) {
        extractBloodGroupNativeSet(getNativeContext(), extractBloodGroup);
    }

    public void setExtractDateOfIssue(boolean extractDateOfIssue) {
        extractDateOfIssueNativeSet(getNativeContext(), extractDateOfIssue);
    }

    /**
     * Reads the flag from native code on every call.
     */
    public boolean shouldExtractAddress() {
        return extractAddressNativeGet(getNativeContext());
    }

    public boolean shouldExtractDateOfIssue() {
        return extractDateOfIssueNativeGet(getNativeContext());
    }

    public boolean shouldExtractAddressChangeDate() {
        return extractAddressChangeDateNativeGet(getNativeContext());
    }

    public boolean shouldExtractBloodGroup() {
        return extractBloodGroupNativeGet(getNativeContext());
    }
}
