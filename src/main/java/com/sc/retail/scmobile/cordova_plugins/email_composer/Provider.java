/*
 * Reuses FileProvider unchanged under its own class name, which can be declared as a separate
 * provider.
 */
package com.sc.retail.scmobile.cordova_plugins.email_composer;

import androidx.core.content.FileProvider;

public class Provider extends FileProvider {
}
