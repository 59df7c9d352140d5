package app.target.settings;

import com.adobe.target.mobile.NaradaClientService;

/**
 * Runnable wrapper that hands work to the given service each time it runs, so the service can be
 * posted to an executor or handler.
 */
public class ServiceRunnable implements Runnable {
    public final NaradaClientService naradaService;

    @Override
    public void run() {
        // Reads connectTask at run time rather than at construction, so whatever it holds when
        // this runs is what executes; a null service or connectTask throws NullPointerException.
        this.naradaService.connectTask.execute();
    }

    public ServiceRunnable(NaradaClientService naradaService) {
        this.naradaService = naradaService;
    }
}
