/*
 * Binds a dialog layout whose title, message, feedback and OK views are located through
 * VIEW_INDEX_MAP. The public constructor runs mapBindings into a five-slot array. The private one
 * then hands three mapped text views to LabelBaseBinding, clears the root layout's tag, registers
 * the root and marks everything dirty. No variables are accepted, so executeBindings only resets
 * the flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public final class DialogBinding extends LabelBaseBinding {

    /**
     * Maps each view id to its slot in the array filled by mapBindings. Slot 0 is not listed here
     * and holds the root ConstraintLayout.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.tvTitle, 1);
        VIEW_INDEX_MAP.put(R.id.tvMessage, 2);
        VIEW_INDEX_MAP.put(R.id.tvFeedBack, 3);
        VIEW_INDEX_MAP.put(R.id.tvOK, 4);
    }

    /**
     * Starts at -1, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long dirtyFlags = -1;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 5, null, VIEW_INDEX_MAP));
    }

    // receives the views mapped from the layout
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach LabelBaseBinding in the order 3, 2, 4, which VIEW_INDEX_MAP assigns to
        // tvFeedBack, tvMessage and tvOK.
        super(bindingComponent, root, (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4]);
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
        // Returns false for every id, since no variable is handled.
        switch (variableId) {
            default:
                return false;
        }
    }

}
