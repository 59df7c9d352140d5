/*
 * Builds its screen in code: a preview image above a single accept button. The image comes from
 * the static DMDSScanView.currentResult, not from the intent, so that result has to be set before
 * this activity starts.
 */
package com.qualevik.dmds.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qualevik.dmds.views.DMDSScanView;

import app.resources.StringResources;
import scan.model.ScanConfig;

/**
 * Shows the captured document for the user to accept (DEFAULT capture mode); started for result
 * by {@link DMDSScanView#launchPreview()} with the scan options and the cropping flag.
 */
public class DMDSPreviewActivity extends Activity {

    public ScanConfig options;
    public boolean croppingEnabled;
    public Button actionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = getIntent().getParcelableExtra("DMDS_OPTIONS");
        croppingEnabled = getIntent().getBooleanExtra("DMDS_ENABLE_CROPPING", false);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView preview = new ImageView(this);
        // With no current result, or a result holding no data, the preview stays blank but the
        // button still works.
        if (DMDSScanView.currentResult != null && DMDSScanView.currentResult.result != null) {
            preview.setImageBitmap(DMDSScanView.currentResult.result.document.frontImage);
        }
        // Height 0 with weight 1 gives the image all the height the button leaves.
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        actionButton = new Button(this);
        actionButton.setText(StringResources.dmds_accept);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only accepting sets RESULT_OK. Leaving with Back gives the launcher Android's
                // default RESULT_CANCELED.
                setResult(RESULT_OK);
                finish();
            }
        });
        layout.addView(actionButton);
        setContentView(layout);
    }
}
