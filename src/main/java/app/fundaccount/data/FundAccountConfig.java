package app.fundaccount.data;

import android.content.Context;

import com.sc.retail.scmobile.fund_account.models.FundAccount;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Encapsulate the Fund Account retrieve job
 *
 * @property url: The API endpoint returns [FundAccount] config.
 * @property call: The [Call] object of executed API.
 */
public final class FundAccountConfig {
    /**
     * Fixed endpoint serving the fund account JSON; the system property "fundaccount.config.url"
     * points it elsewhere (a local server in runs).
     */
    public final String url = System.getProperty("fundaccount.config.url", "https://config.example/configuration/fund-account/zm.json");
    /**
     * Kept so the request can be cancelled when the popup closes; null when idle.
     */
    public Call call;

    /**
     * Requests the fund account JSON; the handler gets (account, null) or (null, error) on the main thread.
     */
    public void request(Context context, Function2<? super FundAccount, ? super Error, Unit> handler) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            handler.invoke(null, FundAccountError.URL_NOT_FOUND.error);
            return;
        }
        call = new OkHttpClient().newCall(new Request.Builder().url(httpUrl).build());
        call.enqueue(new FundAccountCallback(handler));
    }
}
