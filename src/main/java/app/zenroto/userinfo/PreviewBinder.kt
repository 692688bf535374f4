/*
 * Binds one download task to three preview layouts taken from a single binding: a portrait info
 * layout, a landscape layout and a music layout. The flags horizontalMode and musicMode decide
 * which layout receives the player controls in bindPlayer. hideLoading clears the landscape
 * spinner only when loaded and horizontalMode are both set. bindTask fills all three layouts and
 * wires their click listeners. setExtractState updates the portrait and landscape extract controls
 * together, and setPlaying drives the music layout's rotation.
 */
package app.zenroto.userinfo

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.core.PrefsHelper2
import app.download.EventAgent
import app.download.formatCompactCount
import app.download2.PlayerLogInvoker
import app.download4.DownloadTask
import app.zenroto.ui.ZenroToFragment
import app.parse.FhdManager
import app.playcontrol.PlayerHolder
import app.ui.binding.MultiInfoBaseBinding
import click.throttle.ThemeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import logging.AppLogger
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout
import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView
import kotlinx.coroutines.launch

class PreviewBinder(binding: MultiInfoBaseBinding) {
    val horizontalLayout: MultiInfoHorizontalLayout = binding.horizontalInfoLayout
    val infoLayout: MultiInfoLayout = binding.multiInfoLayout
    val musicLayout = binding.musicInfoLayout

    /**
     * If both mode flags are set, musicMode wins in bindPlayer because it is checked first.
     */
    var horizontalMode = false

    var musicMode = false

    /**
     * Read only through hideLoading and isLoaded; it is never set inside this class.
     */
    var loaded = false

    val isLoaded: Boolean
        get() = loaded

    /**
     * Example: with loaded false and horizontalMode true, the else branch runs and resets the
     * portrait loading state, leaving the landscape spinner untouched.
     */
    fun hideLoading() {
        if (loaded && horizontalMode) {
            horizontalLayout.binding.ivLoadingView.clearAnimation()
            horizontalLayout.binding.ivLoadingView.isGone = true
        } else {
            infoLayout.loading = false
            infoLayout.resetLoading()
        }
    }

