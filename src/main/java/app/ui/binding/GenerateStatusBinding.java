/*
 * Concrete binding for the generating-tips layout. It passes a lottie animation view, two image
 * views and two text views to ViewAigcGeneratingTipsBinding and tracks one dirty bit. It gets its
 * views directly from the caller rather than from mapBindings.
 */
package app.ui.binding;

import app.databinding.ViewAigcGeneratingTipsBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class GenerateStatusBinding extends ViewAigcGeneratingTipsBinding {
    public long dirtyFlags;
    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    /**
     * This constructor does not call invalidateAll, so dirtyFlags keeps Java's default 0 and
     * hasPendingBindings is false until a caller invalidates.
     */
    public GenerateStatusBinding(DataBindingComponent dataBindingComponent, View view, LottieAnimationView lottieAnimationView, ImageView imageView, ImageView imageView2, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, lottieAnimationView, imageView, imageView2, textView, textView2);
    }

    static {
        idToViewIndex.put(R.id.iv_generate_success, 1);
        idToViewIndex.put(R.id.anim_generate_ing, 2);
        idToViewIndex.put(R.id.tv_generate_title, 3);
        idToViewIndex.put(R.id.tv_generate_sub_title, 4);
        idToViewIndex.put(R.id.iv_generate_right_arrow, 5);
    }

    @Override // app.databinding.flow.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.databinding.flow.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // app.databinding.flow.BindingBase
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; the views keep whatever the caller last set on them.
            this.dirtyFlags = 0L;
        }
    }

    @Override // app.databinding.flow.BindingBase
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
