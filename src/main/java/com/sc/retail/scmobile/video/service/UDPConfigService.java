/*
 * Retrofit interface that GETs "pre-login-video/all.json", relative to the base URL, and parses it
 * as a list of VideoInfo.
 */
package com.sc.retail.scmobile.video.service;

import com.sc.retail.scmobile.video.service.model.VideoInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UDPConfigService {

    @GET("pre-login-video/all.json")
    Call<List<VideoInfo>> getUdpPreLoginVideoInfo();
}
