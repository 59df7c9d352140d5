/*
 * Retrofit interface that GETs any given URL; @Streaming leaves the body unbuffered so large files
 * can be read as they arrive.
 */
package com.sc.retail.scmobile.video.service;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String fileUrl);
}
