/*
 * Service contract whose execute method takes a parameter and reports a result or an exception
 * through a Callback instead of returning a value.
 */
package com.sc.retail.scmobile.base;

public interface BaseService<P, R> {

    interface Callback<R> {

        void onSuccess(R result);

        void onError(Exception exception);
    }

    void execute(P param, Callback<R> callback);
}
