/*
 * Shows a loaded Bitmap in the wrapped ImageView, leaving placeholders, clearing and animation to
 * ImageViewTarget.
 */
package app.image.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ImageViewBitmapTarget extends ImageViewTarget {
    public ImageViewBitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Object resource) {
        // Null, sent before a placeholder is drawn, passes the cast and clears the bitmap.
        Bitmap bitmap = (Bitmap) resource;
        ((ImageView) this.view).setImageBitmap(bitmap);
    }
}
