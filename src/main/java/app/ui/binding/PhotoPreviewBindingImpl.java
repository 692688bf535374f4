/*
 * Collects the preview layout's views into a ten-slot array and passes them, cast by slot, to
 * PhotoPreviewBinding. Slot 0 is the root ConstraintLayout, and slots 1 to 3, which have no id
 * entry, are the three labels. The dirty flags use bit 2: invalidateAll sets 2, and
 * executeBindings tests flags & 2 before rounding the three labels with radius 12.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;

import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.playcontrol.PlayerView;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public final class PhotoPreviewBindingImpl extends PhotoPreviewBinding {

    /**
     * Only slots 4 to 9 have id entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, bit 2 included, so hasPendingBindings is true from construction.
     */
    public long mDirtyFlags = -1;

    // View ids and their slot in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.previewPhoto, 4);
        sViewsWithIds.put(R.id.previewVideo, 5);
        sViewsWithIds.put(R.id.ivBack, 6);
        sViewsWithIds.put(R.id.llSetBtn, 7);
        sViewsWithIds.put(R.id.llSetWallpaper, 8);
        sViewsWithIds.put(R.id.tabSelect, 9);
    }

    public PhotoPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PhotoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The order matches the super constructor: back 6, set 7, wallpaper 8, photo 4, video 5,
        // tabs 9, then labels 1, 2 and 3.
        this(bindingComponent, root, objects, (RtlCompatImageView) objects[6], (LinearLayout) objects[7], (LinearLayout) objects[8], (PhotoView) objects[4], (PlayerView) objects[5], (TabLayout) objects[9], (TextView) objects[1], (TextView) objects[2], (TextView) objects[3]);
    }

    private PhotoPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects, RtlCompatImageView ivBack, LinearLayout llSet, LinearLayout llSetWallpaper, PhotoView photo, PlayerView video, TabLayout tab, TextView t1, TextView t2, TextView t3) {
        super(bindingComponent, root, ivBack, llSet, llSetWallpaper, photo, video, tab, t1, t2, t3);

        ((ConstraintLayout) objects[0]).setTag(null);
        // The labels are read from the fields that the super call just set, so these lines must
        // come after it.
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.tertiaryLabel.setTag(null);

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
        long flags;
        synchronized(this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With flags 2, 2 & 2 is 2 and the outlines run; a value of 1 would give 0 and change
        // nothing, so invalidateAll and this test must use the same bit.
        if ((flags & 2) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline(this.primaryLabel, 12, null, null, null, null);
            ViewOutlinesKt.setCornerRadiusOutline(this.secondaryLabel, 12, null, null, null, null);
            ViewOutlinesKt.setCornerRadiusOutline(this.tertiaryLabel, 12, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the same bit that executeBindings tests.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, final Object variableValue) {
        boolean variableSet = false;

        return variableSet;
    }
}
