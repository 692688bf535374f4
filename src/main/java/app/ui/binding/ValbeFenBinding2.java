/*
 * Binds a two-slot layout whose root ConstraintLayout holds one ScreenValbeFenView, which is
 * handed to ValbeFenBinding. It declares no variables and no view expressions. Its dirty flag,
 * guarded by this object's lock, only records a pending rebind, which executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import instagram.video.downloader.story.saver.ig.R;

import bindingcore.BindingComponent;
import selnevia.instagram.video.downloader.photo.advert.view.ScreenValbeFenView;

public final class ValbeFenBinding2 extends ValbeFenBinding {
    /**
     * Only valbeFenView has an id entry, in slot 1; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.valbeFenView, 1);
    }

    public ValbeFenBinding2(BindingComponent dataBindingComponent, View view) {
        // The count 2 covers the indices 0 and 1 read in the constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, viewIdMap));
    }

    private ValbeFenBinding2(BindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ScreenValbeFenView) bindings[1]);
        // Set before invalidateAll, which narrows it to 1 and requests the first rebind.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        bindRoot(view);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
