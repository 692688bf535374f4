/*
 * Concrete binding for the home premium section that receives its fourteen views directly and
 * passes them to PremiumBindingBase. Its one task at bind time is to round the ad container:
 * invalidateAll sets bit 1, and the next executeBindings sees the bit and calls
 * setCornerRadiusOutline on adContainer with 8 and four nulls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import instagram.video.downloader.story.saver.ig.R;

import app.databinding.flow.DataBindingComponent;

import app.ui.outline.ViewOutlinesKt;

import selnevia.instagram.video.downloader.photo.advert.view.HomePremiumCardView;

public final class HomePremiumBinding extends PremiumBindingBase {
    public long dirtyFlags;
    public static final SparseIntArray idToViewIndex = new SparseIntArray();

    /**
     * The constructor neither sets dirtyFlags nor calls invalidateAll, so the flags start at
     * Java's default 0 and the outline is not applied until a caller invalidates.
     */
    public HomePremiumBinding(DataBindingComponent dataBindingComponent, View view, BannerAdContainer bannerAdContainer, LinearLayout linearLayout, ConstraintLayout constraintLayout, FrameLayout frameLayout, AppCompatImageView appCompatImageView, FrameLayout frameLayout2, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2, AppCompatTextView appCompatTextView, View view2, HomePremiumCardView homePremiumCardView, View view3) {
        super(dataBindingComponent, view, bannerAdContainer, linearLayout, constraintLayout, frameLayout, appCompatImageView, frameLayout2, linearLayout2, linearLayout3, textView, textView2, appCompatTextView, view2, homePremiumCardView, view3);
    }

    static {
        // Indexes run from 2 to 19, eighteen ids in all, and no entry uses index 1.
        idToViewIndex.put(R.id.llPremium, 2);
        idToViewIndex.put(R.id.clPremium, 3);
        idToViewIndex.put(R.id.ivPremium, 4);
        idToViewIndex.put(R.id.llVip, 5);
        idToViewIndex.put(R.id.tvGetPremium, 6);
        idToViewIndex.put(R.id.tvPremiumDesc, 7);
        idToViewIndex.put(R.id.llNotVip, 8);
        idToViewIndex.put(R.id.ivArrowRight, 9);
        idToViewIndex.put(R.id.tvUpgradeVip, 10);
        idToViewIndex.put(R.id.scaleFrameLayout, 11);
        idToViewIndex.put(R.id.viewNotVip, 12);
        idToViewIndex.put(R.id.clTools, 13);
        idToViewIndex.put(R.id.llActivity, 14);
        idToViewIndex.put(R.id.tvActivity, 15);
        idToViewIndex.put(R.id.viewActivityRedDot, 16);
        idToViewIndex.put(R.id.flRecommend, 17);
        idToViewIndex.put(R.id.tvRecommend, 18);
        idToViewIndex.put(R.id.viewRecommendRedDot, 19);
    }

    @Override // app.databinding.flow.BindingBase
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // app.databinding.flow.BindingBase
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // app.databinding.flow.BindingBase
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are read and cleared under one lock. A concurrent invalidateAll therefore
            // either lands before the read and is applied now, or lands after it and leaves bit 1
            // set for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // For example, after invalidateAll j is 1, 1 & 1 is 1, and the outline is set; a second
        // executeBindings with no new invalidate sees 0 and skips it.
        if ((j & 1) != 0) {
            ViewOutlinesKt.setCornerRadiusOutline(this.adContainer, 8, null, null, null, null);
        }
    }

    @Override // app.databinding.flow.BindingBase
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
