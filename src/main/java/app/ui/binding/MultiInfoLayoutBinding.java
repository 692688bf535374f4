/*
 * Abstract binding that exposes twenty-nine views of one layout as public final fields. They
 * include a Lottie animation view, several ConstraintLayouts, a run of image buttons, custom
 * progress, download, scroll and time bar views, and a group of text views. The constructor passes
 * the root, index 0 and the component to BindingBase, then stores each argument in the matching
 * field, so every field stays fixed for the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;
import selnevia.instagram.video.downloader.photo.view.view.MaxHeightNestedScrollView;
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar;

import app.databinding.flow.DataBindingComponent;
import app.databinding.flow.BindingBase;

public abstract class MultiInfoLayoutBinding extends BindingBase {

    /**
     * Constant index the constructor hands to BindingBase.
     */
    public static final int bindingIndex = 0;

    @NonNull
    public final LottieAnimationView animAvatar;
    @NonNull
    public final ConstraintLayout infoLayout;
    @NonNull
    public final ConstraintLayout profileLayout;
    @NonNull
    public final ConstraintLayout videoInfoLayout;
    @NonNull
    public final FrameLayout valbeFenLayout;
    @NonNull
    public final AppCompatImageView avatarImage;
    @NonNull
    public final AppCompatImageView moreButton;
    @NonNull
    public final AppCompatImageView shareButton;
    
    @NonNull
    public final AppCompatImageView musicButton;
    
    /**
     * Typed as plain ImageView while its neighbours are AppCompatImageView, so any ImageView may
     * be passed here.
     */
    @NonNull
    public final ImageView mediaTipImage;
    @NonNull
    public final AppCompatImageView wallpaperButton;
    
    @NonNull
    public final AppCompatImageView enhanceButton;
    
    @NonNull
    public final AppCompatImageView aiGenerateButton;
    @NonNull
    public final AppCompatImageView playButton;
    @NonNull
    public final AppCompatImageView downloadIcon;
    @NonNull
    public final LinearLayout indicatorLayout;
    
    @NonNull
    public final RingProgressBar downloadProgress;
    
    @NonNull
    public final DownloadButton downloadButton;
    @NonNull
    public final MaxHeightNestedScrollView descScrollView;
    @NonNull
    public final MyTimeBar timeBar;
    
    @NonNull
    public final TextView actionText;
    @NonNull
    public final AppCompatTextView userNameText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView progressText;
    
    @NonNull
    public final TextView indicatorText;
    @NonNull
    public final TextView mediaTipText;
    @NonNull
    public final TextView starText;
    /**
     * A second AppCompatTextView field, separate from userNameText; each comes from its own
     * constructor parameter.
     */
    @NonNull
    public final AppCompatTextView userNameView;

    /**
     * Twenty-nine views in a fixed order that subclasses must match. Several runs share a type:
     * avatarImage through musicButton are four AppCompatImageView in a row, and descText through
     * starText are six TextView in a row. Swapping two arguments inside a run still compiles and
     * binds the wrong view without any error.
     */
    public MultiInfoLayoutBinding(@NonNull DataBindingComponent _bindingComponent, @NonNull View root, @NonNull LottieAnimationView animAvatar, @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout profileLayout, @NonNull ConstraintLayout videoInfoLayout, @NonNull FrameLayout valbeFenLayout, @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView moreButton, @NonNull AppCompatImageView shareButton, @NonNull AppCompatImageView musicButton, @NonNull ImageView mediaTipImage, @NonNull AppCompatImageView wallpaperButton, @NonNull AppCompatImageView enhanceButton, @NonNull AppCompatImageView aiGenerateButton, @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView downloadIcon, @NonNull LinearLayout indicatorLayout, @NonNull RingProgressBar downloadProgress, @NonNull DownloadButton downloadButton, @NonNull MaxHeightNestedScrollView descScrollView, @NonNull MyTimeBar timeBar, @NonNull TextView actionText, @NonNull AppCompatTextView userNameText, @NonNull TextView descText, @NonNull TextView durationText, @NonNull TextView progressText, @NonNull TextView indicatorText, @NonNull TextView mediaTipText, @NonNull TextView starText, @NonNull AppCompatTextView userNameView) {
        super(root, bindingIndex, _bindingComponent);
        this.animAvatar = animAvatar;
        this.infoLayout = infoLayout;
        this.profileLayout = profileLayout;
        this.videoInfoLayout = videoInfoLayout;
        this.valbeFenLayout = valbeFenLayout;
        this.avatarImage = avatarImage;
        this.moreButton = moreButton;
        this.shareButton = shareButton;
        this.musicButton = musicButton;
        this.mediaTipImage = mediaTipImage;
        this.wallpaperButton = wallpaperButton;
        this.enhanceButton = enhanceButton;
        this.aiGenerateButton = aiGenerateButton;
        this.playButton = playButton;
        this.downloadIcon = downloadIcon;
        this.indicatorLayout = indicatorLayout;
        this.downloadProgress = downloadProgress;
        this.downloadButton = downloadButton;
        this.descScrollView = descScrollView;
        this.timeBar = timeBar;
        this.actionText = actionText;
        this.userNameText = userNameText;
        this.descText = descText;
        this.durationText = durationText;
        this.progressText = progressText;
        this.indicatorText = indicatorText;
        this.mediaTipText = mediaTipText;
        this.starText = starText;
        this.userNameView = userNameView;
    }
}
