// Stand-in for com.ethanhua:skeleton 1.1.2 (ViewSkeletonScreen), which no registry serves: shows the
// skeleton layout inside a ShimmerLayout in the place of the actual view, and puts the view back on hide().
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.supercharge.shimmerlayout.ShimmerLayout;

/**
 * Always wraps the skeleton layout in a shimmer; the library's builder also offers shimmer on or
 * off, its color, angle and duration, which this builder lacks.
 */
public class ViewSkeletonScreen {
    private final View actualView;
    private final int skeletonResID;
    private ShimmerLayout skeletonView;

    ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        skeletonResID = builder.skeletonLayoutResID;
    }

    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null) {
            return;
        }
        skeletonView = new ShimmerLayout(actualView.getContext());
        skeletonView.addView(LayoutInflater.from(actualView.getContext()).inflate(skeletonResID, skeletonView, false));
        skeletonView.setId(actualView.getId());
        int index = parent.indexOfChild(actualView);
        parent.removeView(actualView);
        parent.addView(skeletonView, index, actualView.getLayoutParams());
        skeletonView.startShimmerAnimation();
    }

    public void hide() {
        if (skeletonView == null || skeletonView.getParent() == null) {
            return;
        }
        skeletonView.stopShimmerAnimation();
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        int index = parent.indexOfChild(skeletonView);
        parent.removeView(skeletonView);
        parent.addView(actualView, index, actualView.getLayoutParams());
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int skeletonLayoutResID;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int skeletonLayoutResID) {
            this.skeletonLayoutResID = skeletonLayoutResID;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen skeletonScreen = new ViewSkeletonScreen(this);
            skeletonScreen.show();
            return skeletonScreen;
        }
    }
}
