package com.sc.retail.scmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import local.device.Device;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.NativeToJsMessageQueue;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test driver: starts the app from its launcher under Robolectric, follows every started activity
 * (to MainActivity), and calls plugins through the main web view's PluginManager as the JS bridge
 * does (on its own "JavaBridge" thread), collecting the PluginResults each call sends. Also acts on
 * the topmost shown window and answers as the device does: permission prompts, activity results,
 * web pages, surfaces, background and foreground.
 */
public final class AppDriver {

  /** One PluginResult as the bridge would hand it to JS. */
  public static final class Result {
    public final String callbackId;
    public final String status;
    public final String message;
    public final boolean keepCallback;
    public final PluginResult raw;
    /** "SERVICE ACTION" of the exec call the callback belongs to. */
    public String call;

    Result(String callbackId, PluginResult raw) {
      this.callbackId = callbackId;
      this.raw = raw;
      this.status = PluginResult.Status.values()[raw.getStatus()].name();
      this.message = raw.getMessage();
      this.keepCallback = raw.getKeepCallback();
    }

    @Override
    public String toString() {
      return status + " " + text(raw) + (keepCallback ? " (keepCallback)" : "");
    }

    private static String text(PluginResult result) {
      if (result.getMessageType() == PluginResult.MESSAGE_TYPE_NULL) {
        return "null";
      }
      if (result.getMessageType() != PluginResult.MESSAGE_TYPE_MULTIPART) {
        return result.getMessage();
      }
      StringJoiner parts = new StringJoiner(", ", "[", "]");
      for (int i = 0; i < result.getMultipartMessagesSize(); i++) {
        parts.add(text(result.getMultipartMessage(i)));
      }
      return parts.toString();
    }
  }

