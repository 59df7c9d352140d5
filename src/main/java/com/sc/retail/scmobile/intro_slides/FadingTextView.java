package com.sc.retail.scmobile.intro_slides;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of the first intro slide that fades in; setFadeDuration starts the fade over that many
 * milliseconds.
 */
public class FadingTextView extends AppCompatTextView {

    public FadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFadeDuration(int fadeDuration) {
        setAlpha(0f);
        animate().alpha(1f).setDuration(fadeDuration);
    }
}
