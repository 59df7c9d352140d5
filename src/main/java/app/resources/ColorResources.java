package app.resources;

import app.dmds.scan.R;

/**
 * R.color ids of the application's colours that the code reads through this holder. The code
 * fixes no number for them, so they are the generated ones.
 */
public final class ColorResources {
    public static final int cancel_text_color = R.color.cancel_text_color;
}
