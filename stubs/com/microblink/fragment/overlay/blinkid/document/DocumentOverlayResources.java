// Stand-in for com.microblink.fragment.overlay.blinkid.document.DocumentOverlayResources: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.blinkid.document;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** The drawables of the document overlay. */
public class DocumentOverlayResources {
    public final Drawable backButtonDrawable;
    public final Drawable torchOnDrawable;
    public final Drawable torchOffDrawable;

    public DocumentOverlayResources(Context context, int documentType) {
        backButtonDrawable = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        torchOnDrawable = context.getDrawable(com.microblink.library.R.drawable.flashlight_on);
        torchOffDrawable = context.getDrawable(com.microblink.library.R.drawable.flashlight_off);
    }
}
