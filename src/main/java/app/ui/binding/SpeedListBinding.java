/*
 * Binds a list layout that has no variables. mapBindings fills four slots, the content
 * LinearLayout and the RecyclerView go to RecyclerListBinding, and the tag of the root
 * LinearLayout is cleared. tvSpeed is mapped but not kept. invalidateAll sets the flag to 1 and
 * executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class SpeedListBinding extends RecyclerListBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.tvSpeed, 2);
        sViewsWithIds.put(R.id.rvMain, 3);
    }

    public SpeedListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SpeedListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is llContent and slot 3 is rvMain; slot 2 is not passed up.
        super(bindingComponent, root, (LinearLayout) bindings[1],
                (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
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
        return false;
    }
}
