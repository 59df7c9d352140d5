/*
 * Declares what a media handler provides: validating a VideoInfo, reading a boolean user-settings
 * value, preparing and switching video, downloading a VideoInfo's media, and recording a
 * DynamicVideo's download status.
 */
package com.sc.retail.scmobile.video;

import com.sc.retail.scmobile.video.service.model.DynamicVideo;
import com.sc.retail.scmobile.video.service.model.VideoInfo;

public interface UDPMedia {
    public boolean validateVideoJson(VideoInfo videoInfo);
    public boolean getMediaUserSettings();
    public void prepareVideo();
    public void downloadMedia(VideoInfo videoInfo);
    public void switchUDPVideo();
    public void updateDownloadStatus(DynamicVideo config);
}
