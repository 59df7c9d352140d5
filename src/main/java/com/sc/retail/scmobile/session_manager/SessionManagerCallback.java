/*
 * Callback that receives the new access and refresh tokens when the session is updated.
 */
package com.sc.retail.scmobile.session_manager;

public interface SessionManagerCallback {
    void accessTokenUpdated(String accessToken, String refreshToken);
}
