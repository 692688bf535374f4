/*
 * Concrete FragmentContainerBinding with no variables or expressions. invalidateAll marks it dirty
 * and requests a rebind, hasPendingBindings reports the flag, and executeBindings just clears it.
 * dirtyFlags starts at 0, so nothing is pending until invalidateAll is called.
 */
package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.databinding.flow.DataBindingComponent;

public final class FragmentContainerBindingImpl extends FragmentContainerBinding {

    public long dirtyFlags;

    public FragmentContainerBindingImpl(DataBindingComponent bindingComponent, View root, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, fragmentContainer);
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
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

}
