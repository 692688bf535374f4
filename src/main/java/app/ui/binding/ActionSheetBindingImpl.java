/*
 * Applies rounded-corner outlines to the action sheet's root layout and caption when its dirty
 * flag calls for it. invalidateAll sets the single dirty bit and requests a rebind.
 * executeBindings later reads and clears the flags under the object's lock, then calls
 * setCornerRadiusOutline on the two views if bit 1 was set. hasPendingBindings reports whether any
 * flag is still set, and setVariable accepts no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;
import instagram.video.downloader.story.saver.ig.R;

public final class ActionSheetBindingImpl extends ActionSheetBindingBase
{
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.ivAvatar, 3);
        sViewsWithIds.put(R.id.tvUsername, 4);
        sViewsWithIds.put(R.id.tvCaption, 5);
        sViewsWithIds.put(R.id.viewDivider, 6);
        sViewsWithIds.put(R.id.llOperation, 7);
        sViewsWithIds.put(R.id.tvDownloadLabel, 8);
        sViewsWithIds.put(R.id.tvOperation, 9);
        sViewsWithIds.put(R.id.rvMain, 10);
        sViewsWithIds.put(R.id.tvDeleteDesc, 11);
    }

    public ActionSheetBindingImpl(DataBindingComponent dataBindingComponent, View view, ConstraintLayout rootLayout, ShapeableImageView ivAvatar, AppCompatImageView ivClose, RecyclerView rvMain, AppCompatTextView tvUsername, TextView tvCaption, TextView tvDownloadLabel, AppCompatTextView tvOperation, AppCompatTextView tvDeleteDesc, View viewDivider) {
        super(dataBindingComponent, view, rootLayout, ivAvatar, ivClose, rvMain, tvUsername, tvCaption, tvDownloadLabel, tvOperation, tvDeleteDesc, viewDivider);
    }

    @Override
    public void executeBindings() {
        final Integer n = 24;
        final long dirtyFlags;
        // The snapshot and the reset happen in one synchronized block. A bit that invalidateAll
        // sets on another thread is therefore either seen by this pass or survives for the next
        // one. It cannot fall between the read and the clear.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((1L & dirtyFlags) != 0x0L) {
            // The root gets 24 in the second and third corner arguments and null in the rest,
            // while the caption below gets 12 in the first argument only. What each position means
            // is decided by setCornerRadiusOutline.
            ViewOutlinesKt.setCornerRadiusOutline(this.rootLayout, null, n, n, null, null);
            ViewOutlinesKt.setCornerRadiusOutline(this.tvCaption, 12, null, null, null, null);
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
     * Returns false for every id, because this binding declares no variables to set.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
