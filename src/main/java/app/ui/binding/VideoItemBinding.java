/*
 * Binds one video list item. The public constructor maps 24 id-keyed views into a 25-slot array.
 * The private one passes the download-failed container and the mask view to FrameBaseBinding,
 * clears the root ConstraintLayout's tag, registers the root and invalidates. No variables are
 * accepted, and executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public final class VideoItemBinding extends FrameBaseBinding {

    /**
     * Slots run from the thumbnail container (1) through the tip text (24). Slot 0 is not keyed
     * and holds the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.rlThumbnail, 1);
        VIEW_INDEX_MAP.put(R.id.ivThumbnail, 2);
        VIEW_INDEX_MAP.put(R.id.mask, 3);
        VIEW_INDEX_MAP.put(R.id.label, 4);
        VIEW_INDEX_MAP.put(R.id.downloadFailedContainer, 5);
        VIEW_INDEX_MAP.put(R.id.tvDownloadFailed, 6);
        VIEW_INDEX_MAP.put(R.id.llRetry, 7);
        VIEW_INDEX_MAP.put(R.id.llFeedback, 8);
        VIEW_INDEX_MAP.put(R.id.ivRetry, 9);
        VIEW_INDEX_MAP.put(R.id.progressBar, 10);
        VIEW_INDEX_MAP.put(R.id.loading, 11);
        VIEW_INDEX_MAP.put(R.id.ivError, 12);
        VIEW_INDEX_MAP.put(R.id.clUserName, 13);
        VIEW_INDEX_MAP.put(R.id.tvUsername, 14);
        VIEW_INDEX_MAP.put(R.id.tvCaption, 15);
        VIEW_INDEX_MAP.put(R.id.ivMore, 16);
        VIEW_INDEX_MAP.put(R.id.ivShare, 17);
        VIEW_INDEX_MAP.put(R.id.ivMediaAction, 18);
        VIEW_INDEX_MAP.put(R.id.checkBox, 19);
        VIEW_INDEX_MAP.put(R.id.ivCancel, 20);
        VIEW_INDEX_MAP.put(R.id.tvTotalSize, 21);
        VIEW_INDEX_MAP.put(R.id.clTips, 22);
        VIEW_INDEX_MAP.put(R.id.ivTip, 23);
        VIEW_INDEX_MAP.put(R.id.tvTip, 24);
    }

    /**
     * Starts at -1, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public VideoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 25, null, VIEW_INDEX_MAP));
    }

    // receives the views mapped from the layout
    private VideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is downloadFailedContainer and slot 3 is mask, per VIEW_INDEX_MAP. Renumbering
        // either entry there requires the same change here, or the casts pick the wrong view.
        super(bindingComponent, root, (FrameLayout) bindings[5], (View) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        synchronized (this) {
            this.dirtyFlags = 0;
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
