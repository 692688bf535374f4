/*
 * Runs the info layer of a media preview page. bindViews inflates a view stub and wraps its
 * binding in a PreviewBinder. It then wires click listeners either for the music controls or for
 * the portrait and landscape info layouts, fills the ViewPager with the task's link infos and
 * selects page 0. Each page change goes through onPageSelected, which updates the activity's
 * current item, the indicator, the silent label and the play controls, and rebinds the player
 * through highlightItem. The action methods find the current item by the pager's position. Most
 * methods do nothing until bindViews has bound the binding, adapter and infos they share.
 */
package app.zenroto.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.lifecycleScope
import app.aigc2.VideoThumbnailHelper
import app.audio.extract.AudioExtractManager
import click.throttle.MainThreadRunner
import click.throttle.setTrackedClickListener
import app.core.OrientationUtils
import app.core.WallpaperHelper
import app.dialog.ShareDialogFragment
import app.download.EventAgent
import dialogutil.showSafely
import app.download3.DownloadManager
import app.download4.DownloadTask
import firebase.perf.toFlowValue
import app.guide.ClickActionListener
import app.guide2.MultiOperationDialog
import logging.AppLogger
import app.log.events.ListenerAttachedEvent
import app.zenroto.listeners.AiGenerateClickListener
import app.zenroto.logging.ZenroToAdapter
import app.zenroto.userinfo.DownloadButtonClickListener
import app.zenroto.userinfo.FoldClickListener
import app.zenroto.userinfo.FoldExtractOrPlayClickListener
import app.zenroto.userinfo.HorizontalExitAction
import app.zenroto.userinfo.HorizontalShareClickListener
import app.zenroto.userinfo.IndicatorSizeMessage
import app.zenroto.userinfo.MoreClickListener
import app.zenroto.userinfo.MultiInfoMoreClickListener
import app.zenroto.userinfo.MusicShareClickListener
import app.zenroto.userinfo.MusicSpeedClickListener
import app.zenroto.userinfo.PhotoEnhanceClickListener
import app.zenroto.userinfo.PlayOrExtractClickListener
import app.zenroto.userinfo.PreviewAiClickListener
import app.zenroto.userinfo.PreviewBinder
import app.zenroto.userinfo.RingtoneClickListener
import app.zenroto.userinfo.ShareClickListener
import app.zenroto.userinfo.ShowStatusMessage
import app.zenroto.userinfo.WallpaperClickListener
import app.playcontrol.SpeedBottomSheet
import app.toast.ToastHelper
import app.ui.binding.MultiInfoBaseBinding
import app.ui.handlers.ActivityActionHandler
import app.view.click.setSingleClickListener
import app.parse.FhdManager
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity
import selnevia.instagram.video.downloader.photo.data.ShareInfoUtils
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity
import com.synerix.android.downloads.db.LinkInfo
import app.div.listeners.SwitchClickListener
import aigc.preview.PlayerViewFactory
import zenroto.InfoChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Owns the state of one preview page; the task it shows is fixed at construction, and fromTag goes
 * into every analytics event and launched screen.
 */
