// Stand-in for com.microblink.activity.DocumentVerificationActivity: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.activity;

import android.app.Activity;

/** The SDK's document verification screen (it needs the native engine to scan). */
public class DocumentVerificationActivity extends Activity {
}
