/*
 * Binds a layout with a message text, a checkbox row and cancel and delete texts, and passes the
 * checkbox, its row and the two texts to CheckableItemBinding. BindingBase.mapBindings collects
 * six slots, and slot 0, the root ConstraintLayout, is kept in a field of its own. invalidateAll
 * sets bit 1 and requests a rebind; executeBindings takes and clears the flags and, when that bit
 * is set, gives the root corners of radius 16.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

public final class DeleteFileDialogBinding extends CheckableItemBinding {

    /**
     * Maps five ids to slots 1 to 5; slot 0 has no entry and is read as the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    /**
     * Slot 0 of the mapped array and the only view that executeBindings changes.
     */
    public final ConstraintLayout root;

    // View ids and their slot in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.tvMessage, 1);
        sViewsWithIds.put(R.id.clDeleteFile, 2);
        sViewsWithIds.put(R.id.cbDeleteFile, 3);
        sViewsWithIds.put(R.id.tvCancel, 4);
        sViewsWithIds.put(R.id.tvDelete, 5);
    }

    public DeleteFileDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DeleteFileDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots follow the id table: 3 is the checkbox, 2 its row, 4 cancel and 5 delete.
        this(bindingComponent, root, objects, (AppCompatCheckBox) objects[3], (ConstraintLayout) objects[2], (AppCompatTextView) objects[4], (AppCompatTextView) objects[5]);
    }

    private DeleteFileDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects, AppCompatCheckBox cb, ConstraintLayout cl, AppCompatTextView tvCancel, AppCompatTextView tvDelete) {
        super(bindingComponent, root, cb, cl, tvCancel, tvDelete);
        AppCompatTextView tvMessage = (AppCompatTextView) objects[1];

        // Assigned after the super call, which does not receive it, and before invalidateAll marks
        // the outline as pending.
        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);

        bindRootView(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return !(mDirtyFlags == 0);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // -1 from construction or 1 from invalidateAll passes this test; 0 after a finished run
        // skips it.
        if ((dirtyFlags & 1) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline(root, 16, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, final Object variableValue) {
        boolean variableSet = false;

        return variableSet;
    }
}
