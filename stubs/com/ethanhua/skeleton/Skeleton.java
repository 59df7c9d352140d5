// Stand-in for com.ethanhua:skeleton 1.1.2 (Skeleton), which no registry serves: only the member the app calls.
package com.ethanhua.skeleton;

import android.view.View;

public class Skeleton {
    public static ViewSkeletonScreen.Builder bind(View view) {
        return new ViewSkeletonScreen.Builder(view);
    }
}
