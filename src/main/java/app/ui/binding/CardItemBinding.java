/*
 * Card item binding whose only work is tracking one dirty flag. invalidateAll sets the flag to 1
 * and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is still set. The constructor only forwards the component,
 * root view and card view to CardBaseBinding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import app.databinding.flow.DataBindingComponent;
import instagram.video.downloader.story.saver.ig.R;

public final class CardItemBinding extends CardBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public CardItemBinding(DataBindingComponent dataBindingComponent, View view, CardView cardView) {
        super(dataBindingComponent, view, cardView);
    }

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // contentView maps to index 1 and tvView to index 2.
        sparseIntArray.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.tvView, 2);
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
     * No variables exist, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
