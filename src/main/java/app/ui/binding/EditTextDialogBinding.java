/*
 * Binds a layout with a title, an error tip, an edit field and OK and cancel texts. It maps all
 * six slots inside its one constructor instead of through chained constructors, and it declares no
 * view fields of its own. The shared dirty-flag protocol applies, but executeBindings applies
 * nothing to the views and only clears the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class EditTextDialogBinding extends ViewBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    // View ids and their slot in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvErrorTip, 2);
        sViewsWithIds.put(R.id.etContent, 3);
        sViewsWithIds.put(R.id.tvOK, 4);
        sViewsWithIds.put(R.id.tvCancel, 5);
    }

    public EditTextDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(root, 0, bindingComponent);
        // Six slots: 0 is the root RelativeLayout, and 1 to 5 follow the id table.
        Object[] objects = BindingBase.mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        EditText etContent = (EditText) objects[3];
        TextView tvCancel = (TextView) objects[5];
        TextView tvErrorTip = (TextView) objects[2];
        TextView tvOK = (TextView) objects[4];
        TextView tvTitle = (TextView) objects[1];

        ((RelativeLayout) objects[0]).setTag(null);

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
        // With nothing bound, a rebind only resets the flags, so hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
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
        // No variable id is accepted, so every call returns false.
        boolean variableSet = false;

        return variableSet;
    }
}
