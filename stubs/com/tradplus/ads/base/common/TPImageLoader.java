/* Stand-in for the TradPlus ad SDK (com.tradplusad:tradplus), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.tradplus.ads.base.common;

import android.widget.ImageView;

public class TPImageLoader {
    private static final TPImageLoader INSTANCE = new TPImageLoader();

    public static TPImageLoader getInstance() { return INSTANCE; }

    /** Nothing to load: the stand-in serves no ad images. */
    public void loadImage(ImageView view, String url) {}
}
