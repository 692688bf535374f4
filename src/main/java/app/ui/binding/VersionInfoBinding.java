/*
 * Builds the version info binding from an inflated root. mapBindings gathers three views: the root
 * LinearLayout at index 0, tvVersionName at 1 and tvNewVersionTips at 2. The private constructor
 * passes the two texts to TitleBaseBinding, tags the root and calls invalidateAll. executeBindings
 * writes no text to these views and only clears the dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

public final class VersionInfoBinding extends TitleBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public VersionInfoBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 3, null, sViewsWithIds));
    }

    private VersionInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Index 2, tvNewVersionTips, is passed first and index 1, tvVersionName, second, so the
        // argument order does not follow the index order.
        super(dataBindingComponent, view, (AppCompatTextView) mapBindings[2], (TextView) mapBindings[1]);
        // -1 marks all bits dirty until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) mapBindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvVersionName, 1);
        sViewsWithIds.put(R.id.tvNewVersionTips, 2);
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
