/*
 * Cordova plugin that lets the web layer read and write fields of the shared static
 * AppSetup.session object. Each action name maps to one getter or setter. Setters take the first
 * argument, store it and reply with an empty success. String getters reply with the stored string,
 * and boolean getters reply with a PluginResult that carries the flag. The reset action clears all
 * of them. Because the session is static state, any value set here is seen by every other reader
 * of AppSetup.session, and the same holds in reverse.
 */
package com.sc.retail.scmobile.bsoi;

import app.home.core.common.session.AppSetup;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;

public final class BSOISessionPlugin extends CordovaPlugin {

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        // Action names are matched exactly and are case-sensitive. Each case ends with break, so
        // control reaches the final return true, while an unknown name falls to default.
        switch (action) {
            case "getUsername": {
                // String getters pass the stored value straight back, and after reset that value
                // is null.
                callbackContext.success(AppSetup.session.username);
                break;
            }
            case "setUsername": {
                try {
                    // optString returns an empty string when index 0 is missing, so setUsername
                    // called without arguments stores an empty string rather than null. The other
                    // string setters work the same way, except setOTPToken.
                    String username = args.optString(0);
                    AppSetup.session.username = username;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "getAccessToken": {
                callbackContext.success(AppSetup.session.accessToken);
                break;
            }
            case "setAccessToken": {
                try {
                    String accessToken = args.optString(0);
                    AppSetup.session.accessToken = accessToken;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "getNonce": {
                callbackContext.success(AppSetup.session.nonce);
                break;
            }
            case "setNonce": {
                try {
                    String nonce = args.optString(0);
                    AppSetup.session.nonce = nonce;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "getSessionId": {
                callbackContext.success(AppSetup.session.sessionId);
                break;
            }
            case "setSessionId": {
                try {
                    String sessionId = args.optString(0);
                    AppSetup.session.sessionId = sessionId;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "getToken": {
                callbackContext.success(AppSetup.session.token);
                break;
            }
            case "setToken": {
                try {
                    String token = args.optString(0);
                    AppSetup.session.token = token;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "getOTPToken": {
                callbackContext.success(AppSetup.session.otpToken);
                break;
            }
            case "setOTPToken": {
                try {
                    // Unlike the other string setters, this one normalises a missing argument:
                    // optString gives an empty string, which the next step turns into null.
                    // getOTPToken then returns the same value it does after reset.
                    String otpToken = args.optString(0);
                    AppSetup session = AppSetup.session;
                    // an empty token is stored as null
                    session.otpToken = otpToken.length() == 0 ? null : otpToken;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "setTmxOTPForTwoFA": {
                try {
                    // optBoolean falls back to false when the argument is missing or cannot be
                    // read as a boolean, so a call without arguments clears the flag.
                    boolean isTmxOtpForTwoFA = args.optBoolean(0, false);
                    AppSetup.session.tmxOtpForTwoFA = isTmxOtpForTwoFA;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "getTmxOTPForTwoFA": {
                // The boolean is wrapped in a PluginResult with status OK because
                // CallbackContext.success has no boolean overload, and the JavaScript side
                // receives true or false.
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, AppSetup.session.tmxOtpForTwoFA);
                callbackContext.sendPluginResult(pluginResult);
                break;
            }
            case "setIsValidateOTP": {
                try {
                    boolean isValidateOTP = args.optBoolean(0, false);
                    AppSetup.session.isValidateOTP = isValidateOTP;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "getIsValidateOTP": {
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, AppSetup.session.isValidateOTP);
                callbackContext.sendPluginResult(pluginResult);
                break;
            }
            case "setOpenPdfPreview": {
                try {
                    boolean isOpenPdfPreview = args.optBoolean(0, false);
                    AppSetup.session.isOpenPdfPreview = isOpenPdfPreview;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "getOpenPdfPreview": {
                PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, AppSetup.session.isOpenPdfPreview);
                callbackContext.sendPluginResult(pluginResult);
                break;
            }
            case "setSecurityCode": {
                try {
                    String securityCode = args.optString(0);
                    AppSetup.session.securityCode = securityCode;
                    callbackContext.success();
                } catch (Exception e) {
                    callbackContext.error(e.getMessage());
                }
                break;
            }
            case "getSecurityCode": {
                callbackContext.success(AppSetup.session.securityCode);
                break;
            }
            case "reset": {
                // Clears every field this plugin can set: the seven strings go to null and the
                // three flags go to false, so each getter afterwards returns null or false.
                AppSetup session = AppSetup.session;
                session.nonce = null;
                session.sessionId = null;
                session.otpToken = null;
                session.username = null;
                session.accessToken = null;
                session.securityCode = null;
                session.token = null;
                session.isValidateOTP = false;
                session.tmxOtpForTwoFA = false;
                session.isOpenPdfPreview = false;
                callbackContext.success();
                break;
            }
            default:
                // Returning false tells Cordova the action is unknown, and no callback is sent
                // from here.
                return false;
        }
        // Every handled action has already answered through callbackContext, so true only signals
        // that the action was recognised.
        return true;
    }
}
