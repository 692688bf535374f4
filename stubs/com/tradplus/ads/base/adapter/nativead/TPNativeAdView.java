/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.base.adapter.nativead;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Every getter returns null, since no ad ever loads; TradPlus returns the loaded ad's assets.
 */
public class TPNativeAdView {
    public String getTitle() { return null; }

    public String getSubTitle() { return null; }

    public String getCallToAction() { return null; }

    public Drawable getIconImage() { return null; }

    public String getIconImageUrl() { return null; }

    public Drawable getMainImage() { return null; }

    public String getMainImageUrl() { return null; }

    public View getMediaView() { return null; }

    public View getIconView() { return null; }
}
