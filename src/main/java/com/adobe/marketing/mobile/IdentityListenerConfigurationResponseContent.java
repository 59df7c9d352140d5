package com.adobe.marketing.mobile;

import java.util.Iterator;

/**
 * {@link ModuleEventListener} listening to configuration response content events.
 */
public class IdentityListenerConfigurationResponseContent extends ModuleEventListener<IdentityExtension> {

	/**
	 * Constructor.
	 * <p>
	 * Calls the super constructor provided with type, source and {@link ModuleEventListener}. Extension can use this to access the public api available in it's
	 * parent {@link Module}
	 *
	 * @param extension the {@link Module} which owns the current {@code ModuleEventListener}
	 * @param type      the listener will hear {@link Event}s of this {@link EventType}
	 * @param source    the listener will hear {@link Event}s of this {@link EventSource}
	 */
	public IdentityListenerConfigurationResponseContent(final IdentityExtension extension,
			final EventType type, final EventSource source) {
		super(extension, type, source);
	}

	/**
	 * Applies the privacy status and Experience Cloud settings of the configuration on the parent module's executor.
	 *
	 * @param incomingEvent the {@link Event} to be heard by the listener
	 */
	@Override
	public void hear(final Event incomingEvent) {
		if (incomingEvent == null) {
			return;
		}

		// The work runs on the module's executor, so the checks and state changes below happen off
		// the calling thread and in the order events were heard.
		parentModule.d().execute(new Runnable() {
			@Override
			public void run() {
				IdentityExtension extension = IdentityListenerConfigurationResponseContent.this.parentModule;
				Event event = incomingEvent;

				if (event != null) {
					EventData eventData = event.g;

					if (eventData != null) {
						// When the incoming privacy is opt-out and the configuration shared state
						// has no "audience.server" key, the identity settings are pushed to the
						// extension straight away, before the stored privacy status is compared.
						if (MobilePrivacyStatus.a(eventData.g("global.privacy", IdentityConstants.Defaults.a.a))
								.equals(MobilePrivacyStatus.OPT_OUT)) {
							EventData configurationData = extension.e("com.adobe.module.configuration", event);
							EventData hubState = EventHub.r;

							if (configurationData != null && !configurationData.a("audience.server")) {
								ConfigurationSharedStateIdentity identity = new ConfigurationSharedStateIdentity();
								identity.a(configurationData);

								if (identity.b.equals(MobilePrivacyStatus.OPT_OUT)) {
									extension.y(identity);
								}
							}
						}

						int eventNumber = event.i;
						MobilePrivacyStatus privacyStatus = MobilePrivacyStatus.a(eventData.g("global.privacy",
								IdentityConstants.Defaults.a.a));

						// Everything in this block runs only when the privacy status actually
						// changes; a repeated configuration with the same status skips it.
						if (extension.p != privacyStatus) {
							extension.p = privacyStatus;
							Log.c("IdentityExtension", "Processed privacy change request [%d]. New privacy status %s.",
									eventNumber, extension.p.a);

							if (extension.p == MobilePrivacyStatus.OPT_OUT) {
								// clear the stored values and answer the queued events
								extension.h = null;
								extension.i = null;
								extension.k = null;
								extension.l = null;
								extension.o = null;
								LocalStorageService.DataStore dataStore = extension.p();

								if (dataStore != null) {
									dataStore.remove("ADOBEMOBILE_AID_SYNCED");
								}

								extension.A(null);
								extension.x();
								extension.c(eventNumber, extension.u());
								Iterator<Event> iterator = extension.q.iterator();

								// Queued events whose data holds "baseurl" stay in the queue;
								// every other queued event, including one with null data, gets an
								// IDENTITY_RESPONSE and is removed.
								while (iterator.hasNext()) {
									Event queuedEvent = iterator.next();
									EventData queuedData = queuedEvent.g;

									if (queuedData != null && queuedData.a("baseurl")) {
										continue;
									}

									extension.q("IDENTITY_RESPONSE", queuedData, queuedEvent.f);
									iterator.remove();
								}
							} else if (StringUtils.a(extension.h)) {
								Event syncEvent = extension.l(eventNumber);
								extension.q.add(syncEvent);
								extension.v();
							}

							extension.r();
						}

						// A non-empty "experienceCloud.org" replaces the stored configuration
						// settings and processes the queue again, whether or not privacy changed.
						if (!StringUtils.a(eventData.g("experienceCloud.org", null))) {
							(extension.w = new ConfigurationSharedStateIdentity()).a(eventData);
							extension.v();
						}
					}
				}
			}
		});
	}
}
