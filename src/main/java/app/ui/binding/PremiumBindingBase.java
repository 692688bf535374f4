/*
 * Holds references to the views of a premium card layout as fields. These include price,
 * description and call-to-action texts, a banner ad container and frame, an icon, and a
 * HomePremiumCardView. The constructor only stores each view and passes the root, 0 and the
 * DataBindingComponent to BindingBase. Nothing is bound or observed here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import selnevia.instagram.video.downloader.photo.advert.view.HomePremiumCardView;

public abstract class PremiumBindingBase extends BindingBase
{
    public static final int sBindingVersion;
    public final BannerAdContainer adContainer;
    public final LinearLayout llTitle;
    public final ConstraintLayout clRoot;
    public final FrameLayout flIcon;
    public final AppCompatImageView ivIcon;
    public final FrameLayout flBanner;
    public final LinearLayout llActions;
    public final LinearLayout llPrice;
    public final TextView tvPrice;
    public final TextView tvDesc;
    public final AppCompatTextView tvCta;
    public final View viewBackground;
    public final HomePremiumCardView premiumCardView;
    public final View viewDivider;

    /**
     * Fourteen views follow the root, in the same order as the fields. Several share a type:
     * flIcon and flBanner are FrameLayout, llTitle, llActions and llPrice are LinearLayout,
     * tvPrice and tvDesc are TextView, and viewBackground and viewDivider are View. A swapped
     * argument among these compiles without error and stores a view in the wrong field.
     */
    public PremiumBindingBase(DataBindingComponent dataBindingComponent, final View view, final BannerAdContainer adContainer, final LinearLayout llTitle, final ConstraintLayout clRoot, final FrameLayout flIcon, final AppCompatImageView ivIcon, final FrameLayout flBanner, final LinearLayout llActions, final LinearLayout llPrice, final TextView tvPrice, final TextView tvDesc, final AppCompatTextView tvCta, final View viewBackground, final HomePremiumCardView premiumCardView, final View viewDivider) {
        super(view, 0, dataBindingComponent);
        this.adContainer = adContainer;
        this.llTitle = llTitle;
        this.clRoot = clRoot;
        this.flIcon = flIcon;
        this.ivIcon = ivIcon;
        this.flBanner = flBanner;
        this.llActions = llActions;
        this.llPrice = llPrice;
        this.tvPrice = tvPrice;
        this.tvDesc = tvDesc;
        this.tvCta = tvCta;
        this.viewBackground = viewBackground;
        this.premiumCardView = premiumCardView;
        this.viewDivider = viewDivider;
    }

    static {
        sBindingVersion = 0;
    }
}
