/*
 * Binding for a red-dot badge row that receives its LinearLayout, count TextView and dot view
 * directly through the constructor and passes them to TitledRowBinding. It defines no variables or
 * expressions. mDirtyFlags starts at 0 and the constructor does not set it, so hasPendingBindings
 * is false until invalidateAll, and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class RedDotBinding extends TitledRowBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Slots 1 to 3 hold llRedNum, tvRedNum and viewRedDot, the same order as the constructor's
        // view parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llRedNum, 1);
        sViewsWithIds.put(R.id.tvRedNum, 2);
        sViewsWithIds.put(R.id.viewRedDot, 3);
    }

    public RedDotBinding(DataBindingComponent bindingComponent, View root, LinearLayout linearLayout, TextView textView, View view) {
        super(bindingComponent, root, linearLayout, textView, view);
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
