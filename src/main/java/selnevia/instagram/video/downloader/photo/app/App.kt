/*
 * Application entry point that, only in the app's main process, wires shared singletons together
 * at startup and then tracks foreground and background transitions. onCreate fills static holders
 * first, then analytics and Crashlytics user properties, then remote config (callbacks are
 * registered before RemoteConfig.fetch runs), then billing, ads, the optional AI core,
 * download-manager flow collectors, reward rules and the browser parser. After that the class acts
 * as a process-lifecycle observer: ON_STOP stamps elapsed-realtime marks into shared holders and
 * ON_START turns those marks into accumulated durations, so the two branches only make sense as a
 * pair. Other processes get only a WebView data-directory suffix and skip everything else.
 */
package selnevia.instagram.video.downloader.photo.app

import aigccore.AigcAccountHook
import app.aigc.cache.AigcConfig
import aigccore.AigcConfigObserver
import aigccore.AigcLogHook
import aigccore.AigcNetworkHook
import aigccore.AigcStartJob
import aigccore.AigcStatusHook
import aigccore.AigcTaskStore
import app.aigc.cache.AigcTemplateCache
import app.aigc.cache.StartPreloadAction
import aigcnet.AigcHttpClient
import app.callbacks.AiHelperConfigAction
import aisdk.AiCoreConfig
import aisdk.AiCoreOptions
import app.ads.events.AdEventReporter
import adsdk.AdSdkHolder
import app.ads4.SynerixAd
import app.analytics.AnalyticsBridge
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.core2.BillingLoggerFactory
import app.init2.AnalyticsEventHandler
import appinit.AppAnalyticsLogger
import appinit.AppForegroundState
import appinit.AppHolder
import appinit.AppPurchaseListener
import app.init2.AppScopeHolder
import app.init2.AppStartup
import app.init2.UserPropertyHandler
import appinit.WindowControlCallback
import base.BaseApplication
import billing.BillingConfig
import billing.BillingLogger
import app.billing.BillingDataSource
import billingcore.BillingClientManager
import billingcore.ConfigApplier
import billingsdk.BillingInit
import ins.browser.InsBrowserParser
import bundling.bundleFrom
import callbacks.CallbackAdapter
import com.android.now.aiservice.MivoViaCore
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.downloader.downloading.DownloadingHistoryService
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import app.core.AdSdkInitLogger
import app.core.ActivityLifecycleLogger
import app.core.AppUtils
import app.core.ParseTimeoutSupplier
import app.core.PrefsHelper
import app.core.ProcessNameHelper
import app.core.RemoteConfig
import app.core.RemoteConfigCompleteListener
import app.adregistry.AdRegistry
import app.core.RemoteConfigListener
import app.core.RemoteConfigStartSupplier
import core.RewardConfig
import app.core.StartupStats
import core.UserPropertyJob
import creditstore.CreditHolder
import debounce.DebounceJob
import device.DeviceIdProvider
import device.DeviceInfoJob
import app.device2.DeviceRamInfo
import app.device2.DeviceStorageInfo
import diskcleaner.DiskCleaner
import downloader.CleanupTasksJob
import app.download3.DownloadManager
import app.download3.NetworkRetryListener
import downloader.OnCompleteEvent
import downloader.OnNetworkState
import downloader.OnProgressEvent
import downloader.OnQueueState
import downloader.OnStorageState
import downloader.OnTaskEvent
import downloader.OnTaskState
import downloader.RestoreTasksJob
import downloader.ResumeTasksJob
import app.ui.actions.DownloadService
import experiments.ExperimentStore
import app.instance.FetchSettings
import app.instance.FetchTask
import fetch.FetchTaskCall
import firebaseapp.FirebaseApplication
import app.aigc.HeadersInfoSupplier
import app.parse.BrowserParserConfigReader
import app.parse.BrowserParserInstallSuspend
import insparser.BrowserParserWarmupJob
import installer.InstallSource
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase
import selnevia.instagram.video.downloader.photo.performanceanalysis.monitor.PerformanceMonitors
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import logmessages.PlayServicesMessage
import notifications.NotificationManagerWrapper
import org.json.JSONObject
import app.parse.ParseSettings
import payments.PaymentHook
import perfmonitor.MonitorStartJob
import purchaseui.CreditPurchaseHandler
import purchase.PurchaseEventLogger
import purchaseui.PurchaseResultDispatcher
import purchaseui.SkuProvider
import purchase.UidSupplier
import app.init2.AppDependencyProvider
import rewards.RewardRules
import servicefactory.ServiceFactory
import bk.ActiveTaskQuery
import bk.PendingTaskQuery
import bk.RemoteConfigManager2
import bk.RemoteConfigState
import app.download.AppUtil
import app.download.EventAgent
import app.download.InfoSupplier
import app.download.MultiFunction
import app.download.UserPathTracker
import useragent.ChannelUa
import userid.UserIdStore
import app.windowcontrol.WindowControlManager
import windowcontrol.WindowControlResult

