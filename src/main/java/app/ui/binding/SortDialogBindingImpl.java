/*
 * Builds the sort dialog binding from an inflated root. mapBindings gathers seven views: the root
 * ConstraintLayout at index 0 and six mapped ids at 1 to 6. The private constructor hands four of
 * them to SortDialogBindingBase. It clears the root's tag, tags the root with this binding and
 * calls invalidateAll to set the one dirty bit. executeBindings only clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.view.DownloadSortItemView;

public final class SortDialogBindingImpl extends SortDialogBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public SortDialogBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, BindingBase.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private SortDialogBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] mapBindings) {
        // Indices used: 4 sortSizeItem, 3 sortTimeItem, 6 tvCancel, 5 tvConfirm. tvTitle at 1 and
        // tvGuide at 2 are mapped but kept in no field.
        super(dataBindingComponent, view, (DownloadSortItemView) mapBindings[4], (DownloadSortItemView) mapBindings[3], (AppCompatTextView) mapBindings[6], (AppCompatTextView) mapBindings[5]);
        // -1 marks all bits dirty until invalidateAll below narrows it to 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvGuide, 2);
        sViewsWithIds.put(R.id.sortTimeItem, 3);
        sViewsWithIds.put(R.id.sortSizeItem, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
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

    /**
     * Accepts no variable ids.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
