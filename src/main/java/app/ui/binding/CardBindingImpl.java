/*
 * Rounds the corners of the card's text view the first time bindings run after construction, and
 * again after any later invalidateAll. The constructor tags the root view with this binding and
 * calls invalidateAll, which sets the one dirty bit and asks for a rebind. executeBindings clears
 * the flags under the lock and gives tvView a radius of 10 when bit 1 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;
import instagram.video.downloader.story.saver.ig.R;

public final class CardBindingImpl extends CardBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public CardBindingImpl(DataBindingComponent dataBindingComponent, View view, CardView cardView, TextView textView) {
        super(dataBindingComponent, view, cardView, textView);
        // The root is tagged before invalidateAll requests the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock keeps a concurrent invalidateAll from being lost;
        // its bit is applied in this pass or the next.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The constructor sets bit 1 through invalidateAll, so the first pass applies the outline.
        if ((1L & dirtyFlags) != 0L) {
            ViewOutlinesKt.setCornerRadiusOutline(this.tvView, 10, null, null, null, null);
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

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.contentView, 2);
    }
}
