/*
 * Holds the home screen's state: a capped profile list, a network-status LiveData and a one-slot
 * channel for shared links. Profiles flow from UiRepository.userProfiles through HomeFeedFlow,
 * which caps each list at eight and may put an ad placeholder in the last slot, and stateIn keeps
 * the latest result in viewModelScope. The companion functions keep no state; each turns a
 * download task or product into a label, a dialog, a purchase or a screen launch.
 */
package app.home.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.adregistry.AdRegistry
import app.analytics.EventParams
import app.events.ScreenEvent
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import app.advert.AdvertHelper
import app.batchdownload.DownloadSource
import app.core.WallpaperHelper
import app.dialog.SurveyFeedbackDialog
import app.dialog.SystemPermissionDialog
import app.download.AppUtil
import app.download.EventAgent
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.paywall.model.SkuInfo
import app.ui.actions.UiRepository
import app.ui.wallpaper.DefaultBufferHolder
import welfare.WelfareManager
import app.session.UserSession
import com.synerix.android.ump.ins.data.InsUserProfile
import com.blankj.utilcode.util.NetworkUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.wallpaper.SetPhotoWallpaperActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import purchase.hasAnyEntitlement
import app.executor.BackgroundExecutor

class HomeViewModel : ViewModel() {

    private val eventChannel = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val events = eventChannel.asSharedFlow()

    /**
     * Starts as an empty list until the upstream emits; DefaultBufferHolder.defaultBuffer is the
     * SharingStarted policy that decides when HomeFeedFlow is collected.
     */
    val userProfiles: StateFlow<List<InsUserProfile>> =
        HomeFeedFlow(UiRepository.userProfiles, this)
            .stateIn(viewModelScope, DefaultBufferHolder.defaultBuffer, emptyList())

    val networkConnected = MutableLiveData(NetworkUtils.isConnected())

    val refreshTrigger = MutableStateFlow(0)

    /**
     * No replay and one extra buffer slot, so a link reaches only subscribers that are already
     * collecting.
     */
    private val shareTextChannel = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Links handed to the home tab, which offers to download each one. */
    val shareTextFlow = shareTextChannel.asSharedFlow()

    /** Hands [url] to the home tab. */
    fun shareText(url: String) {
        // tryEmit never suspends; it returns false and the url is dropped when an unread link
        // still fills the buffer slot.
        shareTextChannel.tryEmit(url)
    }

    /** Claims the festival gift: its product is a free trial, bought through Play like any other. */
    fun claimGift(context: Context, promo: ProductConfig.FestivalLimitConfig) {
        // A context that is not an Activity is passed on as null.
        PurchaseManager.startPurchase(context as? Activity, promo.productId, EventParams.of(ScreenEvent.HOME))
    }

    /** Buys the festival offer's product. */
    fun purchasePromo(context: Context, promo: ProductConfig.FestivalLimitConfig) {
        PurchaseManager.launchPurchase(context as? Activity, promo.productId, EventParams.of(ScreenEvent.HOME))
    }

    /**
     * Cold flow: each collection subscribes to upstream again and maps every list it emits to the
     * capped list the home screen shows.
     */
    class HomeFeedFlow(
        private val upstream: Flow<List<InsUserProfile>>,
        private val viewModel: HomeViewModel
    ) : Flow<List<InsUserProfile>> {

        override suspend fun collect(collector: FlowCollector<List<InsUserProfile>>) {
            upstream.collect { users ->
                collector.emit(
                    when {
                        users.isEmpty() -> {
                            emptyList()
                        }
                        // Entitlement, welfare claim time and ad availability are read at each
                        // emission, so a change takes effect only with the next upstream list.
                        hasAnyEntitlement() -> {
                            ArrayList<InsUserProfile>().apply {
                                addAll(users.take(8))
                            }
                        }
                        // Ad case, for users without an entitlement, with no recorded welfare
                        // claim and with an ad ready for "ad_icon_home_frequently": 10 users give
                        // 7 profiles plus the placeholder, 3 users give 3 plus the placeholder.
                        !hasAnyEntitlement() && !WelfareManager.hasLastClaimTime() && AdRegistry.getAvailableAd(
                            "ad_icon_home_frequently"
                        ) != null -> {
                            // Last slot is taken by an ad placeholder
                            ArrayList<InsUserProfile>().apply {
                                addAll(users.take(7))
                                // The placeholder is an empty profile told apart from real ones
                                // only by mediaType "family_ad".
                                add(InsUserProfile().apply { mediaType = "family_ad" })
                            }
                        }
                        else -> {
                            ArrayList<InsUserProfile>().apply {
                                addAll(users.take(8))
                            }
                        }
                    }
                )
            }
        }
    }

