/*
 * Pauses and resumes the authoring connection held by NaradaClientService when the lifecycle that
 * BackgroundObserver observes stops and starts. All the per-activity callbacks do nothing. On
 * stop, the observer closes the socket and detaches the message listener but keeps the Connection
 * object. On start, it reattaches clientHandler and submits a ServiceRunnable to the shared
 * single-thread executor. Both handlers read the service through owner.launchState, so launchState
 * must be set before any lifecycle event arrives.
 */
package com.adobe.target.mobile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.target.settings.Command;
import app.target.settings.ServiceContract;
import app.target.settings.ServiceRunnable;
import narada.client.core.Connection;
import websocket.client.core.api.Socket;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class TargetActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Both observer handlers dereference this field, so it must be non-null when ON_START or
     * ON_STOP fires.
     */
    public Command launchState;

    public TargetActivityLifecycleCallbacks() {
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
    }

    // Always throws a NullPointerException.
    public final void log(String msg) {
        throw null;
    }

    public class BackgroundObserver implements LifecycleObserver {
        public TargetActivityLifecycleCallbacks owner;

        BackgroundObserver(TargetActivityLifecycleCallbacks callbacks) {
            this.owner = callbacks;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onForeground() {
            // The cast assumes the service is a NaradaClientService; any other ServiceContract
            // implementation would cause a ClassCastException.
            ServiceContract service = owner.launchState.service;
            if (service != null) {
                NaradaClientService naradaService = (NaradaClientService) service;
                Connection connection = naradaService.connection;
                if (connection != null) {
                    // reattach the handler and reconnect in the background
                    connection.listener = naradaService.clientHandler;
                    NaradaClientService.executor.submit(new ServiceRunnable(naradaService));
                }
            }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        public void onCreate() {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onBackground() {
            ServiceContract service = owner.launchState.service;
            if (service != null) {
                // Only the socket is closed and the listener detached; the Connection object stays
                // on the service so onForeground can reuse it.
                Connection connection = ((NaradaClientService) service).connection;
                if (connection != null) {
                    Socket socket = connection.socket;
                    if (socket != null) {
                        socket.close(1000, null);
                    }
                    connection.listener = null;
                }
            }
        }
    }
}
