/*
 * Concrete home-screen binding that keeps a nested GenerateStatusBaseBinding (rootContainer) in
 * step with itself. invalidateAll marks bit 2 and invalidates the nested binding, and
 * executeBindings clips outlines on bit 2, then always runs the nested binding's pending work.
 * hasPendingBindings checks both bindings, and setLifecycleOwner passes the owner down. The static
 * block registers one included layout and the id table.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import app.ui.outline.ViewOutlinesKt;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.view.view.HomeNotificationView;

public final class MainActivityBinding extends HomeActivityBinding {
    public static final BindingBase.IncludedLayouts includedLayouts;
    public static final SparseIntArray idToViewIndex;
    public long dirtyFlags;

    public MainActivityBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView, ComposeView compose_top, ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, ComposeView composeView, GenerateStatusBaseBinding generateStatusBaseBinding, ImageView imageView2, ImageView imageView3, ImageView imageView4, ComposeView composeView2, View view2, HomeNotificationView homeNotificationView, LinearLayout linearLayout, RelativeLayout relativeLayout, TextView textView, ViewPager2 viewPager2, View view3, ComposeView composeView3) {
        super(dataBindingComponent, view, imageView, compose_top, constraintLayout, frameLayout, frameLayout2, composeView, generateStatusBaseBinding, imageView2, imageView3, imageView4, composeView2, view2, homeNotificationView, linearLayout, relativeLayout, textView, viewPager2, view3, composeView3);
    }

    static {
        // Only entry 0 of the layouts, indexes and layoutIds arrays is filled, and all three
        // describe the same single include.
        includedLayouts = new BindingBase.IncludedLayouts(23);
        // The download-complete toast layout is included at view index 3 of the root.
        String[] layoutNames = {"view_download_complete_toast"};
        int[] indexes = {3};
        int[] layoutIds = {R.layout.view_download_complete_toast};
        includedLayouts.layouts[0] = layoutNames;
        includedLayouts.indexes[0] = indexes;
        includedLayouts.layoutIds[0] = layoutIds;
        // Ids take slots 4 to 22, above the include's slot 3.
        idToViewIndex = new SparseIntArray();
        idToViewIndex.put(R.id.viewPager, 4);
        idToViewIndex.put(R.id.rlContentView, 5);
        idToViewIndex.put(R.id.rlActionBar, 6);
        idToViewIndex.put(R.id.ivTitle, 7);
        idToViewIndex.put(R.id.flWelfare, 8);
        idToViewIndex.put(R.id.ivWelfare, 9);
        idToViewIndex.put(R.id.ad_free_process_img, 10);
        idToViewIndex.put(R.id.tvHvlaTrialCountdown, 11);
        idToViewIndex.put(R.id.ivNoAds, 12);
        idToViewIndex.put(R.id.llMembership, 13);
        idToViewIndex.put(R.id.ivOpenIns, 14);
        idToViewIndex.put(R.id.clMore, 15);
        idToViewIndex.put(R.id.ivMore, 16);
        idToViewIndex.put(R.id.homeTabContainer, 17);
        idToViewIndex.put(R.id.notificationView, 18);
        idToViewIndex.put(R.id.welfareTopPop, 19);
        idToViewIndex.put(R.id.pageLoading, 20);
        idToViewIndex.put(R.id.mainDialogCompose, 21);
        idToViewIndex.put(R.id.backgroundDownloadTips, 22);
    }

    @Override // app.databinding.flow.BindingBase
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is what invalidateAll sets, so clipping is reapplied to viewDivider and
        // viewOrderCreating after each full invalidate; bit 1 from onFieldChange alone does not
        // trigger it.
        if ((j & 2) != 0) {
            ViewOutlinesKt.clipToOutline(this.viewDivider);
            ViewOutlinesKt.clipToOutline(this.viewOrderCreating);
        }
        // Runs on every call, whatever the flags, so a pending change in the nested status binding
        // is applied even when this binding's own bits are 0.
        this.rootContainer.executePendingBindings();
    }

    @Override // app.databinding.flow.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true under the lock when its own bits are set; only when they are 0 does it
            // ask the nested binding, outside the lock.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.rootContainer.hasPendingBindings();
    }

    @Override // app.databinding.flow.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a bit 1 left by onFieldChange is dropped. The nested
            // binding is invalidated before this binding requests its own rebind.
            this.dirtyFlags = 2;
        }
        this.rootContainer.invalidateAll();
        requestRebind();
    }

    @Override // app.databinding.flow.BindingBase
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        GenerateStatusBaseBinding binding = (GenerateStatusBaseBinding) obj;
        // Only local field 0 counts: it sets bit 1 and returns true, while any other index returns
        // false without marking anything.
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override // app.databinding.flow.BindingBase
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so both follow one lifecycle.
        this.rootContainer.setLifecycleOwner(lifecycleOwner);
    }
}
