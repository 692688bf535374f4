/*
 * Concrete binding for a loading placeholder whose root is a FrameLayout. mapBindings fills two
 * slots: the root is kept in flLoading, and the progress bar in slot 1 is only cast. One dirty bit
 * is set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class LoadingBinding extends PlaceholderBindingBase {
    public long dirtyFlags;
    public final FrameLayout flLoading;
    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    public LoadingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 2, null, idToViewIndex));
    }

    private LoadingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // The base gets only the view, 0 and the component; the root FrameLayout is kept in this
        // class's own flLoading field instead.
        super(view, 0, dataBindingComponent);
        this.dirtyFlags = -1;
        // The cast throws ClassCastException if the loadingProgressBar view is not a
        // ContentLoadingProgressBar; the result is not kept.
        ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) objects[1];
        this.flLoading = (FrameLayout) objects[0];
        this.flLoading.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        idToViewIndex.put(R.id.loadingProgressBar, 1);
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
            this.dirtyFlags = 0L;
        }
    }

    @Override // app.databinding.flow.BindingBase
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
