/*
 * Runs the app's one-time startup from the `App` instance held in `app`. `init` first updates
 * launch counters and usage records in `Prefs`, then assigns global holders and starts background
 * coroutines for downloads, messaging, purchases, remote config, parser, themes and welfare state.
 * It does not wait for any of these coroutines, so they run alongside the rest of `init` and after
 * it returns. `app` must be assigned before `init` is called, and `initialized` makes any later
 * call return at once.
 */
package app.init2

import account.AccountSync
import account.VipStateHandler
import cleanup.CleanupTask
import com.android.now.appcontext.AppContextHolder
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import core.ActiveDays
import app.core.Prefs
import core.RemoteConfigValues
import core.StartupMessages
import core.StatusMessages
import core.UserStats
import app.download.AutoSetDownloadSuspend
import app.download.CommonDataStoreHolder
import app.download.DataStoreInitSuspend
import download.DataStoreLoadSuspend
import universal.DateUtil
import app.download.DefinitionSuspend
import app.download.EventAgent
import app.download.InitDataCollector
import app.download.VideoDownloadSuspend
import app.download.commonDataStore
import downloader.DownloaderConfig
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.data.UniversalConfigImpl
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.AppLogger as Logger
import logs.ConfigMessages
import media.MediaInitTask
import media.MediaSyncTask
import org.json.JSONArray
import org.json.JSONObject
import parser.ParserConfig
import parser.ParserManager
import app.preload.preloadRes
import push.FcmTokenListener
import remote.RemoteConfigTask
import app.compose.ui.ReviewInfoCallback
import app.compose.ui.ReviewState
import app.skin.SkinInitCollector
import app.skin.SkinInitLambda
import app.skin.SkinInitLoadLambda
import app.skin.SkinInitMigrationLambda
import app.skin.SkinInitSelectedLambda
import app.skin.SkinInitStateLambda
import app.skin.ThemeInitCoroutine
import state.ParserState
import app.storage4.MediaPathResolver
import app.ads4.ActivityTracker
import app.anr.WakeLockHelper
import app.skin.ThemeManager
import unnamed.UniversalConfigHolder
import purchase.StartEntitlementsCoroutine
import purchase.VipManager
import app.welfare.BooleanStateCollector
import app.welfare.ClaimReminderCollector
import app.welfare.CompletedTimesCollector
import app.welfare.InitCoroutine
import app.welfare.InitGameStateCollector
import app.welfare.InitMonitorCoroutine
import app.welfare.InitPlaybackCollector
import app.welfare.NoAdsTimeCollector
import app.welfare.ResetAllStateCoroutine
import app.welfare.SharedPrefMigrationJob
import app.welfare.WelfareClaimCollector
import app.welfare.WelfareConfigSyncCoroutine
import app.welfare.WelfareDownloadTracker
import app.welfare.WelfareGameStateWatcher
import app.welfare.WelfareInitCollector
import app.welfare.WelfareInitCoroutine
import app.welfare.WelfareInitStateCollector
import welfare.WelfareManager
import app.welfare.WelfareNoAdsStateWatcher

/**
 * Central object responsible for initialising application services.
 */
object AppStartup {

    /**
     * Must be assigned before `init` runs; otherwise reading it at the start of `init` throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var app: App

    /**
     * Volatile so a thread other than the one that ran `init` sees the flag once it is set.
     */
    @Volatile
    var initialized: Boolean = false

    /**
     * Registered against the application near the end of `init`.
     */
    val activityTracker = ActivityTracker()

    /** Keeps the CPU awake while a link is parsed: DownloaderSettings holds it around the parse call. */
    val coordinator = WakeLockHelper()

