/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.nativead.api;

import android.view.View;
import com.brilano.sdk.core.api.ATAdRevenueListener;

public abstract class NativeAd {
    public abstract void setNativeEventListener(ATNativeEventListener listener);

    public abstract void setAdRevenueListener(ATAdRevenueListener listener);

    public abstract ATNativeMaterial getAdMaterial();

    public abstract void renderAdContainer(ATNativeView view, View content);

    public abstract void prepare(ATNativeView view, ATNativePrepareInfo info);

    public abstract void destory();
}
