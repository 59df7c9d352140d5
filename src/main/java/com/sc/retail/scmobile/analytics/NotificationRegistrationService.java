package com.sc.retail.scmobile.analytics;

import java.util.Map;

import r.b.d;

import y.c0.a;
import y.c0.i;
import y.c0.m_2;

/**
 * POSTs the JSON body to the prospect registrations path relative to the client's base URL.
 */
public interface NotificationRegistrationService {

    @i("Accept: application/json, text/javascript, */*")
    @m_2("/retail/api/v3/prospect-registrations")
    d<Object> prospectRegistrations(@a Map<String, Object> body);

}
