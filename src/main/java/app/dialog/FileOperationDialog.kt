/*
 * Shows a bottom-sheet action menu for one downloaded task: it binds a click handler to each menu
 * row, then shows or hides rows (each with its divider) from the task's media type, isOriginal
 * flag, caption, link count and feature switches. Extraction visibility for videos is settled
 * later by an audio-track check callback, not inside the setup pass. An ad banner is built after
 * the menu and released when the view is destroyed. delete removes the task on the
 * application-wide scope, so the removal is not tied to this dialog's lifetime.
 */
package app.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.aigc.cache.AigcConfig
import app.audio.extract.AudioExtractManager
import app.compose.AdEmptyHandler
import app.compose.LocationClickHandler
import app.core.AppConfig
import app.dialogs.BindingBottomSheetDialog
import app.download.EventAgent
import app.download.view.StateActionInvoker
import app.download3.DownloadManager
import app.download4.DownloadTask
import app.drawable.DrawableResolver
import app.filecache.RepostClickListener
import app.home.viewmodel.HomeViewModelFactory
import app.home.viewmodel.TaskDetailViewModel
import app.init2.AppScopeHolder
import app.instagram.pattern.InstagramLinkParser
import app.parse.FhdManager
import app.ui.actions.UiRepository
import app.ui.binding.AdScreenBinding
import app.view.ViewClicks
import aigc.ui.AigcTemplateKeyOrClick
import ads.family.AdBannerInfo
import ads.flipper.FlipperAdView
import com.synerix.android.downloader.socialappsupport.AppType
import config.Enhance1080ClickListener
import config.ExtractClickListener
import valbefen.ValbeFenView
import kotlinx.coroutines.launch
import media.extract.MediaExtractHelper
import instagram.video.downloader.story.saver.ig.R

