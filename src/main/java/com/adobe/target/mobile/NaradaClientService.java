/*
 * Keeps a websocket authoring connection alive as an Android bound service and reports its
 * ConnectionState to registered StateListeners. Pending connect, select, disconnect and deselect
 * tasks are held as fields so they can be cancelled. When started, the service goes into the
 * foreground with an ongoing notification unless isAuthoringActive is set. When a client unbinds,
 * disconnect() cancels those tasks, tells listeners DISCONNECTED, closes the socket, clears its
 * lists and stops the service. The preferences, executor and connectionFactory fields are static,
 * so every instance shares them.
 */
package com.adobe.target.mobile;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import app.target.settings.Marker;
import app.target.settings.NoOpMarker;
import app.target.settings.ServiceContract;
import app.target.settings.TargetPreferences;
import narada.client.core.Connection;
import narada.client.core.MessageHandler;
import websocket.client.core.api.Socket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.core.app.NotificationCompat;

import app.target.settings.Command;
import app.util.ConfigUtils;

public class NaradaClientService extends Service implements ServiceContract {
    public static final TargetPreferences preferences = TargetPreferences.getInstance();
    /**
     * The same id is used to create the notification channel and to build the notification, so
     * both always point at the same channel.
     */
    public String channelId = toString();

    public static boolean isAuthoringActive = false;
    /**
     * This executor has a single thread and is static, so tasks submitted from any caller,
     * including the lifecycle observer, run one at a time in the order they were submitted.
     */
    public static ExecutorService executor = Executors.newSingleThreadExecutor();
    public static Marker connectionFactory = new NoOpMarker();

    public Connection connection;
    public MessageHandler clientHandler;
    public Command connectTask;

    public boolean connectPending;
    public boolean selectPending;
    public final IBinder binder = new LocalBinder();
    public Connection.PendingTask pendingConnect;
    public Connection.PendingTask pendingSelect;
    public Connection.PendingTask pendingDisconnect;
    public Connection.PendingTask pendingDeselect;
    public ArrayList<StateListener> stateListeners = new ArrayList();
    public ArrayList<Object> pendingTasks = new ArrayList();

    /**
     * Both periods are 2000 ms, so the timer finishes after two seconds with at most one ignored
     * tick. It then disables the preferences, cancels any pending deselect and notifies
     * DESELECTED.
     */
    private CountDownTimer deselectTimer = new CountDownTimer(2000, 2000) {
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
            preferences.setEnabled(false);

            NaradaClientService.ConnectionState connectionState = NaradaClientService.ConnectionState.DESELECTED;

            if (NaradaClientService.this.pendingDeselect != null) {
                NaradaClientService.this.pendingDeselect.cancel();
                NaradaClientService.this.pendingDeselect = null;
            }

            NaradaClientService.this.notifyStateChanged(connectionState);
        }
    };

    public NaradaClientService() {
    }

    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    /**
     * Listeners are notified before stateListeners is cleared further down; with the opposite
     * order, no listener would hear DISCONNECTED.
     */
    public void disconnect() {
        if (this.pendingConnect != null) {
            this.pendingConnect.cancel();
            this.pendingConnect = null;
            this.connectPending = false;
        }

        if (this.pendingSelect != null) {
            this.pendingSelect = null;
        }

        if (this.pendingDisconnect != null) {
            this.pendingDisconnect.cancel();
            this.pendingDisconnect = null;
            this.selectPending = false;
        }

        NaradaClientService.ConnectionState connectionState = NaradaClientService.ConnectionState.DISCONNECTED;

        if (this.pendingDeselect != null) {
            this.pendingDeselect.cancel();
            this.pendingDeselect = null;
        }

        this.notifyStateChanged(connectionState);

        if (this.connection != null) {
            Socket socket = this.connection.socket;
            if (socket != null) {
                // Close code 1000 is the WebSocket normal-closure status.
                socket.close(1000, null);
            }
            // The listener is detached so a closing socket no longer delivers callbacks to the
            // handler.
            this.connection.listener = null;
            this.connection = null;
        }

        this.stateListeners.clear();
        this.pendingTasks.clear();
        this.deselectTimer.cancel();
        this.stopSelf();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // API 26 is the first level that requires a notification channel before a notification can
        // be posted on it.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager notificationManager = (NotificationManager) this.getSystemService("notification");
            String channelName = ConfigUtils.getApplicationName(this.getApplicationContext());
            NotificationChannel notificationChannel = new NotificationChannel(this.channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription("Target Mobile notifications");
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // The foreground notification is only posted when authoring is not already flagged active.
        // The id 1555 identifies the notification and must be non-zero for startForeground.
        if (!isAuthoringActive) {
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, this.channelId);
            notificationBuilder.setOngoing(true);
            notificationBuilder.setContentTitle("Adobe Target Authoring");
            notificationBuilder.setContentText("Authoring In Progress");
            Notification notification = notificationBuilder.build();
            this.startForeground(1555, notification);
        }

        // START_STICKY asks the system to recreate the service after it is killed, and the restart
        // may come with a null intent.
        int ret = START_STICKY;
        return ret;
    }

    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    public boolean onUnbind(Intent intent) {
        // Unbinding always performs the full teardown in disconnect(), including stopSelf().
        this.disconnect();
        return super.onUnbind(intent);
    }

    /**
     * Listeners are called synchronously, on the calling thread and in list order, and null
     * entries are skipped. A listener that adds to or removes from stateListeners during this loop
     * makes the ArrayList iterator throw ConcurrentModificationException.
     */
    public final void notifyStateChanged(ConnectionState connectionState) {
        Iterator iterator = this.stateListeners.iterator();

        while (iterator.hasNext()) {
            StateListener listener = (StateListener) iterator.next();
            if (listener != null) {
                listener.onStateChanged(connectionState);
            }
        }

    }

    /**
     * onBind hands out this one binder instance to every client.
     */
    public class LocalBinder extends Binder {
        public LocalBinder() {
        }
    }

    public static enum ConnectionState {
        CONNECTED,
        DISCONNECTED,
        SELECT,
        SELECTED,
        DESELECTED;

    }

    public interface StateListener {
        void onStateChanged(ConnectionState state);
    }

}
