/*
 * Shows a loaded Drawable in the wrapped ImageView, leaving placeholders, clearing and animation
 * to ImageViewTarget.
 */
package app.image.target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Object resource) {
        // A null resource, sent while clearing or starting a load, passes the cast and empties the
        // view.
        Drawable drawable = (Drawable) resource;
        ((ImageView) this.view).setImageDrawable(drawable);
    }
}
