/*
 * Concrete binding for a layout whose only bound view is a ComposeView. It has no variables or
 * expressions, so the dirty-flag methods only record whether a rebind was requested.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import app.databinding.flow.DataBindingComponent;

public final class ComposeHostBinding extends ComposeLayoutBinding {

    public long dirtyFlags;

    public ComposeHostBinding(DataBindingComponent bindingComponent, View root, ComposeView composeView) {
        super(bindingComponent, root, composeView);
    }

    @Override
    public final void invalidateAll() {
        // The flag is set before requestRebind so the scheduled rebind sees pending work.
        // dirtyFlags starts at 0 here, so nothing is pending before the first invalidateAll.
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
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
