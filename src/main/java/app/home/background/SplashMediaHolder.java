/*
 * Chooses the splash screen's top image, bottom image and video, each in a primary and an
 * alternate variant: a load method uses its local file path when that names an existing file and
 * otherwise falls back to a bundled drawable or, for video, a URL string. Callers set the public
 * view and path fields before calling; each method only reads them.
 */
package app.home.background;

import android.net.Uri;
import android.widget.ImageView;

import com.sc.retail.scmobile.home_background.MutedVideoView;
import com.scb.breezebanking.zm.R;

import java.io.File;

public class SplashMediaHolder {

    public MutedVideoView videoView;

    public ImageView topImageView;

    public ImageView bottomImageView;

    public String topImagePath;

    public String topAltImagePath;

    public String bottomImagePath;

    public String bottomAltImagePath;

    public String videoPath;

    public String altVideoPath;

    public String fallbackVideoUrl;

    public String altVideoUrl;

    /**
     * True only for an existing regular file, so a directory path fails; callers test for null
     * first because new File(null) throws.
     */
    public final boolean isValidFile(String filePath) {
        File file = new File(filePath);
        return file.isFile() && file.exists();
    }

    public void loadTopImage() {
        if(topImagePath!=null && isValidFile(topImagePath)) {
            topImageView.setImageURI(Uri.parse(topImagePath));
            return;
        }
        topImageView.setImageResource(R.drawable.bg_splash);
    }

    public void loadBottomImage() {
        if(bottomImagePath!=null && isValidFile(bottomImagePath)) {
            bottomImageView.setImageURI(Uri.parse(bottomImagePath));
            return;
        }
        bottomImageView.setImageResource(R.drawable.splash);
    }

    public void loadVideo() {
        if(videoPath !=null && isValidFile(videoPath)) {
            videoView.setVideoURI(Uri.parse(videoPath));
            return;
        }
        // Without a usable local file the fallback URL string is parsed as given, so it must be
        // set before this call.
        videoView.setVideoURI(Uri.parse(fallbackVideoUrl));
    }


    public void loadTopAltImage() {
        if(topAltImagePath !=null && isValidFile(topAltImagePath)) {
            topImageView.setImageURI(Uri.parse(topAltImagePath));
            return;
        }
        topImageView.setImageResource(R.drawable.bg_alt_splash);
    }

    public void loadBottomAltImage() {
        if(bottomAltImagePath !=null && isValidFile(bottomAltImagePath)) {
            bottomImageView.setImageURI(Uri.parse(bottomAltImagePath));
            return;
        }
        // Both bottom variants share this fallback drawable.
        bottomImageView.setImageResource(R.drawable.splash);
    }

    public void loadAltVideo() {
        if(altVideoPath !=null && isValidFile(altVideoPath)) {
            videoView.setVideoURI(Uri.parse(altVideoPath));
            return;
        }
        videoView.setVideoURI(Uri.parse(altVideoUrl));
    }
}
