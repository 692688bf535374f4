/*
 * Holds the home screen's state and reacts to download, account, purchase and session events.
 * Flows built at construction pick the VIP SKU and promo offer by whether a festival runs, and
 * join the stored account with its saved access token. The init block ties ad eligibility to its
 * sources, sets the red dot, and sets SubscribeHelper flags from global LiveData. It then starts
 * two DownloadManager collectors: one publishes finished tasks, the other handles failed ones,
 * retrying access errors on CDN links through backup URLs or else posting a throttled tip. Its
 * last step seeds AccountRepository with the current Firebase user.
 */
package app.main

import android.os.Bundle
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.AppUtils
import com.google.firebase.auth.FirebaseAuth
import instagram.video.downloader.story.saver.ig.BuildConfig
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aihelper.AIHelper
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import app.account.AccountRepository
import app.account.ui.AccountInfo
import app.account.ui.FirebaseAccountMapper
import app.account.ui.accountDataStore
import app.ui.actions.UiRepository
import app.core.Prefs
import app.coroutines.SharingDefaults
import app.dialog.SimpleComposeSheet
import app.dialog2.DownloadFailedTipDialogViewModel
import app.download.EventAgent
import app.download3.DownloadFailure
import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.DownloadTask
import kotlinx.coroutines.flow.stateIn
import app.instagram.pattern.isReelUrl
import app.instagram.pattern.isStoryUrl
import logging.AppLogger
import app.paywall.model.SkuInfo
import app.dialog2.PostParseResource
import app.parse.DownloaderSettings
import app.parse.FhdManager
import app.session.SessionManager
import click.throttle.TimeoutTimer
import click.throttle.TimerState
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import purchase.hasAnyEntitlement
import purchase.vipSummary

class MainViewModel : ViewModel() {
    /**
     * Read once at construction, defaulting to true; it reaches the red dot only when
     * refreshRedDot runs.
     */
    var showReminderRedDot: Boolean = Prefs.getBoolean(
        AppContextHolder.appContext, "select_reminder_red_dot", true
    )

    // 是否有新下载
    var hasNewDownload = false

    /**
     * Assigned in init rather than here, because it needs the token flow built there.
     */
    val googleAccountInfo: StateFlow<AccountInfo?>
    /**
     * While a festival runs the target is the festival offer's product, otherwise the first
     * product of the normal config; the result is the SKU in the purchase state with that
     * productId, or null when none matches.
     */
    val vipSkuInfo: StateFlow<SkuInfo?> =
        combine(PurchaseManager.stateFlow(), ProductConfig.festivalGoing) { skus, festivalGoing ->
            val target = if (festivalGoing) {
                ProductConfig.festivalLimitConfig?.productId
            } else {
                ProductConfig.normalConfig.productList?.firstOrNull()?.productId
            }
            skus.find { it.productId == target }
        }.stateIn(viewModelScope, SharingDefaults.started, null)

    // 广告显示状态：计数大于 0 且未订阅时为 true
    private val _adEligible = MediatorLiveData<Boolean>()
    /**
     * Set only by refreshAdEligibility, which runs each time vipSummary or the session count
     * LiveData emits.
     */
    val adEligibility: LiveData<Boolean> get() = _adEligible

    val pendingRequest = MutableStateFlow(null)

    /** The festival offer the home's promo banner shows while one runs; null when none does. */
    val promoConfig: StateFlow<ProductConfig.FestivalLimitConfig?> =
        ProductConfig.festivalGoing
            .map { going -> if (going) ProductConfig.festivalLimitConfig else null }
            .stateIn(viewModelScope, SharingDefaults.started, null)

    // 红点显示状态
    private val _hasRedDot = MutableLiveData<Boolean>()

    var hasShownGuide = false

    /**
     * Set to true by the update collector when a finished task arrives while the app is not in the
     * foreground; nothing here clears it.
     */
    var hasPendingNotice = false
    val hasRedDotToShow: LiveData<Boolean> get() = _hasRedDot
    private val accountStateFlow = SessionManager.loginData().loginState
    /**
     * Exposes the session's login state directly, with no copy or mapping.
     */
    val isLoggedIn: LiveData<Boolean> get() = accountStateFlow

    /**
     * Receives each finished task except one half of a split download; setValue is safe here
     * because viewModelScope collects on the main dispatcher.
     */
    val downloadResult = MutableLiveData<DownloadTask?>()

    //搜索框
    val searchText = MutableStateFlow("")

    /** The FHD download tip's text; the tip shows while it is not empty. */
    val searchQuery = MutableStateFlow("")

    /** A post parsed from the home, with the media nodes the user may choose from; null when none. */
    val postParseState = MutableStateFlow<PostParseResource?>(null)

