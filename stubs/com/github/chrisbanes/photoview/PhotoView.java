// Stand-in for PhotoView (com.github.chrisbanes:PhotoView), which no registry here serves (it is
// published on JitPack only). The app uses it as the image view of its preview pages, inflated from
// layouts and loaded through Glide; this stand-in shows the image without pinch-to-zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * None of PhotoView's zoom, scale or tap-listener methods exist here, and touches reach a plain
 * AppCompatImageView.
 */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
