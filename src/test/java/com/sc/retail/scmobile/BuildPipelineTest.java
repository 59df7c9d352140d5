package com.sc.retail.scmobile;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import app.home.AnimationEndHider;
import app.home.ViewIds;
import com.scb.breezebanking.zm.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildPipelineTest {
  @Test
  public void holderIdFindsViewOfCompiledLayoutAndCodeActsOnIt() {
    assertEquals(ViewIds.splashLogo, R.id.splashLogo);
    View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_main, null);
    View logo = root.findViewById(ViewIds.splashLogo);
    assertEquals(View.VISIBLE, logo.getVisibility());
    new AnimationEndHider(logo).onAnimationEnd(new AlphaAnimation(1f, 0f));
    assertEquals(View.INVISIBLE, logo.getVisibility());
  }
}
