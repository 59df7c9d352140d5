package app.home.background;

import android.content.Context;
import android.content.SharedPreferences;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.video.service.model.DynamicVideo;
import com.sc.retail.scmobile.video.service.model.ImageType;
import com.sc.retail.scmobile.video.service.model.ImagesInfo;
import com.sc.retail.scmobile.video.service.model.VideoInfo;

import app.util.text.StringHelper;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Processes the fetched video list. For each display time, it applies the same validity, replace
 * and download steps as downloadMedia.
 */
public class VideoListCallback implements BaseService.Callback {
    public final VideoMediaManager manager;

    public VideoListCallback(VideoMediaManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Exception error) {
        // Failures are dropped, and stored videos remain unchanged.
        error.getMessage();
    }

    @Override
    public void onSuccess(Object result) {
        List<VideoInfo> items = (List<VideoInfo>) result;
        // Tracks which raw display times have been seen, so duplicates in one response are handled
        // only once.
        Map<String, Boolean> keysAdded = new HashMap<>();

                for (VideoInfo videoJson : items) {
                    // Deduplication uses the display time before lowercasing, so entries that
                    // differ only in case are both processed under the same lowercase key.
                    if (keysAdded.get(videoJson.getVideoDisplayTime()) != null) {
                        // only the first json per display time is processed,
                        // repeated ones are ignored.
                        continue;
                    } else {
                        keysAdded.put(videoJson.getVideoDisplayTime(), true);
                    }

                    Context context = manager.context;
                    SharedPreferences mPrefs = context.getSharedPreferences("dynamicVideoContent",Context.MODE_PRIVATE);
                    // Lowercased so that it matches the preference keys written by
                    // updateDownloadStatus.
                    String dynamicVideoName = videoJson.getVideoDisplayTime().toLowerCase();

                    String dynamicVideoJson = mPrefs.getString(dynamicVideoName, "{}");
                    DynamicVideo dynamicVideo = new Gson().fromJson(dynamicVideoJson, DynamicVideo.class);
                    // Midnight today, compared with both validity dates at midnight.
                    Calendar current = VideoMediaManager.parseDate("dd/MM/yyyy", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

                    Date currentTime = current.getTime();
                    Date to = VideoMediaManager.parseDate("dd/MM/yyyy", videoJson.getValidity().getFrom()).getTime();
                    Date from = VideoMediaManager.parseDate("dd/MM/yyyy", videoJson.getValidity().getTo()).getTime();

                    if (currentTime.after(to) && currentTime.before(from)) {
                    }
                    if (currentTime.after(to) && currentTime.before(from)) {
                    }

                    boolean validateCurrentTime = true;
                    // If either current date and time is not within range of from and to date
                    // and
                    // time, validate will be set to false.
                    if (currentTime.before(to) || currentTime.after(from)) {
                        validateCurrentTime = false;

                    }
                    // if uploaded json is not in current time.
                    if (!validateCurrentTime) {
                        // remove already existing one of same json.
                        manager.removeVideo(mPrefs, dynamicVideoName, dynamicVideo);
                        continue;
                    }

                    // if already downloaded json is in downloaded state, check with current and previous
                    // json, else continue process.
                    if (dynamicVideo != null && "COMPLETED".equals(dynamicVideo.getDownloadStatus())) {

                        // if current json is same as earlier json, don't do anything. otherwise remove
                        // earlier json.
                        if (videoJson.getTimestamp().equals(dynamicVideo.getTimestamp())) {
                            continue;
                        }
                        // removes the assets and json from prefs

                        manager.removeVideo(mPrefs, dynamicVideoName, dynamicVideo);
                        dynamicVideo = new DynamicVideo();
                    }

                    DynamicVideo newDynamicVideo = new DynamicVideo();
                    // This map is shared by the download callbacks for this one video and is read
                    // by each of them to decide completion.
                    Map<String, Boolean> statusMap = new ConcurrentHashMap<>();

                    String mainAssetPath;
                        mainAssetPath = manager.buildLocalPath(dynamicVideoName, videoJson.getVideoURL());
                        statusMap.put(dynamicVideoName, false);
                        newDynamicVideo.setDisplayTime(dynamicVideoName);
                        newDynamicVideo.setTimestamp(videoJson.getTimestamp());

                        manager.downloadAsset(videoJson.getVideoURL(), dynamicVideoName, newDynamicVideo,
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
                            String splashImageType = StringHelper.concatFour(densityType, "_", dynamicVideoName, "_splash");
                            // This checks the previously stored video. An asset already recorded
                            // there is marked done and its path is copied into the new video's
                            // downloaded assets.
                            if (dynamicVideo.getDownloadedAssets().get(imageType) == null) {
                                String imageLocalPath = manager.buildLocalPath(dynamicVideoName, img.getImageURL());
                                manager.downloadAsset(img.getImageURL(), imageType, newDynamicVideo,
                                        imageLocalPath, statusMap);
                            } else {
                                newDynamicVideo.getDownloadedAssets().put(imageType, dynamicVideo.getDownloadedAssets().get(imageType));
                                statusMap.put(imageType, true);
                            }
                            if (dynamicVideo.getDownloadedAssets().get(splashImageType) == null) {
                                String splashImagePath = manager.buildLocalPath(dynamicVideoName, img.getSplashURL());
                                manager.downloadAsset(img.getSplashURL(), splashImageType,
                                        newDynamicVideo, splashImagePath, statusMap);
                            } else {
                                newDynamicVideo.getDownloadedAssets().put(splashImageType, dynamicVideo.getDownloadedAssets().get(splashImageType));
                                statusMap.put(splashImageType, true);
                            }
                        }
                    }


                }

    }
}
