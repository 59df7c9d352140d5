package com.sc.retail.scmobile;

import java.nio.file.Files;
import java.nio.file.Paths;
import local.device.Device;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test: surefire runs it only when named):
 * {@code mvn test -Dtest=StartCommand -Dcommands=FILE [-Dreturning=true]}. Starts the app from its
 * launcher (as a fresh install, or with -Dreturning=true as an onboarded user), then runs
 * FILE's commands, one a line, printing what each did: exec SERVICE ACTION [JSON args] | click ID |
 * type ID TEXT | back | wait MS | screen | png FILE. Lines starting with # are skipped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartCommand {
  @Test
  public void run() throws Exception {
    if (Boolean.getBoolean("returning")) {
      AppDriver.returningUser();
    }
    AppDriver app = AppDriver.start();
    System.out.println("> started: " + app.activity.getClass().getName());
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
            JSONArray args = w.length > 3 ? new JSONArray(w[3]) : new JSONArray();
            for (AppDriver.Result r : app.exec(w[1], w[2], args)) {
              System.out.println(r);
            }
            break;
          case "click": app.click(w[1]); break;
          case "type": app.type(w[1], line.trim().split("\\s+", 3)[2]); break;
          case "back": app.back(); break;
          case "wait": app.waitMs(Long.parseLong(w[1])); break;
          case "screen": System.out.print(app.screen()); break;
          case "png": app.png(w[1]); System.out.println("saved " + w[1]); break;
          case "finger": Device.finger(w[1].equals("ok")); app.idle(); break;
          default: System.out.println("unknown command " + w[0]);
        }
      } catch (Exception e) {
        System.out.println("failed: " + e);
      }
      System.out.println("  now on " + app.activity.getClass().getSimpleName());
    }
  }
}