    fun bindTask(
        layoutController: ZenroToFragment,
        activity: ZenroToActivity,
        taskVO: DownloadTask,
        fromTag: String,
    ) {
        val binding = infoLayout.binding
        infoLayout.fromTag = fromTag
        infoLayout.source = taskVO.mediaInfo.source
        infoLayout.activity = activity
        // A null or empty picture URL counts as no avatar; this hides the more button, and
        // updateAvatarAnimation reads the flag later.
        val hasAvatar = !taskVO.mediaInfo.profilePicUrl.isNullOrEmpty()
        infoLayout.hasAvatar = hasAvatar
        val moreButton = binding.moreButton
        val userNameText = binding.userNameText
        val userNameView = binding.userNameView
        moreButton.isVisible = hasAvatar
        Glide.with(infoLayout)
            .load(taskVO.mediaInfo.profilePicUrl)
            .transform(CircleCrop())
            .into(moreButton)
        userNameView.text = taskVO.mediaInfo.username
        userNameText.text = taskVO.mediaInfo.caption
        // The count is set to zero and its parent container is hidden, so no star count is shown.
        binding.starText.text = formatCompactCount(0L)
        (binding.starText.parent as View).isGone = true
        infoLayout.updateViews()
        // When FhdManager reports a duplicate task, the music button shows the full-HD icon and a
        // view event is logged; otherwise the enhance icon is shown.
        val hasHD = FhdManager.hasDuplicateTask(taskVO)
        binding.musicButton.setImageResource(if (hasHD) R.drawable.fhd_ic_ic else R.drawable.ai_ic_enhance)
        if (hasHD) {
            EventAgent.logEventWithFrom("play_get_full_hd_view", "play")
        }
        // Once the new caption is laid out, its scroller starts again from the top.
        userNameText.post { binding.descScrollView.scrollTo(0, 0) }
        // The refresh runs in the fragment's lifecycle scope, so it is cancelled with that
        // lifecycle, and bindItem below does not wait for it.
        layoutController.lifecycleScope.launch { refreshUserInfo(taskVO, infoLayout, layoutController) }
        infoLayout.bindItem(layoutController, taskVO, false)
        val downloadButton = binding.rlDownloadBtn
        // The download, avatar and user name controls each get their own listener, built from the
        // same task and activity.
        ThemeUtils.setTrackedClickListener(
            500,
            FoldInfoClickListener(infoLayout, activity, taskVO, layoutController, fromTag),
            downloadButton,
        )
        ThemeUtils.setTrackedClickListener(
            500,
            ChooseSourceClickListener(infoLayout, taskVO, activity),
            moreButton,
        )
        ThemeUtils.setTrackedClickListener(
            500,
            ChooseTargetClickListener(infoLayout, taskVO, activity),
            userNameView,
        )
        // The landscape layout gets the same tag, activity and source, its own user info
        // coroutine, and an extract listener on its download button.
        horizontalLayout.apply {
            this.fromTag = fromTag
            this.activity = activity
            source = taskVO.mediaInfo.source
            layoutController.lifecycleScope.launch(
                block = { initUserInfo(taskVO, horizontalLayout, layoutController) },
            )
            horizontalLayout.bindItem(layoutController, taskVO, false)
            ThemeUtils.setTrackedClickListener(
                500,
                ExtractClickListener(
                    activity,
                    horizontalLayout,
                    fromTag,
                    taskVO,
                    layoutController,
                ),
                this.binding.rlDownloadBtn,
            )
        }
        musicLayout.apply {
            Glide.with(this)
                .load(taskVO.mediaInfo.profilePicUrl)
                .dontAnimate()
                .transform(CircleCrop())
                .into(this.binding.avatarView)
            val nameText = this.binding.userNameText
            // Prefer the audio name of the link, otherwise show "<name>'s music"
            val audioName = taskVO.linkInfoList.firstOrNull()?.audioName?.takeIf { it.isNotEmpty() }
            // The return leaves bindTask itself, not just apply; this block is the last one, so
            // nothing after it is skipped.
            if (audioName != null) {
                nameText.text = audioName
                return
            }
            // Because fullName is tried only when username is null, a username of "" with a
            // fullName of "Ann" still yields the fallback text, chosen by whether the source
            // starts with audio_prefix_.
            val name = (taskVO.mediaInfo.username ?: taskVO.mediaInfo.fullName)?.takeIf { it.isNotEmpty() }
                ?: if (taskVO.mediaInfo.source.startsWith("audio_prefix_")) {
                    activity.getString(R.string.text_extract)
                } else {
                    activity.getString(net.garrimex.R.string.download)
                }
            nameText.text = activity.getString(R.string.whose_music, name)
        }
    }

    /**
     * Only the layout chosen by the mode flags is touched: its previous control is detached with
     * toSet before the new one is stored and bound, and a null player just clears the stored
     * control.
     */
    fun bindPlayer(toSet: Boolean, playerManager: PlayerHolder, player: PlayerControlView?) {
        if (musicMode) {
            val layout = musicLayout
            val b = layout.binding
            AppLogger.logger.a { "registerPlayerControlView: controlView: $player" }
            layout.playerControl?.detach(toSet)
            layout.playerControl = player
            layout.setSpeed(playerManager.getInstance().speed)
            val isRepeat = playerManager.getInstance().autoPlay
            b.loopButton.setImageResource(
                if (isRepeat) R.drawable.ic_loop_order else R.drawable.ic_loop_single,
            )
            player?.bind(
                bar = b.timeBar,
                position = b.progressText,
                duration = b.durationText,
                control = b.playButton,
                view = null,
                hideForSeek = true,
            )
            // A null control counts as playing, so the pause icon shows when no player is
            // attached.
            if (layout.playerControl?.isPlaying ?: true) {
                b.playButton.setImageResource(R.drawable.ic_pause)
            } else {
                b.playButton.setImageResource(R.drawable.ic_play)
            }
        } else if (horizontalMode) {
            val layout = horizontalLayout
            AppLogger.logger.a(PlayerLogInvoker(player, 1))
            layout.playerControl?.detach(toSet)
            layout.playerControl = player
            player?.let {
                it.bind(
                    bar = layout.binding.timeBar,
                    position = layout.binding.tvProgress,
                    duration = layout.binding.tvDuration,
                    control = layout.binding.ivPlayControl,
                    view = layout.binding.ivPlay,
                    hideForSeek = true,
                )
            }
            // Visibility is reapplied from the layout's own stored flag after rebinding.
            layout.setPlayControlVisibility(visible = layout.playControlVisible)
        } else {
            val layout = infoLayout
            AppLogger.logger.a { "registerPlayerControlView: controlView: $player" }
            layout.playerControl?.detach(toSet)
            layout.playerControl = player
            player?.let {
                // Unlike the other two modes, hideForSeek is false here and no play view is
                // passed.
                it.bind(
                    bar = layout.binding.timeBar,
                    position = layout.binding.mediaTipText,
                    duration = layout.binding.descText,
                    control = layout.binding.aiGenerateButton,
                    view = null,
                    hideForSeek = false,
                )
            }
            layout.setPlayControlVisibility(visible = layout.playControlVisible)
        }
    }

