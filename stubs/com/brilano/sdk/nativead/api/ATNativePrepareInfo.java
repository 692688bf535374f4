/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.nativead.api;

import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private View titleView;
    private View descView;
    private View ctaView;
    private View iconView;
    private View mainImageView;
    private List<View> clickViewList = new ArrayList<>();

    public void setTitleView(View v) { titleView = v; }

    public void setDescView(View v) { descView = v; }

    public void setCtaView(View v) { ctaView = v; }

    public void setIconView(View v) { iconView = v; }

    public void setMainImageView(View v) { mainImageView = v; }

    public void setClickViewList(List<View> views) { clickViewList = views; }

    public List<View> getClickViewList() { return clickViewList; }
}
