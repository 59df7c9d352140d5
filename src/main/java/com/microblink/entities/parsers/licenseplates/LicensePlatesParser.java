/*
 * Wraps a license plate parser and its result, which live in native memory, as Java objects that
 * hold only native context handles. A new parser builds a native parser, gets the handle of its
 * result through nativeGetNativeResultContext, and wraps that handle in a Result that goes to the
 * superclass. Moving results in, clearing, copying, serializing and destroying are all passed to
 * static native methods keyed by these handles. Both classes set up Parcelable creators in static
 * initializers, and the outer one loads the native library first.
 */
package com.microblink.entities.parsers.licenseplates;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.entities.Entity;
import com.microblink.entities.parsers.Parser;
import com.microblink.recognition.NativeLibraryLoader;

public final class LicensePlatesParser extends Parser<LicensePlatesParser.Result> {

    public static final Parcelable.Creator<LicensePlatesParser> CREATOR;
        
    public LicensePlatesParser() {
        this(nativeConstruct());
    }

    @Override
    public final void consumeResult( Result result ) {
        // Skips the native call when the given result is already this parser's own result, so a
        // result is never consumed into itself.
        if (getResult() != result) {
            nativeConsumeResult(getNativeContext(), result.getNativeContext());
        }
    }

    @Override
    public final void consumeResultFrom( Entity entity ) {
        // Consuming from itself does nothing, and any other entity must be a LicensePlatesParser
        // or an IllegalArgumentException is thrown.
        if (this == entity) {
            return;
        }
        if (entity instanceof LicensePlatesParser) {
            nativeConsumeResult(getNativeContext(), (( LicensePlatesParser )entity).getResult().getNativeContext());
        } else {
            throw new IllegalArgumentException( "Parameter type has to be LicensePlatesParser" );
        }
    }

    @Override
    public final void clearResult() {
        // Clears by giving the native call a zero source handle instead of another result's
        // context.
        nativeConsumeResult(getNativeContext(), 0);
    }

    /**
     * Always returns null and deserialize ignores its input, so only the Result carries serialized
     * data.
     */
    @Override
    public final byte[] serialize() {
        // nothing to serialize
        return null;
    }

    @Override
    public final void deserialize( byte[] bytes ) {
        // nothing to deserialize
    }

    @Override
    public final LicensePlatesParser clone() {
        return new LicensePlatesParser(nativeConstruct());
    }

    @Override
    public final void destroyNativeContext(long nativeContext) {
        nativeDestruct(nativeContext);
    }
    
    /** Contains results of licence plates parser */
    public static final class Result extends Parser.Result {

        public static final Parcelable.Creator<Result> CREATOR;

        @Override
        public final byte[] serialize() {
            return nativeSerialize(getNativeContext());
        }

        @Override
        public final void deserialize( byte[] bytes ) {
            nativeDeserialize(getNativeContext(), bytes);
        }

        @Override
        public final void destroyNativeContext( long nativeContext ) {
            nativeDestruct(nativeContext);
        }

        @Override
        public final Result clone() {
            // Unlike the parser's clone, this copies the current native result into a new handle
            // through nativeCopy.
            return new Result(nativeCopy(getNativeContext()));
        }

        public static long createNativeHandle() {
            return nativeConstruct();
        }

        /**
         * Gives the static creator access to the inherited readFromParcel, and the result must
         * already wrap a native handle.
         */
        public static void fillFromParcel( Result result, Parcel p ) {
            result.readFromParcel(p);
        }

        public Result( long nativeContext ) {
            // Wraps an existing native handle, and the parser constructors pass the handle of the
            // result their native parser holds.
            super( nativeContext );
        }

        /**
         * Returns extracted license plate info.
         * @return licence plate string.
         */
        public final String getLicensePlate() {
            // Reads the plate text from native memory on each call, because nothing is cached on
            // the Java side.
            return licensePlateNativeGet(getNativeContext());
        }

        @Override
        public final String toString() {
            return getLicensePlate();
        }

        static {
            CREATOR = new Parcelable.Creator<Result>() {
                public final Result createFromParcel( Parcel source ) {
                    // Creates a new native result handle first and then fills it from the parcel,
                    // because fillFromParcel needs a live handle.
                    Result result = new Result(Result.createNativeHandle());
                    Result .fillFromParcel(result, source);
                    return result;
                }

                public final Result[] newArray( int size ) {
                    return new Result[size];
                }
            };
        }

        public static native String licensePlateNativeGet( long j );

        public static native byte[] nativeSerialize( long nativeContext );

        public static native void nativeDeserialize( long nativeContext, byte[] data );

        public static native long nativeCopy( long nativeContext );

        public static native long nativeConstruct();

        public static native void nativeDestruct( long nativeContext );
    }

    /**
     * Static entry point to nativeConstruct, so the static CREATOR can create a parser handle.
     */
    public static long createNativeHandle() {
        return nativeConstruct();
    }

    public LicensePlatesParser( long nativeContext ) {
        // The result is not allocated on its own, because it wraps the handle held by the native
        // parser, so parser and result share native state.
        super( nativeContext, new Result(nativeGetNativeResultContext(nativeContext)));
    }

    static {
        // Loads the native library before any creator exists, so native calls made while
        // unparcelling can resolve.
        NativeLibraryLoader.ensureLoaded();
        CREATOR = new Parcelable.Creator<LicensePlatesParser>() {
            public final LicensePlatesParser createFromParcel( Parcel source ) {
                // The dummy byte selects the delegating constructor, which forwards to the parcel
                // constructor.
                return new LicensePlatesParser(source, LicensePlatesParser.createNativeHandle(), (byte) 0);
            }

            public final LicensePlatesParser[] newArray( int size ) {
                return new LicensePlatesParser[size];
            }
        };
    }
    public LicensePlatesParser( Parcel p, long nativeContext ) {
        // Same as the handle constructor, except that the superclass also restores its state from
        // the parcel.
        super(nativeContext, new Result(nativeGetNativeResultContext(nativeContext)), p);
    }

    public static native long nativeConstruct();

    /**
     * Called here with the target parser handle first and the source result handle second, or 0 to
     * clear.
     */
    public static native void nativeConsumeResult( long nativeHandle, long nativeHandle1 );

    public static native void nativeDestruct( long nativeContext );

	/**
	 * The byte only sets this signature apart from the others, and its value is ignored.
	 */
	public LicensePlatesParser(Parcel in, long nativeHandle, byte dummy) {
		this(in, nativeHandle);
	}

}
