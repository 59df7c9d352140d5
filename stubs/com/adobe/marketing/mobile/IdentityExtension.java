// Stand-in for the Adobe Experience Platform Mobile SDK (not served), under the member names its
// callers use (R8-renamed). See README "Stand-ins".
// The Identity extension: its state under the renamed fields, and what it is asked to do, recorded.
package com.adobe.marketing.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class IdentityExtension {
    /** privacy status */
    public MobilePrivacyStatus p = IdentityConstants.Defaults.a;
    /** ECID, advertising id, push id, blob, location hint */
    public String h, i, k, l, o;
    /** configuration settings */
    public ConfigurationSharedStateIdentity w;
    /** queued events */
    public final List<Event> q = new ArrayList<>();
    /** the shared states of the other modules, by name */
    public final Map<String, EventData> sharedStates = new HashMap<>();
    /** the data store's removed keys */
    public final List<String> removedKeys = new ArrayList<>();
    /** responses dispatched: type, data, pair id */
    public final List<Object[]> responses = new ArrayList<>();
    /** shared states created: event number, data */
    public final List<Object[]> createdStates = new ArrayList<>();
    public int queueProcessed;
    /** where the ids are kept (none without an application) */
    private SharedPreferences store;

    public IdentityExtension() {
    }

    /** registered with the hub: keeps its ids in the application's storage, hears configuration responses */
    public IdentityExtension(EventHub hub) {
        if (MobileCore.application != null) {
            store = MobileCore.application.getSharedPreferences("adobe.identity", Context.MODE_PRIVATE);
        }
        hub.register(new IdentityListenerConfigurationResponseContent(this, EventType.g, EventSource.RESPONSE_CONTENT));
    }

    /** the ECID: the one kept for this install, else one made now and kept; "" while opted out */
    public String ecid() {
        if (h == null && p != MobilePrivacyStatus.OPT_OUT) {
            h = store == null ? null : store.getString("ecid", null);
            if (h == null) {
                h = String.format("%038d", new BigInteger(126, new SecureRandom()));
                x();
            }
        }
        return h == null ? "" : h;
    }

    /** the module's executor (runs at once) */
    public Executor d() {
        return Runnable::run;
    }

    /** getSharedEventState */
    public EventData e(String stateName, Event event) {
        return sharedStates.get(stateName);
    }

    /** applies opt-out settings at once */
    public void y(ConfigurationSharedStateIdentity identity) {
        w = identity;
    }

    /** the data store */
    public LocalStorageService.DataStore p() {
        return removedKeys::add;
    }

    /** stores the ids given (null clears) */
    public void A(Object ids) {
    }

    /** saves the ids to persistence (a cleared ECID is removed) */
    public void x() {
        if (store != null) {
            store.edit().putString("ecid", h).apply();
        }
    }

    /** createSharedState */
    public void c(int eventNumber, EventData state) {
        createdStates.add(new Object[] {eventNumber, state});
    }

    /** packageEventData */
    public EventData u() {
        return new EventData().n("mid", h);
    }

    /** dispatchResponse */
    public void q(String type, EventData data, String pairId) {
        responses.add(new Object[] {type, data, pairId});
    }

    /** an id sync event */
    public Event l(int eventNumber) {
        return new Event("IdentityRequestIdentity", EventType.g, EventSource.f);
    }

    /** processEventQueue */
    public void v() {
        queueProcessed++;
    }

    /** updates the last sync */
    public void r() {
    }
}
