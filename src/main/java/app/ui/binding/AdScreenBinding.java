package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

/**
 * Holds fifteen text rows but only fourteen dividers. itemText5 has no divider after it, so from
 * itemText6 on, divider n follows text n+1 (itemDivider5 follows itemText6).
 */
public abstract class AdScreenBinding extends BindingBase {

    public final BannerAdContainer bannerContainer;

    public final View itemDivider1;

    public final View itemDivider10;

    public final View itemDivider11;

    public final View itemDivider12;

    public final View itemDivider13;

    public final View itemDivider14;

    public final View itemDivider2;

    public final View itemDivider3;

    public final View itemDivider4;

    public final View itemDivider5;

    public final View itemDivider6;

    public final View itemDivider7;

    public final View itemDivider8;

    public final View itemDivider9;

    public final TextView itemText1;

    public final TextView itemText10;

    public final TextView itemText11;

    public final TextView itemText12;

    public final TextView itemText13;

    public final TextView itemText14;

    public final TextView itemText15;

    public final TextView itemText2;

    public final TextView itemText3;

    public final TextView itemText4;

    public final TextView itemText5;

    public final TextView itemText6;

    public final TextView itemText7;

    public final TextView itemText8;

    public final TextView itemText9;

    public final ScreenFrameLayout screenFrame;

    public final FrameLayout contentFrame;

    /**
     * Text and divider arguments alternate, except that itemText5 and itemText6 come back to back.
     * Since a TextView is also a View, losing that gap still compiles but shifts every later
     * divider by one.
     */
    public AdScreenBinding(DataBindingComponent bindingComponent, View root, BannerAdContainer bannerContainer, FrameLayout contentFrame,
                           ScreenFrameLayout screenFrame, TextView itemText1, View itemDivider1, TextView itemText2, View itemDivider2,
                           TextView itemText3, View itemDivider3, TextView itemText4, View itemDivider4, TextView itemText5,
                           TextView itemText6, View itemDivider5, TextView itemText7, View itemDivider6, TextView itemText8,
                           View itemDivider7, TextView itemText9, View itemDivider8, TextView itemText10, View itemDivider9,
                           TextView itemText11, View itemDivider10, TextView itemText12, View itemDivider11, TextView itemText13,
                           View itemDivider12, TextView itemText14, View itemDivider13, TextView itemText15, View itemDivider14) {
        super(root, 0, bindingComponent);
        this.bannerContainer = bannerContainer;
        this.contentFrame = contentFrame;
        this.screenFrame = screenFrame;
        this.itemText1 = itemText1;
        this.itemDivider1 = itemDivider1;
        this.itemText2 = itemText2;
        this.itemDivider2 = itemDivider2;
        this.itemText3 = itemText3;
        this.itemDivider3 = itemDivider3;
        this.itemText4 = itemText4;
        this.itemDivider4 = itemDivider4;
        this.itemText5 = itemText5;
        this.itemText6 = itemText6;
        this.itemDivider5 = itemDivider5;
        this.itemText7 = itemText7;
        this.itemDivider6 = itemDivider6;
        this.itemText8 = itemText8;
        this.itemDivider7 = itemDivider7;
        this.itemText9 = itemText9;
        this.itemDivider8 = itemDivider8;
        this.itemText10 = itemText10;
        this.itemDivider9 = itemDivider9;
        this.itemText11 = itemText11;
        this.itemDivider10 = itemDivider10;
        this.itemText12 = itemText12;
        this.itemDivider11 = itemDivider11;
        this.itemText13 = itemText13;
        this.itemDivider12 = itemDivider12;
        this.itemText14 = itemText14;
        this.itemDivider13 = itemDivider13;
        this.itemText15 = itemText15;
        this.itemDivider14 = itemDivider14;
    }

}
