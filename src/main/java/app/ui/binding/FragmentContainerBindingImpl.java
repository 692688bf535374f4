package app.ui.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.databinding.flow.e_2;

public final class FragmentContainerBindingImpl extends FragmentContainerBinding {

    /**
     * Defaults to 0, unlike the mapped bindings that start at -1. k() therefore reports nothing
     * pending until m() runs.
     */
    public long dirtyFlags;

    public FragmentContainerBindingImpl(e_2 bindingComponent, View root, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, fragmentContainer);
    }

    @Override
    public final void m() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        this.v();
    }

    @Override
    public final boolean k() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void d() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * No variables exist for this layout, so every id returns false.
     */
    @Override
    public final boolean t(int variableId, Object variable) {
        return false;
    }

}
