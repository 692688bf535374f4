/*
 * Runs the app's home activity. onCreate initializes app startup and records the activity in the
 * companion's instance and flags. It then sets a Compose tree (an action bar, the tab content, the
 * top bar overlay and the welfare dialog) and launches its start-up jobs and flow collectors in
 * lifecycleScope, each job handed this activity. Intents reach handleIntent from onCreate on a
 * fresh start and from onNewIntent afterwards; it routes shares, pushes, widget actions and
 * floating-window actions. The companion holds process-wide state that other pages read and write:
 * the live instance, the running and ready flags, and data the floating button leaves before it
 * opens the home.
 */
package selnevia.instagram.video.downloader.photo.main

import android.content.Context
import android.content.Intent
import main.MainStateHolder
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.viewinterop.AndroidView
import android.widget.ImageView
import app.main.HomeMoreMenuClick
import instagram.video.downloader.story.saver.ig.R
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import aigc.history.ActivityActionLambda
import app.callbacks.ParseProgressDialog
import app.floating2.MultiSelectViewModel
import app.floating2.OverlayViewModel
import app.language.ActivityActionFunction
import app.main.DialogControlViewModel
import app.main.ClipboardLinkCheckTask
import app.main.LifecycleStartedJob
import app.core.ScreenMetrics
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import com.blankj.utilcode.util.SizeUtils
import welfare.ui.WelfareDialog
import app.main.MainActivityTopBar
import app.main.MainComposables
import app.main.MainTabViewModel
import app.main.MainViewModel
import app.main.NotificationPermissionJob
import app.main.ParseViewModel
import app.main.PrepareAdsJob
import app.main.SelectShowFlowJob
import app.main.InitDataSecondTask
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import logging.AppLogger
import app.main.InitDataTask
import app.main.UpgradeResultCallback
import app.main.WallpaperResultCallback
import app.main.WelfareViewModel
import app.main.WindowFocusLog
import app.main.WriteSettingsResultCallback
import app.main.MainOperatePopup
import app.main.checkUmpStatus
import app.main.checkoutBrowserBatchDownload
import app.main.checkFendaRenForDownloadFinish
import app.main.checkRecommendPostForDownloadFinish
import app.download3.DownloadManager
import app.paywall.model.ShowWithEntitlement
import purchase.SyncWebOrderEntitlements
import selnevia.instagram.video.downloader.photo.purchase.PurchaseHelper
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import app.main.tabs.MainTab
import app.main.MainUiState
import app.download4.TaskSource
import app.download4.DownloadTask
import app.batchdownload.DownloadSource
import app.home.viewmodel.JumpPreviewPageTask
import app.init2.AppStartup
import kotlin.jvm.internal.Ref
import selnevia.instagram.video.downloader.photo.batchdownload.BatchDownloadActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import app.welfare.data.AdFromSource
import http.ParseResult
import selnevia.instagram.video.downloader.photo.data.ShowFrom
import app.theme.AppTheme
import app.ui.binding.HomeActivityBinding
import app.update.AppUpdateInfoHandler
import app.update.AppUpgradeState
import app.update.InstallStateListener
import app.analytics.EventTracker
import com.blankj.utilcode.util.GsonUtils
import app.core.AppConfig
import com.synerix.android.upgrade.UpgradeConfigData
import app.welfare.NotificationPermissionHelper
import com.synerix.android.ump.ins.data.InsPostData
import selnevia.instagram.video.downloader.photo.js.BatchWebViewDownloader
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import welfare.ui.WelfareDialogViewModel
import databinding.DialogBinding
import java.text.SimpleDateFormat
import java.util.Locale
import universal.DateUtil
import universal.UniversalBean
import unnamed.UniversalConfigHolder
import unnamed.UniversalDialog

/**
 * The home: the tabs of MainTabViewModel (home, AI generate, downloads) with the home's dialogs
 * and overlays above them. Opened by the launcher, by notifications, widgets and the floating
 * button, and by pages that return home ([start]).
 */
class MainActivity : BaseCompatActivity() {

    /**
     * The view-based home parts (top bar, notification bar, download toast) from the activity_main
     * layout through MainActivityBinding. Their callbacks come from those views.
     */
    lateinit var binding: HomeActivityBinding

