/*
 * The constructor maps the root and eleven ids into twelve slots, clears the tag of the root
 * ConstraintLayout and marks the binding dirty. The back icon, the action icons, the extract views
 * and the tips text are looked up but not held by this class. executeBindings has nothing to apply
 * and only resets mDirtyFlags, which hasPendingBindings and invalidateAll share under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

/**
 * Share menu binding with no variables. Of its eleven ids, only the valbeFen container is handed
 * to the superclass.
 */
public final class ShareMenuBinding extends ContainerBinding2 {

    /**
     * Slot numbers run from ivBack in slot 1 to valbeFen in slot 11.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.clMore, 2);
        sViewsWithIds.put(R.id.ivRepost, 3);
        sViewsWithIds.put(R.id.ivShare, 4);
        sViewsWithIds.put(R.id.ivCopyAll, 5);
        sViewsWithIds.put(R.id.ivCopyHashTag, 6);
        sViewsWithIds.put(R.id.ivViewOnInstagram, 7);
        sViewsWithIds.put(R.id.ivExtract, 8);
        sViewsWithIds.put(R.id.sp_extract, 9);
        sViewsWithIds.put(R.id.tvExtractTips, 10);
        sViewsWithIds.put(R.id.valbeFen, 11);
    }

    public ShareMenuBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots cover index 0 for the root and the ids in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ShareMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 11 must be the valbeFen FrameLayout, or the cast throws ClassCastException.
        super(bindingComponent, root, (FrameLayout) bindings[11]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flags to 1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Always false, whatever the id.
        return false;
    }
}
