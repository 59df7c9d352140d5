// Stand-in for com.microblink.blinkid.secured.PingDispatcher: the recognition SDK (com.microblink, not served; native engine), with only the members the app calls.
package com.microblink.blinkid.secured;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Sends usage pings to the SDK maker's server; the stand-in keeps them and sends nothing. */
public class PingDispatcher {
    public final List<PingBatch> pending = new ArrayList<>();

    public PingDispatcher(Context context) { }

    public void dispatch(PingBatch batch) { pending.add(batch); }

    public void flush() { pending.clear(); }
}
