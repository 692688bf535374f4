/*
 * Binds a navigation bar whose previous, next, refresh and home rows are located through
 * VIEW_INDEX_MAP. The public constructor maps five slots. The private one clears the root
 * LinearLayout's tag, registers the root and invalidates itself. The bar takes no variables, so
 * executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import instagram.video.downloader.story.saver.ig.R;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public final class NavBarBinding extends ViewBaseBinding {

    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        // Slots 1 to 4 are keyed by row id. Slot 0 is the root LinearLayout, whose tag the
        // constructor clears.
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.llPrevious, 1);
        VIEW_INDEX_MAP.put(R.id.llNext, 2);
        VIEW_INDEX_MAP.put(R.id.llRefresh, 3);
        VIEW_INDEX_MAP.put(R.id.llHome, 4);
    }

    /**
     * Starts at -1, so the binding reports pending work from construction until executeBindings
     * runs.
     */
    public long dirtyFlags = -1;

    public NavBarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 5, null, VIEW_INDEX_MAP));
    }

    // receives the views mapped from the layout
    private NavBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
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
