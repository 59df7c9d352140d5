// Stand-in for com.microblink.fragment.overlay.components.TorchController: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.fragment.overlay.components;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.microblink.hardware.SuccessCallback;
import com.microblink.view.recognition.RecognizerRunnerView;

/** Switches the camera torch from a button and shows its state. */
public class TorchController {
    public boolean torchOn;

    public void setup(final ImageView button, final RecognizerRunnerView view, final Drawable onDrawable, final Drawable offDrawable) {
        if (button == null) return;
        button.setImageDrawable(offDrawable);
        button.setVisibility(view.isCameraTorchSupported() ? View.VISIBLE : View.GONE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.setTorchState(!torchOn, new SuccessCallback() {
                    @Override
                    public void onOperationDone(boolean success) {
                        if (!success) return;
                        torchOn = !torchOn;
                        button.setImageDrawable(torchOn ? onDrawable : offDrawable);
                    }
                });
            }
        });
    }
}
