/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.core.api;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class ATSDK {
    private static final Map<String, Object> CUSTOM = new HashMap<>();

    private ATSDK() {}

    /** Initialising needs no network here: the listener hears success at once. */
    public static void init(Context context, String appId, String appKey, ATNetworkConfig config, ATSDKInitListener listener) {
        if (listener != null) Main.post(listener::onSuccess);
    }

    public static void initCustomMap(Map<?, ?> map) {
        CUSTOM.clear();
        if (map != null) for (Map.Entry<?, ?> e : map.entrySet()) CUSTOM.put(String.valueOf(e.getKey()), e.getValue());
    }

    public static void setLocalStrategyAssetPath(Context context, String path) {}
}
