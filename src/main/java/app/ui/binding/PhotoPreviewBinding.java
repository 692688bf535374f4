/*
 * Holds a preview screen's views as public final fields: a back button, two button rows, a
 * PhotoView, a player view, a TabLayout and three labels. The constructor only assigns its
 * arguments after passing the root with flags 0 to BindingBase; PhotoPreviewBindingImpl resolves
 * the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.tabs.TabLayout;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.playcontrol.PlayerView;
import selnevia.instagram.video.downloader.photo.view.view.RtlCompatImageView;

public abstract class PhotoPreviewBinding extends BindingBase {

    public final RtlCompatImageView backButton;
    public final LinearLayout setButton;
    public final LinearLayout setWallpaperButton;
    public final PhotoView photoView;
    public final PlayerView videoView;
    public final TabLayout tabLayout;
    public final TextView primaryLabel;
    public final TextView secondaryLabel;
    public final TextView tertiaryLabel;

    /**
     * setBtn becomes setButton, and tvPrimary, tvSecondary and tvTertiary become primaryLabel,
     * secondaryLabel and tertiaryLabel, in that order.
     */
    public PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, RtlCompatImageView ivBack, LinearLayout setBtn, LinearLayout setWallpaperBtn, PhotoView photoView, PlayerView videoView, TabLayout tabLayout, TextView tvPrimary, TextView tvSecondary, TextView tvTertiary) {
        super(root, 0, bindingComponent);
        this.backButton = ivBack;
        this.setButton = setBtn;
        this.setWallpaperButton = setWallpaperBtn;
        this.photoView = photoView;
        this.videoView = videoView;
        this.tabLayout = tabLayout;
        this.primaryLabel = tvPrimary;
        this.secondaryLabel = tvSecondary;
        this.tertiaryLabel = tvTertiary;
    }
}