  /** WebView as Robolectric's, keeping every script evaluated in a web view (robolectric.properties). */
  @Implements(WebView.class)
  public static class EvaluatedScripts extends ShadowWebView {
    static final List<String> evaluated = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
      evaluated.add(script);
      super.evaluateJavascript(script, callback);
    }
  }

  /** Records every result and script the web view sends, then queues it as usual. */
  private static final class RecordingQueue extends NativeToJsMessageQueue {
    final List<Result> results = new ArrayList<>();
    final Map<String, String> calls = new HashMap<>();
    final List<String> scripts = new ArrayList<>();

    @Override
    public void addJavaScript(String statement) {
      synchronized (results) {
        scripts.add(statement);
      }
      super.addJavaScript(statement);
    }

    @Override
    public void addPluginResult(PluginResult result, String callbackId) {
      synchronized (results) {
        Result recorded = new Result(callbackId, result);
        recorded.call = calls.get(callbackId);
        results.add(recorded);
      }
      super.addPluginResult(result, callbackId);
    }
  }

  public Activity activity;
  /** The services started so far, created and started as the system does. */
  public final List<Service> services = new ArrayList<>();
  private MainActivity main;
  private final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();
  private RecordingQueue queue;
  private CordovaWebView recorded;
  private int calls;
  private int reported;
  private HandlerThread bridge;
  private boolean stopped;
  private final Set<SurfaceView> surfaces = Collections.newSetFromMap(new IdentityHashMap<>());
  private final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
  private final List<Intent> forResult = new ArrayList<>();
  private final List<String> events = new ArrayList<>();
  private final Set<Notification> notified = Collections.newSetFromMap(new IdentityHashMap<>());

  /** Marks the app as onboarded already, so the first-run intro screens forward at once. */
  public static void returningUser() {
    RuntimeEnvironment.getApplication().getSharedPreferences("SCMobile", Context.MODE_PRIVATE).edit()
        .putInt("onboardingStatus", app.onboarding.OnboardingStatus.firstLoginDone.code).commit();
  }

  /**
   * The app's own media auto-download setting. Tests keep it off but where they wait for the
   * downloads: one that ends after its test posts the video switch into the next test's start.
   */
  public static void autoDownloadMedia(boolean on) {
    RuntimeEnvironment.getApplication().getSharedPreferences("backGround", Context.MODE_PRIVATE).edit()
        .putBoolean("isAutoDownloadMediaEnabled", on).commit();
  }

  /** The manifest's launcher intent. */
  public static Intent launcher() {
    Context app = RuntimeEnvironment.getApplication();
    return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
  }

  /** Starts the launcher activity of the manifest and follows the activities it starts. */
  public static AppDriver start() {
    return start(launcher());
  }

  /** Starts the app with this launcher intent (e.g. carrying a deep link or extras). */
  public static AppDriver start(Intent launch) {
    Device.install();
    AppDriver driver = new AppDriver();
    EvaluatedScripts.evaluated.clear();
    driver.launch(launch);
    driver.follow();
    if (driver.activity instanceof MainActivity) {
      driver.queue();
    }
    return driver;
  }

  /** The scripts the main web view was given since the driver started recording. */
  public List<String> scripts() {
    synchronized (queue().results) {
      return new ArrayList<>(queue.scripts);
    }
  }

  /** Scripts evaluated in any web view (the second web view, the secure browser) since the start. */
  public List<String> evaluated() {
    return new ArrayList<>(EvaluatedScripts.evaluated);
  }

  private void launch(Intent intent) {
    try {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
      activity = controller.get();
      controllers.put(activity, controller);
      if (activity instanceof MainActivity) {
        main = (MainActivity) activity;
      }
      controller.setup();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    idle();
  }

  /**
   * Opens each activity started since the last call, the last one becoming current; notes every
   * started intent (also those no app component answers). An activity over MainActivity that
   * finishes is closed and MainActivity is current again.
   */
  public void follow() {
    for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      events.add("started " + describe(next));
      if (next.getComponent() == null) {
        continue;
      }
      Activity running = runningSingleTask(next);
      if (running != null) {
        controllers.get(running).newIntent(next);
        activity = running;
        idle();
        continue;
      }
      launch(next);
    }
    for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
      try {
        Service service = Robolectric.buildService(
            Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next).create().startCommand(0, 1).get();
        services.add(service);
        Notification shown = shadowOf(service).getLastForegroundNotification();
        if (shown != null) {
          notified.add(shown); // printed with its service
        }
        events.add("started service " + describe(next)
            + (shown == null ? "" : " notification \"" + shown.extras.getString(Notification.EXTRA_TITLE) + "\""));
      } catch (ClassNotFoundException e) {
        throw new IllegalStateException(e);
      }
    }
    if (activity != main && main != null && activity.isFinishing() && !main.isFinishing()) {
      events.add("closed " + activity.getClass().getSimpleName());
      controllers.remove(activity).pause().stop().destroy();
      activity = main;
      idle();
    }
  }

  /** The running activity of a singleTask activity (the manifest's launch mode) that the intent starts: it gets the intent. */
  private Activity runningSingleTask(Intent intent) {
    try {
      if (activity.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
        return null;
      }
    } catch (PackageManager.NameNotFoundException e) {
      return null;
    }
    for (Activity open : controllers.keySet()) {
      if (!open.isFinishing() && open.getClass().getName().equals(intent.getComponent().getClassName())) {
        return open;
      }
    }
    return null;
  }

  /** What happened since the last call: activities started and closed, services started, notifications posted. */
  public List<String> events() {
    NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    for (Notification posted : shadowOf(manager).getAllNotifications()) {
      if (notified.add(posted)) {
        events.add("notification \"" + posted.extras.getCharSequence(Notification.EXTRA_TITLE)
            + "\" \"" + posted.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
      }
    }
    List<String> since = new ArrayList<>(events);
    events.clear();
    return since;
  }

  private static String describe(Intent intent) {
    StringBuilder out = new StringBuilder("act=" + intent.getAction());
    if (intent.getData() != null) {
      out.append(" dat=").append(intent.getData());
    }
    if (intent.getType() != null) {
      out.append(" typ=").append(intent.getType());
    }
    if (intent.getPackage() != null) {
      out.append(" pkg=").append(intent.getPackage());
    }
    if (intent.getComponent() != null) {
      out.append(" cmp=").append(intent.getComponent().getClassName());
    }
    Bundle extras = intent.getExtras();
    for (String key : extras == null ? Collections.<String>emptySet() : extras.keySet()) {
      Object value = extras.get(key);
      out.append(' ').append(key).append('=').append(value instanceof Intent ? "{" + describe((Intent) value) + "}"
          : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
    }
    return out.toString();
  }

  /** The last MainActivity opened. */
  public MainActivity main() {
    return main;
  }

  /**
   * Runs what is due on the main thread and on the bridge's (and lets background threads hand
   * work to the main thread).
   */
  public void idle() {
    do {
      shadowOf(Looper.getMainLooper()).idle();
      if (bridge != null) {
        CountDownLatch reached = new CountDownLatch(1);
        new Handler(bridge.getLooper()).post(reached::countDown);
        for (long end = System.currentTimeMillis() + 1000; reached.getCount() > 0 && System.currentTimeMillis() < end; ) {
          shadowOf(Looper.getMainLooper()).idle();
          sleep(1);
        }
      }
    } while (surfaces());
  }

  /**
   * As a device does, creates the surface of each shown, laid-out SurfaceView of the current
   * windows, and destroys it when the view is hidden or the app is in the background.
   */
  private boolean surfaces() {
    boolean changed = false;
    for (SurfaceView view : new ArrayList<>(surfaces)) {
      if (stopped || !view.isShown() || !view.isAttachedToWindow()) {
        surfaces.remove(view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
          callback.surfaceDestroyed(holder);
        }
        changed = true;
      }
    }
    List<View> found = new ArrayList<>();
    for (View window : stopped || activity == null ? Collections.<View>emptyList() : windows()) {
      collect(window, SurfaceView.class::isInstance, found);
    }
    for (View view : found) {
      if (view.isLaidOut() && surfaces.add((SurfaceView) view)) {
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) view).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
          callback.surfaceCreated(holder);
          callback.surfaceChanged(holder, holder.getRequestedFormat(), view.getWidth(), view.getHeight());
        }
        changed = true;
      }
    }
    return changed;
  }

  /** The visible views of the tree that match, in drawing order. */
  private static void collect(View view, Predicate<View> match, List<View> found) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (match.test(view)) {
      found.add(view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), match, found);
      }
    }
  }

  /** Lets ms of time pass, on the clock and for background threads. */
  public void waitMs(long ms) {
    // the main looper's clock moves by exactly ms, and at least as much real time passes for
    // background threads, however loaded the machine is
    for (long waited = 0; waited < ms; waited += 10) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
      sleep(10);
    }
    follow();
  }

  private RecordingQueue queue() {
    CordovaWebView view = main().getMainCordovaView();
    if (queue == null || recorded != view) {
      try {
        Field field = CordovaWebViewImpl.class.getDeclaredField("nativeToJsMessageQueue");
        field.setAccessible(true);
        NativeToJsMessageQueue old = (NativeToJsMessageQueue) field.get(view);
        queue = new RecordingQueue();
        copyBridgeModes(old, queue);
        field.set(view, queue);
        recorded = view;
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
    return queue;
  }

  private static void copyBridgeModes(NativeToJsMessageQueue from, NativeToJsMessageQueue to)
      throws ReflectiveOperationException {
    Field modes = NativeToJsMessageQueue.class.getDeclaredField("bridgeModes");
    modes.setAccessible(true);
    modes.set(to, modes.get(from));
    Field active = NativeToJsMessageQueue.class.getDeclaredField("activeBridgeMode");
    active.setAccessible(true);
    active.set(to, active.get(from));
  }

  /**
   * Calls service.action(args) through the main web view's PluginManager.exec, as the JS bridge
   * does, and returns the results sent for it: waits up to 5 s for a final one (keepCallback
   * false), else returns what came.
   */
  public List<Result> exec(String service, String action, JSONArray args) {
    return exec(service, action, args, 5000);
  }

  public List<Result> exec(String service, String action, JSONArray args, long timeoutMs) {
    RecordingQueue q = queue();
    String callbackId = service + (++calls);
    synchronized (q.results) {
      q.calls.put(callbackId, service + " " + action);
    }
    if (bridge == null || !bridge.isAlive()) {
      bridge = new HandlerThread("JavaBridge");
      bridge.start();
    }
    AtomicReference<Throwable> thrown = new AtomicReference<>();
    CountDownLatch done = new CountDownLatch(1);
    new Handler(bridge.getLooper()).post(() -> {
      try {
        main.getMainCordovaView().getPluginManager().exec(service, action, callbackId, args.toString());
      } catch (Throwable e) {
        thrown.set(e);
      }
      done.countDown();
    });
    long end = System.currentTimeMillis() + timeoutMs;
    List<Result> mine = results(callbackId);
    while (System.currentTimeMillis() < end
        && (done.getCount() > 0 || mine.isEmpty() || mine.get(mine.size() - 1).keepCallback)) {
      shadowOf(Looper.getMainLooper()).idle();
      sleep(5);
      mine = results(callbackId);
    }
    idle();
    follow();
    if (thrown.get() instanceof Error) {
      throw (Error) thrown.get();
    } else if (thrown.get() != null) {
      throw (RuntimeException) thrown.get();
    }
    return results(callbackId);
  }

  /** Every result sent since the last call, for any callback, in order. */
  public List<Result> newResults() {
    if (main == null) {
      return new ArrayList<>();
    }
    synchronized (queue().results) {
      List<Result> since = new ArrayList<>(queue.results.subList(Math.min(reported, queue.results.size()), queue.results.size()));
      reported = queue.results.size();
      return since;
    }
  }

  /** Every result sent so far for the callback id. */
  public List<Result> results(String callbackId) {
    List<Result> mine = new ArrayList<>();
    synchronized (queue.results) {
      for (Result r : queue.results) {
        if (r.callbackId.equals(callbackId)) {
          mine.add(r);
        }
      }
    }
    return mine;
  }

  /**
   * The windows shown over the current activity, bottom first: its own, then the dialogs and
   * popups over it (whenever added, even in its onCreate) in the order they were shown. The last
   * is the topmost.
   */
  public List<View> windows() {
    View decor = activity.getWindow().getDecorView();
    List<View> shown = new ArrayList<>(Collections.singletonList(decor));
    // a dialog's window carries the activity's token, a popup's the window token of the window under it
    Set<IBinder> over = new HashSet<>(Arrays.asList(activity.getActivityToken(), decor.getWindowToken()));
    for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
      IBinder token = root.getLayoutParams() instanceof WindowManager.LayoutParams
          ? ((WindowManager.LayoutParams) root.getLayoutParams()).token : null;
      if (root != decor && root.getVisibility() == View.VISIBLE && token != null && over.contains(token)) {
        shown.add(root);
        over.add(root.getWindowToken());
      }
    }
    return shown;
  }

  private View top() {
    List<View> windows = windows();
    return windows.get(windows.size() - 1);
  }

  /**
   * The view named ID: the first of that id in the topmost window that has one (windows from the
   * top down); or ID#N: the Nth shown view of that id (1 = the first), counted from the top down.
   */
  public View view(String name) {
    String[] idAndN = name.split("#");
    int id = activity.getResources().getIdentifier(idAndN[0], "id", activity.getPackageName());
    List<View> windows = windows();
    List<View> found = new ArrayList<>();
    for (int i = windows.size() - 1; i >= 0 && id != 0; i--) {
      View view = windows.get(i).findViewById(id);
      if (view != null && idAndN.length == 1) {
        return view;
      }
      collect(windows.get(i), v -> v.getId() == id, found);
    }
    if (idAndN.length > 1 && found.size() >= Integer.parseInt(idAndN[1])) {
      return found.get(Integer.parseInt(idAndN[1]) - 1);
    }
    throw new IllegalArgumentException("no view " + name + " on " + activity.getClass().getSimpleName() + "'s windows");
  }

  /**
   * A finger's tap on the view: the view, or its nearest clickable ancestor, takes it (nothing
   * happens if that is disabled), and a list's row takes it through the list (its item click,
   * which opens an expandable list's group). A view that is not shown is not tapped.
   */
  public void click(String name) {
    View view = view(name);
    if (!view.isShown()) {
      throw new IllegalStateException(name + " is not shown");
    }
    for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
      if (at.isClickable()) {
        if (at.isEnabled()) {
          at.performClick();
        }
        break;
      }
      if (at.getParent() instanceof AdapterView) {
        AdapterView<?> list = (AdapterView<?>) at.getParent();
        int position = list.getPositionForView(at);
        list.performItemClick(at, position, list.getItemIdAtPosition(position));
        break;
      }
    }
    idle();
    follow();
  }

  public void type(String name, String text) {
    ((TextView) view(name)).setText(text);
    idle();
  }

  /** The back key, to the topmost window. */
  public void back() {
    View top = top();
    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    idle();
    follow();
  }

  /** A window's name: its activity or dialog class, else its root's class. */
  private String name(View window) {
    for (Dialog dialog : ShadowDialog.getShownDialogs()) {
      if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == window) {
        return dialog.getClass().getName();
      }
    }
    return window == activity.getWindow().getDecorView() ? activity.getClass().getName() : window.getClass().getName();
  }

  /** The current activity, its fragments, each shown window's visible views and texts, the last toast, the clipboard. */
  public String screen() {
    StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
    if (activity instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        out.append("  fragment ").append(f.getClass().getName())
            .append(f.getTag() == null ? "" : " tag=" + f.getTag()).append('\n');
      }
    }
    for (View window : windows()) {
      if (window != activity.getWindow().getDecorView()) {
        out.append("window ").append(name(window)).append('\n');
      }
      describe(window, "  ", out);
    }
    if (ShadowToast.getLatestToast() != null) {
      out.append("toast \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n");
    }
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    if (clipboard.hasPrimaryClip()) {
      out.append("clipboard \"").append(clipboard.getPrimaryClip().getItemAt(0).coerceToText(activity)).append("\"\n");
    }
    return out.toString();
  }

  private void describe(View view, String indent, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view.getId() != View.NO_ID || view instanceof TextView) {
      out.append(indent).append(view.getClass().getSimpleName());
      if (view.getId() != View.NO_ID && view.getId() >>> 24 == 0x7f) {
        out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      }
      if (view instanceof TextView) {
        out.append(" \"").append(((TextView) view).getText()).append('"');
      }
      if (!view.isEnabled()) {
        out.append(" (disabled)");
      }
      out.append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        describe(group.getChildAt(i), indent + "  ", out);
      }
    }
  }

  /** Saves the shown windows, the activity's with the ones over it, as a PNG (needs Robolectric's native graphics). */
  public void png(String file) throws IOException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    for (View window : windows()) {
      WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
      if (window != root && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
        canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
      }
      int[] at = new int[2];
      window.getLocationOnScreen(at);
      canvas.save();
      canvas.translate(at[0], at[1]);
      window.draw(canvas);
      canvas.restore();
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /**
   * Answers the pending permission request (of the current activity, e.g. Dexter's, or of
   * MainActivity, e.g. Cordova's) as the user's tap does: the named permissions (all asked, if
   * none is named) granted or denied, the others as they stand.
   */
  public void answerPermissions(boolean grant, String... names) {
    for (Activity asker : new Activity[] {activity, main}) {
      ShadowActivity.PermissionsRequest request = asker == null ? null : shadowOf(asker).getLastRequestedPermission();
      if (request == null || !answered.add(request)) {
        continue;
      }
      String[] asked = request.requestedPermissions;
      int[] results = new int[asked.length];
      for (int i = 0; i < asked.length; i++) {
        boolean named = names.length == 0 || Arrays.asList(names).contains(asked[i])
            || Arrays.asList(names).contains(asked[i].substring(asked[i].lastIndexOf('.') + 1));
        if (named && grant) {
          shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked[i]);
        } else if (named) {
          shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(asked[i]);
        }
        results[i] = asker.checkSelfPermission(asked[i]);
      }
      // the prompt is over, as when the system hands the answer back: the next request may prompt again
      ReflectionHelpers.setField(asker, "mHasCurrentPermissionsRequest", false);
      asker.onRequestPermissionsResult(request.requestCode, asked, results);
      idle();
      follow();
      return;
    }
    throw new IllegalStateException("no permission request pending");
  }

  /** Answers the last activity started for a result (and not yet answered) with this result. */
  public void answerActivity(int resultCode, Intent data) {
    int known = forResult.size();
    for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
      if (next.requestCode >= 0) {
        forResult.add(known, next.intent); // they come newest first
      }
    }
    if (forResult.isEmpty()) {
      throw new IllegalStateException("no activity started for a result");
    }
    shadowOf(activity).receiveResult(forResult.remove(forResult.size() - 1), resultCode, data);
    idle();
    follow();
  }

  /**
   * Sends the app to the background (onPause, onStop) while ms pass, on the clock and in real
   * time (the app reads the wall clock), then back (onRestart, onResume).
   */
  public void background(long ms) {
    ActivityController<?> controller = controllers.get(activity);
    controller.pause().stop();
    stopped = true;
    waitMs(ms);
    stopped = false;
    controller.restart().resume();
    idle();
    follow();
  }

  /**
   * The system ends the process in the background and the user comes back: MainActivity is
   * created again from its saved state, with the fragments it held.
   */
  public void restore() {
    ActivityController<?> controller = controllers.remove(main);
    controller.recreate();
    main = (MainActivity) controller.get();
    activity = main;
    controllers.put(main, controller);
    idle();
    follow();
  }

  /** The shown web view: the topmost one drawn in the topmost window that holds one. */
  public WebView webView() {
    List<View> windows = windows();
    for (int i = windows.size() - 1; i >= 0; i--) {
      List<View> found = new ArrayList<>();
      collect(windows.get(i), WebView.class::isInstance, found);
      if (!found.isEmpty()) {
        return (WebView) found.get(found.size() - 1);
      }
    }
    throw new IllegalStateException("no web view shown");
  }

  /**
   * Tells the shown web view's client, as the device's WebView does, that the page it was asked
   * to load (or url) started and finished, or failed to load.
   */
  public void page(boolean loaded, String url) {
    WebView web = webView();
    String at = url != null ? url : shadowOf(web).getLastLoadedUrl();
    WebViewClient client = shadowOf(web).getWebViewClient();
    client.onPageStarted(web, at, null);
    if (!loaded) {
      client.onReceivedError(web, request(at), new WebResourceError() {
        @Override public int getErrorCode() {
          return WebViewClient.ERROR_HOST_LOOKUP;
        }

        @Override public CharSequence getDescription() {
          return "net::ERR_NAME_NOT_RESOLVED";
        }
      });
    }
    client.onPageFinished(web, at);
    idle();
    follow();
  }

  /** A tap on a link to url in the shown web view: the client may take it, else the view loads it. */
  public void link(String url) {
    WebView web = webView();
    if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(url))) {
      web.loadUrl(url);
    }
    idle();
    follow();
  }

  private static WebResourceRequest request(String url) {
    return new WebResourceRequest() {
      @Override public Uri getUrl() {
        return Uri.parse(url);
      }

      @Override public boolean isForMainFrame() {
        return true;
      }

      @Override public boolean isRedirect() {
        return false;
      }

      @Override public boolean hasGesture() {
        return true;
      }

      @Override public String getMethod() {
        return "GET";
      }

      @Override public Map<String, String> getRequestHeaders() {
        return Collections.emptyMap();
      }
    };
  }

  /** Asks a content provider, as another app does, for the type and the rows of uri. */
  public String query(String uri) {
    Uri asked = Uri.parse(uri);
    StringBuilder out = new StringBuilder("type ").append(activity.getContentResolver().getType(asked)).append('\n');
    try (Cursor rows = activity.getContentResolver().query(asked, null, null, null, null)) {
      while (rows != null && rows.moveToNext()) {
        for (int i = 0; i < rows.getColumnCount(); i++) {
          out.append(i == 0 ? "row " : ", ").append(rows.getColumnName(i)).append('=').append(rows.getString(i));
        }
        out.append('\n');
      }
      out.append(rows == null ? "no cursor\n" : "");
    }
    return out.toString();
  }

  private static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
