/*
 * Starts the authoring connection service under Robolectric, checks its foreground notification,
 * then swaps in a fake connection, handler and connect task to follow what going to the
 * background, returning to the foreground and unbinding do to the socket and its listeners.
 */
package com.adobe.target.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import app.target.settings.Command;
import app.target.settings.TargetPreferences;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import narada.client.core.Connection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import websocket.client.core.api.Socket;

/** The authoring connection service, its foreground notice, background close and foreground reconnect. */
@RunWith(RobolectricTestRunner.class)
public class NaradaClientServiceTest {
  @Test
  public void authoringServiceKeepsAndEndsItsConnection() throws Exception {
    // Installed before the service is built so any setEnabled call during start does nothing.
    TargetPreferences.instance = new TargetPreferences() {
      @Override public void setEnabled(boolean enabled) { }
    };
    ServiceController<NaradaClientService> controller = Robolectric.buildService(NaradaClientService.class).create().startCommand(0, 1);
    NaradaClientService service = controller.get();
    Notification notice = shadowOf(service).getLastForegroundNotification();
    assertEquals(1555, shadowOf(service).getLastForegroundNotificationId());
    assertEquals("Adobe Target Authoring", notice.extras.getString(Notification.EXTRA_TITLE));

    final boolean[] reconnected = {false};
    service.clientHandler = message -> { };
    service.connection = new Connection(new Socket(null), null);
    service.connectTask = new Command() {
      @Override public void execute() { reconnected[0] = true; }
    };
    TargetActivityLifecycleCallbacks callbacks = new TargetActivityLifecycleCallbacks();
    callbacks.launchState = service.connectTask;
    // The observer reaches the service through the launch state's command, so that link is set by
    // hand.
    callbacks.launchState.service = service;
    TargetActivityLifecycleCallbacks.BackgroundObserver observer = callbacks.new BackgroundObserver(callbacks);

    // Going to the background closes the socket with code 1000 and detaches the listener;
    // returning reattaches clientHandler and submits the connect task.
    observer.onBackground();
    assertEquals(1000, service.connection.socket.closeCode);
    assertNull(service.connection.listener);
    observer.onForeground();
    assertEquals(service.clientHandler, service.connection.listener);
    // Waiting on an empty task lets the reconnect submitted on foreground run before the flag is
    // read.
    NaradaClientService.executor.submit(() -> { }).get(5, TimeUnit.SECONDS);
    assertTrue(reconnected[0]);

    List<NaradaClientService.ConnectionState> states = new ArrayList<>();
    service.stateListeners.add(states::add);
    // Kept before unbinding, because onUnbind sets the connection to null.
    Socket socket = service.connection.socket;
    service.onUnbind(new Intent());
    // Listeners hear DISCONNECTED exactly once.
    assertEquals(List.of(NaradaClientService.ConnectionState.DISCONNECTED), states);
    assertNull(service.connection);
    assertEquals(1000, socket.closeCode);
  }
}