    val isDownloading = MutableStateFlow(false)

    /** True for a few seconds after a parse finished on the home (ParseStatusResetJob). */
    val parseStatusState = MutableStateFlow(false)

    /** The push dialog's content (name, title, body, imageUrl, buttonType, dataUrl), set when a push opens the home. */
    val uiState = MutableStateFlow<Map<String, Any?>>(emptyMap())

    // ip 限制提示的节流状态
    private val ip403State = TimerState().apply { finished = true }

    /**
     * Either flag turns the dot on; hasNewDownload false and showReminderRedDot true gives true.
     */
    fun refreshRedDot() {
        _hasRedDot.value = hasNewDownload || showReminderRedDot
    }

    /**
     * Counts above 0 and no entitlement give true; counts of 0 give false whatever the
     * subscription state.
     */
    fun refreshAdEligibility() {
        _adEligible.value = SessionManager.userSession().counts > 0 && !hasAnyEntitlement()
    }

    init {
        // Emits the saved access token, or null when the key is absent.
        val tokenFlow = AppContextHolder.appContext.accountDataStore.data.map {
            it[stringPreferencesKey("access_token")]
        }

        // The account from the repository gets the stored token; null while the repository holds
        // no account. The initial value maps the current Firebase user directly, so readers see an
        // account before either source emits.
        googleAccountInfo = combine(AccountRepository.accountInfo, tokenFlow) { accountInfo, token ->
            accountInfo?.copy(token = token)
        }.stateIn(viewModelScope, SharingDefaults.started, FirebaseAuth.getInstance().currentUser?.let {
            FirebaseAccountMapper.map(
                it
            )
        })

        // The codec check runs on the IO dispatcher so construction on the main thread does not
        // wait for it.
        viewModelScope.launch(Dispatchers.IO) {
            FhdManager.checkCodecSupport()
        }

        // Both sources recompute the same value, so a change in either the subscription or the
        // session count updates ad eligibility.
        _adEligible.addSource(vipSummary) { refreshAdEligibility() }
        _adEligible.addSource(SessionManager.userSession().countLiveData) { refreshAdEligibility() }
        refreshRedDot()
        // Registered with observeForever, so it is tied to no lifecycle. A count of 0 logs a
        // zero_req event and flags the AI helper guide, a count of 3 flags the reset-coin prompt,
        // and any other count does nothing.
        AIHelper.reqCount.observeForever { userCountChange ->
            when (userCountChange) {
                0 -> {
                    EventAgent.logEvent(
                        "select_page", Bundle().apply {
                            putString("type", "zero_req")
                        }
                    )
                    SubscribeHelper.shouldShowAiHelperGuide = true
                }

                3 -> {
                    SubscribeHelper.shouldShowAiHelperResetCoin = true
                }
            }

        }
        // Only a false value flags the after-download guide; true is ignored.
        SimpleComposeSheet.permissionLiveData.observeForever {
            it.let {
                if (!it) {
                    SubscribeHelper.shouldShowAfterDownGuide = true
                }
            }
        }
        // Two child coroutines let both collectors run at once, and both stop when viewModelScope
        // is cancelled.
        viewModelScope.launch {
            launch {
                DownloadManager.updateState.collect {
                    val task = it ?: return@collect
                    val mediaInfo = task.mediaInfo
                    // A task with exactly one link that is FHD (or can be) and whose video is
                    // silent is one half of a split download, not a finished result. It returns
                    // early, so it never reaches downloadResult or the first-download event.
                    if (task.linkInfoList.size == 1 && (mediaInfo.isFhd || mediaInfo.supportFhd == true) && task.linkInfoList.last().silent == 1) {
                        // 分离任务
                        try {
                            // Any exception while building or logging the merge event is caught
                            // and dropped, so the collector still returns early and keeps running.
                            val params = Bundle()
                            params.putBoolean("is_fhd", mediaInfo.isFhd)
                            EventAgent.logEvent("handle_merge", params)
                        } catch (e: Throwable) {
                        }
                        return@collect
                    }
                    // A result that arrives in the background leaves a pending notice for the home
                    // to show later.
                    if (!AppUtils.isAppForeground()) {
                        hasPendingNotice = true
                    }
                    downloadResult.setValue(task)
                    // The source URL picks the event's origin: a reel URL gives reel, otherwise a
                    // story URL gives story, and anything else gives post.
                    UiRepository.logOnceEvent(
                        "FIRST_DOWNLOAD", "first_download_result", Bundle().apply {
                            putString("type", "success")
                            putString("from", if (mediaInfo?.source.isReelUrl()) "reel" else {
                                if (mediaInfo?.source.isStoryUrl()) "story" else "post"
                            })
                        }
                    )
                }
            }
            launch {
                // Every task emitted here logs the once-only fail event first, whatever its
                // status; only FAIL tasks go on to the retry or tip handling.
                DownloadManager.activeTaskState.collect {
                    val task = it ?: return@collect
                    val mediaInfo = task.mediaInfo
                    UiRepository.logOnceEvent(
                        "FIRST_DOWNLOAD", "first_download_result", Bundle().apply {
                            putString("type", "fail")
                            putString("from", if (mediaInfo?.source.isReelUrl()) "reel" else {
                                if (mediaInfo?.source.isStoryUrl()) "story" else "post"
                            })
                        })
                    // Tasks from the post tab get the IP-restricted message and are throttled;
                    // others always get the 403 tip.
                    val fromPreview = task.fromSource == "post_tab"
                    if (task.downloadStatus == DownloadStatus.FAIL) {
                        val error = task.error
                        // An access error is a message containing the stream-reset text or "403",
                        // or an UnknownHostException; a message "HTTP 403" makes it true.
                        val isAccessError = error?.message?.contains("okhttp3.internal.http2.StreamResetException: stream was reset") == true
                            || error?.message?.contains("403") == true || error is UnknownHostException
                        AppLogger.instance.log(DownloadFailure(task, isAccessError))
                        if (isAccessError) {
                            // Retry and tips apply only when at least one of the task's links is
                            // on the Instagram CDN host.
                            if (task.linkInfoList.any { it.url.contains("cdninstagram.com") }) {
                                val downloadFailedNoResPageCountData = ip403State
                                // 尝试重新下载的策略
                                val shortCode = DownloaderSettings.parseShortCode(mediaInfo.source)
                                val oldPost = DownloaderSettings.loadPost(shortCode)
                                //尝试替代链接进行下载逻辑：只保留与下载链接匹配且有备用链接的节点
                                val nodes = oldPost?.nodes?.filter { node ->
                                    task.linkInfoList.any { li ->
                                        li.url == node.mediaUrl || li.url == node.displayUrl
                                    } && !node.backupUrl.isNullOrEmpty()
                                }
                                // With backups available, the nodes take their backup URLs, the
                                // failed task is deleted, the provider type is recorded for the
                                // short code and the post is reloaded, so no tip is shown.
                                if (!nodes.isNullOrEmpty()) {
                                    //替换为备用链接
                                    nodes.forEach {
                                        // Nodes change in place; displayUrl is replaced only for
                                        // nodes that are neither audio nor video.
                                        it.mediaUrl = it.backupUrl
                                        //尝试更新 displayUrl
                                        if (!it.isAudio && !it.isVideo) {
                                            it.displayUrl = it.backupUrl
                                        }
                                    }
                                    //替换完成，删除task
                                    DownloadManager.deleteTask(task, true)
                                    //缓存 provider
                                    DownloaderSettings.providerTypes[shortCode] = 19
                                    //重载
                                    DownloaderSettings.reloadNodes(
                                        AppContextHolder.appContext, shortCode, oldPost, nodes
                                    )
                                } else {
                                    // Post-tab failures show a tip only while ip403State is
                                    // finished; other failures always reach the tip.
                                    if (fromPreview.not() || downloadFailedNoResPageCountData.finished) {
                                        if (fromPreview) {
                                            // Marks the state unfinished and swaps any running
                                            // timer for a new one, so further post-tab tips are
                                            // skipped until finished is true again.
                                            downloadFailedNoResPageCountData.finished = false
                                            downloadFailedNoResPageCountData.timer?.cancel()
                                            downloadFailedNoResPageCountData.timer = TimeoutTimer(
                                                ip403State
                                            ).start()
                                        }
                                        // compareAndSet from null keeps a tip already waiting from
                                        // being replaced. The Triple holds the message, the button
                                        // text and an action that opens a debug dialog with the
                                        // error only in debug builds.
                                        DownloadFailedTipDialogViewModel.failedTipState.compareAndSet(
                                            null, Triple(
                                                if (fromPreview) R.string.download_failed_ip_restricted_message else R.string.download_failed_403_tip,
                                                R.string.got_it, {
                                                    if (BuildConfig.DEBUG) {
                                                        DebugLogger.instance.startThrowableDebugDialog(
                                                            task.error
                                                        )
                                                    }
                                                })
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Seeds the repository with the mapped Firebase user, or null when nobody is signed in;
        // googleAccountInfo then picks it up.
        AccountRepository.accountInfo.value = FirebaseAuth.getInstance().currentUser?.let { FirebaseAccountMapper.map(it) }
    }
}