    /**
     * The Personal tag always hides the avatar animation. Elsewhere it plays with three repeats
     * until the stored flag is set. This method sets that flag on the first play, so later calls
     * hide the animation.
     */
    fun updateAvatarAnimation() {
        if (infoLayout.fromTag == "Personal") {
            infoLayout.binding.animAvatar.cancelAnimation()
            infoLayout.binding.animAvatar.visibility = View.GONE
        } else {
            val context = infoLayout.context
            // A missing context is treated as not yet clicked.
            val alreadyClicked = context != null && PrefsHelper2.getBoolean2(
                context,
                "user_already_click_avatar",
                false,
            )
            if (alreadyClicked) {
                infoLayout.binding.animAvatar.cancelAnimation()
                infoLayout.binding.animAvatar.visibility = View.GONE
            } else {
                infoLayout.binding.animAvatar.visibility =
                    if (infoLayout.hasAvatar) View.VISIBLE else View.GONE
                infoLayout.binding.animAvatar.repeatCount = 3
                infoLayout.binding.animAvatar.playAnimation()
                // The listener hides the view when the repeats finish or the animation is
                // cancelled.
                infoLayout.binding.animAvatar
                    .addAnimatorListener(AvatarHideListener(infoLayout))
                // With a null context, the elvis return skips saving the flag, so the animation
                // plays again on the next call.
                PrefsHelper2.putBoolean2(
                    infoLayout.context ?: return,
                    "user_already_click_avatar",
                    true,
                )
            }
        }
    }

    /**
     * state is a View visibility constant applied to both layouts. Only VISIBLE refreshes the
     * icons and needExtract, where needExtract is the negation of isPlaying. Example: (VISIBLE,
     * false) shows the extract icon and the click_to_extract text, and sets needExtract to true.
     */
    fun setExtractState(state: Int, isPlaying: Boolean) {
        val binding = infoLayout.binding
        infoLayout.extractState = state
        infoLayout.playing = isPlaying
        if (state == View.VISIBLE) {
            infoLayout.needExtract = !isPlaying
            binding.enhanceButton.setImageResource(
                if (isPlaying) R.drawable.ic_audio_circle else R.drawable.ic_extract_circle,
            )
            binding.actionText.setText(if (isPlaying) R.string.click_to_play else R.string.click_to_extract)
        } else {
            // For states other than VISIBLE, the portrait info container takes the same
            // visibility.
            binding.infoLayout.visibility = state
        }
        binding.enhanceButton.visibility = state
        val horizontalBinding = horizontalLayout.binding
        horizontalLayout.extractState = state
        horizontalLayout.playing = isPlaying
        if (state == View.VISIBLE) {
            horizontalLayout.needExtract = !isPlaying
            horizontalBinding.ivMediaAction.setImageResource(
                if (isPlaying) R.drawable.ic_horizontal_audio_complete else R.drawable.ic_horizontal_audio,
            )
        }
        horizontalBinding.ivMediaAction.visibility = state
    }

    /**
     * false pauses the rotation; true resumes it if it has already started, and otherwise starts
     * it.
     */
    fun setPlaying(playing: Boolean) {
        val layout = musicLayout
        if (!playing) {
            layout.rotateAnimation.pause()
            return
        } else if (layout.rotateAnimation.isStarted) {
            layout.rotateAnimation.resume()
            return
        } else {
            layout.rotateAnimation.start()
        }
    }
}
