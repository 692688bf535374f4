/*
 * Binds a preview sheet holding a Lottie animation, a close icon and a ComposeView host, which are
 * passed up to LottieBaseBinding from a four-slot mapped array. The root ConstraintLayout is kept
 * as rootLayout. Each rebind with the lowest dirty bit set calls
 * ViewOutlinesKt.setCornerRadiusOutline on it, with the value 24 in two argument positions and
 * null in the rest.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import instagram.video.downloader.story.saver.ig.R;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;
import app.ui.outline.ViewOutlinesKt;

public final class PreviewBinding extends LottieBaseBinding {

    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.lottiePreview, 1);
        VIEW_INDEX_MAP.put(R.id.ivClose, 2);
        VIEW_INDEX_MAP.put(R.id.inflateCompose, 3);
    }

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public PreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 4, null, VIEW_INDEX_MAP));
    }

    // receives the views mapped from the layout
    private PreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach LottieBaseBinding in reverse map order: 3 is the compose host, 2 the close
        // icon and 1 the Lottie view.
        super(bindingComponent, root, (ComposeView) bindings[3], (AppCompatImageView) bindings[2],
                (LottieAnimationView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // invalidate all pending bindings
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        // Boxed once and reused for both non-null arguments of setCornerRadiusOutline below.
        Integer constant24 = 24;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The initial -1 and invalidateAll's 1 both have bit 0 set, so the outline is applied on
        // the first rebind and after every invalidation. A rebind with no pending bit changes
        // nothing.
        if ((dirtyFlags & 1) != 0) {
            {
                ViewOutlinesKt.setCornerRadiusOutline(this.rootLayout, null, constant24, constant24, null, null);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

}
