/*
 * Runs when a remote config fetch task completes, whether or not it succeeded, and pushes the
 * fetched values into process-wide settings. After marking the config loaded and calling
 * RemoteConfig.applyConfig, it reads flags and strings to set the parse timeout and start or stop
 * the ANR watchdog. It then sets user agents, realtime event names and link patterns, turns on log
 * collection, and chooses the download path type. The values come from the FeatureFlags singleton
 * and RemoteConfig getters.
 */
package app.core

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.ProcessLifecycleOwner
import app.realtime.RealtimeEventStore
import app.anr.AnrMonitor
import app.anr.ClickCallback
import app.anr.AnrWatchdog
import app.download.EventAgent
import app.download.InsLinkUrlUtil
import app.events.RealtimeEventsUpdate
import app.instance.FeatureFlags
import log.LogCollect
import app.log.collect.LogCollectTree
import app.log.collect.LogLifecycleObserver
import app.network.UserAgents
import app.parse.ParseSettings
import ad.tracking.StoreCallback
import config.AppConfigHolder
import app.init2.AppScopeHolder
import app.init2.AppStartup
import app.storage4.MediaPathResolver
import com.android.now.appcontext.AppContextHolder
import com.blankj.utilcode.util.GsonUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.reflect.TypeToken
import com.zalsabex.android.base.util.InsLinkPatternsConfig
import selnevia.instagram.video.downloader.photo.aihelper.AIHelper
import selnevia.instagram.video.downloader.photo.app.App
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import log.LogCollectInitContinuation
import log.LogCollectMessage
import log.LogUploaderImpl
import app.log.collect.UploadLogScheduler
import logging.AppLogger

