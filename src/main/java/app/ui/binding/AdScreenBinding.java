/*
 * Holds the views of the video_menu layout for a menu dialog, together with the
 * TaskDetailViewModel the menu acts on. The static inflate builds the layout through
 * BindingBase.inflateInternal with the default data-binding component. The constructor keeps two
 * sets of references. The first is the banner, frames, item texts and dividers passed in by the
 * caller; the second is a set of menu views it looks up on the root by layout id. Callers read
 * views straight from the public fields, and viewModel stays null until setViewModel or a direct
 * field write assigns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.synerix.android.basead3.ad.banner.BannerAdContainer;

import app.home.viewmodel.TaskDetailViewModel;
import instagram.video.downloader.story.saver.ig.R;

import androidx.databinding.DataBindingComponent;
import app.databinding.flow.BindingBase;

import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout;

public abstract class AdScreenBinding extends BindingBase {

    /**
     * Ad banner area, stored exactly as passed to the constructor with no lookup or null check.
     */
    public final BannerAdContainer bannerContainer;

    /**
     * Dividers one to fourteen; there is one fewer divider than item texts, and the constructor's
     * parameter order pairs them unevenly from the fifth text on.
     */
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

    /**
     * Item texts one to fifteen, each stored as received from the constructor.
     */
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

    // The menu views under their layout ids, as the dialog reads them.
    public final FrameLayout layoutMenuAd;
    public final TextView tvAiGenarate;
    public final TextView tvEnhance;
    public final TextView tv1080Enhance;
    public final TextView tvWallpaper;
    public final TextView tvRingtone;
    public final TextView tvExtract;
    public final TextView tvGoWeb;
    public final TextView tvShare;
    public final TextView tvCopyAll;
    public final TextView tvCopyHashTag;
    public final TextView tvRepost;
    public final TextView tvLocation;
    public final TextView tvRename;
    public final TextView tvFeedback;
    public final TextView tvDelete;
    /**
     * Separators under the menu rows. tvRename's separator is named tvRenameDivider rather than
     * ending in Line, and tvDelete has no separator among these fields.
     */
    public final View tvAiGenarateLine;
    public final View tvEnhanceLine;
    public final View tv1080EnhanceLine;
    public final View tvWallpaperLine;
    public final View tvRingtoneLine;
    public final View tvExtractLine;
    public final View tvGoWebLine;
    public final View tvShareLine;
    public final View tvCopyAllLine;
    public final View tvCopyHashTagLine;
    public final View tvRepostLine;
    public final View tvLocationLine;
    public final View tvRenameDivider;
    public final View tvFeedbackLine;

    /** The task the menu acts on; set by the dialog before the menu is shown. */
    public TaskDetailViewModel viewModel;

    /**
     * Returns the last value set, or null if no task has been assigned yet.
     */
    public TaskDetailViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(TaskDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Forwards parent and attachToParent unchanged to inflateInternal, along with the video_menu
     * layout and the default DataBindingComponent from DataBindingUtil.
     */
    public static AdScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflateInternal(inflater, R.layout.video_menu, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameters follow the layout rather than the field list. After itemText5 comes itemText6,
     * and only then itemDivider5, so from there on itemDivider N follows itemText N+1; for
     * example, itemDivider14 comes after itemText15. Every argument is a View or TextView, so a
     * swapped pair still compiles and silently binds the wrong view.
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
        // This second set is found by id under root instead of being passed in. findViewById
        // returns null for an id that is not in the inflated hierarchy, so any of these fields can
        // be null when the layout lacks that id.
        this.layoutMenuAd = root.findViewById(R.id.layoutMenuAd);
        this.tvAiGenarate = root.findViewById(R.id.tvAiGenarate);
        this.tvEnhance = root.findViewById(R.id.tvEnhance);
        this.tv1080Enhance = root.findViewById(R.id.tv1080Enhance);
        this.tvWallpaper = root.findViewById(R.id.tvWallpaper);
        this.tvRingtone = root.findViewById(R.id.tvRingtone);
        this.tvExtract = root.findViewById(R.id.tvExtract);
        this.tvGoWeb = root.findViewById(R.id.tvGoWeb);
        this.tvShare = root.findViewById(R.id.tvShare);
        this.tvCopyAll = root.findViewById(R.id.tvCopyAll);
        this.tvCopyHashTag = root.findViewById(R.id.tvCopyHashTag);
        this.tvRepost = root.findViewById(R.id.tvRepost);
        this.tvLocation = root.findViewById(R.id.tvLocation);
        this.tvRename = root.findViewById(R.id.tvRename);
        this.tvFeedback = root.findViewById(R.id.tvFeedback);
        this.tvDelete = root.findViewById(R.id.tvDelete);
        this.tvAiGenarateLine = root.findViewById(R.id.tvAiGenarateLine);
        this.tvEnhanceLine = root.findViewById(R.id.tvEnhanceLine);
        this.tv1080EnhanceLine = root.findViewById(R.id.tv1080EnhanceLine);
        this.tvWallpaperLine = root.findViewById(R.id.tvWallpaperLine);
        this.tvRingtoneLine = root.findViewById(R.id.tvRingtoneLine);
        this.tvExtractLine = root.findViewById(R.id.tvExtractLine);
        this.tvGoWebLine = root.findViewById(R.id.tvGoWebLine);
        this.tvShareLine = root.findViewById(R.id.tvShareLine);
        this.tvCopyAllLine = root.findViewById(R.id.tvCopyAllLine);
        this.tvCopyHashTagLine = root.findViewById(R.id.tvCopyHashTagLine);
        this.tvRepostLine = root.findViewById(R.id.tvRepostLine);
        this.tvLocationLine = root.findViewById(R.id.tvLocationLine);
        this.tvRenameDivider = root.findViewById(R.id.tvRenameDivider);
        this.tvFeedbackLine = root.findViewById(R.id.tvFeedbackLine);
    }

}
