/*
 * Base for targets that draw into an ImageView. Subclasses only put a resource into the view, and
 * this class handles placeholders and Animatable resources. Every placeholder path first calls
 * setResource(null), then drops the tracked animation, then sets the placeholder drawable, so the
 * placeholder is the last thing drawn. The animatable field links onResourceReady with onStart,
 * onStop and onLoadCleared, which start or stop whatever animation is current.
 */
package app.image.target;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    /**
     * Set only when the shown resource implements Animatable and null otherwise, so the lifecycle
     * calls do nothing for still images.
     */
    public Animatable animatable;

    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        super.onLoadCleared(drawable);
        // Stops a running animation before its resource is dropped, so it does not keep running
        // after the view is cleared.
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    @Override
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final void onResourceReady(Z resource, bn.d_2<? super Z> transition) {
        // If the transition is null or its a call returns false, the resource is set here.
        // Otherwise setResource is skipped, but an Animatable resource is still tracked and
        // started.
        if (transition == null || !transition.a(resource, this)) {
            setResource(resource);
            if (resource instanceof Animatable) {
                Animatable animatable = (Animatable) resource;
                this.animatable = animatable;
                animatable.start();
                return;
            }
            this.animatable = null;
            return;
        }
        if (resource instanceof Animatable) {
            Animatable animatable2 = (Animatable) resource;
            this.animatable = animatable2;
            animatable2.start();
            return;
        }
        this.animatable = null;
    }

    @Override
    public final void showPlaceholder(Drawable drawable) {
        setResource(null);
        this.animatable = null;
        ((ImageView) this.view).setImageDrawable(drawable);
    }

    public abstract void setResource(Z resource);
}
