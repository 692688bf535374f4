/*
 * Binds the toolbar layout. The public constructor has BindingBase.mapBindings collect the views
 * into an array, and the private constructors cast each slot and hand the views to
 * BrowserToolbarBinding. A dirty-flag long, read and written only while synchronized on this,
 * records pending work: invalidateAll sets it and requests a rebind, and executeBindings clears it
 * and rounds the tools layout's corners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

public final class BrowserToolbarBindingImpl extends BrowserToolbarBinding {

    /**
     * Slots 0 and 1 have no id entry here, yet the constructor still reads them as the root
     * ConstraintLayout and the tools LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    // View ids and their slot in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.flContainer, 2);
        sViewsWithIds.put(R.id.ivPrevious, 3);
        sViewsWithIds.put(R.id.ivNext, 4);
        sViewsWithIds.put(R.id.ivHome, 5);
        sViewsWithIds.put(R.id.ivRefresh, 6);
        sViewsWithIds.put(R.id.ivClose, 7);
        sViewsWithIds.put(R.id.llToolsPackUp, 8);
    }

    public BrowserToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the array length, covering slot 0 plus slots 1 to 8.
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private BrowserToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        this(bindingComponent, root, objects, (FrameLayout) objects[2], (AppCompatImageView) objects[7], (AppCompatImageView) objects[5], (AppCompatImageView) objects[4], (AppCompatImageView) objects[3], (AppCompatImageView) objects[6], (LinearLayout) objects[1], (LinearLayout) objects[8]);
    }

    private BrowserToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects, FrameLayout flContainer, AppCompatImageView ivClose, AppCompatImageView ivHome, AppCompatImageView ivNext, AppCompatImageView ivPrevious, AppCompatImageView ivRefresh, LinearLayout llTools, LinearLayout llToolsPackUp) {
        super(bindingComponent, root, flContainer, ivClose, ivHome, ivNext, ivPrevious, ivRefresh, llTools, llToolsPackUp);
        // This reads the field that the super call has just set, so it must come after that call.
        this.toolsLayout.setTag(null);
        ((ConstraintLayout) objects[0]).setTag(null);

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
            // Flags are copied and reset inside one lock, so an invalidateAll that arrives after
            // this point leaves a new pending bit instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // The starting value -1 has every bit set, so it passes this test; after invalidateAll the
        // value is 1, and 1 & 1 is nonzero.
        if ((dirtyFlags & 1) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline(this.toolsLayout, 19, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, final Object variableValue) {
        // No variable id is recognised, so every call returns false and changes nothing.
        boolean variableSet = false;
        return variableSet;
    }
}