/**
 * Registered with ProcessLifecycleOwner in onCreate, so onStateChanged receives whole-process
 * transitions rather than per-activity ones.
 */
class App : BaseApplication(), LifecycleEventObserver {
    override fun onCreate() {
        super.onCreate()
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.P) {
            // setDataDirectorySuffix exists only from API 28 (P), hence the version guard; on
            // older devices every process shares the default WebView directory.
            val processName = ProcessNameHelper.getProcessName(this)
            // Secondary processes need their own WebView data directory
            if (processName != null && processName.length != 0 && processName != packageName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        // Only the main process runs the app initialization
        if (packageName == ProcessNameHelper.getProcessName(this)) {
            // The static holders are assigned before anything else, so later steps in this method
            // that read them find the application already set.
            instance = this
            AppHolder.app = this
            AppStartup.app = this
            AppUtil.provider = ServiceFactory(1)
            Utils.init(this)
            registerActivityLifecycleCallbacks(ActivityLifecycleLogger())
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            EventAgent.provider = AppDependencyProvider()
            val installerName = InstallSource.getInstallerPackageName(AppContextHolder.appContext)
            val analytics = Firebase.analytics
            analytics.setUserProperty("installer_package_name", installerName)
            analytics.setUserId(UserIdStore.get("app_custom_user_id"))
            analytics.setUserProperty(
                "os_mft_brand_model",
                "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}"
            )
            analytics.setUserProperty("os_sdk_version", sdkInt.toString())
            // An ABI counts as 64-bit when its name contains "64": "arm64-v8a" or "x86_64" give
            // true, while a device listing only "armeabi-v7a" gives false.
            val supports64 = Build.SUPPORTED_ABIS.any { it.contains("64") }
            analytics.setUserProperty("os_support_64", supports64.toString())
            analytics.setUserProperty("os_total_ram", DeviceRamInfo.getRamTier())
            analytics.setUserProperty("os_total_storage", DeviceStorageInfo.getStorageTier())
            val crashlytics = Firebase.crashlytics
            crashlytics.setCustomKey("installer_package_name", installerName)
            crashlytics.setUserId(UserIdStore.get("app_custom_user_id"))
            crashlytics.setCustomKey(
                "os_mft_brand_model",
                "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}"
            )
            crashlytics.setCustomKey("os_sdk_version", Build.VERSION.SDK_INT)
            val crashlyticsSupports64 = Build.SUPPORTED_ABIS.any { it.contains("64") }
            crashlytics.setCustomKey("os_support_64", crashlyticsSupports64)
            crashlytics.setCustomKey("os_total_ram", DeviceRamInfo.getRamTier())
            crashlytics.setCustomKey("os_total_storage", DeviceStorageInfo.getStorageTier())
            Logger.info(HeadersInfoSupplier(installerName, 1))
            EventAgent.logEvent("launch", null)
            val androidId: String = DeviceIdProvider.androidID
            EventAgent.setUserProperty("device_id", androidId)
            EventAgent.setUserProperty("ad_platform", RemoteConfig.adPlatform)
            EventAgent.setUserProperty("is_new", StartupStats.isNewUser().toString())
            EventAgent.setUserProperty("user_country_value", AppUtils.countryCode)
            AppScopeHolder.appScope.launch(block = UserPropertyJob(2, null))
            // The channel value is the fixed string "googleplay" and does not depend on the
            // installer name read above.
            EventAgent.logEvent("channel", bundleFrom("data" to "googleplay"))
            val notificationsEnabled =
                NotificationManagerWrapper(AppContextHolder.appContext).manager.areNotificationsEnabled()
            EventAgent.logEvent(
                "notifications_enabled",
                bundleFrom("data" to notificationsEnabled)
            )
            AnalyticsBridge.eventLogger = AnalyticsEventHandler()
            AnalyticsBridge.propertyHandler = UserPropertyHandler()
            val analyticsLogger = AppAnalyticsLogger()
            FirebaseApplication.app = this
            FirebaseApplication.logger = analyticsLogger
            // Both remote-config callbacks are registered here, ahead of the RemoteConfig.fetch
            // call further down, so they are in place before that fetch starts.
            RemoteConfig.callbacks().register(RemoteConfigStartSupplier(0))
            // The family (house) ads' placements, from the remote values once they are applied.
            RemoteConfig.callbacks().register { AdRegistry.load() }
            val fetchTask: FetchTask = FetchTask.getInstance()
            val builder: FetchSettings.Builder = FetchSettings.Builder()
            // A minimum fetch interval of 1800 seconds means remote values are refetched at most
            // once every 30 minutes.
            builder.setMinimumFetchIntervalInSeconds(1800L)
            val settings = FetchSettings(builder)
            // The settings are applied on the fetch task's own executor, then a fetch is requested
            // and listeners are attached for completion and later updates; the completion listener
            // receives this App.
            Tasks.call(fetchTask.configExecutor, FetchTaskCall(fetchTask, settings))
            fetchTask.fetchNow()
            fetchTask.fetchSettings().addOnCompleteListener(RemoteConfigCompleteListener(fetchTask, this))
            fetchTask.addListener(RemoteConfigListener())
            // Zeroing the hour, minute, second and millisecond gives local midnight of today in
            // the device time zone: at 14:37:12.500 the stored value is 00:00:00.000 of the same
            // day.
            val today: Calendar = Calendar.getInstance()
            today.set(Calendar.SECOND, 0)
            today.set(Calendar.MINUTE, 0)
            today.set(Calendar.HOUR_OF_DAY, 0)
            today.set(Calendar.MILLISECOND, 0)
            val timeInMillis: Long = today.timeInMillis
            // -1 marks "never recorded", so the first launch day is written once and never
            // overwritten on later starts.
            if (PrefsHelper.getLong(AppContextHolder.appContext, "first_start_day_record", -1L) == -1L) {
                PrefsHelper.putLong(AppContextHolder.appContext, "first_start_day_record", timeInMillis)
            }
            // An empty remote value leaves the current ChannelUa user agent unchanged; only a
            // non-empty string replaces it.
            val browserUa: String = RemoteConfig.getString("browser_ua", "")
            if (browserUa.length > 0) {
                ChannelUa.browser = browserUa
            }
            val interfaceUa: String = RemoteConfig.getString("interface_ua", "")
            if (interfaceUa.length > 0) {
                ChannelUa.`interface` = interfaceUa
            }
            // Each experiment entry is parsed on its own inside runCatching, so a malformed JSON
            // string is dropped without stopping the loop or crashing startup.
            for (trackInfo in ExperimentStore.trackInfos) {
                runCatching {
                    val jsonObject = JSONObject(trackInfo)
                    val expKey: String = jsonObject.optString("exp_key")
                    val variantId: String = jsonObject.optString("variant_id")
                    // optString returns an empty string for a missing key, so an entry lacking
                    // either exp_key or variant_id is not logged.
                    if (expKey.length > 0 && variantId.length > 0) {
                        EventAgent.logEvent(
                            "exp_user_track_info",
                            bundleFrom("exp_key" to expKey, "variant_id" to variantId)
                        )
                    }
                }
            }
            // The initialized flag keeps the manager from being replaced if RemoteConfigState was
            // already set up earlier in this process.
            if (!RemoteConfigState.initialized) {
                val pendingTaskQuery = PendingTaskQuery(0)
                val activeTaskQuery = ActiveTaskQuery(0)
                RemoteConfigState.manager = RemoteConfigManager2(activeTaskQuery, pendingTaskQuery)
                RemoteConfigState.initialized = true
            }
            val windowCallback = WindowControlCallback()
            // If the window-control manager is already initialized, the callback is given a fresh
            // result immediately; otherwise the callback and app are stored and the manager is
            // marked initialized for later use.
            if (WindowControlManager.initialized) {
                windowCallback.onResult(WindowControlResult())
            } else {
                WindowControlManager.callback = windowCallback
                WindowControlManager.app = this
                WindowControlManager.initialized = true
            }
            EventAgent.configAction = AiHelperConfigAction(1)
            CoroutineScope(Dispatchers.IO).launch(block = DeviceInfoJob(2, null))
            val purchaseListener = AppPurchaseListener(this)
            // One BillingConfig instance is given to the client manager, the data source and the
            // ConfigApplier, so all three work from the same set of hooks.
            val billingConfig = BillingConfig(
                BillingLogger(),
                MultiFunction(2),
                UidSupplier(0) as () -> Map<String, Any?>,
                SkuProvider(),
                CreditPurchaseHandler(CreditHolder.creditMgr),
                BillingLoggerFactory(),
                PurchaseEventLogger(),
                InfoSupplier(1),
                PaymentHook(1)
            )
            BillingClientManager.config = billingConfig
            BillingDataSource.config = billingConfig
            // The safe call means that when getConnection returns null, ConfigApplier is not run
            // at this point.
            BillingInit.getConnection()?.execute(ConfigApplier(billingConfig, 0))
            PurchaseManager.billingDataSource().repository().listener = PurchaseManager
            PurchaseManager.billingDataSource().resultListener =
                PurchaseResultDispatcher(CallbackAdapter(purchaseListener, 1))
            AdSdkHolder.initializer().addCallback(AdSdkInitLogger())
            val adManager = AdSdkHolder.adManager()
            val adListeners = adManager.getListeners()
            // The contains check keeps AdEventReporter in the listener collection at most once.
            if (!adListeners.items.contains(AdEventReporter)) {
                adListeners.items.add(AdEventReporter)
            }
            SynerixAd.adManager = adManager
            // The AI core starts when either the local flag or the remote flag allows it, and only
            // if it has not already been initialized; the remote flag here reflects whatever
            // values are available at this point in startup.
            if (AigcConfig.isEnabled() || RemoteConfig.isAiEnabled()) {
                val core = MivoViaCore
                if (!core.isInitialized()) {
                    val taskDao = AigcTaskDatabase.getInstance(this).taskDao()
                    core.init(
                        AiCoreConfig(
                            AigcConfig.getApiHost(),
                            AigcHttpClient(),
                            AigcTaskStore(taskDao),
                            AigcStatusHook(),
                            AigcLogHook(),
                            AigcAccountHook(),
                            AigcNetworkHook(),
                            AiCoreOptions()
                        )
                    )
                    AigcConfig.statusStore().observe(AigcConfigObserver(0))
                    val ioScope = CoroutineScope(Dispatchers.IO)
                    ioScope.launch(block = AigcStartJob(2, null))
                    // The preload is started only when no job is stored yet. Passing a new
                    // SupervisorJob in the context makes it the parent of this Deferred instead of
                    // ioScope's job, so a failing preload does not cancel ioScope and cancelling
                    // ioScope does not cancel the preload.
                    if (AigcTemplateCache.preloadJob == null) {
                        AigcTemplateCache.preloadJob = ioScope.async(
                            Dispatchers.IO + SupervisorJob(),
                            block = { StartPreloadAction() }
                        )
                    }
                }
            }
            // Each download-manager flow gets its own collector in the manager's scope; all seven
            // collectors are launched before the restore, resume and cleanup jobs below.
            DownloadManager.taskState.onEach(OnTaskState(2, null)).launchIn(DownloadManager.scope())
            DownloadManager.taskEvents.onEach(OnTaskEvent(2, null)).launchIn(DownloadManager.scope())
            DownloadManager.progressEvents.onEach(OnProgressEvent(2, null)).launchIn(DownloadManager.scope())
            DownloadManager.queueState.onEach(OnQueueState(2, null)).launchIn(DownloadManager.scope())
            DownloadManager.networkState.onEach(OnNetworkState(2, null)).launchIn(DownloadManager.scope())
            DownloadManager.storageState.onEach(OnStorageState(2, null)).launchIn(DownloadManager.scope())
            DownloadManager.completeEvents.onEach(OnCompleteEvent(2, null)).launchIn(DownloadManager.scope())
            DownloadManager.scope().launch(block = RestoreTasksJob(2, null))
            DownloadManager.scope().launch(block = ResumeTasksJob(2, null))
            DownloadManager.scope().launch(block = CleanupTasksJob(2, null))
            NetworkUtils.registerNetworkStatusChangedListener(NetworkRetryListener())
            val playServicesAvailability =
                GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(this)
            // The numbers are Google Play services ConnectionResult codes, and any code not listed
            // is logged as "unknown".
            val playServicesStatus = when (playServicesAvailability) {
                0 -> "success"
                1 -> "service_missing"
                2 -> "service_version_update_required"
                3 -> "service_disabled"
                9 -> "service_invalid"
                18 -> "service_updating"
                else -> "unknown"
            }
            Logger.tag("App")
            Logger.debug(PlayServicesMessage(playServicesStatus, 2))
            // Each reward rule key maps to the RewardConfig value under the same name with a
            // "reward_" prefix, for example "batch" comes from "reward_batch".
            val rewardRuleDict = RewardRules.rewardRuleDict
            rewardRuleDict.put("batch", RewardConfig.get("reward_batch"))
            rewardRuleDict.put("batch_unlock", RewardConfig.get("reward_batch_unlock"))
            rewardRuleDict.put("batch_more", RewardConfig.get("reward_batch_more"))
            rewardRuleDict.put("select_all", RewardConfig.get("reward_select_all"))
            rewardRuleDict.put("wallpaper", RewardConfig.get("reward_wallpaper"))
            rewardRuleDict.put("ringtone", RewardConfig.get("reward_ringtone"))
            rewardRuleDict.put("no_login", RewardConfig.get("reward_no_login"))
            rewardRuleDict.put("no_ads", RewardConfig.get("reward_no_ads"))
            rewardRuleDict.put("skin", RewardConfig.get("reward_skin"))
            rewardRuleDict.put("enhance", RewardConfig.get("reward_enhance"))
            rewardRuleDict.put("fhd_popup", RewardConfig.get("reward_fhd_popup"))
            rewardRuleDict.put("welfare_benefits", RewardConfig.get("reward_welfare_benefits"))
            val diskDebouncer = DiskCleaner.debouncer
            // The disk cleanup is launched through the cleaner's debouncer in the debouncer's own
            // scope, with cleanDisk as the action.
            diskDebouncer.scope.launch(block = DebounceJob(diskDebouncer, DiskCleaner::cleanDisk, null))
            val performanceMonitor = PerformanceMonitors.appMonitor
            // GlobalScope is not tied to any component, so the monitor start job is not cancelled
            // with any lifecycle and runs on the IO dispatcher.
            GlobalScope.launch(Dispatchers.IO, block = MonitorStartJob(performanceMonitor, null))
            // Only a positive timeout is applied; zero or a negative value leaves ParseSettings
            // and the remote-config subscriptions unchanged.
            val parseTimeout: Long = FetchTask.getInstance().getLong("parse_url_timeout")
            if (parseTimeout > 0L) {
                RemoteConfig.callbacks().subscribe(ParseTimeoutSupplier(parseTimeout))
                ParseSettings.timeoutMillis = parseTimeout
            }
            RemoteConfig.fetch()
            DownloadingHistoryService.init(DownloadService())
            val parserConfig = BrowserParserConfigReader.readBrowserParserConfig()
            // The parser is initialized synchronously with the config read just before, and only
            // after that are the install and warmup jobs launched in the app scope.
            InsBrowserParser.init(this, parserConfig)
            Logger.tag("InsBrowserParserInit")
            Logger.debug { "init: browser parser config=$parserConfig" }
            val appScope = AppScopeHolder.appScope
            appScope.launch(block = BrowserParserInstallSuspend(2, null))
            appScope.launch(block = BrowserParserWarmupJob(2, null))
            // The early return ends main-process initialization; the method has no work after this
            // block in any process.
            return
        }
    }

    /**
     * Handles only ON_START and ON_STOP. ON_STOP stores elapsed-realtime marks, and ON_START
     * subtracts them from the current elapsed-realtime to add time spent in the background; all
     * other events are ignored. elapsedRealtime is used because it keeps counting during deep
     * sleep and is unaffected by wall-clock changes.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // Add the time spent in background to the running totals
                val adManager = SynerixAd.adManager
                if (adManager != null) {
                    val loadedAds = adManager.loadedAds
                    // Background time is added only when ads are loaded and a stop time was
                    // stored: a stop at 50000 ms followed by a start at 80000 ms adds 30000 ms to
                    // backgroundMillis.
                    if (loadedAds != null && !loadedAds.isEmpty() && SynerixAd.stoppedAt > 0L) {
                        SynerixAd.backgroundMillis += SystemClock.elapsedRealtime() - SynerixAd.stoppedAt
                    }
                }
                // The same pattern applies to path tracking, but only while tracking is enabled
                // and a pause mark exists: a mark at 120000 and a start at 125000 adds 5000 ms to
                // pausedTime.
                if (UserPathTracker.enabled && UserPathTracker.pendingTime > 0L) {
                    UserPathTracker.pausedTime += SystemClock.elapsedRealtime() - UserPathTracker.pendingTime
                }
                // The state value is set synchronously so readers see the new state at once, while
                // the event is emitted from a launched coroutine and reaches collectors later.
                AppForegroundState.isForeground.value = true
                AppScopeHolder.appScope.launch {
                    AppForegroundState.foregroundEvents.emit(true)
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // This stamp is the start point from which ON_STOP computes how long the app
                // stayed in the foreground.
                PrefsHelper.putLong(AppContextHolder.appContext, "foreground_timestamp", elapsedRealtime)
                EventAgent.logEvent("enter_foreground", null)
            }

            Lifecycle.Event.ON_STOP -> {
                val adManager = SynerixAd.adManager
                if (adManager != null) {
                    val loadedAds = adManager.loadedAds
                    // A stop time is recorded only when ads are loaded, which matches the
                    // condition ON_START checks before using it.
                    if (loadedAds != null && !loadedAds.isEmpty()) {
                        SynerixAd.stoppedAt = SystemClock.elapsedRealtime()
                    }
                }
                if (UserPathTracker.enabled) {
                    UserPathTracker.pendingTime = SystemClock.elapsedRealtime()
                }
                AppForegroundState.isForeground.value = false
                AppScopeHolder.appScope.launch {
                    AppForegroundState.foregroundEvents.emit(false)
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // When no stamp exists, the default is the current elapsed-realtime, so the
                // duration comes out near zero. Otherwise a start at 10000 ms and a stop at 70000
                // ms send "60000" as the time parameter.
                val foregroundDuration = elapsedRealtime - PrefsHelper.getLong(
                    AppContextHolder.appContext,
                    "foreground_timestamp",
                    SystemClock.elapsedRealtime()
                )
                EventAgent.logEvent(
                    "enter_background",
                    bundleFrom("time" to foregroundDuration.toString())
                )
            }

            else -> Unit
        }
    }

    companion object {
        /**
         * Set only in the main process from onCreate; in any other process it stays null.
         */
        @kotlin.jvm.JvmField var instance: App? = null
        /**
         * Created when the companion is first initialized and bound to the main looper, so work
         * posted to it runs on the UI thread.
         */
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
