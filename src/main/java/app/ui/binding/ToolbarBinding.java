/*
 * Tracks a single dirty bit. invalidateAll sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set. All three read or write mDirtyFlags under
 * the instance lock, so the flag stays consistent across threads.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

/**
 * The title bar of main.xml (the download container's top bar) as a nested binding of
 * {@link MainBinding}: its root is the bar, closeImage its close icon and moreImage its options
 * icon. It binds no variable.
 */
public final class ToolbarBinding extends BindingBase {

    public final AppCompatImageView closeImage;
    public final AppCompatImageView moreImage;

    /** Starts dirty until the first executeBindings, like the generated bindings. */
    public long mDirtyFlags = 1;

    public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView moreImage) {
        // This base constructor takes the root first and the component last, the reverse of the
        // other bindings' super calls.
        super(root, 0, bindingComponent);
        this.closeImage = closeImage;
        this.moreImage = moreImage;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The flag is set inside the lock, but requestRebind runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here apart from clearing the flag, so the next hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