    fun requireBinding(): HomeActivityBinding = binding

    @get:JvmName("mainViewModel")
    val viewModel: MainViewModel by viewModels()

    fun getViewModel(): MainViewModel = viewModel

    /** The post being parsed shows its result through the main view model. */
    val postViewModel: MainViewModel get() = viewModel

    // View models handed to the Compose content and the jobs as lazies, all scoped to this
    // activity, so every screen of the home shares one instance of each.
    @JvmField val settingsViewModel: Lazy<SettingsViewModel> = viewModels<SettingsViewModel>()
    /**
     * An alias of settingsViewModel: both names resolve the same lazy and therefore the same
     * instance.
     */
    @JvmField val activityViewModel: Lazy<SettingsViewModel> = settingsViewModel
    @JvmField val welfareViewModel: Lazy<WelfareViewModel> = viewModels<WelfareViewModel>()
    /**
     * An alias of welfareViewModel, sharing its lazy and its instance.
     */
    @JvmField val claimViewModel: Lazy<WelfareViewModel> = welfareViewModel
    @JvmField val notificationViewModel: Lazy<WelfareDialogViewModel> = viewModels<WelfareDialogViewModel>()
    @JvmField val overlayViewModel: Lazy<OverlayViewModel> = viewModels<OverlayViewModel>()
    @JvmField val parseViewModelLazy: Lazy<ParseViewModel> = viewModels<ParseViewModel>()
    @JvmField internal val tabViewModel: Lazy<MainTabViewModel> = viewModels<MainTabViewModel>()
    @JvmField val dialogControlViewModel: Lazy<DialogControlViewModel> = viewModels<DialogControlViewModel>()
    @JvmField val entryViewModel: Lazy<MainEntryViewModel> = viewModels<MainEntryViewModel>()

    /** In-app multi-select, made by ActivityActionLambda with the in-app overlay mode. */
    @JvmField val multiSelect: Lazy<MultiSelectViewModel> =
        lazy { ActivityActionLambda(this, 2).invoke() as MultiSelectViewModel }

    /** The parse view model under the name the parse-status handler uses. */
    val mViewModel: ParseViewModel get() = parseViewModelLazy.value

    /** Made with the activity: its permission launcher must be registered before STARTED. */
    val notificationPermissionRequester = NotificationPermissionHelper(ActivityActionFunction(this, 2))

