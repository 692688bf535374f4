/*
 * Holds the video controls as public final fields: an avatar frame and image, seven image buttons
 * for loop, next, play, previous, ringtone, share and speed, a MyTimeBar, duration and progress
 * texts, and a user name text. The constructor only assigns its arguments after passing
 * DEFAULT_FLAGS to BindingBase. inflate builds an instance from R.layout.video_controls without a
 * parent.
 */
package app.ui.binding;

import instagram.video.downloader.story.saver.ig.R;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.flow.BindingBase;
import app.databinding.flow.DataBindingComponent;

import selnevia.instagram.video.downloader.photo.playcontrol.MyTimeBar;

public abstract class VideoControlsBinding extends BindingBase {

    public static final int DEFAULT_FLAGS = 0;
    public final FrameLayout avatarFrame;
    public final AppCompatImageView avatarView;
    public final AppCompatImageView loopButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView playButton;
    public final AppCompatImageView previousButton;
    public final AppCompatImageView ringtoneButton;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView speedButton;
    public final MyTimeBar timeBar;
    public final TextView durationText;
    public final TextView progressText;
    public final AppCompatTextView userNameText;

    /**
     * Eight AppCompatImageView parameters run in alphabetical order of their ids, from ivAvatar to
     * ivSpeed, so a caller that swaps two of them compiles but wires the wrong control;
     * exo_progress is stored as timeBar.
     */
    public VideoControlsBinding(DataBindingComponent bindingComponent, View root, FrameLayout flAvatar, AppCompatImageView ivAvatar, AppCompatImageView ivLoop, AppCompatImageView ivNext, AppCompatImageView ivPlay, AppCompatImageView ivPrevious, AppCompatImageView ivRingtone, AppCompatImageView ivShare, AppCompatImageView ivSpeed, MyTimeBar exo_progress, TextView tvDuration, TextView tvProgress, AppCompatTextView tvUserName) {
        super(root, DEFAULT_FLAGS, bindingComponent);
        this.avatarFrame = flAvatar;
        this.avatarView = ivAvatar;
        this.loopButton = ivLoop;
        this.nextButton = ivNext;
        this.playButton = ivPlay;
        this.previousButton = ivPrevious;
        this.ringtoneButton = ivRingtone;
        this.shareButton = ivShare;
        this.speedButton = ivSpeed;
        this.timeBar = exo_progress;
        this.durationText = tvDuration;
        this.progressText = tvProgress;
        this.userNameText = tvUserName;
    }

    /**
     * Passes a null parent and false, so placing the returned root view in a container is left to
     * the caller.
     */
    public static VideoControlsBinding inflate(LayoutInflater inflater) {
        return inflateInternal(inflater, R.layout.video_controls, null, false, DataBindingUtil.getDefaultComponent());
    }
}
