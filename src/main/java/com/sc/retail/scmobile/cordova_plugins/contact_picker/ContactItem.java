/*
 * Declares an item that exposes a single string value.
 */
package com.sc.retail.scmobile.cordova_plugins.contact_picker;

public interface ContactItem {
    String getValue();
}
