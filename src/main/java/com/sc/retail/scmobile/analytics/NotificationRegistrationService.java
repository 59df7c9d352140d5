/*
 * Retrofit definition of the registration POST: the map body becomes JSON through the client's
 * converter, and the response is emitted untyped as Object.
 */
package com.sc.retail.scmobile.analytics;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface NotificationRegistrationService {

    @Headers("Accept: application/json, text/javascript, */*")
    @POST("/retail/api/v3/prospect-registrations")
    Observable<Object> prospectRegistrations(@Body Map<String, Object> body);

}
