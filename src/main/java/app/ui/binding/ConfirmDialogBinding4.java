/*
 * Binds a confirm dialog layout that takes no variables. The constructor maps the view tree into
 * seven slots, passes the image, the button row and four text views to ConfirmDialogBindingBase,
 * and marks the binding dirty. executeBindings then gives the image and the root ConstraintLayout
 * rounded outlines once per invalidation. The only state shared by invalidateAll,
 * hasPendingBindings and executeBindings is mDirtyFlags, which is read and written under the
 * instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;

import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

public final class ConfirmDialogBinding4 extends ConfirmDialogBindingBase {

    /**
     * Maps layout ids to slots in the bindings array; slot 0 (the root) and slot 1 (the image)
     * have no entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 1, the
     * only bit executeBindings checks.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.llConfirm, 4);
        sViewsWithIds.put(R.id.tvConfirm, 5);
        sViewsWithIds.put(R.id.tvCancel, 6);
    }

    public ConfirmDialogBinding4(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ConfirmDialogBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1],
                (LinearLayout) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        this.ivImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        long j;
        synchronized (this) {
            // Copying and then clearing the flags inside the lock means a later invalidateAll
            // marks the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the outlines (radius 12 on the image, 16 on the
        // root) are reapplied after each full invalidation; the remaining arguments are left null.
        if ((j & 1) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline(this.ivImage, 12, null, null, null, null);
            ViewOutlinesKt.setCornerRadiusOutline(this.mboundView0, 16, null, null, null, null);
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
        // No variables exist, so every id is rejected.
        return false;
    }
}
