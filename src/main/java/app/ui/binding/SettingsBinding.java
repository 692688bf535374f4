/*
 * Binds the speed_menu sheet, where most views are reachable under two field names. One is a
 * generic name set from a constructor argument; the other is assigned the very same object.
 * inflate builds the layout through inflateInternal with the default component. The constructor
 * wires both name sets, plus an optional close button found by id. Because each pair shares one
 * reference, a change made through either name shows through the other.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import androidx.databinding.DataBindingComponent;
import app.databinding.flow.BindingBase;

import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

public abstract class SettingsBinding extends BindingBase {

    public final BannerAdContainer bannerContainer;

    public final FrameLayout contentFrame;

    public final ScreenFrameLayout screenFrame;

    public final LinearLayout footerLayout;

    public final RadioGroup radioGroup;

    public final RadioButton radioFifth;

    public final RadioButton radioFirst;

    public final RadioButton radioFourth;

    public final RadioButton radioSecond;

    public final RadioButton radioThird;

    public final ConstraintLayout rootLayout;

    public final LinearLayout optionsLayout;

    public final View titleDivider;

    public final AppCompatTextView actionText;

    public final View detailDividerFive;

    public final View detailDividerFour;

    public final View detailDividerOne;

    public final View detailDividerThree;

    public final View detailDividerTwo;

    public final TextView detailFive;

    public final TextView detailFour;

    public final TextView detailOne;

    public final TextView detailSix;

    public final TextView detailThree;

    public final TextView detailTwo;

    public final View subtitleDivider;

    public final TextView subtitleText;

    public final View summaryDividerOne;

    public final TextView summaryTextOne;

    public final TextView titleText;

    /**
     * Stored only under this name; no second field is assigned to it.
     */
    public final TextView tvGetFullHD;

    /** The same views under their layout ids (speed_menu), as the preview's more menu reads them. */
    public final LinearLayout llContent;
    public final FrameLayout layoutMenuAd;
    public final LinearLayout getFullHDLayout;
    public final TextView tvCopyAll;
    public final View tvCopyAllLine;
    public final TextView tvCopyHashTag;
    public final AppCompatTextView tvDelete;
    public final TextView tvFeedback;
    public final TextView tvGoWeb;
    public final View tvGoWebLine;
    public final TextView tvLocation;
    public final View tvLocationLine;
    public final TextView tvLoop;
    public final TextView tvRepost;
    public final TextView tvSaveAlbum;
    public final View tvSaveAlbumLine;
    public final View tvSpeedLine;
    /** The sheet's close button (id ivClose), where the layout has one. */
    @androidx.annotation.Nullable
    public final View closeButton;

    /**
     * Thirty-one views arrive by position, mostly as View, TextView or LinearLayout, so a swapped
     * argument compiles. The order also differs from the field declarations; for example,
     * detailFour and detailFive come before detailDividerFour.
     */
    public SettingsBinding(DataBindingComponent bindingComponent, View root, BannerAdContainer bannerContainer, ConstraintLayout rootLayout, LinearLayout optionsLayout, FrameLayout contentFrame, LinearLayout footerLayout, RadioButton radioFirst, RadioButton radioSecond, RadioButton radioThird, RadioButton radioFourth, RadioButton radioFifth, RadioGroup radioGroup, ScreenFrameLayout screenFrame, TextView titleText, View titleDivider, TextView subtitleText, View subtitleDivider, AppCompatTextView actionText, TextView summaryTextOne, View summaryDividerOne, TextView tvGetFullHD, TextView detailOne, View detailDividerOne, TextView detailTwo, View detailDividerTwo, TextView detailThree, View detailDividerThree, TextView detailFour, TextView detailFive, View detailDividerFour, TextView detailSix, View detailDividerFive) {
        super(root, 0, bindingComponent);
        this.bannerContainer = bannerContainer;
        this.rootLayout = rootLayout;
        this.optionsLayout = optionsLayout;
        this.contentFrame = contentFrame;
        this.footerLayout = footerLayout;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.radioThird = radioThird;
        this.radioFourth = radioFourth;
        this.radioFifth = radioFifth;
        this.radioGroup = radioGroup;
        this.screenFrame = screenFrame;
        this.titleText = titleText;
        this.titleDivider = titleDivider;
        this.subtitleText = subtitleText;
        this.subtitleDivider = subtitleDivider;
        this.actionText = actionText;
        this.summaryTextOne = summaryTextOne;
        this.summaryDividerOne = summaryDividerOne;
        this.detailOne = detailOne;
        this.detailDividerOne = detailDividerOne;
        this.detailTwo = detailTwo;
        this.detailDividerTwo = detailDividerTwo;
        this.detailThree = detailThree;
        this.detailDividerThree = detailDividerThree;
        this.detailFour = detailFour;
        this.detailFive = detailFive;
        this.detailDividerFour = detailDividerFour;
        this.detailSix = detailSix;
        this.detailDividerFive = detailDividerFive;
        this.tvGetFullHD = tvGetFullHD;
        // Alias pairs: footerLayout is llContent, contentFrame is layoutMenuAd and optionsLayout
        // is getFullHDLayout. titleText and titleDivider are tvCopyAll and tvCopyAllLine,
        // subtitleText is tvCopyHashTag, actionText is tvDelete and summaryTextOne is tvFeedback.
        // detailOne to detailFive are tvGoWeb, tvLocation, tvLoop, tvRepost and tvSaveAlbum.
        // Dividers One, Two, Four and Five are tvGoWebLine, tvLocationLine, tvSaveAlbumLine and
        // tvSpeedLine. Reordering constructor arguments moves both names at once.
        this.llContent = footerLayout;
        this.layoutMenuAd = contentFrame;
        this.getFullHDLayout = optionsLayout;
        this.tvCopyAll = titleText;
        this.tvCopyAllLine = titleDivider;
        this.tvCopyHashTag = subtitleText;
        this.tvDelete = actionText;
        this.tvFeedback = summaryTextOne;
        this.tvGoWeb = detailOne;
        this.tvGoWebLine = detailDividerOne;
        this.tvLocation = detailTwo;
        this.tvLocationLine = detailDividerTwo;
        this.tvLoop = detailThree;
        this.tvRepost = detailFour;
        this.tvSaveAlbum = detailFive;
        this.tvSaveAlbumLine = detailDividerFour;
        this.tvSpeedLine = detailDividerFive;
        // Looked up by id rather than passed in. findViewById returns null when ivClose is absent
        // from the inflated hierarchy, so readers must check for null.
        this.closeButton = root.findViewById(R.id.ivClose);
    }

    /**
     * Forwards parent and attachToParent unchanged, with the default DataBindingComponent and the
     * speed_menu layout.
     */
    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.speed_menu, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
