/*
 * Feeds the Identity extension a configuration response that opts out of privacy and names an org
 * id, with two events already queued, and checks what it clears, answers and keeps.
 */
package com.adobe.marketing.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Identity extension's answer to a configuration response (privacy opt-out, org id). */
@RunWith(RobolectricTestRunner.class)
public class IdentityListenerTest {
  @Test
  public void optOutClearsTheIdsAndAnswersTheQueuedEvents() {
    IdentityExtension identity = new IdentityExtension();
    identity.h = "ecid";
    Event plain = new Event("get ids", EventType.g, EventSource.f);
    plain.f = "pair-1";
    // The event carrying baseurl stays queued, while the plain one is answered once, its pair-1
    // appearing as the response's third element, and removed.
    Event withUrl = new Event("append url", EventType.g, EventSource.f);
    withUrl.g = new EventData().n("baseurl", "https://x");
    identity.q.add(plain);
    identity.q.add(withUrl);

    Event config = new Event("Configuration Response", EventType.g, EventSource.f);
    config.g = new EventData().n("global.privacy", "optedout").n("experienceCloud.org", "ORG1@AdobeOrg");
    new IdentityListenerConfigurationResponseContent(identity, EventType.g, EventSource.f).hear(config);

    assertEquals(MobilePrivacyStatus.OPT_OUT, identity.p);
    assertNull(identity.h);
    // The opt-out removes ADOBEMOBILE_AID_SYNCED first.
    assertEquals("ADOBEMOBILE_AID_SYNCED", identity.removedKeys.get(0));
    assertEquals(1, identity.responses.size());
    assertEquals("pair-1", identity.responses.get(0)[2]);
    assertEquals(1, identity.q.size());
    assertEquals(withUrl, identity.q.get(0));
    assertEquals("ORG1@AdobeOrg", identity.w.orgId);
    // The remaining queue is processed exactly once after the response.
    assertEquals(1, identity.queueProcessed);
  }
}
