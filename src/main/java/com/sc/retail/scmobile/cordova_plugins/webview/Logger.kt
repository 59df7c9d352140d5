package com.sc.retail.scmobile.cordova_plugins.webview

import org.apache.cordova.LOG

/** Debug logging of the second web view, through Cordova's log level. */
object Logger {
    fun d(tag: String, message: String) {
        LOG.d(tag, message)
    }
}
