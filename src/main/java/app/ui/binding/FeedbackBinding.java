/*
 * Builds the feedback form binding from an inflated root. mapBindings collects five views into an
 * array. The private constructor hands the submit button, the two text fields and the progress bar
 * to ExpiredViewModel and keeps the root FrameLayout itself. It then clears the root's tag, tags
 * the root with this binding and calls invalidateAll. executeBindings only clears the dirty flag,
 * because no view values are bound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

public final class FeedbackBinding extends ExpiredViewModel {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final FrameLayout mboundView0;

    public FeedbackBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 5, null, sViewsWithIds));
    }

    private FeedbackBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // The casts follow the index map: 3 is btnSubmit, 1 etDetail, 2 etEmail and 4 progressBar.
        // Changing an id's index in the static block means changing its cast here too.
        super(dataBindingComponent, view, (Button) mapBindings[3], (EditText) mapBindings[1], (EditText) mapBindings[2], (ContentLoadingProgressBar) mapBindings[4]);
        // -1 marks every bit dirty until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        ((FrameLayout) (this.mboundView0 = (FrameLayout) mapBindings[0])).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.etDetail, 1);
        sViewsWithIds.put(R.id.etEmail, 2);
        sViewsWithIds.put(R.id.btnSubmit, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
