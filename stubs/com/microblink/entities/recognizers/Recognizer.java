// Stand-in for com.microblink.entities.recognizers.Recognizer: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.recognizers;

import android.os.Parcel;

import com.microblink.entities.Entity;

/** Base of every recognizer; its Result holds the state that is set on it. */
public abstract class Recognizer<T extends Recognizer.Result> extends Entity<T> {

    protected Recognizer(long nativeContext, T result) { super(nativeContext, result); }

    protected Recognizer(long nativeContext, T result, Parcel parcel) { super(nativeContext, result, parcel); }

    public String getName() { return getClass().getSimpleName(); }

    public boolean isExcludedFromPing() { return false; }

    public abstract static class Result extends Entity.Result {
        public enum State { Empty, Uncertain, Valid, StageValid }

        /** What the engine would have set; the stand-in starts Empty. */
        public State resultState = State.Empty;

        protected Result(long nativeContext) { super(nativeContext); }

        public State getResultState() { return resultState; }

        public boolean isEmpty() { return resultState == State.Empty; }
    }
}
