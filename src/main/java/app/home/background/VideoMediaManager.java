package app.home.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.video.UDPMedia;
import com.sc.retail.scmobile.video.service.model.DynamicVideo;
import com.sc.retail.scmobile.video.service.model.ImageType;
import com.sc.retail.scmobile.video.service.model.ImagesInfo;
import com.sc.retail.scmobile.video.service.model.VideoInfo;

import app.media.video.service.FileWriteCallback;
import app.media.video.service.PreLoginVideoService;
import app.media.video.service.VideoDownloadService;
import app.media.video.service.VideoInfoCallback;
import app.util.ConfigUtils;
import app.util.text.StringHelper;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VideoMediaManager implements UDPMedia
{
    public Context context;
    // handler for media update
    public Handler handler;
    //media Directory
    public String mediaDirectory;

    public VideoMediaManager(Context context) {
        this.context = context;
        // All assets live under the app's private files directory, in "mediaVideo". For example, a
        // files directory of /data/x/files gives /data/x/files/mediaVideo.
        this.mediaDirectory = StringHelper.appendTwo(new StringBuilder().append(this.context.getFilesDir().getAbsolutePath()), File.separator, "mediaVideo");
    }

    /**
     * Parses with Locale.US so that the result does not depend on the device language. An
     * unparseable string is rethrown unchecked, which aborts the caller's whole run.
     */
    public static Calendar parseDate(String inputFormat, String s) {
        // create formatter from input string
        SimpleDateFormat formatter = new SimpleDateFormat(inputFormat, Locale.US);

        try {
            // parse input
            Date d = formatter.parse(s);

            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            return cal;
        } catch (ParseException e) {
            // The cause passed on is the ParseException's own cause, which may be null.
            throw new RuntimeException(e.getMessage(), e.getCause());
        }
    }

    /**
     * Downloads one asset (main video, image, or splash image) of a dynamic video.
     *
     * @param assetUrl
     *            absolute url is complete URL to the asset.
     * @param assetType
     *            key of the asset: the display time for the video, or
     *            "density_displayTime_image" / "density_displayTime_splash"
     *            for the images
     * @param dynamicVideo
     *            dynamicVideo object
     * @param destPath
     *            local file path where the asset will be saved
     * @param statusMap
     *            Map with key value pairs for all the assets to be downloaded.
     *            Key: assetType. value: whether the asset is downloaded
     */
    public final synchronized void downloadAsset(String assetUrl, final String assetType, final DynamicVideo dynamicVideo,
                                            String destPath, final Map<String, Boolean> statusMap) {

      // Every call builds its own download service for this base URL and destination file, so
      // concurrent downloads do not share an output path.
      VideoDownloadService service = new VideoDownloadService("https://media.example/zm/data/app-mobile/", destPath);
      service.downloadService.download(ConfigUtils.serverUrl(assetUrl)).enqueue(new FileWriteCallback(service, new BaseService.Callback() {
          @Override
          public void onSuccess(Object result) {
              String filePath = (String) result;
              // The downloaded path is recorded under the same key the caller put in statusMap, so
              // later lookups use that key.
              dynamicVideo.getDownloadedAssets().put(assetType, filePath);
//            update the flag to true
              statusMap.put(assetType, true);
              // The video counts as complete only when every key in statusMap is true, and
              // statusMap holds only the keys the caller added before starting downloads.
              boolean eachAssetDownloadStatus = true;
              for (Map.Entry<String, Boolean> item : statusMap.entrySet()) {
//                  if any of them is not downloaded, the loop is broken
                  if (item.getValue() == false) {
                      eachAssetDownloadStatus = false;
                      break;
                  }
              }
              // The status is saved after each asset finishes, so the stored json shows progress
              // even if later assets never arrive.
              String status = eachAssetDownloadStatus ? "COMPLETED"
                      : "INPROGRESS";
//            set the final dynamic video dowload status
              dynamicVideo.setDownloadStatus(status);
              updateDownloadStatus(dynamicVideo);
              // Playback is switched only once, on the callback that finishes the last pending
              // asset.
              if (eachAssetDownloadStatus) {
                  switchUDPVideo();
              }
          }
          @Override
          public void onError(Exception error) {
            error.getMessage();
          }
        }));
    }

    /**
     * Constructs the local location of an asset.
     *
     * @param dynamicVideoName
     *            display time of the video (All small)
     * @param assetUrl
     *            absolute URL of file from json(assetUrl)
     * @return local path of the file in the media directory
     */
    public final String buildLocalPath(String dynamicVideoName, String assetUrl) {
        String localPath = mediaDirectory + File.separator + dynamicVideoName + File.separator;
        int posn = assetUrl.lastIndexOf("/");
        String fileName = "";
        // A URL without a '/' yields an empty file name, so the path ends in the directory
        // separator. Double quotes are stripped from the name.
        if (posn != -1) {
            fileName = assetUrl.substring(posn + 1).replaceAll("\"", "");
        }
        localPath = localPath + fileName;// gets the file name from the URL
        // This is checked on the final string, so a display time or file name that climbs with
        // ".." is rejected before anything is written.
        requireInMediaDirectory(localPath);
        return localPath;
    }

    private void requireInMediaDirectory(String path) {
        try {
            // The trailing separator keeps a sibling such as "mediaVideoX" from passing the prefix
            // test.
            String base = new File(mediaDirectory).getCanonicalPath() + File.separator;
            if (!new File(path).getCanonicalPath().startsWith(base)) {
                throw new IllegalArgumentException("Path outside media directory: " + path);
            }
        } catch (IOException e) {
            // An IOException from canonicalization is also reported as an invalid argument, so
            // callers only have to handle one exception type.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    /**
     * Reads a DynamicVideo object from sharedPreference by converting the json
     * string, and puts the paths of its downloaded assets into the holder.
     *
     * @param dynamicVideoIndicator
     *            display time of the video (All small)
     * @param mediaHolder
     *            holder that receives the asset paths
     */
    public final void loadAssets(String dynamicVideoIndicator, SplashMediaHolder mediaHolder) {
        // These must be the same preferences file and keys that downloadMedia and
        // updateDownloadStatus write.
        SharedPreferences mPrefs = context.getSharedPreferences("dynamicVideoContent", Context.MODE_PRIVATE);
        String densityDPI = mPrefs.getString("densityDpiType", null);
        /*
         * only a completely downloaded dynamic video is used
         */
        String dynamicVideoJson = mPrefs.getString(dynamicVideoIndicator, "{}");
        // When nothing is stored, "{}" gives an object with default fields. The status check below
        // then depends on DynamicVideo's default download status.
        DynamicVideo dynamicVideo = new Gson().fromJson(dynamicVideoJson, DynamicVideo.class);

        if (dynamicVideo.getDownloadStatus().equals("COMPLETED")) {
            // The main video is stored under the display time itself, so this lookup uses the
            // indicator as its key.
            String dynamicVideoPath = dynamicVideo.getDownloadedAssets().get(dynamicVideoIndicator);
            // Only "day" fills the primary fields. Any other indicator fills the alternate fields.
            if ("day".equals(dynamicVideoIndicator)) {
                mediaHolder.videoPath = dynamicVideoPath;
            } else {
                mediaHolder.altVideoPath = dynamicVideoPath;
            }

            // Without a saved density type, no image paths are set, even for a completed video.
            if (densityDPI != null) {
                String topImage = StringHelper.concatFour(densityDPI, "_", dynamicVideoIndicator, "_image");
                String bottomImage = StringHelper.concatFour(densityDPI, "_", dynamicVideoIndicator,"_splash");
                if ("day".equals(dynamicVideoIndicator)) {
                    mediaHolder.topImagePath = dynamicVideo.getDownloadedAssets().get(topImage);
                    mediaHolder.bottomImagePath = dynamicVideo.getDownloadedAssets().get(bottomImage);
                } else {
                    mediaHolder.topAltImagePath = dynamicVideo.getDownloadedAssets().get(topImage);
                    mediaHolder.bottomAltImagePath = dynamicVideo.getDownloadedAssets().get(bottomImage);
                }
            }
        }
    }

    /**
     * Removes all the files of given dynamic video
     *
     * @param prefs
     *            The SharedPreferences holding the dynamic videos
     * @param dynamicVideoName
     *            display time of the video (All small)
     * @param dynamicVideo
     *            DynamicVideo object present in shared preference, that will be
     *            removed
     */
    public final synchronized void removeVideo(SharedPreferences prefs, String dynamicVideoName, DynamicVideo dynamicVideo) {

        // A null video has nothing to delete, and in that case the handler is not notified.
        if(dynamicVideo == null){
            return;
        }
        // deletes all the assets and the json is removed from prefs

        for (Map.Entry<String, String> asset : dynamicVideo.getDownloadedAssets().entrySet()) {
            File file = new File(asset.getValue());
            // Paths that are missing or are directories are skipped. The result of delete is not
            // checked.
            if (file.isFile() && file.exists()) {
                file.delete();
            }
        }
        // The json is removed asynchronously with apply, after the files are gone.
        prefs.edit().remove(dynamicVideoName).apply();

        // notify the handler to switch the played video

        Message msg = new Message();
        msg.what=1;
        // The handler must be set before this is called. Message 1 is the same signal
        // switchUDPVideo sends.
        handler.sendMessage(msg);
    }

    @Override
    public void downloadMedia(VideoInfo videoJson) {

        Context context = this.context;
        SharedPreferences mPrefs = context.getSharedPreferences("dynamicVideoContent", Context.MODE_PRIVATE);
        // The display time is lowercased so that it matches the keys used by loadAssets and
        // removeVideo.
        String dynamicVideoName = videoJson.getVideoDisplayTime().toLowerCase();

        String dynamicVideoJson = mPrefs.getString(dynamicVideoName, "{}");
        DynamicVideo dynamicVideo = new Gson().fromJson(dynamicVideoJson, DynamicVideo.class);
        // Formatting and reparsing today drops the time of day, so only midnight dates are
        // compared.
        Calendar current = parseDate("dd/MM/yyyy", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));

        Date currentTime = current.getTime();
        Date to = parseDate("dd/MM/yyyy", videoJson.getValidity().getFrom()).getTime();
        Date from = parseDate("dd/MM/yyyy", videoJson.getValidity().getTo()).getTime();

        if (currentTime.after(to) && currentTime.before(from)) {
        }
        if (currentTime.after(to) && currentTime.before(from)) {
        }

        boolean validateCurrentTime = true;
        // If either current date and time is not within range of from and to date and time, validate will be set to false.
        if (currentTime.before(to) || currentTime.after(from)) {
            validateCurrentTime = false;

        }
        // if uploaded json is not in current time.
        if (!validateCurrentTime) {
            // remove already existing one of same json.
            removeVideo(mPrefs, dynamicVideoName, dynamicVideo);
            return;
        }

        // if already downloaded json is in downloaded state, check with current and previous json, else continue process.

        if (dynamicVideo != null && "COMPLETED".equals(dynamicVideo.getDownloadStatus())) {

            // if current json is same as earlier json, don't do anything. otherwise remove earlier json.
            if (videoJson.getTimestamp().equals(dynamicVideo.getTimestamp())) {
                return;
            }
            // removes the assets and json from prefs

            removeVideo(mPrefs, dynamicVideoName, dynamicVideo);
            dynamicVideo = new DynamicVideo();
        }

        DynamicVideo newDynamicVideo = new DynamicVideo();
        // ConcurrentHashMap is used because download callbacks update and scan this map.
        Map<String, Boolean> statusMap = new ConcurrentHashMap<>();

        String mainAssetPath;
            mainAssetPath = buildLocalPath(dynamicVideoName, videoJson.getVideoURL());
            // The main video's key is the display time itself.
            statusMap.put(dynamicVideoName, false);
            newDynamicVideo.setDisplayTime(dynamicVideoName);
            newDynamicVideo.setTimestamp(videoJson.getTimestamp());

            downloadAsset(videoJson.getVideoURL(), dynamicVideoName, newDynamicVideo,
                    mainAssetPath, statusMap);
        // gets image info from json.

        ImagesInfo imageInfo = videoJson.getImagesInfo();
        if (imageInfo != null && imageInfo.getAndroidImageInfo() != null) {
            Map<String, ImageType> andImage = imageInfo.getAndroidImageInfo();
            // All the keys are added first with the values false to make sure
            // all are downloaded properly.
            for (Map.Entry<String, ImageType> item : andImage.entrySet()) {
                String densityType = item.getKey();
                statusMap.put(StringHelper.concatFour(densityType, "_", dynamicVideoName, "_image"), false);
                statusMap.put(StringHelper.appendTwo(new StringBuilder().append(densityType).append("_"), dynamicVideoName, "_splash"), false);
            }
            // downloads for all kind of resolution
            for (Map.Entry<String, ImageType> item : andImage.entrySet()) {
                String densityType = item.getKey();
                ImageType img = item.getValue();
                String imageType = StringHelper.concatFour(densityType, "_", dynamicVideoName, "_image");
                String splashImageType = StringHelper.concatFour(densityType, "_", dynamicVideoName,"_splash");
                // This checks the previously stored video. An asset already recorded there is
                // marked done and its path is copied into the new video's downloaded assets.
                if (dynamicVideo.getDownloadedAssets().get(imageType) == null) {
                    String imageLocalPath = buildLocalPath(dynamicVideoName, img.getImageURL());
                    downloadAsset(img.getImageURL(), imageType, newDynamicVideo,
                            imageLocalPath, statusMap);
                } else {
                    newDynamicVideo.getDownloadedAssets().put(imageType, dynamicVideo.getDownloadedAssets().get(imageType));
                    statusMap.put(imageType, true);
                }
                if (dynamicVideo.getDownloadedAssets().get(splashImageType) == null) {
                    String splashImagePath = buildLocalPath(dynamicVideoName, img.getSplashURL());
                    downloadAsset(img.getSplashURL(), splashImageType,
                            newDynamicVideo, splashImagePath, statusMap);
                } else {
                    newDynamicVideo.getDownloadedAssets().put(splashImageType, dynamicVideo.getDownloadedAssets().get(splashImageType));
                    statusMap.put(splashImageType, true);
                }
            }
        }
    }

    /**
     * Reads whether automatic media download is enabled (true by default).
     */
    @Override
    public boolean getMediaUserSettings() {
        // Reads a separate preferences file, "backGround". A missing value means downloads are
        // enabled.
        SharedPreferences mPrefs = context.getSharedPreferences("backGround", Context.MODE_PRIVATE);
        return mPrefs.getBoolean("isAutoDownloadMediaEnabled", true);

    }

    /**
     * Fetches the pre-login video list when automatic media download is enabled.
     */
    @Override
    public void prepareVideo() {

        // Disabling auto download skips the fetch entirely, so stored videos remain unchanged.
        if (!getMediaUserSettings()) {
            return;
        }
        PreLoginVideoService service = new PreLoginVideoService("https://media.example/zm/data/app-mobile/");
        VideoListCallback callback = new VideoListCallback(this);
        service.udpConfigService.getUdpPreLoginVideoInfo().enqueue(new VideoInfoCallback(service, callback));

    }

    @Override
    public void switchUDPVideo() {
        Message msgObj = new Message();
        msgObj.what=1;
        handler.sendMessage(msgObj);
    }
    /**
     * Saves the dynamic video as json in sharedPreference, keyed by its display
     * time.
     *
     * @param dynamicVideo
     *            the dynamic video to save
     */
    @Override
    public synchronized void updateDownloadStatus(DynamicVideo dynamicVideo) {


        String dynamicVideoString = new Gson().toJson(dynamicVideo);
        // Uses commit rather than apply so the write is finished before the caller's next step,
        // such as switching the video.
        context.getSharedPreferences("dynamicVideoContent", Context.MODE_PRIVATE).edit()
                .putString(dynamicVideo.getDisplayTime(), dynamicVideoString)
                .commit();

    }
    @Override
    public boolean validateVideoJson(VideoInfo videoJson){
        // Uses the same midnight, inclusive-bounds window as downloadMedia, with no side effects.
        Calendar current = parseDate("dd/MM/yyyy", new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date()));

        Date currentTime = current.getTime();
        Date to = parseDate("dd/MM/yyyy", videoJson.getValidity().getFrom()).getTime();
        Date from = parseDate("dd/MM/yyyy", videoJson.getValidity().getTo()).getTime();

        if (currentTime.after(to) && currentTime.before(from)) {
        }
        if (currentTime.after(to) && currentTime.before(from)) {
        }

        boolean validateCurrentTime = true;
        // If either current date and time is not within range of from and to date and time, validate will be set to false.
        if (currentTime.before(to) || currentTime.after(from)) {
            validateCurrentTime = false;

        }
        return validateCurrentTime;
    }
}
