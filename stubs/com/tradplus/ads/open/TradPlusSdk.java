/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open;

import android.content.Context;

public class TradPlusSdk {
    public interface TradPlusInitListener {
        void onInitSuccess();
    }

    private static TradPlusInitListener initListener;

    private TradPlusSdk() {}

    public static void setTradPlusInitListener(TradPlusInitListener listener) { initListener = listener; }

    /** Initialising needs no network here: the listener hears success at once. */
    public static void initSdk(Context context, String appId) {
        TradPlusInitListener l = initListener;
        if (l != null) Main.post(l::onInitSuccess);
    }
}
