package com.sc.retail.scmobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import local.device.Device;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: surefire runs it only when named):
 * {@code mvn test -Dtest=StartCommand -Dcommands=FILE [-Dreturning=true] [-Dlaunch.data=URI]
 * [-Dlaunch.extras=JSON]}. Starts the app from its launcher (as a fresh install, or with
 * -Dreturning=true as an onboarded user; with that launch data and extras), then runs FILE's
 * commands, one a line (the verbs are listed in the README). After each it prints the activities
 * started, every plugin result that arrived since the last command and the current activity.
 * Lines starting with # are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
  private int scripts;
  private int evaluated;

  @Test
  public void run() throws Exception {
    if (Boolean.getBoolean("returning")) {
      AppDriver.returningUser();
    }
    Intent launch = AppDriver.launcher();
    if (System.getProperty("launch.data") != null) {
      launch.setData(Uri.parse(System.getProperty("launch.data")));
    }
    JSONObject extras = new JSONObject(System.getProperty("launch.extras", "{}"));
    for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Object value = extras.get(key);
      if (value instanceof Boolean) {
        launch.putExtra(key, (boolean) value);
      } else if (value instanceof Integer) {
        launch.putExtra(key, (int) value);
      } else {
        launch.putExtra(key, String.valueOf(value));
      }
    }
    AppDriver app = AppDriver.start(launch);
    System.out.println("> started: " + app.activity.getClass().getName());
    report(app);
    String file = System.getProperty("commands");
    for (String line : file == null ? new String[0] : Files.readAllLines(Paths.get(file)).toArray(new String[0])) {
      String[] w = line.trim().split("\\s+", 4);
      if (w[0].isEmpty() || w[0].startsWith("#")) {
        continue;
      }
      System.out.println("> " + line.trim());
      try {
        switch (w[0]) {
          case "exec":
            app.exec(w[1], w[2], w.length > 3 ? new JSONArray(w[3]) : new JSONArray());
            break;
          case "click": app.click(w[1]); break;
          case "type": app.type(w[1], line.trim().split("\\s+", 3)[2]); break;
          case "back": app.back(); break;
          case "wait": app.waitMs(Long.parseLong(w[1])); break;
          case "screen": System.out.print(app.screen()); break;
          case "png": app.png(w[1]); System.out.println("saved " + w[1]); break;
          case "finger": Device.finger(w[1].equals("ok")); app.idle(); break;
          case "grant":
          case "deny":
            String[] names = line.trim().split("\\s+");
            app.answerPermissions(w[0].equals("grant"), Arrays.copyOfRange(names, 1, names.length));
            break;
          case "result":
            app.answerActivity(w[1].equals("OK") ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                w.length > 2 ? new Intent().setData(Uri.parse(w[2])) : null);
            break;
          case "background": app.background(Long.parseLong(w[1])); break;
          case "scripts":
            List<String> sent = app.scripts();
            sent.subList(scripts, sent.size()).forEach(s -> System.out.println("  script " + s));
            scripts = sent.size();
            List<String> evaluatedNow = app.evaluated();
            evaluatedNow.subList(evaluated, evaluatedNow.size()).forEach(s -> System.out.println("  evaluated " + s));
            evaluated = evaluatedNow.size();
            break;
          case "page": app.page(w[1].equals("finished"), w.length > 2 ? w[2] : null); break;
          case "link": app.link(w[1]); break;
          case "query": System.out.print(app.query(w[1])); break;
          default: System.out.println("unknown command " + w[0]);
        }
      } catch (Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        System.out.println("failed: " + e + (cause == e ? "" : " (caused by " + cause + ")"));
      }
      report(app);
    }
  }

  /** Activities started or closed, plugin results since the last report, and the current activity. */
  private static void report(AppDriver app) {
    app.events().forEach(e -> System.out.println("  " + e));
    for (AppDriver.Result r : app.newResults()) {
      System.out.println("  " + (r.call == null ? r.callbackId : r.call) + ": " + r);
    }
    Activity now = app.activity;
    System.out.println("  now on " + now.getClass().getSimpleName() + (now.isFinishing()
        ? " (finishing, result " + shadowOf(now).getResultCode()
            + (shadowOf(now).getResultIntent() == null ? "" : " " + shadowOf(now).getResultIntent().toUri(0)) + ")"
        : ""));
  }
}
