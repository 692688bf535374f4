/*
 * Gives RemoveAdsBinding a concrete binding that takes views its caller has already resolved,
 * instead of mapping them itself. Bindings follow the shared protocol: invalidateAll sets bit 1
 * and requests a rebind, and executeBindings clears the flags and rounds four views with radii 12,
 * 12, 8 and 14.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.DataBindingComponent;
import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.advert.view.CustomFlipperView;
import selnevia.instagram.video.downloader.photo.view.view.CountDownView;

public final class RemoveAdsBindingImpl extends RemoveAdsBinding {

    /**
     * Maps eleven view ids to slots 5 through 15; slots 0 to 4 have no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, unlike its siblings. So hasPendingBindings reports false until invalidateAll
     * is called, which this constructor does.
     */
    public long mDirtyFlags;

    // View ids and their slot in the mapped bindings array
    static {
        sViewsWithIds.put(R.id.tvRemoveAllAds, 5);
        sViewsWithIds.put(R.id.tvSkuInfo, 6);
        sViewsWithIds.put(R.id.dividerLine, 7);
        sViewsWithIds.put(R.id.viewFlipper, 8);
        sViewsWithIds.put(R.id.ivLimitBg, 9);
        sViewsWithIds.put(R.id.flCountDown, 10);
        sViewsWithIds.put(R.id.tvCountDown, 11);
        sViewsWithIds.put(R.id.tvValidTime, 12);
        sViewsWithIds.put(R.id.tvDiscount, 13);
        sViewsWithIds.put(R.id.tvFirstYearPrice, 14);
        sViewsWithIds.put(R.id.tvAutoRenewPrice, 15);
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

        // After invalidateAll the flags are 1, so 1 & 1 passes and all four outlines are applied
        // in one pass.
        if ((flags & 1) != 0) {
            // Radius 12 goes to the count-down frame and the root, 8 to the valid-time text and 14
            // to the price text, which is the field filled from tvAutoRenewPrice.
            ViewOutlinesKt.setCornerRadiusOutline(this.countDownFrame, 12, null, null, null, null);
            ViewOutlinesKt.setCornerRadiusOutline(this.rootLayout, 12, null, null, null, null);
            ViewOutlinesKt.setCornerRadiusOutline(this.validTimeText, 8, null, null, null, null);
            ViewOutlinesKt.setCornerRadiusOutline(this.priceText, 14, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, final Object variableValue) {
        boolean variableSet = false;
        // No variable id is recognised, so every call returns false.
        return variableSet;
    }

    /**
     * Receives views that are already resolved and forwards all sixteen. It does not clear tags.
     */
    public RemoveAdsBindingImpl(DataBindingComponent bindingComponent, View root, FrameLayout flCountDown, ConstraintLayout flParent, View dividerLine, FrameLayout flParent2, ImageView ivLimitBg, TextView tvRemoveAllAds, CountDownView tvView, TextView tvSkuInfo, TextView tvDiscount, TextView tvValidTime, TextView tvCountDown, TextView tvFirstYearPrice, TextView tvAutoRenewPrice, CustomFlipperView viewFlipper) {
        // Arguments go on in the order RemoveAdsBinding declares them; that constructor keeps only
        // eight of the views.
        super(bindingComponent, root, flCountDown, flParent, dividerLine, flParent2, ivLimitBg, tvRemoveAllAds, tvView, tvSkuInfo, tvDiscount, tvValidTime, tvCountDown, tvFirstYearPrice, tvAutoRenewPrice, viewFlipper);
        // Called with the root before invalidateAll, in the same order the sibling bindings use
        // with bindRootView.
        setRootTag(root);
        invalidateAll();
    }
}
