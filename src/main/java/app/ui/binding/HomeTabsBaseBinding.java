/*
 * Abstract binding for the account layout's tab screen that holds the banner ad container, tab
 * layout, view pager, download-status views and badge views as final fields. Its constructor only
 * stores its arguments. The static inflate builds the binding from R.layout.account with the
 * default component and the caller's parent and attach flag.
 */
package app.ui.binding;

import android.view.ViewGroup;
import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.advert.view.CustomRedDotNumView;

public abstract class HomeTabsBaseBinding extends BindingBase {
    public static final int DEFAULT_INDEX = 0;
    public final BannerAdContainer adContainer;
    public final ConstraintLayout clDownloading;
    public final ConstraintLayout clTabs;
    public final ImageView ivDownloadState;
    public final ImageView ivTabIcon;
    public final LinearProgressIndicator progressBar;
    public final TabLayout tabLayout;
    public final CustomRedDotNumView redDotNum;
    public final TextView tvBadge;
    /**
     * tabLayout and viewPager are kept side by side, but nothing in this class links them, so any
     * tab-to-page syncing is done by the code that holds the binding.
     */
    public final ViewPager2 viewPager;

    /**
     * Parameter names differ from the fields: clTab goes to clTabs, clTop to clDownloading, img to
     * ivTabIcon, view2 to ivDownloadState, and tvRedDot to tvBadge.
     */
    public HomeTabsBaseBinding(DataBindingComponent dataBindingComponent, View view, BannerAdContainer ad, ConstraintLayout clTab, ConstraintLayout clTop, ImageView img, ImageView view2, LinearProgressIndicator progressIndicator, TabLayout tabs, CustomRedDotNumView redDotNum, TextView tvRedDot, ViewPager2 viewPager) {
        super(view, 0, dataBindingComponent);
        this.adContainer = ad;
        this.clTabs = clTab;
        this.clDownloading = clTop;
        // ivTabIcon and ivDownloadState share the ImageView type, as do clTabs and clDownloading,
        // so swapping those arguments compiles but puts each view in the wrong field.
        this.ivTabIcon = img;
        this.ivDownloadState = view2;
        this.progressBar = progressIndicator;
        this.tabLayout = tabs;
        this.redDotNum = redDotNum;
        this.tvBadge = tvRedDot;
        this.viewPager = viewPager;
    }

    public static HomeTabsBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.account, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
