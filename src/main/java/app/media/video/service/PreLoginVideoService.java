/*
 * Builds a Retrofit client with a Gson converter against the configured server URL. On execute, it
 * fetches pre-login video info asynchronously and hands the result to VideoInfoCallback; the input
 * argument is ignored.
 */
package app.media.video.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.video.service.UDPConfigService;

import app.util.ConfigUtils;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PreLoginVideoService implements BaseService {

    public UDPConfigService udpConfigService;

    public PreLoginVideoService(String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // ConfigUtils.serverUrl maps the given base URL before Retrofit receives it.
        builder.baseUrl(ConfigUtils.serverUrl(baseUrl));
        // The factory is added to the builder before build() makes the client, so
        // udpConfigService is created with it.
        GsonConverterFactory factory = GsonConverterFactory.create();
        builder.addConverterFactory(factory);
        this.udpConfigService = builder.build().create(UDPConfigService.class);
    }

    @Override
    public void execute(Object input, Callback callback) {
        this.udpConfigService.getUdpPreLoginVideoInfo()
                .enqueue(new VideoInfoCallback(this, callback));
    }
}