class FileOperationDialog(
    val mContext: Context,
    val taskVO: DownloadTask,
    val onCompleteAction: (() -> Unit)?,
    val onCancelAction: (() -> Unit)?,
    val onDismissCallback: StateActionInvoker?,
    val fromSource: String?
) : BindingBottomSheetDialog<AdScreenBinding>() {
    /**
     * Null until onBindingReady builds it; onDestroyView releases it if it was created.
     */
    var adBanner: FlipperAdView? = null

    /**
     * Scoped to this dialog and assigned to the binding in onBindingReady so the layout can read
     * it.
     */
    val viewModel: TaskDetailViewModel by viewModels { HomeViewModelFactory(null) }

    val TAG = "MoreDialog"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): AdScreenBinding {
        // attachToRoot is false, so inflation does not add the view to container.
        val binding = AdScreenBinding.inflate(inflater, container, false)
        // Ties LiveData-driven bindings to the view's lifecycle rather than the dialog object's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding
    }

    override fun onBindingReady() {
        // fromSource is logged as given, including null.
        EventAgent.logEvent("more_dialog_show", bundleOf("from" to fromSource))

        binding.viewModel = viewModel
        // Listeners are bound before doSetup, so every row has a handler even if it is hidden
        // later.
        ViewClicks.bind(binding.tvAiGenarate, AigcTemplateKeyOrClick(this, 1))
        ViewClicks.bind(binding.tvEnhance, AiSelectOpener(this))
        ViewClicks.bind(binding.tvGoWeb, onOpenWebsiteClick(this))
        ViewClicks.bind(binding.tvRepost, RepostClickListener(this, 1))
        ViewClicks.bind(binding.tvShare, ShareClickListener(this))
        ViewClicks.bind(binding.tvCopyAll, CopyRepostListener(this))
        ViewClicks.bind(binding.tvCopyHashTag, HashtagOrToggleListener(this, 0))
        ViewClicks.bind(binding.tvRename, ActionClickHandler(this, 0))
        ViewClicks.bind(binding.tvDelete, ItemActionHandler(this, 0))
        ViewClicks.bind(binding.tvFeedback, FeedbackClickHandler(this))
        ViewClicks.bind(binding.tvLocation, LocationClickHandler(this, 1))
        ViewClicks.bind(binding.tvExtract, ExtractClickListener(this, 1))
        ViewClicks.bind(binding.tvWallpaper, WallpaperButtonListener(this))
        ViewClicks.bind(binding.tvRingtone, ClickHandler(this, 0))
        ViewClicks.bind(binding.tv1080Enhance, Enhance1080ClickListener(this, 2))

        // Two branches: audio files get a reduced menu, and every other type gets the full
        // visibility rules.
        fun doSetup() {
            //保存的单文件
            if (taskVO.mediaInfo.type == "audio") {
                // 音频（提取的音乐）
                val customRing = taskVO.isOriginal

                binding.tvWallpaper.isVisible = false
                binding.tvWallpaperLine.isVisible = false

                binding.tvRingtone.isVisible = customRing
                binding.tvRingtoneLine.isVisible = customRing

                binding.tvRepost.isVisible = false
                binding.tvRepostLine.isVisible = false

                binding.tvCopyAll.isVisible = false
                binding.tvCopyAllLine.isVisible = false

                binding.tvCopyHashTag.isVisible = false
                binding.tvCopyHashTagLine.isVisible = false

                binding.tvShare.isVisible = customRing
                binding.tvShareLine.isVisible = customRing

                binding.tvLocation.isVisible = customRing
                binding.tvLocationLine.isVisible = customRing

                binding.tvRename.isVisible = customRing
                binding.tvRenameDivider.isVisible = customRing

                binding.tvEnhance.isVisible = false
                binding.tvEnhanceLine.isVisible = false

                //ai生成
                binding.tvAiGenarate.isVisible = false
                binding.tvAiGenarateLine.isVisible = false

            } else {
                // isOriginal gates wallpaper, location, enhance and AI rows below.
                val showRing = taskVO.isOriginal

                binding.tvRingtone.isVisible = false
                binding.tvRingtoneLine.isVisible = false
                /**
                 * 判断有音频
                 */
                if (taskVO.hasVideo()) {
                    // vfile is null when there is no video link or it has no localUri; the
                    // callback decides whether the extract row stays visible.
                    val vfile = taskVO.linkInfoList.firstOrNull { it.type == "video" }?.localUri
                    MediaExtractHelper.hasAudioTrack(mContext, vfile, HasAudioCallback(this))
                } else {
                    binding.tvExtract.isVisible = false
                    binding.tvExtractLine.isVisible = false

                }

                /**
                 * 有hashtag时，显示复制hashtag，没有时不显示
                 */
                var hashTag = ""
                val caption = taskVO.mediaInfo.caption
                if (caption != null && caption.isNotEmpty()) {
                    val idx = caption.indexOf("#")
                    if (idx >= 0) {
                        hashTag = caption.substring(idx)
                    }
                }

                val showHashtag = hashTag.isNotEmpty()
                binding.tvCopyHashTag.isVisible = showHashtag
                binding.tvCopyHashTagLine.isVisible = showHashtag

                val showRepost = taskVO.isOriginal
                binding.tvRepost.isVisible = showRepost
                binding.tvRepostLine.isVisible = showRepost

                // Repost and share show for original tasks only, whatever the media type.
                val showShare = taskVO.isOriginal
                binding.tvShare.isVisible = showShare
                binding.tvShareLine.isVisible = showShare

                val isVideo = taskVO.mediaInfo.type == "video"
                // Non-video media needs only isOriginal. Video also needs
                // UiRepository.isWallpaperOn().
                val showWallpaper = showRing && (!isVideo || UiRepository.isWallpaperOn())
                binding.tvWallpaper.isVisible = showWallpaper
                binding.tvWallpaperLine.isVisible = showWallpaper

                // Copy-all needs only a non-empty caption, so it can appear without the hashtag
                // row.
                val showCopy = caption != null && caption.isNotEmpty()
                binding.tvCopyAll.isVisible = showCopy
                binding.tvCopyAllLine.isVisible = showCopy

                // Only a single-link task shows location, so a carousel with three links hides it
                // even when isOriginal is true.
                val showLocation = taskVO.linkInfoList.size == 1
                binding.tvLocation.isVisible = showLocation && showRing
                binding.tvLocationLine.isVisible = showLocation && showRing

                // Needs the feature flag, isOriginal and a video or photo type; the label below is
                // set even when the row is hidden.
                val showEnhance = AppConfig.isFeatureFlagEnabled()
                    && showRing
                    && (taskVO.mediaInfo.type == "video" || taskVO.mediaInfo.type == "photo")
                binding.tvEnhance.isVisible = showEnhance
                binding.tvEnhanceLine.isVisible = showEnhance
                if (taskVO.mediaInfo.type == "video") {
                    binding.tvEnhance.text = mContext.getString(R.string.ai_video_enhance)
                } else {
                    binding.tvEnhance.text = mContext.getString(R.string.ai_photo_video_enhance)
                }
                //add 1080 enhance
                val showFhd = FhdManager.hasDuplicateTask(taskVO)
                binding.tv1080Enhance.isVisible = showFhd
                binding.tv1080EnhanceLine.isVisible = showFhd
                //ai入口
                val showAIGenerateButton = AigcConfig.isDebugEnabled()
                    && showRing
                    && (taskVO.mediaInfo.type == "video" || taskVO.mediaInfo.type == "photo")
                if (showAIGenerateButton) {
                    EventAgent.logEvent("menu_ai_show", null)
                }
                binding.tvAiGenarate.text = mContext.getString(R.string.ai_generate)
                binding.tvAiGenarate.isVisible = showAIGenerateButton
                binding.tvAiGenarateLine.isVisible = showAIGenerateButton
            }
        }
        // Runs once per binding; the ad and open-on-web setup that follows applies to both
        // branches.
        doSetup()

        // The banner renders into layoutMenuAd; AdEmptyHandler is what the banner calls when it
        // has nothing to show.
        adBanner = FlipperAdView(
            mContext,
            "ad_banner_download_dialog", binding.layoutMenuAd,
            autoPlay = true,
            adItemFactory = AdBannerBinder(this),
            onEmpty = AdEmptyHandler(this, 1)
        )
        // Starts visible and is switched off for unsupported cases below.
        var goWeb = true
        if (taskVO.downloader?.appType == AppType.INSTAGRAM) {
            // Instagram links the parser recognises none of these forms for cannot be opened on the web
            val url = taskVO.mediaInfo.source
            // The third clause forces not-story, which reduces the first two to not-post and
            // not-reel, so the row is hidden exactly when the URL is none of story, post or reel.
            if ((InstagramLinkParser.isStoryUrl(url) || !InstagramLinkParser.isPostUrl(url)) &&
                (InstagramLinkParser.isStoryUrl(url) || !InstagramLinkParser.isReelUrl(url)) &&
                !InstagramLinkParser.isStoryUrl(url)
            ) {
                goWeb = false
            }
        } else if (taskVO.downloader?.appType == null || taskVO.downloader?.appType == AppType.UNKNOWN) {
            goWeb = false
        }
        binding.tvGoWeb.isVisible = goWeb
        binding.tvGoWebLine.isVisible = goWeb
        // With no downloader the name falls back to an empty string, but the row is already hidden
        // in that case.
        binding.tvGoWeb.text = mContext.getString(
            R.string.open_on_xx, taskVO.downloader?.let {
                mContext.resources.getString(it.nameRes)
            } ?: ""
        )
        // The app icon goes on the start side only when a downloader exists.
        taskVO.downloader?.let {
            val drawable = androidx.core.content.ContextCompat.getDrawable(mContext, it.iconRes)
            binding.tvGoWeb.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
    }

    fun delete(deleteFile: Boolean) {
        // Runs on the app scope so deletion continues after the dialog is dismissed; deleteFile is
        // forwarded unchanged.
        AppScopeHolder.appScope.launch {
            // Tasks whose mediaInfo.from is 13 are never passed to DownloadManager here.
            if (taskVO.mediaInfo.from != 13) {
                DownloadManager.deleteTask(taskVO, deleteFile)
            }
        }
        // Runs immediately on the caller's thread, possibly before the launched deletion has run.
        if (taskVO.mediaInfo.type == "audio") {
            AudioExtractManager.extractResults.remove(taskVO.mediaInfo.source)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Does nothing if the banner was never created.
        adBanner?.release()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after the base dismissal, and only when one was supplied.
        onDismissCallback?.invoke()
    }

    /**
     * Passes all arguments unchanged to ValbeFenView; as an inner class each instance holds a
     * reference to this dialog.
     */
    inner class DownloadAdDialog(
        context: Context,
        from: String,
        adId: String,
        bannerInfo: AdBannerInfo,
        adScene: Int
    ) : ValbeFenView(context, from, adId, bannerInfo, adScene)
}
