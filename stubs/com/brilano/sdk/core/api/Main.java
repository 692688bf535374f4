/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.core.api;

import android.os.Handler;
import android.os.Looper;

/** Delivers the stand-in's callbacks on the main thread, after the call that asked for them. */
public final class Main {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Main() {}

    public static void post(Runnable r) { HANDLER.post(r); }
}
