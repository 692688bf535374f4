/*
 * Extends the multi-info binding with three more views. The constructor first hands all thirty
 * arguments unchanged to the base. It then finds rlDownloadBtn, progressBar and tvNoAudio in the
 * root by their own ids. rlDownloadBtn and progressBar have the same types as the base's
 * downloadButton and downloadProgress arguments. They are still separate lookups, so whether they
 * point at the same views depends on the layout's ids. The class is abstract and has no inflate,
 * so a subclass builds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;
import com.airbnb.lottie.LottieAnimationView;
import instagram.video.downloader.story.saver.ig.R;
import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;
import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;
import selnevia.instagram.video.downloader.photo.view.view.MaxHeightNestedScrollView;
import selnevia.instagram.video.downloader.photo.view.view.RingProgressBar;

/**
 * Binding of R.layout.video_player, the portrait info layer of the preview, with the download button
 * and its progress ring under their layout ids.
 */
public abstract class VideoPlayerBinding extends MultiInfoLayoutBinding {
    public final DownloadButton rlDownloadBtn;
    public final RingProgressBar progressBar;
    public final TextView tvNoAudio;

    /**
     * Every argument goes to the base constructor first, so the base's fields are set before the
     * three lookups below run.
     */
    public VideoPlayerBinding(DataBindingComponent _bindingComponent, View root, LottieAnimationView animAvatar, ConstraintLayout infoLayout, ConstraintLayout profileLayout, ConstraintLayout videoInfoLayout, FrameLayout valbeFenLayout, AppCompatImageView avatarImage, AppCompatImageView moreButton, AppCompatImageView shareButton, AppCompatImageView musicButton, ImageView mediaTipImage, AppCompatImageView wallpaperButton, AppCompatImageView enhanceButton, AppCompatImageView aiGenerateButton, AppCompatImageView playButton, AppCompatImageView downloadIcon, LinearLayout indicatorLayout, RingProgressBar downloadProgress, DownloadButton downloadButton, MaxHeightNestedScrollView descScrollView, MyTimeBar timeBar, TextView actionText, AppCompatTextView userNameText, TextView descText, TextView durationText, TextView progressText, TextView indicatorText, TextView mediaTipText, TextView starText, AppCompatTextView userNameView) {
        super(_bindingComponent, root, animAvatar, infoLayout, profileLayout, videoInfoLayout, valbeFenLayout, avatarImage, moreButton, shareButton, musicButton, mediaTipImage, wallpaperButton, enhanceButton, aiGenerateButton, playButton, downloadIcon, indicatorLayout, downloadProgress, downloadButton, descScrollView, timeBar, actionText, userNameText, descText, durationText, progressText, indicatorText, mediaTipText, starText, userNameView);
        // findViewById returns null for an id the layout lacks. Since the fields are final, such a
        // field stays null for the binding's life.
        this.rlDownloadBtn = root.findViewById(R.id.rlDownloadBtn);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.tvNoAudio = root.findViewById(R.id.tvNoAudio);
    }
}
