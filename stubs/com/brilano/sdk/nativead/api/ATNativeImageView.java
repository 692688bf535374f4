/* Stand-in for the mediation ad SDK under com.brilano.sdk (a TopOn-like SDK), which no registry serves: only the members the app calls. It loads no ad; every load reports a failure. */
package com.brilano.sdk.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    private String imageUrl;

    public ATNativeImageView(Context context) { super(context); }

    /** Remembers the address; the stand-in fetches no ad images. */
    public void setImage(String url) { imageUrl = url; }

    public String getImageUrl() { return imageUrl; }
}
