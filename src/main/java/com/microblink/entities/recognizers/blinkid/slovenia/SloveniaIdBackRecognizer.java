/*
 * Exposes a native document recognizer to Java, with its settings and results held in native
 * memory behind a long context handle. Every getter and setter passes that handle to a matching
 * static native method, so the Java object keeps no copy of any setting. Each constructor builds
 * the nested Result from the native result context of the recognizer's own context, so both
 * objects read the same native state. The static initializer loads the native library before it
 * installs the parcel creator. Parcel restoration always allocates a fresh native context first
 * and then fills it from the parcel.
 */
package com.microblink.entities.recognizers.blinkid.slovenia;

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
import com.microblink.results.date.DateResult;

@Deprecated
public final class SloveniaIdBackRecognizer extends Recognizer<SloveniaIdBackRecognizer.Result> implements FullDocumentImageOptions, FullDocumentImageDpiOptions, EncodeFullDocumentImagesOptions, FullDocumentImageExtensionOptions, GlareDetectorOptions {
   /**
    * Assigned in the static initializer only after the native library has been loaded.
    */
   public static final Parcelable.Creator<SloveniaIdBackRecognizer> CREATOR;

   /**
    * The Result wraps the native result context taken from this same recognizer context, so
    * results produced by recognition are read through it.
    */
   public SloveniaIdBackRecognizer(long nativeContext) {
      super(nativeContext, new SloveniaIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)));
   }

   /**
    * The superclass receives the parcel together with a context that already exists, so restored
    * state is written into that native context.
    */
   public SloveniaIdBackRecognizer(Parcel parcel, long nativeContext) {
      super(nativeContext, new SloveniaIdBackRecognizer.Result(nativeGetNativeResultContext(nativeContext)), parcel);
   }

   // The byte parameter only distinguishes this constructor; it is ignored.
   public SloveniaIdBackRecognizer(Parcel parcel, long nativeContext, byte unused) {
      this(parcel, nativeContext);
   }

   /**
    * Allocates a new native context with its default settings and delegates to the handle
    * constructor.
    */
   public SloveniaIdBackRecognizer() {
      this(nativeConstruct());
   }

   public static native long nativeConstruct();

   public static native long nativeCopy(long nativeContext);

   public static native void nativeDeserialize(long nativeContext, byte[] data);

   public static native void nativeDestruct(long nativeContext);

   public static native void nativeConsumeResult(long nativeContext, long resultNativeContext);

   public static native byte[] nativeSerialize(long nativeContext);

   public static native boolean extractAddressNativeGet(long nativeContext);

   public static native void extractAddressNativeSet(long nativeContext, boolean value);

   public static native boolean extractAdministrativeUnitNativeGet(long nativeContext);

   public static native void extractAdministrativeUnitNativeSet(long nativeContext, boolean value);

   public static native boolean extractDateOfIssueNativeGet(long nativeContext);

   public static native void extractDateOfIssueNativeSet(long nativeContext, boolean value);

   public static native boolean detectGlareNativeGet(long nativeContext);

   public static native void detectGlareNativeSet(long nativeContext, boolean value);

   public static native boolean returnFullDocumentImageNativeGet(long nativeContext);

   public static native void returnFullDocumentImageNativeSet(long nativeContext, boolean value);

   public static native boolean encodeFullDocumentImageNativeGet(long nativeContext);

   public static native void encodeFullDocumentImageNativeSet(long nativeContext, boolean value);

   public static native float[] fullDocumentImageExtensionFactorsNativeGet(long nativeContext);

   public static native void fullDocumentImageExtensionFactorsNativeSet(long nativeContext, float[] factors);

   public static native int fullDocumentImageDpiNativeGet(long nativeContext);

   public static native void fullDocumentImageDpiNativeSet(long nativeContext, int dpi);

   @Override
   public final boolean shouldDetectGlare() {
      return detectGlareNativeGet(this.getNativeContext());
   }

   @Override
   public final void setDetectGlare(boolean detectGlare) {
      detectGlareNativeSet(this.getNativeContext(), detectGlare);
   }

   @Override
   public final boolean shouldEncodeFullDocumentImage() {
      return encodeFullDocumentImageNativeGet(this.getNativeContext());
   }

   @Override
   public final void setEncodeFullDocumentImage(boolean encodeFullDocumentImage) {
      encodeFullDocumentImageNativeSet(this.getNativeContext(), encodeFullDocumentImage);
   }

   @Override
   public final ImageExtensionFactors getFullDocumentImageExtensionFactors() {
      // The native side returns the factors as a flat float array, and it is rebuilt into an
      // ImageExtensionFactors object here.
      return ImageExtensionFactors.createFromArray(fullDocumentImageExtensionFactorsNativeGet(this.getNativeContext()));
   }

   @Override
   public final void setFullDocumentImageExtensionFactors(ImageExtensionFactors factors) {
      // The factors are flattened to an array before crossing into native code, and a null
      // argument throws NullPointerException here.
      fullDocumentImageExtensionFactorsNativeSet(this.getNativeContext(), factors.serializeToArray());
   }

   @Override
   public final int getFullDocumentImageDpi() {
      return fullDocumentImageDpiNativeGet(this.getNativeContext());
   }

   @Override
   public final void setFullDocumentImageDpi(int dpi) {
      // The range check runs before the native write, so if it throws, the stored native DPI stays
      // unchanged.
      DpiOptionsUtils.checkDpiRange(dpi);
      fullDocumentImageDpiNativeSet(this.getNativeContext(), dpi);
   }

   @Override
   public final boolean shouldReturnFullDocumentImage() {
      return returnFullDocumentImageNativeGet(this.getNativeContext());
   }

   @Override
   public final void setReturnFullDocumentImage(boolean returnFullDocumentImage) {
      returnFullDocumentImageNativeSet(this.getNativeContext(), returnFullDocumentImage);
   }

   /**
    * The three extraction flags for address, administrative unit and date of issue follow the same
    * pattern: each reads or writes a single boolean in the native settings.
    */
   public final boolean shouldExtractAddress() {
      return extractAddressNativeGet(this.getNativeContext());
   }

   public final void setExtractAddress(boolean extractAddress) {
      extractAddressNativeSet(this.getNativeContext(), extractAddress);
   }

   public final boolean shouldExtractAdministrativeUnit() {
      return extractAdministrativeUnitNativeGet(this.getNativeContext());
   }

   public final void setExtractAdministrativeUnit(boolean extractAdministrativeUnit) {
      extractAdministrativeUnitNativeSet(this.getNativeContext(), extractAdministrativeUnit);
   }

   public final boolean shouldExtractDateOfIssue() {
      return extractDateOfIssueNativeGet(this.getNativeContext());
   }

   public final void setExtractDateOfIssue(boolean extractDateOfIssue) {
      extractDateOfIssueNativeSet(this.getNativeContext(), extractDateOfIssue);
   }

   @Override
   public final SloveniaIdBackRecognizer clone() {
      // nativeCopy returns a separate native context, and the new recognizer builds its own Result
      // from that copy instead of sharing this object's result.
      return new SloveniaIdBackRecognizer(nativeCopy(this.getNativeContext()));
   }

   @Override
   public final void consumeResultFrom(Entity entity) {
      // Consuming from itself is a no-op, which avoids passing the same native context as both
      // target and source.
      if(this != entity) {
         if(entity instanceof SloveniaIdBackRecognizer) {
            // Only the result's native context is passed, so the other recognizer's settings are
            // not copied.
            nativeConsumeResult(this.getNativeContext(), entity.getResult().getNativeContext());
         } else {
            // Any other Entity type, including a null argument, ends here because instanceof is
            // false for null.
            throw new IllegalArgumentException("Parameter type has to be SloveniaIdBackRecognizer");
         }
      }
   }

   @Override
   public final void deserialize(byte[] data) {
      nativeDeserialize(this.getNativeContext(), data);
   }

   @Override
   public final byte[] serialize() {
      return nativeSerialize(this.getNativeContext());
   }

   @Override
   public final void destroyNativeContext(long nativeContext) {
      // Frees the handle that is passed in rather than the one returned by getNativeContext, so
      // the caller decides which context is released.
      nativeDestruct(nativeContext);
   }

   public static long createNativeContext() {
      return nativeConstruct();
   }

   static {
      // Loads the native library before any static native method, including nativeConstruct, can
      // be called through the creator.
      NativeLibraryLoader.ensureLoaded();
      CREATOR = new Parcelable.Creator<SloveniaIdBackRecognizer>() {
         @Override
         public final SloveniaIdBackRecognizer createFromParcel(Parcel parcel) {
            // The byte argument only selects the three-argument constructor. A fresh native
            // context is created first, and the parcel data is then read into it.
            return new SloveniaIdBackRecognizer(parcel, SloveniaIdBackRecognizer.createNativeContext(), (byte) 0);
         }

         @Override
         public final SloveniaIdBackRecognizer[] newArray(int size) {
            return new SloveniaIdBackRecognizer[size];
         }
      };
   }

   /**
    * Read-only view of the recognition output. Every getter queries the native result context each
    * time it is called, so values reflect the latest recognition.
    */
   public static final class Result extends Recognizer.Result implements EncodedFullDocumentImageResult, FullDocumentImageResult {
      public static final Parcelable.Creator<SloveniaIdBackRecognizer.Result> CREATOR;

      public Result(long nativeContext) {
         super(nativeContext);
      }

      public static native long mrzResultNativeGet(long nativeContext);

      public static native byte[] encodedFullDocumentImageNativeGet(long nativeContext);

      public static native long fullDocumentImageNativeGet(long nativeContext);

      public static native String addressNativeGet(long nativeContext);

      public static native String administrativeUnitNativeGet(long nativeContext);

      public static native DateResult dateOfIssueNativeGet(long nativeContext);

      public static native long nativeConstruct();

      public static native long nativeCopy(long nativeContext);

      public static native void nativeDeserialize(long nativeContext, byte[] data);

      public static native void nativeDestruct(long nativeContext);

      public static native byte[] nativeSerialize(long nativeContext);

      public final MrzResult getMrzResult() {
         // A zero handle means the native side has no MRZ result.
         long mrzResultContext = mrzResultNativeGet(this.getNativeContext());
         if(mrzResultContext != 0L) {
            // The result is passed as the owner of the MRZ wrapper, tying that wrapper to this
            // result's native memory.
            return new MrzResult(mrzResultContext, this);
         } else {
            // Unlike the full document image getter, a missing MRZ throws here instead of
            // returning null.
            throw new RuntimeException("Invalid native context for mrzResult");
         }
      }

      @Override
      public final byte[] getEncodedFullDocumentImage() {
         return encodedFullDocumentImageNativeGet(this.getNativeContext());
      }

      @Override
      public final Image getFullDocumentImage() {
         long imageContext = fullDocumentImageNativeGet(this.getNativeContext());
         // A zero handle returns null. Otherwise the image is built around the native handle with
         // this result passed as its owner.
         return imageContext != 0L?ImageBuilder.buildImageFromNativeContext(imageContext, true, this):null;
      }

      public final String getAddress() {
         return addressNativeGet(this.getNativeContext());
      }

      public final String getAdministrativeUnit() {
         return administrativeUnitNativeGet(this.getNativeContext());
      }

      public final DateResult getDateOfIssue() {
         return dateOfIssueNativeGet(this.getNativeContext());
      }

      @Override
      public final SloveniaIdBackRecognizer.Result clone() {
         // Works like the recognizer's clone: the copy gets its own native context.
         return new SloveniaIdBackRecognizer.Result(nativeCopy(this.getNativeContext()));
      }

      @Override
      public final void deserialize(byte[] data) {
         nativeDeserialize(this.getNativeContext(), data);
      }

      @Override
      public final byte[] serialize() {
         return nativeSerialize(this.getNativeContext());
      }

      @Override
      public final void destroyNativeContext(long nativeContext) {
         nativeDestruct(nativeContext);
      }

      @Override
      public final String toString() {
         // Returns a fixed label regardless of what the result contains.
         return "Slovenia Id Back Recognizer";
      }

      /**
       * Static entry point used by the parcel creator to fill an already constructed result from a
       * parcel.
       */
      public static void readResultFromParcel(SloveniaIdBackRecognizer.Result result, Parcel parcel) {
         result.readFromParcel(parcel);
      }

      public static long createResultNativeContext() {
         return nativeConstruct();
      }

      static {
         CREATOR = new Parcelable.Creator<SloveniaIdBackRecognizer.Result>() {
            @Override
            public final SloveniaIdBackRecognizer.Result createFromParcel(Parcel parcel) {
               // A new native result context is allocated before reading, so a parcel never writes
               // into an existing result.
               SloveniaIdBackRecognizer.Result result = new SloveniaIdBackRecognizer.Result(SloveniaIdBackRecognizer.Result.createResultNativeContext());
               SloveniaIdBackRecognizer.Result.readResultFromParcel(result, parcel);
               return result;
            }

            @Override
            public final SloveniaIdBackRecognizer.Result[] newArray(int size) {
               return new SloveniaIdBackRecognizer.Result[size];
            }
         };
      }
   }
}
