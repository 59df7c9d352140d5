/*
 * Checks that the holder's splashLogo id equals the compiled resource id. It then finds that view
 * in a fully set-up MainActivity and shows AnimationEndHider making it invisible when an animation
 * ends.
 */
package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.animation.AlphaAnimation;
import app.home.AnimationEndHider;
import app.home.ViewIds;
import com.scb.breezebanking.zm.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {
  @Test
  public void holderIdFindsViewOfCompiledLayoutAndCodeActsOnIt() {
    assertEquals(ViewIds.splashLogo, R.id.splashLogo);
    // activity_main holds the Cordova host fragment, so it is inflated by its activity
    View root = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(android.R.id.content);
    View logo = root.findViewById(ViewIds.splashLogo);
    assertEquals(View.VISIBLE, logo.getVisibility());
    // Only the end callback is invoked, with a fade-out animation that never runs.
    new AnimationEndHider(logo).onAnimationEnd(new AlphaAnimation(1f, 0f));
    assertEquals(View.INVISIBLE, logo.getVisibility());
  }
}
