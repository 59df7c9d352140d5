package com.sc.rdc.ui.androidlib.daon.ui

import androidx.fragment.app.DialogFragment
import document.Alert

/**
 * Base of the capture screens: a dialog whose tag names it when the scan plugin shows and
 * dismisses it (the plugin reads the tag as the Alert message).
 */
abstract class BaseDialogFragment : DialogFragment(), Alert {
    abstract val fragmentTag: String

    override fun getMessage(): String = fragmentTag
}
