/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.open.nativead;

import android.view.View;
import android.view.ViewGroup;
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView;
import java.util.ArrayList;
import java.util.List;

public abstract class TPNativeAdRender {
    /** The views the ad answers clicks on. */
    protected final List<View> clickViews = new ArrayList<>();

    public abstract ViewGroup createAdLayoutView();

    public abstract ViewGroup renderAdView(TPNativeAdView nativeAdView);

    public void setImageView(View view, boolean clickable) { register(view, clickable); }

    public void setIconView(View view, boolean clickable) { register(view, clickable); }

    public void setTitleView(View view, boolean clickable) { register(view, clickable); }

    public void setSubTitleView(View view, boolean clickable) { register(view, clickable); }

    public void setCallToActionView(View view, boolean clickable) { register(view, clickable); }

    public List<View> getClickViews() { return clickViews; }

    private void register(View view, boolean clickable) {
        if (view != null && clickable && !clickViews.contains(view)) clickViews.add(view);
    }
}