class PreviewLayoutController(
    @JvmField val activity: ZenroToActivity,
    private val fragment: ZenroToFragment,
    private val previewBean: DownloadTask,
    val fromTag: String,
    val contextActivity: ZenroToActivity,
    val hostActivity: ZenroToActivity
) {

    /**
     * Binding of the inflated stub, or null until bindViews has bound it; the pager is always read
     * through it.
     */
    private var recyclerView1: MultiInfoBaseBinding? = null
    private var infoLayout: PreviewBinder? = null
    var adapter: ZenroToAdapter? =null
     /**
      * Copy of the task's link infos, indexed by pager position; the same list instance becomes
      * the adapter's items.
      */
     var infos: ArrayList<LinkInfo>?=null
    /**
     * Taken from the task's isAudio in bindViews; picks the music layout over the info layouts and
     * tells togglePlayMode to update the loop icon.
     */
    private var isMusicMode = false
    /**
     * Read by updatePlayControls and handed to the more menu; applyState sets it, while the other
     * actions read the pager's currentItem instead.
     */
    var currentIndex = 0
    /**
     * Set before bindViews to have updateAvatarAnimation run once the binder exists; bindViews
     * clears it after running it.
     */
    var pendingAvatarAnimation = false

    var disableAutoPlay = false
    var visible = true


    /**
     * When set, pages mark the adapter active and each page selection invokes it with false.
     */
    private var listener: ((Boolean) -> Unit)? = null

    /**
     * Kept so resetPreview can dismiss the menu that is open.
     */
    private var infoDialog: MultiOperationDialog?=null
    private var bottomSheet: SpeedBottomSheet?=null

    /** The listener that setInfoChangeListener attached, for the Java callbacks. */
    val infoChangeListener: ((Boolean) -> Unit)?
        get() = listener

    /** The info layouts of this page once bindViews has bound them. */
    val layouts: PreviewBinder?
        get() = infoLayout

    /** The speed sheet last opened from the music controls. */
    var extractDialog: SpeedBottomSheet?
        get() = bottomSheet
        set(value) {
            bottomSheet = value
        }
    /**
     * Captured once from the activity at construction.
     */
    val playerConfig = activity.playerConfig

    private val visibilityListener = PreviewVisibilityListener(this)


    /**
     * Uses the pager's current item, or 0 without a pager; returns null when infos is unset or the
     * position is past its end.
     */
    fun currentLinkInfo(): LinkInfo? {
        val previewPager = recyclerView1?.pager
        val currentIndex = previewPager?.currentItem ?: 0
        return infos?.getOrNull(currentIndex)
    }


    fun bindViews(
        vsPreview: ViewStubProxy
    ) {
        // After the first inflate the stub is gone and viewStub reads null, so a second call skips
        // inflating and binds the existing root again.
        val viewStub = vsPreview.viewStub
        if (viewStub != null) {
            viewStub.setLayoutResource(R.layout.layout_preview_info)
            viewStub.inflate()
        }

        val inflated = vsPreview.root
        if (inflated != null) {
            recyclerView1 = DataBindingUtil.bind(inflated)
        }
        // 绑定视图
        val previewTask = previewBean
        recyclerView1?.let { baseBinding ->
            val binder = PreviewBinder(baseBinding)
            infoLayout = binder
            // Must be set before updatePlayControls below, which picks the visible layout from it.
            isMusicMode = previewTask.isAudio

            // 更新播放器控件
            updatePlayControls()

            binder.apply {
                // 初始化视图绑定器
                if (isMusicMode) {
                    bindTask(fragment, activity, previewTask, fromTag)
                    musicLayout.binding.apply {
                        // 上一首按钮
                        previousButton.setSingleClickListener(ActivityActionHandler(contextActivity, 1))
                        // 下一首按钮
                        nextButton.setSingleClickListener(PlayerViewFactory(contextActivity, 1))
                        // 分享按钮
                        setTrackedClickListener(500, MusicShareClickListener(this@PreviewLayoutController), shareButton)
                        // 循环模式按钮
                        setTrackedClickListener(500, ClickActionListener(this@PreviewLayoutController, 2), loopButton)
                        // 速度按钮
                        setTrackedClickListener(500, MusicSpeedClickListener(this@PreviewLayoutController), speedButton)
                        // 铃声按钮
                        setTrackedClickListener(500, RingtoneClickListener(this@PreviewLayoutController), ringtoneButton)
                    }

                    // 设置初始速度
                    val speed = playerConfig.getInstance().speed
                    // Shows the speed currently stored in the player config, so the sheet and the
                    // button agree on open.
                    musicLayout.setSpeed(speed)

                    // 更新循环模式UI
                    val loopMode = playerConfig
                    // The icon follows autoPlay: true shows ic_loop_order and false shows
                    // ic_loop_single, the same mapping togglePlayMode uses after it flips the
                    // value.
                    musicLayout.binding.loopButton.setImageResource(
                        if (loopMode.autoPlay) R.drawable.ic_loop_order else R.drawable.ic_loop_single
                    )
                } else {
                    bindTask(fragment, activity, previewTask, fromTag)
                    // 信息布局按钮点击事件
                    // The binding's field names don't match its views (its fields take the views in
                    // the order of their ids): enhanceButton is ivMusic, downloadIcon ivWallPaper,
                    // avatarImage ivAiGenerate, musicButton ivEnhance, playButton ivShare,
                    // wallpaperButton ivMore, moreButton ivAvatar.
                    infoLayout.binding.apply {
                        // 音乐按钮
                        setTrackedClickListener(500, FoldExtractOrPlayClickListener(binder.infoLayout, this@PreviewLayoutController), enhanceButton)
                        // 壁纸按钮
                        setTrackedClickListener(500, DownloadButtonClickListener(binder.infoLayout, this@PreviewLayoutController), downloadIcon)
                        // AI 按钮
                        setTrackedClickListener(500, PreviewAiClickListener(this@PreviewLayoutController), avatarImage)
                        // 增强按钮
                        setTrackedClickListener(500, PhotoEnhanceClickListener(binder.infoLayout, this@PreviewLayoutController), musicButton)
                        // 分享按钮
                        setTrackedClickListener(500, ShareClickListener(binder.infoLayout, this@PreviewLayoutController), playButton)
                        // 更多按钮
                        setTrackedClickListener(500, MoreClickListener(binder.infoLayout, this@PreviewLayoutController), wallpaperButton)
                        // 操作文字
                        setTrackedClickListener(500, FoldClickListener(binder.infoLayout), actionText)
                    }

                    // 横屏布局按钮点击事件
                    horizontalLayout.binding.apply {
                        // 媒体操作按钮
                        setTrackedClickListener(500, PlayOrExtractClickListener(horizontalLayout, this@PreviewLayoutController), ivMediaAction)
                        // 壁纸按钮
                        setTrackedClickListener(500, WallpaperClickListener(horizontalLayout, this@PreviewLayoutController), ivWallPaper)
                        // AI 按钮
                        setTrackedClickListener(500, AiGenerateClickListener(this@PreviewLayoutController, 1), ivAiGenerate)
                        // 增强按钮
                        setTrackedClickListener(500, SwitchClickListener(1, this@PreviewLayoutController, horizontalLayout), ivEnhance)
                        // 分享按钮
                        setTrackedClickListener(500, HorizontalShareClickListener(horizontalLayout, this@PreviewLayoutController), ivShare)
                        // 更多按钮
                        setTrackedClickListener(500, MultiInfoMoreClickListener(horizontalLayout, this@PreviewLayoutController), ivMore)
                        // 退出横屏
                        ivScreenFull.setSingleClickListener(HorizontalExitAction(horizontalLayout))
                    }
                }

                // Runs the deferred avatar animation only now that the binder's views exist.
                if (pendingAvatarAnimation) {
                    updateAvatarAnimation()
                    pendingAvatarAnimation = false
                }
            }
        }

        recyclerView1?.let { baseBinding ->
            baseBinding.pager.apply {
                // Built with an empty list and filled below; infoLayout is non-null here because
                // the block above set it from this same binding.
                this@PreviewLayoutController.adapter = ZenroToAdapter(activity, playerConfig, previewTask, ArrayList<LinkInfo>(), infoLayout!!, visibilityListener)
                setAdapter(this@PreviewLayoutController.adapter)
                // ViewPager2 keeps up to three pages on each side of the current one bound, so
                // nearby video holders stay alive for highlightItem to find.
                setOffscreenPageLimit(3)

                // 添加页面变化回调
                registerOnPageChangeCallback(PreviewPageChangeListener(this@PreviewLayoutController))

                recyclerView1?.let { baseBinding ->
                    baseBinding.pager.apply {
                        // 更新pager数据
                        val linkInfoList = previewTask.linkInfoList
                        // For example, a task with three link infos gives a three-item list that
                        // is handed to the adapter in full before the refresh.
                        infos= ArrayList<LinkInfo>(linkInfoList)
                        this@PreviewLayoutController.adapter?.let { previewAdapter ->
                            previewAdapter.items = infos!!
                            previewAdapter.notifyDataSetChanged()
                        }


                        // 更新指示器
                        infoLayout?.let { binder ->
                            val itemCount = infos!!.size
                            binder.infoLayout.apply {
                                // Reports the item count before the indicator is reset for the new
                                // list.
                                AppLogger.getInstance().post(IndicatorSizeMessage(itemCount))

                                // 重置当前页和页数
                                currentPage = 0
                                // With 3 items the indicator below reads "1/3"; with 1 or 0 items
                                // it is hidden.
                                pageCount = itemCount

                                // 更新指示器显示
                                if (itemCount > 1) {
                                    binding.indicatorText.apply {
                                        visibility = View.VISIBLE
                                        text = "${currentPage + 1}/${pageCount}"
                                    }
                                } else {
                                    binding.indicatorText.visibility = View.GONE
                                }
                            }
                        }

                        // 设置当前页
                        setCurrentItem(0, false)

                        // 触发页面选中回调
                        onPageSelected(0)
                    }
                }
            }
        }

        // 设置点击监听
        recyclerView1?.let { baseBinding ->
           baseBinding.touchFrame?.setClickListener(PlayerControlAction(this, 0))
        }
    }



    /**
     * Does nothing without a current item. The path is resolved on the IO dispatcher, and a blank
     * result aborts without opening anything. The coroutine runs in the activity's lifecycleScope,
     * so it is cancelled if the activity is destroyed first.
     */
    fun onAiGenerate() {
        val info = currentLinkInfo() ?: return
        val localPath = info.localFilePath
        activity.lifecycleScope.launch {
            val videoThumbnailHelper = withContext(Dispatchers.IO) {
                VideoThumbnailHelper.resolveTaskPath(previewBean, localPath)
            }
            if (videoThumbnailHelper.isBlank()) return@launch
            val context = activity
            val intent = Intent(context, AigcCreateActivity::class.java).apply {
                putExtra("extra_aigc_image_path", videoThumbnailHelper)
                putExtra("extra_aigc_create_from", "preview")
            }
            context.startActivity(intent)
        }
    }

    /**
     * Full-HD parsing takes priority when the task's media info has supportFhd true and an item is
     * current; it finishes the activity on its callback. Otherwise a local URI is needed: items of
     * type "photo" open PhotoEnhanceActivity, and every other type opens VideoEnhanceActivity.
     */
    fun onEnhance() {
        val info = currentLinkInfo()
        val localUri = info?.localUri
        val supportFhd = previewBean.mediaInfo?.supportFhd == true
        if (supportFhd && info != null) {
            // Bundle is cast to pick the overload that takes a Bundle, with no parameters.
            EventAgent.logEvent("play_get_full_hd_click", null as Bundle?)

            activity.lifecycleScope.launch {
                FhdManager.handleFhdParse(
                    activity as BaseCompatActivity,
                    info.source,
                    { activity.finish() }
                )
            }
            return
        }

        localUri?.let {
            if (info?.type == "photo") {
                PhotoEnhanceActivity.start(
                    activity,
                    it,
                    "Preview"
                )
            } else {
                val videoEnhanceLancher = VideoEnhanceActivity
                videoEnhanceLancher.start(activity, it, "Preview")
            }
        }
    }

    /**
     * z holds the old autoPlay value, and the icon and toast follow it. For example, z true means
     * playback is now single, so ic_loop_single and the single-mode tip are shown. The icon
     * changes only in music mode.
     */
    fun togglePlayMode() {
        val config = activity.playerConfig.getInstance()
        val z = config.autoPlay
        config.autoPlay = !z
        if (isMusicMode) {
            val handle = infoLayout
            if (handle != null) {
                handle.musicLayout.binding.loopButton.apply {
                    setImageResource(
                        if (z) R.drawable.ic_loop_single else R.drawable.ic_loop_order
                    )
                }
            }
        }
        if (z) {
            ToastHelper.showResText(R.string.play_mode_tip_single)
        } else {
            ToastHelper.showResText(R.string.play_mode_tip_continuous)
        }
    }

    /**
     * Either starts an extraction or uses the audio that already exists. The lookup key is built
     * from the task source and the current item's URI. Extraction starts when the stored result is
     * missing or has a code other than 4099, and no audio task exists yet; this happens for play
     * clicks as well.
     */
    fun onExtract(isExtract: Boolean) {
        EventAgent.logEvent(
            if (isExtract) "preview_click_extract" else "preview_click_play",
            Bundle().apply {
                putString("type", fromTag)
            }
        )
        val info = currentLinkInfo()
        val convert = AudioExtractManager
        val previewTask = previewBean
        val findAudioTask = AudioExtractManager.extractResults[AudioExtractManager.buildExtractKey(
            previewTask.mediaInfo?.source,
            info?.localUri
        )]
        if ((findAudioTask == null || findAudioTask.code != 4099) && AudioExtractManager.findAudioTask(
                previewTask,
                info?.localUri
            ) == null
        ) {
            convert.startExtract(previewTask, activity, info?.localUri) { ok, task -> InfoChangeHandler(this).invoke(ok, task) }
        } else if (isExtract) {
            ToastHelper.showResText(R.string.complete_extract)
        } else {
            val uri = info?.localUri
            // Plays the extracted audio. It collects the audio download tasks, finds the one whose
            // source equals the extract key and opens the preview on that list at its index, or at
            // -1 when none matches. If the task list yields null, nothing opens.
            DownloadManager.taskListState.toFlowValue()?.let { taskList ->
                val audioTasks = ArrayList(taskList.filter {
                    (it as DownloadTask).mediaInfo?.type == "audio"
                })
                val key =
                    AudioExtractManager.buildExtractKey(previewTask.mediaInfo?.source, uri)
                val t = audioTasks.firstOrNull {
                    (it as DownloadTask).mediaInfo?.source == key
                }
                val u = t as DownloadTask?
                val  t1= u?.let {
                    audioTasks.indexOf(it)
                } ?: -1
                val k2 = PreviewPagerAdapter(audioTasks,t1)
                ZenroToActivity.Launcher.start(activity,k2, fromTag)
            }
        }
    }


    /**
     * Logs the click even when no item is current, then returns. The menu gets a snapshot of the
     * orientation, speed and autoPlay at this moment. The flag argument is true only for a photo
     * opened from "AiHistory".
     */
    fun onMore() {
        EventAgent.logEvent("preview_click_more", Bundle().apply {
            putString("type", fromTag)
        })
        val linkInfo = currentLinkInfo() ?: return
        val preMoreMenu = MultiOperationDialog(
            activity,
            OrientationUtils.isLandscape(activity),
            previewBean,
            fromTag,
            linkInfo,
            activity.playerConfig.getInstance().speed,
            activity.playerConfig.getInstance().autoPlay,
            currentIndex,
            linkInfo.type == "photo" && fromTag == "AiHistory",
            SpeedOrStateHandler(this, 0),
            { togglePlayMode() },
            { activity.finish() }
        )
        preMoreMenu.showSafely(activity)
        // Stored after showing so resetPreview can dismiss it on an orientation change.
        infoDialog = preMoreMenu
    }


    fun onShare() {
        EventAgent.logEvent("preview_click_share", Bundle().apply {
            putString("type", fromTag)
        })

        // A null request means nothing can be shared, and the dialog is skipped.
        val request = ShareInfoUtils.createShareRequestFromTask(activity,currentLinkInfo())
        if (request == null) return

        ShareDialogFragment(activity, "Preview", request).showSafely(activity)
    }


    /**
     * Needs a current item with a local URI. A video task sets a live wallpaper through the
     * activity's launcher. A photo task opens the wallpaper screen on the whole link list at the
     * pager's position. Other types do nothing.
     */
    fun onSetWallpaper() {
        val linkInfo = currentLinkInfo() ?: return
        val localUri = linkInfo.localUri ?: return

        if (previewBean.isVideo) {
            WallpaperHelper.setLiveWallpaper(Uri.parse(localUri), activity, activity.wallpaperLauncher)
        } else if (previewBean.mediaInfo?.type == "photo") {
            val currentIndex = recyclerView1?.pager?.currentItem ?: 0
            SetPhotoWallpaperActivity.Launcher.start(
                activity,
                previewBean.linkInfoList,
                currentIndex
            )
        }
    }


    /**
     * The player controls show for "video" and "audio" items and stay hidden for anything else or
     * a missing item.
     */
    fun onPageSelected(position: Int) {
        val currentInfo = infos?.getOrNull(position)
        val isVideo = currentInfo?.type == "video"
        val shouldShowPlayer = isVideo || currentInfo?.type == "audio"
        AppLogger.getInstance().post(PageSelectedMessage(position, shouldShowPlayer, this))
        activity.currentInfo = currentInfo

        // The activity refresh is posted to the main thread rather than run inline.
        MainThreadRunner.runOnMainThread { activity.refreshPageState(true) }

        val handle = infoLayout
        if (handle != null) {
            handle.infoLayout.setPlayControlVisibility(shouldShowPlayer)
            handle.horizontalLayout.setPlayControlVisibility(shouldShowPlayer)
        }

        highlightItem(position, true)

        // The adapter only turns active once setInfoChangeListener has attached a listener.
        adapter?.active = listener != null
        infoLayout?.infoLayout?.apply {
            currentPage = position
            binding.apply {
                if (pageCount > 1) {
                    indicatorText.visibility = View.VISIBLE
                    // Position 2 of 4 pages shows "3/4".
                    indicatorText.text = "${currentPage + 1}/$pageCount"
                } else {
                    indicatorText.visibility = View.GONE
                }
            }
        }

        // The no-audio label shows only when the item's silent flag is 1; a missing item counts as
        // not silent.
        val showSilentIndicator = if (currentInfo != null) {
            currentInfo.silent == 1
        } else {
            null as Boolean?
        } == true
        infoLayout?.infoLayout?.binding?.tvNoAudio?.visibility =
            if (showSilentIndicator) View.VISIBLE else View.GONE

        updatePlayControls()
        listener?.invoke(false)
    }

    /**
     * In landscape the pager stops taking swipes, so only the landscape controls move between
     * items.
     */
    fun updatePlayControls() {
        // 获取屏幕横竖屏状态
        val isLandscape = OrientationUtils.isLandscape(activity)


        // 横屏时禁用ViewPager滑动
        recyclerView1?.pager?.setUserInputEnabled(!isLandscape)


        // 更新视图绑定器状态
        infoLayout?.apply {
            // 获取当前媒体信息
            val currentInfo = infos?.getOrNull(currentIndex)
            // The item comes from currentIndex, not from the pager's position.
            val isVideo = currentInfo?.type == "video"

            // 更新状态
            this.musicMode = isMusicMode
            this.horizontalMode = isLandscape
            this.loaded = isVideo

            AppLogger.getInstance().post(
                ShowStatusMessage(isMusicMode, isVideo,isLandscape)
            )

            // 更新布局可见性
            val showMusicControls = isMusicMode
            // Exactly one layout shows. Music mode shows the music controls, a video in landscape
            // shows the horizontal layout, and anything else shows the portrait info layout. For
            // example, a video in portrait shows the info layout.
            val showHorizontal = isVideo && isLandscape

            musicLayout.setVisibility(if (showMusicControls) View.VISIBLE else View.GONE)
            horizontalLayout.setVisibility(if (showHorizontal) View.VISIBLE else View.GONE)
            infoLayout.setVisibility(if (showMusicControls || showHorizontal) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Stores the listener, shows the current ad view if the layouts are bound and marks the
     * adapter active so pages start reacting.
     */
    fun setInfoChangeListener(listener: InfoChangeListener) {
        AppLogger.getInstance().post(ListenerAttachedEvent(3))
        this.listener = listener
        infoLayout?.infoLayout?.adView?.showCurrent(true)
        adapter?.active = true
    }


    /**
     * Records the position on the adapter, then binds the player to the video holder bound at that
     * position. With no such holder, such as a photo page or a holder not yet bound, a null
     * control view is passed.
     */
    fun highlightItem(position: Int, smoothScroll: Boolean) {
        val adapter = this.adapter ?: return

        // 更新当前位置
        adapter.currentPosition = position

        // 查找对应位置的 ViewHolder
        val holder = adapter.holders
            .filterIsInstance<ZenroToAdapter.VideoViewHolder>()
            .find { it.boundPosition == position }

        // 绑定播放器
        adapter.infoLayout.bindPlayer(
            smoothScroll,
            adapter.playerManager,
            holder?.controlView
        )
    }

    /**
     * Finds the video holder at the adapter's current position and calls its applyPlaybackSpeed.
     * Nothing happens without an adapter or a matching holder.
     */
    fun pauseCurrentItem() {
        adapter?.apply {
            holders
                .filterIsInstance<ZenroToAdapter.VideoViewHolder>()
                .firstOrNull { it.boundPosition == currentPosition }
                ?.applyPlaybackSpeed()
        }
    }

    /** Cleared once the page's view is gone, so nothing starts playing on it any more. */
    var isActive = true

    /** The preview activity, under the name the page listener uses. */
    val previewActivity: ZenroToActivity
        get() = activity

    /** Whether a video opened from History waits for landscape before it plays. */
    val settings = LandscapeSetting

    /** A loader this page has running, cancelled when the page goes; none by default. */
    var mediaHelper: PreviewMediaHelper? = null

    /** Set when the page's videos have to start again after a refresh of its holders. */
    var needsRefresh: Any? = null

    /** Inflates the page's info layer into [vsPreview] and binds the task to it. */
    fun attachPreview(vsPreview: ViewStubProxy) {
        bindViews(vsPreview)
    }

    /** Moves the page to the item [state] was saved at. */
    fun applyState(state: PreviewState) {
        // The pager moves without animation, and only if it has been bound; currentIndex is stored
        // either way.
        currentIndex = state.currentIndex
        recyclerView1?.pager?.setCurrentItem(state.currentIndex, false)
    }

    /** Plays the item at [index], once the page is still on screen. */
    fun playAt(index: Int) {
        // After the page's view is gone this returns at once. Otherwise the player is bound
        // without smooth scrolling before the holder at index is activated.
        if (!isActive) return
        val adapter = adapter ?: return
        highlightItem(index, false)
        adapter.holders
            .filterIsInstance<ZenroToAdapter.VideoViewHolder>()
            .firstOrNull { it.boundPosition == index }
            ?.activate()
    }

    /**
     * Closes the menus opened for the old orientation (the item menu and the speed sheet are laid
     * out for it).
     */
    fun resetPreview() {
        // dismissAllowingStateLoss lets the dismissal go through even after the activity has saved
        // its state. The fields are then cleared, so a repeat call does nothing.
        infoDialog?.dismissAllowingStateLoss()
        infoDialog = null
        bottomSheet?.dismissAllowingStateLoss()
        bottomSheet = null
    }

    /** Lays the controls out for the current orientation and rebinds the player of item [index]. */
    fun refreshLayout(index: Int, smoothScroll: Boolean) {
        // updatePlayControls runs first, so the binder's mode flags and layout visibility are
        // already updated when highlightItem rebinds the player.
        updatePlayControls()
        highlightItem(index, smoothScroll)
    }
}
