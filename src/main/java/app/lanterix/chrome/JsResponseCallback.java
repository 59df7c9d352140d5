/*
 * Sends a reply back into page JavaScript: when onResult fires, it wraps the stored responseId and
 * the result in a JSON object. It then runs WebViewJavascriptBridge._handleMessageFromJava with
 * that object on the LanteRix view it was built with.
 */
package app.lanterix.chrome;

import com.sc.retail.scmobile.lanterix.LanteRix;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsResponseCallback implements LanteRix.WVJBResponseCallback<Object> {

    public final String responseId;
    public final LanteRix webView;

    public JsResponseCallback(LanteRix webView, String responseId) {
        this.webView = webView;
        this.responseId = responseId;
    }

    @Override
    public void onResult(Object obj) {
        String id = this.responseId;
        LanteRix view = this.webView;
        JSONObject message = new JSONObject();
        try {
            // A null id or a null result leaves that key out. If put throws, the message is still
            // sent with whatever keys were already added.
            if (id != null) {
                message.put("responseId", id);
            }
            if (obj != null) {
                message.put("responseData", obj);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = message.toString();
        Intrinsics.checkExpressionValueIsNotNull(json, "message2JSONObject(message).toString()");
        // The JSON text goes in unquoted, so the page receives an object literal, e.g.
        // _handleMessageFromJava({"responseId":"7"}).
        String format = String.format("WebViewJavascriptBridge._handleMessageFromJava(%s)", Arrays.copyOf(new Object[]{json}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        view.runJavascript(format);
    }


}
