/*
 * Calls SecureStoragePlugin through AppDriver as a returning user, keeping only the last answer of
 * each call. The tests cover set, get and remove, the codes for empty arguments, and
 * KeyBoardContentProvider. That provider's getType either writes the URI's value or reads a stored
 * value, depending on isSharedPrefSave, in each of three stores.
 */
package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.sc.retail.scmobile.chat_pay.KeyBoardContentProvider;

import java.util.List;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The secure store plugin and the keyboard's preference bridge. */
@RunWith(RobolectricTestRunner.class)
public class SecureStorageTest {
  private AppDriver app;

  @Before
  public void start() {
    AppDriver.returningUser();
    app = AppDriver.start();
  }

  private AppDriver.Result exec(String action, Object... args) {
    List<AppDriver.Result> results = app.exec("SecureStoragePlugin", action, new JSONArray(java.util.Arrays.asList(args)));
    // Takes the last answer, in case the plugin sends more than one.
    return results.get(results.size() - 1);
  }

  @Test
  public void setGetRemove() {
    assertEquals("OK", exec("set", "wallet", "pin", "1234").status);
    AppDriver.Result got = exec("get", "wallet", "pin");
    assertEquals("OK", got.status);
    assertEquals("\"1234\"", got.message);

    assertEquals("OK", exec("remove", "wallet", "pin").status);
    AppDriver.Result missing = exec("get", "wallet", "pin");
    assertEquals("ERROR", missing.status);
    // A missing entry answers ERROR with the key as its message.
    assertEquals("\"pin\"", missing.message);
  }

  @Test
  public void missingArgumentsAnswerTheirCodes() {
    // The code depends on the action and on which argument is empty. A set with an empty key
    // answers "1" and with an empty value "2", but a remove with an empty key answers "0".
    assertEquals("\"0\"", exec("get", "", "pin").message);
    assertEquals("\"1\"", exec("set", "wallet", "", "x").message);
    assertEquals("\"2\"", exec("set", "wallet", "pin", "").message);
    assertEquals("\"0\"", exec("remove", "wallet", "").message);
  }

  @Test
  public void keyboardBridgeReadsAndWritesEachStore() {
    KeyBoardContentProvider provider = Robolectric.setupContentProvider(KeyBoardContentProvider.class);
    for (String store : new String[] {"SharedPreferences", "ObscuredSharedPreferences", "SecurePreferences"}) {
      String base = "content://x/?mode=0&type=STRING&key=token&appName=paykey&payKeySharedPreference=" + store;
      // With isSharedPrefSave=true the value is written and getType returns an empty string; with
      // false the stored value is returned.
      assertEquals("", provider.getType(Uri.parse(base + "&value=abc&isSharedPrefSave=true")));
      assertEquals(store, "abc", provider.getType(Uri.parse(base + "&value=null&isSharedPrefSave=false")));
    }
    // A value set through the plugin under service paykey is read back by the provider from
    // SecurePreferences.
    exec("set", "paykey", "pin", "99");
    String secure = "content://x/?mode=0&type=STRING&key=pin&appName=paykey&payKeySharedPreference=SecurePreferences&value=null";
    assertEquals("99", provider.getType(Uri.parse(secure)));
    String bool = "content://x/?mode=0&type=BOOLEAN&key=on&appName=paykey&payKeySharedPreference=ObscuredSharedPreferences";
    provider.getType(Uri.parse(bool + "&value=true&isSharedPrefSave=true"));
    assertEquals("true", provider.getType(Uri.parse(bool + "&value=false")));
    // A boolean key never saved answers "true" when the value parameter is true.
    assertEquals("true", provider.getType(Uri.parse(bool.replace("key=on", "key=absent") + "&value=true")));
  }
}
