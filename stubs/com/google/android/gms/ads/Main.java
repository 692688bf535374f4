/* Stand-in for the Google Mobile Ads API (play-services-ads-api), which no registry serves: only the members the app calls. It loads no ad; every load reports a no-fill failure. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Delivers the stand-in's callbacks on the main thread, after the call that asked for them. */
final class Main {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Main() {}

    static void post(Runnable r) { HANDLER.post(r); }
}
