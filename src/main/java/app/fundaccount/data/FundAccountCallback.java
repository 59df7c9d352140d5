/*
 * Turns an OkHttp response into one callback that gets either a parsed FundAccount or an Error,
 * and each result is posted to the main thread through a Handler on the main looper. A 200
 * response with a non-empty body is parsed with kotlinx JSON. Any other status, an empty body or a
 * parse failure gives the shared unknown-error value. A transport failure carries the exception's
 * localized message instead.
 */
package app.fundaccount.data;

import android.os.Handler;
import android.os.Looper;

import com.sc.retail.scmobile.fund_account.models.FundAccount;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonConfiguration;
import kotlinx.serialization.modules.EmptyModule;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Handle async callback from [OkHttp]'s listener with feed back of [FundAccount] or [Error].
 *
 * @property callback: a callback with 2 params for success or error cases.
 */
public final class FundAccountCallback implements Callback {
    public final Function2<? super FundAccount, ? super Error, Unit> callback;

    public FundAccountCallback(Function2<? super FundAccount, ? super Error, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        String json;
        // string() reads the body once. A missing body becomes an empty string, so the check below
        // routes it to the unknown error.
        if (body == null || (json = body.string()) == null) {
            json = "";
        }
        // Only exactly 200 counts as success, so a 201 with content still gives the unknown error.
        if (response.code() != 200 || json.length() <= 0) {
            postUnknownError();
            return;
        }
        JsonConfiguration configuration = JsonConfiguration.getDefault();
        // Parsed on the network thread; a parse failure gives the unknown error.
        final FundAccount fundAccount;
        try {
            fundAccount = new Json(JsonConfiguration.getStable(), EmptyModule.INSTANCE).parse(FundAccount.Companion.serializer(), json);
        } catch (RuntimeException e) {
            postUnknownError();
            return;
        }
        // The callback runs on the UI thread, so it can touch views. fundAccount is final so the
        // posted Runnable can capture it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                // The field is read and null-checked inside the Runnable, so a null callback drops
                // the result silently.
                Function2<? super FundAccount, ? super Error, Unit> callback = FundAccountCallback.this.callback;
                if (callback != null) {
                    callback.invoke(fundAccount, null);
                }
            }
        });
    }

    /** Hands the unknown error to the callback on the main thread. */
    private void postUnknownError() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                Function2<? super FundAccount, ? super Error, Unit> callback = FundAccountCallback.this.callback;
                if (callback != null) {
                    // Every unknown-error delivery passes the same Error instance held by the enum
                    // constant.
                    callback.invoke(null, FundAccountError.UNKNOWN_ERROR.error);
                }
            }
        });
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                Function2<? super FundAccount, ? super Error, Unit> callback = FundAccountCallback.this.callback;
                if (callback != null) {
                    // The message may be null if the exception carries none.
                    callback.invoke(null, new Error(e.getLocalizedMessage()));
                }
            }
        });
    }
}
