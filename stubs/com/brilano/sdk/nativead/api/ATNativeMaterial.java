/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.nativead.api;

import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public interface ATNativeMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    String getAdvertiserName();

    ATAdvertiserInfoOperate getAdvertiserInfoOperate();

    View getAdIconView();

    String getIconImageUrl();

    View getAdMediaView(ViewGroup parent);

    List<String> getImageUrlList();

    String getMainImageUrl();

    int getVideoWidth();

    int getVideoHeight();

    int getMainImageWidth();

    int getMainImageHeight();
}
