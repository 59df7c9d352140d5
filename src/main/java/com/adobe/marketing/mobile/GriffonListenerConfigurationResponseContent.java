/*
 * Listens for configuration events and copies the org id in their data onto Griffon through a
 * static setter. Events are dropped when no parent extension is attached, and a missing data
 * payload or a failed lookup only logs a warning.
 */
package com.adobe.marketing.mobile;

/**
 * GriffonListenerConfigurationResponseContent reads the Experience Cloud org id from incoming configuration events
 * and stores it on {@link Griffon}.
 */
public class GriffonListenerConfigurationResponseContent extends ExtensionListener {
    private static final String LOG_SOURCE = "Griffon";

    public GriffonListenerConfigurationResponseContent(final ExtensionApi extensionApi, final String type, final String source) {
        super(extensionApi, type, source);
    }

    @Override
    public void hear(final Event event) {
        // The parent is only checked for presence here; the org id itself is stored statically on
        // Griffon.
        Griffon griffon = (Griffon) getParentExtension();

        if (griffon == null) {
            return;
        }

        EventData eventData = event.getData();
        if (eventData == null) {
            Log.warning(LOG_SOURCE, "Processing configuration change event failed, Event data is null");
            return;
        }

        try {
            // If either getVariantFromMap or getString throws a VariantException, setOrgId is
            // never reached, so the stored org id keeps whatever value it had before this event.
            Griffon.setOrgId(Variant.getVariantFromMap(eventData.internalMap, "experienceCloud.org").getString());
        } catch (VariantException exception) {
            Log.warning(LOG_SOURCE, "Unable to extract org id from config change event: " + exception.getLocalizedMessage());
        }
    }
}
