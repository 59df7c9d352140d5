/*
 * Shows or hides the more-info dialog's image according to the posted icon resource id.
 */
package com.sc.rdc.ui.androidlib.daon.ui.guide_more_info;

import android.view.View;
import android.widget.ImageView;

import app.ocr.ui.binding.GuideMoreInfoBinding;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class InfoImageObserver<T> implements Observer {
    public final GuideMoreInfoBinding binding;

    public InfoImageObserver(GuideMoreInfoBinding guideMoreInfoBinding) {
        binding = guideMoreInfoBinding;
    }

    @Override
    public final void onChanged(Object value) {
        Integer resourceID = (Integer) value;
        // A non-null id is drawn and the image made visible, while null sets GONE so the image
        // takes no layout space. Since iconResId starts as null, the image stays hidden until an
        // id arrives.
        if (resourceID != null) {
            binding.imageView.setImageResource(resourceID);
            ImageView imageView1 = binding.imageView;
            Intrinsics.checkExpressionValueIsNotNull(imageView1, "binding.imageView");
            imageView1.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView = binding.imageView;
            Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.imageView");
            imageView.setVisibility(View.GONE);
        }
    }
}
