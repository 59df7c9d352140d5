/*
 * Shows UI pieces over MainActivity and drives them directly: the loading dialog fragment, an
 * alert dialog fragment built from a Bundle, the live-bank enquiry bottom sheet, the draggable
 * chat menu button and the chat speed dial's saved state. Fragment transactions wait on the main
 * looper, so each show or dismiss is followed by idle() before the assertions. Views inside
 * fragments are found through the cached view lookup with generated id constants. The chat button
 * is laid out by hand in a 500 by 800 frame so that its drag limits can be worked out exactly.
 */
package com.sc.retail.scmobile.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.home.ViewIds;
import app.ids.DrawableIds;

import com.sc.retail.scmobile.AppDriver;
import com.sc.retail.scmobile.chat.livebank.LivebankEnquiryTypeFragment;
import com.sc.retail.scmobile.chat.menu.ChatMenuButton;
import com.sc.retail.scmobile.chat.menu.ChatSpeedDial;
import com.sc.retail.scmobile.ui_components.loading.LoadingFragment;
import com.sc.retail.shared.ui.AlertDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The loading dialog, the alert dialog, the live-bank enquiry sheet and the chat menu button, each shown over MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeviceUiTest {
  /**
   * MainActivity from a returning-user start; every fragment here goes on its support fragment
   * manager.
   */
  private AppCompatActivity activity;

  @Before
  public void setUp() {
    AppDriver.returningUser();
    activity = AppDriver.start().main();
  }

  /**
   * Runs all queued main-looper work, which commits pending fragment transactions; without it the
   * assertions would see the state from before the show or dismiss.
   */
  private void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void loadingDialogShowsOnceUnderItsTagAndDismisses() {
    // The first show is committed by idle before the second, so the second showLoading must find
    // the dialog already there and add nothing; one LoadingFragment remains, under
    // "loading_dialog".
    LoadingFragment.Companion.showLoading(activity);
    idle();
    LoadingFragment.Companion.showLoading(activity);
    idle();
    assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LoadingFragment).count());
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
    LoadingFragment.Companion.dismissLoading(activity);
    idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
    // a dismiss that comes before the show's transaction has run still takes the dialog down
    LoadingFragment.Companion.showLoading(activity);
    LoadingFragment.Companion.dismissLoading(activity);
    idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("loading_dialog"));
  }

  @Test
  public void alertDialogTakesTextsAndTypeIconFromArguments() {
    AlertDialogFragment alert = new AlertDialogFragment();
    Bundle args = new Bundle();
    args.putString("title", "Title");
    args.putString("message", "Message");
    args.putString("okText", "OK");
    // An empty cancelText must hide the cancel button (GONE), and type "info" selects the info
    // alert icon; both are checked on the shown views below.
    args.putString("cancelText", "");
    args.putString("type", "info");
    alert.setArguments(args);
    alert.show(activity.getSupportFragmentManager(), "alert");
    idle();
    assertEquals("Message", ((TextView) alert._$_findCachedViewById(app.ids.ViewIds.message)).getText().toString());
    assertEquals(android.view.View.GONE, alert._$_findCachedViewById(app.ids.ViewIds.cancelButton).getVisibility());
    // getCreatedFromResId gives the drawable resource the icon was loaded from, so resource ids
    // are compared instead of bitmaps.
    assertEquals(DrawableIds.ic_alert_info, shadowOf(((ImageView) alert._$_findCachedViewById(app.ids.ViewIds.iconView)).getDrawable()).getCreatedFromResId());
    // Confirm dismisses the dialog, which after idle is no longer added.
    alert._$_findCachedViewById(app.ids.ViewIds.confirmButton).performClick();
    idle();
    assertFalse(alert.isAdded());
  }

  @Test
  public void livebankEnquiryCardClosesTheSheet() {
    LivebankEnquiryTypeFragment sheet = new LivebankEnquiryTypeFragment();
    sheet.show(activity.getSupportFragmentManager(), "livebank");
    idle();
    // Tapping the service enquiries card must close the sheet; idle lets the dismiss transaction
    // run before the check.
    sheet._$_findCachedViewById(ViewIds.serviceEnquiries).performClick();
    idle();
    assertFalse(sheet.isAdded());
  }

  @Test
  public void chatButtonTapClicksAndDragStaysWithinMargins() {
    // A 100x100 button with 20 px margins in a 500x800 parent can reach at most x = 500 - 100 - 20
    // = 380 and y = 800 - 100 - 20 = 680.
    FrameLayout parent = new FrameLayout(activity);
    ChatMenuButton button = new ChatMenuButton(activity, null);
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
    params.setMargins(20, 20, 20, 20);
    parent.addView(button, params);
    activity.setContentView(parent, new FrameLayout.LayoutParams(500, 800));
    // Measured and laid out by hand so the parent and button have their bounds before any touch
    // arrives.
    parent.measure(500, 800);
    parent.layout(0, 0, 500, 800);
    // A one-element array lets the lambda set a flag from inside.
    boolean[] clicked = {false};
    button.setOnClickListener(v -> clicked[0] = true);

    long t = SystemClock.uptimeMillis();
    // Dragging to (5000, 5000), far outside the parent, must clamp the button to the bottom-right
    // limits worked out above.
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5000, 5000, 0));
    idle();
    assertEquals(500 - 100 - 20, button.getX(), 0.5f);
    assertEquals(800 - 100 - 20, button.getY(), 0.5f);
    // Releasing after a drag is not a click, and five more seconds of looper time show that the
    // button stays at x 380.
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5000, 5000, 0));
    assertFalse(clicked[0]);
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    assertEquals(500 - 100 - 20, button.getX(), 0.5f);

    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 700, 0));
    // A press ended by CANCEL gives no click either; only DOWN then UP at the same point fires the
    // listener.
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 400, 700, 0));
    assertFalse(clicked[0]);
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 700, 0));
    button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 400, 700, 0));
    assertTrue(clicked[0]);
  }

  @Test
  public void chatSpeedDialRestoresItsExpandedState() {
    // The expanded flag goes through onSaveInstanceState and onRestoreInstanceState, so a fresh
    // dial restored from the saved state comes back expanded.
    ChatSpeedDial dial = new ChatSpeedDial(activity, null);
    dial.expanded = true;
    ChatSpeedDial restored = new ChatSpeedDial(activity, null);
    restored.onRestoreInstanceState(dial.onSaveInstanceState());
    assertTrue(restored.expanded);
  }
}