    /**
     * Steps run in order on the calling thread. Only the `Prefs` bookkeeping and holder
     * assignments finish before it returns; each `launch` just starts work.
     */
    fun init() {
        if (initialized) {
            return
        }
        val app = this.app
        // Set up before any other step, using the application as its context.
        coordinator.initialize(app)
        // Read before the record-time writes below; a value of zero selects the first branch of
        // the record-time check.
        val previousRecordTime = UserStats.previousRecordTime()
        // Zero means the key was never written, so the first startup time is stored once and kept
        // afterwards.
        if (Prefs.getLong(app, "user_first_startup_time", 0L) == 0L) {
            Prefs.putLong(app, "user_first_startup_time", System.currentTimeMillis())
        }
        Prefs.putInt(app, Prefs.getInt(app, "start_up_times") + 1, "start_up_times")

        // Launches of the current day, stored as "date|count".
        val todayLaunches = runCatching {
            // Stored as "date|count". If the date is today, the count continues, so "today|3"
            // becomes "today|4". Another day, a malformed value or a non-numeric count (caught by
            // `runCatching`) restarts at 0, which is written as 1.
            Prefs.getString(app, "start_up_times_one_day")
                ?.split("|")
                ?.takeIf { it.size == 2 && it[0] == DateUtil.today() }
                ?.let { Pair(it[0], it[1].toInt()) }
                ?: Pair(DateUtil.today(), 0)
        }.getOrElse { Pair(DateUtil.today(), 0) }
        Prefs.putString(app, "start_up_times_one_day", "${todayLaunches.first}|${todayLaunches.second + 1}")
        Logger.tag("AppLaunchManager")
        Logger.debug(StartupMessages(0))

        // With no previous record time, the record time is now. If one exists but the pref is
        // still zero, the stored value is backdated by 86400000 ms, which is 24 hours.
        if (previousRecordTime == 0L) {
            Prefs.putLong(app, "user_first_record_time", System.currentTimeMillis())
        } else if (Prefs.getLong(AppContextHolder.getContext(), "user_first_record_time", 0L) == 0L) {
            Prefs.putLong(app, "user_first_record_time", System.currentTimeMillis() - 86400000L)
        }
        // Logs `first_open` when the open count is exactly 1. The second-open event is also tied
        // to that case, and the boolean pref keeps it to one report.
        if (UserStats.openCount() == 1) {
            EventAgent.logEvent("first_open", null)
            if (!UserStats.isNewUser()) {
                if (!Prefs.getBoolean(AppContextHolder.getContext(), "is_second_open_report", false)) {
                    Prefs.putBoolean(AppContextHolder.getContext(), "is_second_open_report", true)
                    EventAgent.logEvent("user_second_open", null)
                }
            }
        }

        // A gap of more than 30 days since the last launch marks a returning user.
        val lastStartUpTime = Prefs.readLong(AppContextHolder.getContext(), "last_start_up_time")
        // 2592000000 ms is 30 days. A stored value of 0 means no earlier launch, so that case is
        // skipped.
        if (lastStartUpTime > 0L && System.currentTimeMillis() - lastStartUpTime > 2592000000L) {
            UserStats.isReturningUser = true
        }
        // Written only after the comparison, so the gap is always measured from the previous
        // launch.
        Prefs.putLong(AppContextHolder.getContext(), "last_start_up_time", System.currentTimeMillis())

        // Record at most one active day per 24 hours.
        val now = System.currentTimeMillis()
        // An empty list counts as 0, so the first launch always adds an entry. For example, a last
        // record 23 hours old is not older than now minus 24 hours, so no entry is added.
        if ((ActiveDays.records.lastOrNull() ?: 0L) < now - 86400000L) {
            ActiveDays.records.add(now)
        }
        // Drop records older than 30 days and count the remaining active days.
        val reachedFiveActiveDays = runCatching {
            val threshold = System.currentTimeMillis() - 2592000000L
            val size = ActiveDays.records.size
            // Expired entries are collected first and removed in a second pass, so the index loop
            // over the original size is not disturbed.
            val expired = ArrayList<Long>()
            var activeCount = 0
            for (i in 0 until size) {
                val time = ActiveDays.records[i]
                if (time > threshold) {
                    activeCount++
                } else {
                    expired.add(time)
                }
            }
            for (time in expired) {
                ActiveDays.records.remove(time)
            }
            // For example, 6 records with 2 older than 30 days leave 4 active, which gives false.
            // Any exception while counting also gives false.
            activeCount >= 5
        }.getOrDefault(false)
        if (reachedFiveActiveDays) {
            ActiveDays.reportOnce("ACTIVE_5_DAYS", "active_5_days")
        }
        // Saves the pruned list as a JSON array of timestamps, so expired entries are dropped from
        // storage as well.
        val array = JSONArray()
        for (time in ActiveDays.records) {
            array.put(time)
        }
        Prefs.putString(AppContextHolder.getContext(), "START_RECORD_LIST", array.toString())

        DownloaderConfig.appName = "InSaver_Downloader"
        val context = AppContextHolder.getContext()
        // A null or empty stored value falls back to "media_type".
        MediaPathResolver.pathType = Prefs.getStringWithDefault(context, "download_path_type", "media_type")
            ?.takeIf { it.isNotEmpty() }
            ?: "media_type"

        // Assigned before the IO jobs below are started.
        CommonDataStoreHolder.dataStore = this.app.commonDataStore
        CoroutineScope(Dispatchers.IO).launch(block = AutoSetDownloadSuspend())
        CoroutineScope(Dispatchers.IO).launch(block = DataStoreInitSuspend())
        CoroutineScope(Dispatchers.IO).launch(block = DataStoreLoadSuspend())
        CoroutineScope(Dispatchers.IO).launch(block = DefinitionSuspend())
        CoroutineScope(Dispatchers.IO).launch(block = InitDataCollector())
        CoroutineScope(Dispatchers.IO).launch(block = VideoDownloadSuspend())

        FirebaseMessaging.getInstance().setDeliveryMetricsExportToBigQuery(RemoteConfigValues.exportToBigQuery)
        // The token arrives asynchronously, and `FcmTokenListener` handles the completed task.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener())

        PurchaseManager.scope.launch(block = StartEntitlementsCoroutine())

        FirebaseApp.initializeApp(this.app)

        // `preloadRes` runs on the main dispatcher, unlike the IO jobs.
        MainScope().launch { preloadRes() }

        AccountSync.init(this.app)
        // Registered without a lifecycle owner, and nothing here removes it.
        VipManager.vipState.observeForever(AccountSync.ObserverAdapter(VipStateHandler()))

        // A review flow is requested only when no review info is cached. `ReviewInfoCallback`
        // receives the result later.
        if (ReviewState.reviewInfo == null) {
            val manager = ReviewManagerFactory.create(this.app)
            ReviewState.manager = manager
            manager.requestReviewFlow().addOnCompleteListener(ReviewInfoCallback())
        }

        // `AppScopeHolder.scope` combines IO with a `SupervisorJob`, so one failing task does not
        // cancel the others launched in it.
        AppScopeHolder.scope.launch(block = RemoteConfigTask())
        AppScopeHolder.scope.launch(block = MediaInitTask())
        AppScopeHolder.scope.launch(block = MediaSyncTask())
        activityTracker.register(this.app)

        val configStr = RemoteConfigValues.parserConfig
        // The config is parsed only while no instance exists. The `opt*` calls turn missing keys
        // into false or 0, so {"isOpen":true,"helperStartDelay":500} gives helper delays (500, 0,
        // 0) and query values (0, 0). Invalid JSON is caught and leaves the instance null.
        if (ParserConfig.instance == null) {
            try {
                val json = JSONObject(configStr)
                val isOpen = json.optBoolean("isOpen")
                val helperConfig = ParserConfig.HelperConfig(
                    json.optLong("helperStartDelay"),
                    json.optLong("helperSuccessDelay"),
                    json.optLong("helperFailDelay")
                )
                val queryConfig = ParserConfig.QueryConfig(
                    json.optLong("parserQueryTimeout"),
                    json.optLong("parserQueryInterval")
                )
                ParserConfig.instance = ParserConfig(isOpen, helperConfig, queryConfig)
            } catch (e: Throwable) {
            }
        }
        // The listener is installed before any state change. A null instance or `isOpen` false
        // means `PREPARE` is never requested.
        val parserListener = ParserStateListener()
        Logger.debug(ConfigMessages(4))
        ParserManager.listener = parserListener
        if (ParserConfig.instance?.isOpen == true) {
            ParserManager.updateState(ParserState.PREPARE)
        }

        AppScopeHolder.scope.launch(block = ThemeInitCoroutine())
        // The theme coroutine was only just launched, so this log may show the theme from before
        // it ran.
        Logger.debug { "init: curMode: " + ThemeManager.currentTheme }
        AppScopeHolder.scope.launch(block = SkinInitCollector())
        AppScopeHolder.scope.launch(block = SkinInitLambda())
        AppScopeHolder.scope.launch(block = SkinInitLoadLambda())
        AppScopeHolder.scope.launch(block = SkinInitMigrationLambda())
        AppScopeHolder.scope.launch(block = SkinInitSelectedLambda())
        AppScopeHolder.scope.launch(block = SkinInitStateLambda())

        UniversalConfigHolder.config = UniversalConfigImpl

        val welfareDataStore = WelfareManager.welfareDataStore
        val welfareContext = AppContextHolder.getContext()
        // When the migration flag is true, only a status message is logged. Otherwise the
        // migration job runs on IO with the context and the welfare data store.
        if (Prefs.getBoolean(welfareContext, "welfare_migration_completed_v1", false)) {
            Logger.tag("WelfareMigration")
            Logger.debug(StatusMessages(1))
        } else {
            CoroutineScope(Dispatchers.IO).launch(block = SharedPrefMigrationJob(welfareContext, welfareDataStore))
        }
        // These collectors start without waiting for the migration job, so they can run while it
        // is still in progress.
        AppScopeHolder.scope.launch(block = BooleanStateCollector())
        AppScopeHolder.scope.launch(block = ClaimReminderCollector())
        AppScopeHolder.scope.launch(block = CompletedTimesCollector())
        AppScopeHolder.scope.launch(block = InitCoroutine())
        AppScopeHolder.scope.launch(block = InitGameStateCollector())
        AppScopeHolder.scope.launch(block = InitMonitorCoroutine())
        AppScopeHolder.scope.launch(block = InitPlaybackCollector())
        AppScopeHolder.scope.launch(block = NoAdsTimeCollector())
        AppScopeHolder.scope.launch(block = ResetAllStateCoroutine())
        AppScopeHolder.scope.launch(block = WelfareClaimCollector())
        AppScopeHolder.scope.launch(block = WelfareConfigSyncCoroutine())
        AppScopeHolder.scope.launch(block = WelfareDownloadTracker())
        AppScopeHolder.scope.launch(block = WelfareGameStateWatcher())
        AppScopeHolder.scope.launch(block = WelfareInitCollector())
        AppScopeHolder.scope.launch(block = WelfareInitCoroutine())
        AppScopeHolder.scope.launch(block = WelfareInitStateCollector())
        AppScopeHolder.scope.launch(block = WelfareNoAdsStateWatcher())

        CoroutineScope(Dispatchers.IO).launch(block = CleanupTask())
        // Set only after every step has run, so a call that throws partway leaves the flag false.
        initialized = true
    }
}