class RemoteConfigCompleteListener(featureFlags: FeatureFlags, private val app: App) :
    OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        RemoteConfig.logger().info { "fetch complete, success: ${task.isSuccessful}" }
        // This is set before success is checked, so a failed fetch still counts as loaded; only
        // the analytics event depends on success.
        RemoteConfig.configLoaded.value = true
        if (task.isSuccessful) {
            EventAgent.logEvent("remote_config_complete", null)
        }
        RemoteConfig.applyConfig()
        val h = FeatureFlags.getInstance().getLong("parse_url_timeout")
        // A zero or negative value leaves ParseSettings.urlTimeout unchanged.
        if (h > 0) {
            RemoteConfig.logger()
                .debug(ParseTimeoutSupplier(h))
            ParseSettings.urlTimeout = h
        }
        if (FeatureFlags.getInstance().getBoolean("is_open_anr_check")) {
            val watchdog = AnrWatchdog.InstanceHolder.getInstance()
            if (watchdog != null) {
                val startupApp = AppStartup.app
                val reportCallback = StoreCallback(1)
                // Starts the main-thread ANR watchdog only once.
                synchronized(watchdog) {
                    if (!watchdog.running) {
                        AppLogger.log { "start ANR watchdog" }
                        watchdog.wakeLock.initialize(startupApp)
                        watchdog.wakeLock.setHeld(true)
                        // The calling thread is recorded as the main thread. This is right only
                        // while onComplete is delivered on the main thread.
                        watchdog.mainThread = Thread.currentThread()
                        watchdog.tickHandler = Handler(Looper.getMainLooper())
                        val monitorThread = HandlerThread("Monitor_Main_Thread")
                        watchdog.workerThread = monitorThread
                        monitorThread.start()
                        watchdog.checkHandler = Handler(watchdog.workerThread!!.looper)
                        // lastTickTime is stamped before the main-looper tick and the
                        // worker-thread check are first posted, both 1000 ms from now.
                        watchdog.lastTickTime = SystemClock.elapsedRealtime()
                        watchdog.tickHandler?.postDelayed(watchdog.tickRunnable, 1000)
                        watchdog.checkHandler?.postDelayed(watchdog.checkRunnable, 1000)
                        val mainThread = watchdog.mainThread!!
                        val separator = File.separator
                        // For example, this gives <filesDir>/anr/anrLog.txt.
                        val logPath =
                            startupApp.filesDir.absolutePath + separator + "anr" + separator + "anrLog.txt"
                        watchdog.monitor = AnrMonitor(
                            mainThread,
                            logPath,
                            startupApp,
                            ClickCallback(0, watchdog, reportCallback)
                        )
                        watchdog.running = true
                    }
                }
            }
        } else {
            // When the flag is off, an existing watchdog is stopped. With no instance, nothing
            // happens.
            AnrWatchdog.InstanceHolder.getInstance()?.stop()
        }
        AIHelper.init(AppContextHolder.getAppContext())
        // Only the exact value 1 turns on the default user agent; any other value, including 0,
        // turns it off.
        UserAgents.useDefaultUserAgent =
            FeatureFlags.getInstance().getLong("is_use_default_user_agent") == 1L
        // Falls back to an empty set when the config is missing or malformed.
        val realtimeEvents: Set<String> = runCatching {
            GsonUtils.fromJson<Set<String>>(
                RemoteConfig.getString("realtime_events", ""),
                object : TypeToken<Set<String>>() {}.type
            )
        }.getOrNull() ?: emptySet()
        // Names are added to the existing set, never removed here, so names dropped from the
        // config stay until the process ends.
        runCatching { RealtimeEventStore.eventNames.addAll(realtimeEvents) }
        RealtimeEventStore.worker.post(RealtimeEventsUpdate(realtimeEvents, 2))
        RemoteConfig.refreshSettings()
        val insLinkPatterns = RemoteConfig.getString("ins_link_patterns_config", "")
        // The patterns are parsed only while no config is set, so the first successful parse stays
        // for the life of the process. A parse failure leaves null, so the next completion tries
        // again.
        if (InsLinkUrlUtil.config == null) {
            InsLinkUrlUtil.config = runCatching {
                GsonUtils.fromJson(insLinkPatterns, InsLinkPatternsConfig::class.java)
            }.getOrNull()
        }
        AppLogger.log { "ins link patterns: ${InsLinkUrlUtil.config}" }
        val browserUa = RemoteConfig.getString("browser_ua", "")
        // An empty string keeps the user agent that was there before. The same holds for
        // interfaceUa below.
        if (browserUa.isNotEmpty()) {
            UserAgents.browserUserAgent = browserUa
        }
        val interfaceUa = RemoteConfig.getString("interface_ua", "")
        if (interfaceUa.isNotEmpty()) {
            UserAgents.interfaceUserAgent = interfaceUa
        }
        if (AppConfigHolder.get().needLogCollect()) {
            AppLogger.tag("LogCollect")
            AppLogger.log(LogCollectMessage(0))
            UploadLogScheduler.uploadJob = LogUploaderImpl()
            val scope = AppScopeHolder.scope
            // LogCollect.initialized makes sure the tree and lifecycle observer are added once per
            // process. When AppScopeHolder has no scope, a scope over a new two-thread pool is
            // used.
            if (!LogCollect.initialized) {
                val logScope = scope
                    ?: CoroutineScope(Executors.newFixedThreadPool(2).asCoroutineDispatcher())
                AppLogger.plant(LogCollectTree(app, logScope))
                LogCollect.initialized = true
                ProcessLifecycleOwner.get().lifecycle.addObserver(LogLifecycleObserver())
            }
            // This runs on every completion where log collection is needed, not only the first.
            LogCollect.collectLogs()
            scope.launch { LogCollectInitContinuation().invokeSuspend() }
        }
        // Both must hold. The choice is also written to "download_path_type" in prefs.
        if (RemoteConfig.systemAlbumDefault.value &&
            RemoteConfig.shouldUseSystemAlbum(app)
        ) {
            MediaPathResolver.pathType = "system_album"
            PrefsHelper2.putString2(AppContextHolder.getAppContext(), "download_path_type", "system_album")
        }
    }
}