    /** Opens the write-settings grant page; its result sets the pending ringtone. */
    val ringtoneLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WriteSettingsResultCallback(this)
    )

    /** Opens the live-wallpaper picker; its result confirms or re-checks the wallpaper. */
    val wallpaperLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        WallpaperResultCallback(this)
    )

    /** Runs the Play in-app update flow; a cancelled update may bring the update dialog back. */
    val upgradeLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult(),
        UpgradeResultCallback()
    )

    /** Parses saved browser batches in a hidden WebView kept in this window. */
    val batchWebViewDownloader: BatchWebViewDownloader by lazy {
        // The holder is added to the window at 0x0 size, so the WebView it will hold is part of
        // the view tree but takes no space on screen. Because this is a lazy, the holder is added
        // only on first use.
        val holder = FrameLayout(this)
        addContentView(holder, ViewGroup.LayoutParams(0, 0))
        // lifecycleScope ties the downloader's coroutines to this activity and cancels them when
        // it is destroyed.
        BatchWebViewDownloader(holder, lifecycleScope)
    }

    /**
     * Kept up to date by onWindowFocusChanged.
     */
    @JvmField var hasFocus = false
    @JvmField var toastAnimationStarted = false
    @JvmField var toastAnimationJob: Job? = null
    @JvmField var operatePopup: MainOperatePopup? = null

    /** The progress dialog of a link being parsed from the home, while it shows. */
    var parseProgressDialog: ParseProgressDialog? = null
    /**
     * A read-only alias of parseProgressDialog.
     */
    val parsingDialog: ParseProgressDialog? get() = parseProgressDialog

    /** A post whose media order was updated while parsing: url, post data and its nodes. */
    var pendingPost: Triple<String, InsPostData, List<*>?>? = null

    /** Receives the result of a link parsed through [parseUrl]. */
    var parseListener: ((ParseResult<*>?) -> Unit)? = null
        /**
         * From outside the class, only setParseListener changes it.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A share, a widget or a notification may start the process here, past the launcher.
        AppStartup.init()
        // instance and isRunning are set before the content and the jobs, so anything those start
        // can already find the home through the companion.
        instance = this
        isRunning = true
        setContent {
            // Children of a Box are drawn in order, so the top bar and the welfare dialog, added
            // after the column, lie above the tabs.
            Box(modifier = Modifier.fillMaxSize()) {
                // The tabs, themed; then the home's dialogs and the welfare dialog under the status
                // bar. (The wallet state above all, MainActivityDialogContent, has no WalletState
                // composable or view-model state in any copy of the code, so it stays out.)
                Column(modifier = Modifier.fillMaxSize()) {
                    // The home's action bar with its "more" control (clMore), which opens the
                    // overflow menu (MainOperatePopup: Settings and the other entries).
                    Box(modifier = Modifier.fillMaxWidth().height(56.dp)) {
                        // AndroidView hosts a plain ImageView, so a View click listener can be
                        // used inside Compose. The factory runs once for each placement of the
                        // view.
                        AndroidView(
                            factory = { context ->
                                ImageView(context).apply {
                                    setImageResource(R.drawable.ic_more_black)
                                    setOnClickListener(HomeMoreMenuClick(this@MainActivity))
                                }
                            },
                            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 16.dp).size(24.dp),
                        )
                    }
                    // weight(1f) gives the tab content all the height below the 56dp bar.
                    Box(modifier = Modifier.weight(1f)) {
                        AppTheme.ProvideAppTheme {
                            MainComposables.mainContentLambda.invoke(currentComposer, 0)
                        }
                    }
                }
                MainActivityTopBar(this@MainActivity).invoke(currentComposer, 0)
                AppTheme.ProvideAppTheme {
                    // The top padding converts the status bar height from pixels to dp, so the
                    // dialog starts just below the status bar.
                    WelfareDialog(
                        Modifier.padding(top = SizeUtils.px2dp(ScreenMetrics.getStatusBarHeight().toFloat()).dp),
                        welfareViewModel.value
                    )
                }
            }
        }
        // Each job runs in its own coroutine in lifecycleScope, so a job that suspends does not
        // hold up the others, and all of them are cancelled when the activity is destroyed. The
        // order in which they are launched sets no order of completion.
        lifecycleScope.launch { InitDataSecondTask(this@MainActivity).execute() }
        lifecycleScope.launch { InitDataTask(this@MainActivity).execute() }
        lifecycleScope.launch { NotificationPermissionJob(this@MainActivity).run() }
        lifecycleScope.launch { SelectShowFlowJob(this@MainActivity).run() }
        lifecycleScope.launch { LifecycleStartedJob(this@MainActivity).run() }
        lifecycleScope.launch { PrepareAdsJob(this@MainActivity).run() }
        lifecycleScope.launch { checkUmpStatus(this@MainActivity) }
        lifecycleScope.launch { checkoutBrowserBatchDownload(this@MainActivity) }
        // Each finished download may bring up the floating-download reminder on the home.
        lifecycleScope.launch { DownloadManager.updateState.filterNotNull().collect { checkFendaRenForDownloadFinish(this@MainActivity) } }
        // ... and the recommended posts of its author.
        lifecycleScope.launch { DownloadManager.updateState.filterNotNull().collect { task -> task.mediaInfo.username?.takeIf { it.isNotEmpty() }?.let { checkRecommendPostForDownloadFinish(it) } } }
        // The web-shop orders used by the order sync show as activated on the home.
        lifecycleScope.launch { PurchaseHelper.syncedEntitlements.collect { if (it.isNotEmpty()) MainUiState.feedState.value = ShowWithEntitlement(true, it) } }
        // Launched in the purchase manager's scope rather than lifecycleScope, so destroying the
        // home does not cancel the order sync.
        PurchaseManager.scope.value.launch(block = SyncWebOrderEntitlements())
        checkAppUpgrade()
        showUniversalDialog()
        // On recreation (savedInstanceState non-null), the earlier instance already handled this
        // intent. It is skipped so that a share or a push action does not run twice.
        if (savedInstanceState == null) handleIntent(intent)
        // Set last, once the content and the start-up work are in place.
        isPageReady = true
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent, for code that reads it later.
        setIntent(intent)
        handleIntent(intent)
    }

    /**
     * A push opened through the launcher arrives with "fcm_key"; its extras name the action. A
     * start for the home itself ("jump_home") selects the home tab.
     */
    private fun handleIntent(intent: Intent?) {
        // An intent without extras has nothing to route. Every check below runs in turn, so one
        // intent can trigger more than one action.
        val extras = intent?.extras ?: return
        // A link shared to the app ("share to" with plain text): the home offers to download it.
        if (intent.action == Intent.ACTION_SEND) {
            extras.getString(Intent.EXTRA_TEXT)?.takeIf { it.isNotBlank() }?.let { MainStateHolder.onShareLink(it) }
        }
        // getInt returns 0 when the key is absent, so only an intent that carries exactly FCM_KEY
        // is treated as a push.
        if (extras.getInt("fcm_key") == FCM_KEY) {
            MainEntryViewModel.handleFcmActionIntent(this, extras)
        }
        if (extras.getString(KEY_FROM) == "jump_home") {
            tabViewModel.value.selectTab(MainTab.Home)
        }
        // The page a widget card or the floating window asked for: the widgets' actions, or the
        // floating window's 1 (download history) and 2 (the preview of jumpData at jumpPosition).
        when (extras.get("key_main_action")) {
            "action_download" -> tabViewModel.value.selectTab(MainTab.Home)
            "action_batch_download" -> BatchDownloadActivity.start(this, null, DownloadSource.WIDGET)
            "action_browser_download" ->
                BrowserActivity.start(this, DownloadSource.WIDGET.value, BrowserActivity.defaultUrl())
            // extras.get returns the raw value, so these branches match only an Int extra; a
            // string "1" falls through and nothing happens.
            1 -> tabViewModel.value.selectTab(MainTab.Downloads)
            // The preview opens only when jumpData is a List, and elements that are not a
            // DownloadTask are dropped. With jumpPosition unset, the preview starts at position 0.
            2 -> (jumpData as? List<*>)?.filterIsInstance<DownloadTask>()?.let { tasks ->
                val source = JumpPreviewPageTask.ZenroToDataSource(Ref.ObjectRef<List<DownloadTask>>().apply { element = tasks }, jumpPosition ?: 0)
                ZenroToActivity.start(this, source, DownloadSource.FLOAT_ITEM.value)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared again in onPause, so it is true only while the home is in front.
        isReady = true
        // Launched on every resume, not only the first one.
        lifecycleScope.launch { ClipboardLinkCheckTask(dialogControlViewModel.value).checkDialogOnResume() }
    }

    override fun onPause() {
        super.onPause()
        isReady = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Kept for code that needs to know whether the home has window focus; on recent Android
        // versions the clipboard can be read only while the app has focus.
        this.hasFocus = hasFocus
        AppLogger.d(WindowFocusLog(hasFocus))
        // A link copied while away is read on regaining focus and offered on the home.
        DownloadingHistoryService.downloaderService.onWindowFocusChanged(this, hasFocus)
    }

    override fun onDestroy() {
        // Only the registered instance clears the shared state. When a newer home has already
        // replaced instance, destroying the old one must not reset the newer one's flags.
        if (instance === this) {
            instance = null
            isRunning = false
            isPageReady = false
        }
        super.onDestroy()
    }

    /** Asks Play for an update; AppUpdateInfoHandler starts the flow when one is offered. */
    private fun checkAppUpgrade() {
        // Replaced on every check, so the update flow refers to the latest home, held only weakly.
        AppUpgradeState.lastActivity = UpgradeCallback(this)
        // The update's state and events: the handler starts no flow without it.
        if (AppUpgradeState.eventTracker == null) {
            // Its settings: the remote "app_upgrade_config" (updateType 0 flexible, 1 or 2 immediate).
            AppUpgradeState.eventTracker = EventTracker().apply {
                // A missing or malformed config gives null through runCatching instead of a crash.
                config = runCatching { GsonUtils.fromJson(AppConfig.getConfigOrDefault("app_upgrade_config", ""), UpgradeConfigData::class.java) }.getOrNull()
            }
            // Registered only once, under the same null check, so repeated checks do not pile up
            // listeners.
            AppUpgradeState.appUpdateManager.registerListener(InstallStateListener())
        }
        val handler = AppUpdateInfoHandler(this, upgradeLauncher)
        // The handler runs later, when the Play request succeeds; on failure nothing happens here.
        AppUpgradeState.appUpdateManager.appUpdateInfo.addOnSuccessListener { handler(it) }
    }

    /**
     * The remote universal dialogs ("universal_dialog_info", a JSON list of UniversalBean): the first
     * one whose rules let it show now shows, once its image is downloaded (until then, a later start
     * of the home shows it). showUsers "vip" or "free" names who sees it; showUserIds, a comma list.
     */
    private fun showUniversalDialog() {
        // Returns early when no config is held or its JSON cannot be parsed into a list.
        val config = UniversalConfigHolder.config ?: return
        val beans = runCatching { GsonUtils.fromJson<List<UniversalBean>>(config.remoteConfigInfo, GsonUtils.getListType(UniversalBean::class.java)) }.getOrNull() ?: return
        // The daily count read next is 0 when the record is missing, malformed or from another
        // day. For example, "<today>|3" gives 3, and "<yesterday>|3" gives 0.
        val sp = getSharedPreferences("sp_universal_dialog", MODE_PRIVATE)
        // The record UniversalDialog keeps: "<date>|<shows on that date>".
        val shownToday = sp.getString("dialog_show_record", "")?.split("|")?.takeIf { it.size == 2 && it[0] == DateUtil.currentDate() }?.get(1)?.toIntOrNull() ?: 0
        val vip = config.checkUserIsVip()
        val now = System.currentTimeMillis()
        // The first bean that passes every rule wins, so list order sets priority. A null rule
        // field means no limit: without showUserIds the dialog shows to everyone, any showUsers
        // other than "vip" or "free" shows to everyone, and without continueDay the window stays
        // open after beginTime. An unparsable beginTime rejects the bean. Example: with
        // continueDay 3, the bean shows from beginTime until 3 × 86,400,000 ms later; with
        // showTimesPerDay 2 and shownToday 2, it is rejected.
        val bean = beans.firstOrNull { b ->
            b.isOpen == true &&
                when (b.showUsers) { "vip" -> vip; "free" -> !vip; else -> true } &&
                (b.showUserIds.isNullOrEmpty() || config.userUniqueId in b.showUserIds.split(",")) &&
                (b.beginTime.isNullOrEmpty() || runCatching {
                    val begin = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(b.beginTime)!!.time
                    now >= begin && (b.continueDay == null || now < begin + b.continueDay * 86_400_000L)
                }.getOrDefault(false)) &&
                (b.showTimesPerDay == null || shownToday < b.showTimesPerDay) &&
                (b.showTimesTotal == null || sp.getInt(b.dialogName.orEmpty(), 0) < b.showTimesTotal)
        } ?: return
        // Sets the bean's savePath, which the download below needs.
        bean.initSavePath(this)
        // A bean whose image is not yet on disk starts the download and shows nothing now. A bean
        // without an imageUrl shows at once.
        if (!bean.imageUrl.isNullOrEmpty() && !bean.isDownloaded) {
            config.downloadDialogBgImage(bean.imageUrl, bean.savePath!!)
            return
        }
        // The binding and the data are set before show(), so the dialog has both when it appears.
        UniversalDialog(this, config.dialogStyleResId).apply {
            binding = DialogBinding.inflate(layoutInflater)
            dialogData = bean
            show()
        }
    }

    /** Re-reads the purchase and ad state after something the home shows may have changed. */
    fun refresh() {
        viewModel.refreshRedDot()
        viewModel.refreshAdEligibility()
    }

    /** A purchase list change: the ad eligibility and the views that depend on it follow. */
    fun refreshPurchaseState() {
        viewModel.refreshAdEligibility()
        updateViews()
    }

    fun updateViews() {
        viewModel.refreshRedDot()
    }

    fun onStateChanged() {
        refresh()
    }

    fun hideHomeNotification() {
        // GONE takes the bar out of the layout, so the views below move up into its space.
        binding.viewToolbarTool.visibility = android.view.View.GONE
    }

    fun dismissHomeNotification() {
        hideHomeNotification()
    }

    fun hideTipBar() {
        hideHomeNotification()
    }

    /** The update dialog's button: starts the update again. */
    fun handleTipsDialogClick() {
        // Re-runs the whole check, including a new request to Play.
        checkAppUpgrade()
    }

    /** Goes to the home tab, then parses [data] there when it is a link. */
    fun openHomeTab(data: String?, source: TaskSource?) {
        // The tab switch happens even without data. A null source is treated as
        // TaskSource.FCM_PUSH.
        tabViewModel.value.selectTab(MainTab.Home)
        if (!data.isNullOrEmpty()) {
            parseViewModelLazy.value.parseLink(this, data, source ?: TaskSource.FCM_PUSH)
        }
    }

    /** Cancels any parsing progress state kept for the home. */
    fun resetParseState() {
        // Only clears the two references held here.
        parseProgressDialog = null
        pendingPost = null
    }

    fun setParseListener(listener: (ParseResult<*>?) -> Unit) {
        parseListener = listener
    }

    /** Parses [url] as if pasted on the home; the listener set before receives the result. */
    suspend fun parseUrl(url: String) {
        // Uses HOME_CLICK as the source, unlike openHomeTab, which defaults to FCM_PUSH.
        parseViewModelLazy.value.parseLink(this, url, TaskSource.HOME_CLICK)
    }

    /** Readies the hidden WebView (made on its first page load) and loads [url] when given. */
    fun prepareBatchDownload(url: String?) {
        // The first call creates the lazy downloader along with its hidden holder.
        batchWebViewDownloader.loadPage(url)
    }

    /** Holds the home for the Play update flow without keeping a finished activity alive. */
    class UpgradeCallback(activity: MainActivity) {
        /**
         * The weak reference lets the activity be collected once it is destroyed; activity then
         * returns null.
         */
        private val ref = WeakReference(activity)
        val activity: MainActivity? get() = ref.get()
    }

    /** Java callers start the home through MainActivity.Launcher.start(context, from). */
    object Launcher {
        @JvmStatic
        fun start(context: Context, from: String?) {
            // Delegates to the companion's start, so both entry points build the same intent.
            MainActivity.start(context, from)
        }
    }

    companion object {
        const val KEY_FROM = "from"
        private const val FCM_KEY = 539035696

        @JvmField val lock = Any()

        /**
         * Set in onCreate and cleared in onDestroy only by that same instance; null whenever no
         * home exists.
         */
        @JvmField var instance: MainActivity? = null

        /** True from onCreate until the home is destroyed. */
        @JvmStatic var isRunning = false

        /** True while the home is resumed; app-open ads wait for it. */
        @JvmStatic var isReady = false

        /** True once the home has set up its content. */
        @JvmStatic var isPageReady = false

        /** Set by the floating button before it opens the home with "key_main_action". */
        @JvmStatic var jumpData: Any? = null
        @JvmStatic var jumpPosition: Int? = null

        /** A ringtone waiting for the write-settings grant. */
        @JvmStatic var pendingRingtoneUri: String? = null

        /** Where the next welfare ad was opened from. */
        @JvmStatic @set:JvmName("assignAdFromSource") var adFromSource: AdFromSource? = null

        /** Opens the home (or brings it to front) with [from] as the "from" extra. */
        @JvmStatic
        fun start(context: Context, from: String?) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra(KEY_FROM, from)
            // CLEAR_TOP together with SINGLE_TOP reuses a running home: the activities above it
            // are closed, and the intent arrives through onNewIntent instead of a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A non-activity context, such as a widget or a service, has no task to join, so
            // NEW_TASK is added.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun setAdFromSource(source: AdFromSource) {
            adFromSource = source
        }

        /** Opens the welfare sheet on the home, remembering where it was opened from. */
        @JvmStatic
        fun openWelfare(source: AdFromSource) {
            // The source is stored before the state changes, so whatever reacts to showFromState
            // can already read adFromSource.
            setAdFromSource(source)
            MainUiState.showFromState.value = ShowFrom(true, source)
        }
    }
}
