/*
 * Holds the views of an ads-removal offer as public final fields: a count-down frame, the root
 * ConstraintLayout, a divider, a frame around the flipper, the valid-time, count-down and price
 * texts, and the CustomFlipperView. The constructor takes fourteen views after the root but keeps
 * eight of them. For example, flParent becomes rootLayout and tvAutoRenewPrice becomes priceText.
 * inflate builds an instance from R.layout.remove_ads.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.advert.view.CustomFlipperView;
import selnevia.instagram.video.downloader.photo.view.view.CountDownView;

public abstract class RemoveAdsBinding extends BindingBase {

    public static final int DEFAULT_FLAGS = 0;
    public final FrameLayout countDownFrame;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final FrameLayout flipperContainer;
    public final TextView validTimeText;
    public final TextView countDownText;
    public final TextView priceText;
    public final CustomFlipperView viewFlipper;

    /**
     * flParent is a ConstraintLayout stored as rootLayout, while flParent2 is a FrameLayout stored
     * as flipperContainer; the similar names hide different types and roles.
     */
    public RemoveAdsBinding(DataBindingComponent bindingComponent, View root, FrameLayout flCountDown, ConstraintLayout flParent, View dividerLine, FrameLayout flParent2, ImageView ivLimitBg, TextView tvRemoveAllAds, CountDownView tvView, TextView tvSkuInfo, TextView tvDiscount, TextView tvValidTime, TextView tvCountDown, TextView tvFirstYearPrice, TextView tvAutoRenewPrice, CustomFlipperView viewFlipper) {
        super(root, DEFAULT_FLAGS, bindingComponent);
        this.countDownFrame = flCountDown;
        this.rootLayout = flParent;
        this.dividerView = dividerLine;
        this.flipperContainer = flParent2;
        this.validTimeText = tvValidTime;
        this.countDownText = tvCountDown;
        this.priceText = tvAutoRenewPrice;
        this.viewFlipper = viewFlipper;
    }

    /**
     * Passes parent and attachToParent straight through to inflateInternal with DataBindingUtil's
     * default component.
     */
    public static RemoveAdsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.remove_ads, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
