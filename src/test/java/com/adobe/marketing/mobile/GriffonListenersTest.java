/*
 * Calls three Assurance hub listeners and the analytics plugin directly with hand-built events: a
 * configuration response supplies the org id, any event is forwarded as a GriffonEvent, a
 * shared-state update is forwarded with its owner's state, and enabling the plugin sets a
 * configuration flag that disabling removes.
 */
package com.adobe.marketing.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Assurance (Griffon) hub listeners as the Adobe event hub calls them. */
@RunWith(RobolectricTestRunner.class)
public class GriffonListenersTest {
  /**
   * Every test event is named Configuration Response, which the wildcard forward reports as its
   * type.
   */
  private static Event event(EventData data) {
    Event event = new Event.Builder("Configuration Response", EventType.g, EventSource.f).a();
    event.g = data;
    return event;
  }

  @Test
  public void listenersForwardConfigurationEventsAndSharedStates() {
    ExtensionApi api = new ExtensionApi();
    new Griffon(api);

    new GriffonListenerConfigurationResponseContent(api, "type", "source")
        .hear(event(new EventData().n("experienceCloud.org", "ORG1@AdobeOrg")));
    assertEquals("ORG1@AdobeOrg", Griffon.orgId);

    Event any = event(new EventData().n("k", "v"));
    new GriffonListenerHubWildcard(api, "type", "source").hear(any);
    // The dispatched list is reached through the class, so the test reads its last entry rather
    // than a fixed index.
    GriffonEvent forwarded = Griffon.dispatched.get(Griffon.dispatched.size() - 1);
    assertEquals(any, Griffon.lastEvent);
    assertEquals("Configuration Response", forwarded.type);
    assertEquals("com.adobe.eventtype.configuration", forwarded.payload.get("ACPExtensionEventType"));

    // The listener looks up the owner named under stateowner in the API's shared states, so that
    // state is stored before the event is heard.
    api.sharedStates.put("com.adobe.module.identity", new EventData().n("mid", "123"));
    new GriffonListenerHubSharedStateUpdates(api, "type", "source")
        .hear(event(new EventData().n("stateowner", "com.adobe.module.identity")));
    GriffonEvent state = Griffon.dispatched.get(Griffon.dispatched.size() - 1);
    assertEquals("Shared State Contents", state.type);
    assertEquals("123", ((Map<?, ?>) state.payload.get("state.data")).get("mid"));

    GriffonPluginAnalytics plugin = new GriffonPluginAnalytics();
    plugin.onEnable();
    assertTrue((Boolean) MobileCore.configuration.get("analytics.debugApiEnabled"));
    plugin.onDisable(0);
    assertNull(MobileCore.configuration.get("analytics.debugApiEnabled"));
  }
}
