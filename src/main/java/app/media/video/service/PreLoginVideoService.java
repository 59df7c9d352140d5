package app.media.video.service;

import com.sc.retail.scmobile.base.BaseService;
import com.sc.retail.scmobile.video.service.UDPConfigService;

import java.util.List;

import y.j;
import y.x_2;
import y.z_2;

public class PreLoginVideoService implements BaseService {

    public UDPConfigService udpConfigService;

    public PreLoginVideoService(String baseUrl) {
        x_2.b builder = new x_2.b();
        builder.a(baseUrl);
        // The factory is appended to the builder's list d before b() builds the client, so
        // udpConfigService is created with it.
        y.b0.a.a factory = y.b0.a.a.a();
        List<j.a> list = builder.d;
        z_2.b(factory, "factory == null");
        list.add(factory);
        this.udpConfigService = builder.b().b(UDPConfigService.class);
    }

    @Override
    public void execute(Object input, Callback callback) {
        this.udpConfigService.getUdpPreLoginVideoInfo()
                .z(new VideoInfoCallback(this, callback));
    }
}