    init {
        viewModelScope.launch {
            // combine emits once both sources have a value and again whenever either changes; the
            // collector only logs the current thread and updates no state.
            combine(UiRepository.userProfiles,
                refreshTrigger) { _, _ -> }.collect {
                Log.e("ta", "collect " + Thread.currentThread())
            }
        }

        NetworkUtils.registerNetworkStatusChangedListener(object : NetworkUtils.OnNetworkStatusChangedListener {

            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                networkConnected.value = true
            }

            override fun onDisconnected() {
                networkConnected.value = false
            }
        })
    }

    fun openUserDownloads(context: Context, profile: InsUserProfile?) {
        // The session refresh runs in the background and is not awaited, so the screen opens
        // before it completes.
        viewModelScope.launch {
            UserSession.getInstance().refresh(false)
        }
        // A null profile falls back to the first repository profile; if there is none or it has no
        // userName, nothing opens.
        val targetProfile = profile ?: UiRepository.userProfiles.value.firstOrNull()
        val userName = targetProfile?.userName ?: return
        (context as? Activity)?.let {
            BatchDownloadActivity.start(it, userName, DownloadSource.FREQUENTLY)
        }
    }

    companion object {

        @JvmStatic fun getTaskActionText(context: Context, taskVO: DownloadTask): String {
            // A task completed but not stored locally gets the delete_download_again text; every
            // other task gets downloading_wait.
            val resourceId = when {
                taskVO.isCompletedNotLocal() -> R.string.delete_download_again
                else -> R.string.downloading_wait
            }
            return context.getString(resourceId)
        }

        fun setWallpaperFromTask(context: Context, taskVO: DownloadTask) {
            // Only a MainActivity context works, since its wallpaper and ringtone launchers are
            // needed; any other context returns at once.
            val mainActivity = context as? MainActivity ?: return
            when (taskVO.mediaInfo.type) {
                "photo" -> {
                    EventAgent.logEvent("home_set_wallpaper_click", bundleOf("type" to "wallpaper"))
                    SetPhotoWallpaperActivity.start(mainActivity, taskVO.linkInfoList, 0)
                }

                "audio" -> {
                    EventAgent.logEvent("home_set_wallpaper_click", bundleOf("type" to "ringtone"))
                    // Only the first link's localUri is used; with no link or no uri nothing
                    // happens.
                    taskVO.linkInfoList.firstOrNull()?.localUri?.let { localUri ->
                        if (Settings.System.canWrite(mainActivity)) {
                            WallpaperHelper.setRingtone(Uri.parse(localUri), mainActivity, mainActivity.ringtoneLauncher)
                        } else {
                            // Without WRITE_SETTINGS permission a permission dialog is shown
                            // instead; its confirm action holds the uri and the activity.
                            BackgroundExecutor.show(
                                SystemPermissionDialog(
                                    mainActivity,
                                    WriteSettingsCancelAction(),
                                    WriteSettingsConfirmAction(localUri, mainActivity)
                                )
                            )
                            AdvertHelper.preloadAds()
                        }
                    }
                }

                "video" -> {
                    EventAgent.logEvent("home_set_wallpaper_click", bundleOf("type" to "wallpaper"))
                    // Videos use the first link's localFilePath, parsed as a Uri, rather than
                    // localUri.
                    taskVO.linkInfoList.firstOrNull()?.localFilePath?.let { localPath ->
                        WallpaperHelper.setLiveWallpaper(Uri.parse(localPath), mainActivity, mainActivity.wallpaperLauncher)
                    }
                }
            }

        }

        fun showPurchaseDialog(context: Context, skuInfo: SkuInfo, source: String) {
            (context as? Activity)?.let {
                PurchaseManager.startPurchase(it, skuInfo.productId, source)
            }
        }

        @JvmStatic fun reportDownloadResult(context: Context, taskVO: DownloadTask) {
            // Only FAIL counts as a failure; every other status, including unfinished ones, gets
            // the success survey and event.
            val isFailed = taskVO.downloadStatus == DownloadStatus.FAIL

            val survey = if (isFailed) {
                SurveyFeedbackDialog.surveyOptionsDownloadFail
            } else {
                SurveyFeedbackDialog.surveyOptionsVideo
            }

            EventAgent.logEvent(if (isFailed) "download_failed_click_report" else "download_success_click_report", null)
            // ReportSubmitAction receives the dialog's selected keys and free text and forwards
            // them with this task and the failure flag.
            AppUtil.showDialogFragment(SurveyFeedbackDialog(ReportSubmitAction(context, taskVO, isFailed), survey), context)
        }

        fun openRecentDownloadUser(context: Context, taskVO: DownloadTask) {
            (context as? MainActivity)?.let { activity ->
                taskVO.mediaInfo?.username?.let { userName ->
                    EventAgent.logEvent("recent_download_click_user", null)
                    // Opens only when the context is a MainActivity and the task has a username.
                    BatchDownloadActivity.start(activity, userName, DownloadSource.RECENT_ITEM)
                }
            }
        }
    }
}
