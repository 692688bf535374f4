/*
 * Abstract binding that exposes the views of the parsing layout as final fields. The constructor
 * only stores its arguments in the matching fields, and the static inflate builds the binding from
 * R.layout.parsing with the default component.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.view.view.CustomBannerAdContainer;

public abstract class HomeBaseBinding extends BindingBase {
    public static final int DEFAULT_INDEX = 0;
    public final CustomBannerAdContainer bannerAdContainer;
    public final FrameLayout flContent;
    public final ConstraintLayout clTop;
    public final ConstraintLayout clBottom;
    public final ImageView ivLeft;
    public final ImageView ivCenter;
    public final ImageView ivRight;
    public final LinearLayout llTabs;
    public final LinearLayout llActions;
    /**
     * These are ConstraintLayout Group objects: setting a group's visibility applies it to every
     * view the group references in XML, so the loading and the empty state can each be toggled
     * with one call.
     */
    public final Group groupLoading;
    public final Group groupEmpty;
    public final ProgressBar progressBar;
    public final TextView tvHeader;
    public final TextView tvSubHeader;
    public final TextView tvCount;
    public final TextView tvStatus;
    public final TextView tvHint;
    public final TextView tvFooter;

    /**
     * Arguments map to fields by name, but subclasses must keep the order: six TextView parameters
     * sit in a row, so passing two of them in the wrong order compiles and shows up only as wrong
     * text at run time.
     */
    public HomeBaseBinding(DataBindingComponent dataBindingComponent, View view, CustomBannerAdContainer bannerAdContainer, FrameLayout flContent, ConstraintLayout clTop, ConstraintLayout clBottom, ImageView ivLeft, ImageView ivCenter, ImageView ivRight, LinearLayout llTabs, LinearLayout llActions, Group groupLoading, Group groupEmpty, ProgressBar progressBar, TextView tvHeader, TextView tvSubHeader, TextView tvCount, TextView tvStatus, TextView tvHint, TextView tvFooter) {
        super(view, 0, dataBindingComponent);
        this.bannerAdContainer = bannerAdContainer;
        this.flContent = flContent;
        this.clTop = clTop;
        this.clBottom = clBottom;
        this.ivLeft = ivLeft;
        this.ivCenter = ivCenter;
        this.ivRight = ivRight;
        this.llTabs = llTabs;
        this.llActions = llActions;
        this.groupLoading = groupLoading;
        this.groupEmpty = groupEmpty;
        this.progressBar = progressBar;
        this.tvHeader = tvHeader;
        this.tvSubHeader = tvSubHeader;
        this.tvCount = tvCount;
        this.tvStatus = tvStatus;
        this.tvHint = tvHint;
        this.tvFooter = tvFooter;
    }

    /**
     * Takes only an inflater and passes a null parent with attachToParent false, so a caller that
     * needs the view on screen has to add the root itself.
     */
    public static HomeBaseBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.parsing, null, false, DataBindingUtil.getDefaultComponent());
    }
}
