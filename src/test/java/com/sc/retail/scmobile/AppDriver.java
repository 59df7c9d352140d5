package com.sc.retail.scmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import local.device.Device;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.NativeToJsMessageQueue;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test driver: starts the app from its launcher under Robolectric, follows every started activity
 * (to MainActivity), and calls plugins through the main web view's PluginManager as the JS bridge
 * does, collecting the PluginResults each call sends. Also acts on the current screen.
 */
public final class AppDriver {

  /** One PluginResult as the bridge would hand it to JS. */
  public static final class Result {
    public final String callbackId;
    public final String status;
    public final String message;
    public final boolean keepCallback;
    public final PluginResult raw;

    Result(String callbackId, PluginResult raw) {
      this.callbackId = callbackId;
      this.raw = raw;
      this.status = PluginResult.Status.values()[raw.getStatus()].name();
      this.message = raw.getMessage();
      this.keepCallback = raw.getKeepCallback();
    }

    @Override
    public String toString() {
      return status + " " + message + (keepCallback ? " (keepCallback)" : "");
    }
  }

  /** Records every result and script the web view sends, then queues it as usual. */
  private static final class RecordingQueue extends NativeToJsMessageQueue {
    final List<Result> results = new ArrayList<>();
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
        results.add(new Result(callbackId, result));
      }
      super.addPluginResult(result, callbackId);
    }
  }

  public Activity activity;
  private RecordingQueue queue;
  private CordovaWebView recorded;
  private int calls;

  /** Marks the app as onboarded already, so the first-run intro screens forward at once. */
  public static void returningUser() {
    RuntimeEnvironment.getApplication().getSharedPreferences("SCMobile", Context.MODE_PRIVATE).edit()
        .putInt("onboardingStatus", app.onboarding.OnboardingStatus.firstLoginDone.code).commit();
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

  private void launch(Intent intent) {
    try {
      Class<? extends Activity> type =
          Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      activity = Robolectric.buildActivity(type, intent).setup().get();
    } catch (ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
    idle();
  }

  /** Opens each activity started since the last call, the last one becoming current. */
  public void follow() {
    for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
      if (next.getComponent() == null) {
        continue;
      }
      launch(next);
    }
  }

  public MainActivity main() {
    return (MainActivity) activity;
  }

  /** Runs what is due on the main thread (and lets background threads hand work to it). */
  public void idle() {
    shadowOf(Looper.getMainLooper()).idle();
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
    main().getMainCordovaView().getPluginManager().exec(service, action, callbackId, args.toString());
    long end = System.currentTimeMillis() + timeoutMs;
    List<Result> mine = results(callbackId);
    while (System.currentTimeMillis() < end && (mine.isEmpty() || mine.get(mine.size() - 1).keepCallback)) {
      shadowOf(Looper.getMainLooper()).idle();
      sleep(5);
      mine = results(callbackId);
    }
    idle();
    follow();
    return results(callbackId);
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

  public View view(String idName) {
    int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
    View view = id == 0 ? null : activity.findViewById(id);
    if (view == null) {
      throw new IllegalArgumentException("no view " + idName + " on " + activity.getClass().getSimpleName());
    }
    return view;
  }

  public void click(String idName) {
    view(idName).performClick();
    idle();
    follow();
  }

  public void type(String idName, String text) {
    ((TextView) view(idName)).setText(text);
    idle();
  }

  public void back() {
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    idle();
    follow();
  }

  /** The current activity, its fragments and its visible views with their texts. */
  public String screen() {
    StringBuilder out = new StringBuilder(activity.getClass().getName()).append('\n');
    if (activity instanceof FragmentActivity) {
      for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        out.append("  fragment ").append(f.getClass().getName())
            .append(f.getTag() == null ? "" : " tag=" + f.getTag()).append('\n');
      }
    }
    describe(activity.getWindow().getDecorView(), "  ", out);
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
      out.append('\n');
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        describe(group.getChildAt(i), indent + "  ", out);
      }
    }
  }

  /** Saves the current window as a PNG (needs Robolectric's native graphics). */
  public void png(String file) throws IOException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  private static void sleep(long ms) {
    try {
      Thread.sleep(ms);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
  }
}
