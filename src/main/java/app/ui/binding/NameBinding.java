/*
 * Binding for the name layout whose TextView is passed in directly; it defines no variables and no
 * bound expressions. mDirtyFlags starts at 0, and the constructor neither maps views nor calls
 * invalidateAll, so hasPendingBindings is false until invalidateAll sets the flag, and
 * executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class NameBinding extends NameBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvName is slot 1.
        sViewsWithIds.put(R.id.tvName, 1);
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
        // There are no variables, so every id is rejected.
        return false;
    }

    public NameBinding(DataBindingComponent bindingComponent, View root, TextView tvName) {
        super(bindingComponent, root, tvName);
    }
}
