// Stand-in for com.microblink.entities.Entity: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities;

import android.os.Parcel;
import android.os.Parcelable;

/** An entity holds a result; the stand-in keeps both in plain fields instead of a native context. */
public abstract class Entity<T extends Entity.Result> implements Parcelable {
    private final long nativeContext;
    private T result;

    protected Entity(long nativeContext, T result) {
        this.nativeContext = nativeContext;
        this.result = result;
    }

    protected Entity(long nativeContext, T result, Parcel parcel) {
        this(nativeContext, result);
    }

    public long getNativeContext() { return nativeContext; }

    /**
     * Returns the object passed to the constructor. Nothing in this stub fills it, whereas in the
     * SDK the native engine writes the recognition data into it.
     */
    public T getResult() { return result; }

    public static long nativeGetNativeResultContext(long nativeContext) { return nativeContext; }

    /**
     * The body is empty in this stub, whereas the SDK copies the other entity's result into this
     * one.
     */
    public void consumeResultFrom(Entity other) { }

    // hooks the SDK's own subclasses override (names as they appear in them)
    public byte[] serialize() { return new byte[0]; }
    public void deserialize(byte[] data) { }
    public byte[] serializeNative() { return serialize(); }
    public void deserializeNative(byte[] data) { }
    public byte[] serializeResult() { return serialize(); }
    public void deserializeResult(byte[] data) { }
    public byte[] IlIllIlIIl() { return serialize(); }
    public void IlIllIlIIl(byte[] data) { }
    public byte[] llIIlIlIIl() { return serialize(); }
    public void llIIlIlIIl(byte[] data) { }
    public void llIIlIlIIl(long nativeContext) { }
    public void destroyNativeContext(long nativeContext) { }
    public void destruct(long nativeContext) { }
    public void destructNative(long nativeContext) { }
    public void destroyNative(long nativeContext) { }
    public void destroy(long nativeContext) { }
    public void destroyContext(long nativeContext) { }
    public void releaseNative(long nativeContext) { }
    public void clearResult() { }
    public void consumeResult(T result) { }

    @Override
    public int describeContents() { return 0; }

    /**
     * Nothing is written to the parcel here, unlike the SDK, whose entities carry their settings
     * and results through it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { }

    public abstract static class Result implements Parcelable {
        private final long nativeContext;

        protected Result(long nativeContext) { this.nativeContext = nativeContext; }

        public long getNativeContext() { return nativeContext; }

        protected void readFromParcel(Parcel in) { }

        public byte[] serialize() { return new byte[0]; }
        public void deserialize(byte[] data) { }
        public byte[] serializeNative() { return serialize(); }
        public void deserializeNative(byte[] data) { }
        public byte[] serializeResult() { return serialize(); }
        public void deserializeResult(byte[] data) { }
        public byte[] IlIllIlIIl() { return serialize(); }
        public void IlIllIlIIl(byte[] data) { }
        public byte[] llIIlIlIIl() { return serialize(); }
        public void llIIlIlIIl(byte[] data) { }
        public void llIIlIlIIl(long nativeContext) { }
        public void destroyNativeContext(long nativeContext) { }
        public void destruct(long nativeContext) { }
        public void destructNative(long nativeContext) { }
        public void destroyNative(long nativeContext) { }
        public void destroy(long nativeContext) { }
        public void destroyContext(long nativeContext) { }
        public void releaseNative(long nativeContext) { }

        @Override
        public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) { }
    }
}
