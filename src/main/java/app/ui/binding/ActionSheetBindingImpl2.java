/*
 * Concrete binding for a layout with a LinearLayout root, two mapped ids and no variables or
 * expressions. The constructor maps the views, clears the root's tag, sets the root tag and calls
 * invalidateAll, which sets dirtyFlags and requests a rebind. executeBindings only clears the
 * flags again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.flow.DataBindingComponent;

import instagram.video.downloader.story.saver.ig.R;

public final class ActionSheetBindingImpl2 extends ActionSheetBinding {

    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        // Index 0 of the mapped array is left for the LinearLayout root, so these ids take 1 and 2
        // and the constructor asks for 3 slots.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.llDelete, 1);
        sViewIdMap.put(R.id.llLogout, 2);
    }

    /**
     * Non-zero means a rebind is pending; invalidateAll sets it to 1 and only executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1;

    public ActionSheetBindingImpl2(@NonNull DataBindingComponent _bindingComponent, @NonNull View view) {
        super(view, 0, _bindingComponent);
        final Object[] bindings = mapBindings(_bindingComponent, view, 3, null, sViewIdMap);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Called last, after the root is tagged, so the first rebind request comes from a fully
        // built binding; it also replaces the initial -1 with 1.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // No variables exist here, so every id is rejected with false.
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
