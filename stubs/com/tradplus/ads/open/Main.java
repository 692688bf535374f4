/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open;

import android.os.Handler;
import android.os.Looper;

/** Delivers the stand-in's callbacks on the main thread, after the call that asked for them. */
public final class Main {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Main() {}

    public static void post(Runnable r) { HANDLER.post(r); }
}
