/*
 * Minimal concrete binding with no views or variables. invalidateAll sets its one dirty flag,
 * executeBindings clears it and hasPendingBindings reports it.
 */
package app.ui.binding;

import android.view.View;

public final class CommonBindingImpl extends CommonBindingBase
{
    public long mDirtyFlags;

    public CommonBindingImpl(final View view, final int n, final Object o) {
        super(view, n, o);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after the synchronized block, so the flag is already 1 when the rebind is
        // requested.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return false;
    }
}
