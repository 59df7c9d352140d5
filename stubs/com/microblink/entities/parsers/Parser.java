// Stand-in for com.microblink.entities.parsers.Parser: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.entities.parsers;

import android.os.Parcel;

import com.microblink.entities.Entity;

public abstract class Parser<T extends Parser.Result> extends Entity<T> {

    protected Parser(long nativeContext, T result) { super(nativeContext, result); }

    protected Parser(long nativeContext, T result, Parcel parcel) { super(nativeContext, result, parcel); }

    public abstract static class Result extends Entity.Result {
        public enum State { Empty, Uncertain, Valid }

        public State resultState = State.Empty;

        protected Result(long nativeContext) { super(nativeContext); }

        public State getResultState() { return resultState; }

        public boolean isEmpty() { return resultState == State.Empty; }
    }
}
