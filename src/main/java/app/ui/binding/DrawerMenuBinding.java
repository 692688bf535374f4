/*
 * Concrete binding for the drawer menu. Its constructor maps the layout into a 28-slot array,
 * passes the header, row layouts and dividers up to DrawerLayoutBinding, clears tags, registers
 * the root and invalidates itself. On a rebind with the lowest dirty bit set, executeBindings
 * clips the header and both dividers to their outlines.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import instagram.video.downloader.story.saver.ig.R;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;
import app.ui.outline.ViewOutlinesKt;

public final class DrawerMenuBinding extends DrawerLayoutBinding {

    /**
     * Slots 4 to 27 hold id-matched views in threes (row, icon, text) for each drawer entry. Slots
     * 0 to 3 are not keyed here and are read by position: 0 is the root FrameLayout, 1
     * dividerBottom, 2 headerView and 3 dividerTop.
     */
    public static final SparseIntArray VIEW_INDEX_MAP;

    static {
        VIEW_INDEX_MAP = new SparseIntArray();
        VIEW_INDEX_MAP.put(R.id.llFloatingDownload, 4);
        VIEW_INDEX_MAP.put(R.id.ivFloatingDownload, 5);
        VIEW_INDEX_MAP.put(R.id.tvFloatingDownload, 6);
        VIEW_INDEX_MAP.put(R.id.llSearchDownload, 7);
        VIEW_INDEX_MAP.put(R.id.ivSearchDownload, 8);
        VIEW_INDEX_MAP.put(R.id.tvSearchDownload, 9);
        VIEW_INDEX_MAP.put(R.id.llBatchDownload, 10);
        VIEW_INDEX_MAP.put(R.id.ivBatchDownload, 11);
        VIEW_INDEX_MAP.put(R.id.tvBatchDownload, 12);
        VIEW_INDEX_MAP.put(R.id.llBrowserDownload, 13);
        VIEW_INDEX_MAP.put(R.id.ivBrowserDownload, 14);
        VIEW_INDEX_MAP.put(R.id.tvBrowserDownload, 15);
        VIEW_INDEX_MAP.put(R.id.llIgCollection, 16);
        VIEW_INDEX_MAP.put(R.id.ivIgCollection, 17);
        VIEW_INDEX_MAP.put(R.id.tvIgCollection, 18);
        VIEW_INDEX_MAP.put(R.id.llSettings, 19);
        VIEW_INDEX_MAP.put(R.id.ivSettings, 20);
        VIEW_INDEX_MAP.put(R.id.tvSettings, 21);
        VIEW_INDEX_MAP.put(R.id.llActivity, 22);
        VIEW_INDEX_MAP.put(R.id.ivActivity, 23);
        VIEW_INDEX_MAP.put(R.id.tvActivity, 24);
        VIEW_INDEX_MAP.put(R.id.llRecommend, 25);
        VIEW_INDEX_MAP.put(R.id.ivRecommend, 26);
        VIEW_INDEX_MAP.put(R.id.tvRecommend, 27);
    }

    public final FrameLayout rootFrame;

    public long dirtyFlags = -1;

    public DrawerMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, BindingBase.mapBindings(bindingComponent, root, 28, null, VIEW_INDEX_MAP));
    }

    // receives the views mapped from the layout
    private DrawerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Row slots go up in the super constructor's alphabetical order: 22 activity, 10 batch, 13
        // browser, 4 floating, 16 igCollection, 25 recommend, 7 search, 19 settings.
        super(
                bindingComponent, root, (View) bindings[2],
                (LinearLayout) bindings[22], (LinearLayout) bindings[10], (LinearLayout) bindings[13],
                (LinearLayout) bindings[4], (LinearLayout) bindings[16], (LinearLayout) bindings[25],
                (LinearLayout) bindings[7], (LinearLayout) bindings[19], (View) bindings[3],
                (View) bindings[1]
        );
        // Tags are cleared on the four views taken from slots 0 to 3 once mapping is done.
        this.headerView.setTag(null);
        rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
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
        // Flags are copied and cleared under the lock, then used outside it. An invalidateAll
        // arriving during the work sets the flag again and requests another rebind instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both the initial -1 and the 1 set by invalidateAll have bit 0 set (-1 & 1 == 1). So
        // clipping runs on the first rebind and after every invalidation.
        if ((dirtyFlags & 1) != 0) {
            {
                ViewOutlinesKt.clipToOutline(this.headerView);
            }
            {
                ViewOutlinesKt.clipToOutline(this.dividerTop);
            }
            {
                ViewOutlinesKt.clipToOutline(this.dividerBottom);
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

}
