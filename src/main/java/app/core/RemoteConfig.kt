/*
 * Holds app-wide remote configuration: lazily computed values built from loader objects, a
 * StateFlow marking whether a fetch has completed, and flows that announce updates. fetch asks
 * FeatureFlags for new settings only while stateFlow is false. applyConfig then pushes the values
 * into the reptile parser, the detection helper and the window-control manager before running the
 * registered callbacks. Reads by key go through FeatureFlags, and empty values are replaced by the
 * caller's default.
 */
package app.core

import app.config3.InsDetectHelper
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.android.now.windowcontrol.model.WindowShowConfig
import com.android.now.windowcontrol.model.WindowShowKey
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger
import app.reptile.ResponseCandidateFilter
import app.reptile.SharedLazies
import app.instance.FeatureFlags
import app.instance.InstanceProvider
import app.unique.UniqueIdHelper
import app.windowcontrol.WindowControlManager
import app.adfree.AdFreeWindowKey
import app.floating.LogMessageSupplier
import app.browser.LinkDialogPreviewInvoker
import ad.interstitial.RevenueConfigProvider
import ad.interstitial.OkHttpClientProvider
import ad.interstitial.WeekDayOrTestDeviceInvoker
import ad.interstitial.MonthDayOrFileReportInvoker
import ad.interstitial.FlagInvoker
import ad.interstitial.ConfigOrContextInvoker
import ad.interstitial.MultiIdsConfigInvoker
import ad.interstitial.AiGenerateInvoker
import ad.interstitial.DeviceInfoProvider
import ad.interstitial.ReportTypesInvoker
import analytics.realtime.BillingLogTask
import analytics.realtime.MiscLogTask
import analytics.realtime.RemoteFlagTask
import analytics.realtime.InitTask
import app.ads.AdRulesSupplier
import app.ads.QueueSizeSupplier
import core.RewardConfig

object RemoteConfig {

    /**
     * Starts false. fetch skips fetching once it is true, and configState and configLoaded expose
     * this same flow.
     */
    val stateFlow = MutableStateFlow(false)

    /**
     * No replay, so collectors that subscribe later do not receive earlier values.
     */
    val sharedFlow = MutableSharedFlow<Any>()

    // Some lazies are created in declaration order without being kept
    init {
        lazy(InitialConfigLoader())
    }

    /**
     * Each lazy runs its loader on the first .value read, in Kotlin's default synchronized mode,
     * so concurrent first reads compute the value once.
     */
    val parserConfig = lazy(ParserConfigLoader(0))

    val adRules = lazy(AdRulesSupplier(2))

    val downloadConfig = lazy(DownloadConfigLoader(0))

    val guideConfig = lazy(GuideConfigLoader(0))

    val ratingConfig = lazy(RatingConfigLoader(0))

    init {
        lazy(LogMessageSupplier(1))
    }

    val feedbackConfig = lazy(FeedbackConfigLoader(0))

    init {
        lazy(BillingLogTask(1))
        lazy(HomeConfigLoader(0))
    }

    /**
     * initReptileConfig reads this as a Number and truncates it to Int.
     */
    val reptileConfigVersion = lazy(ReptileFreeTimesLoader(1))

    init {
        lazy(RevenueConfigProvider(1))
    }

    val miscLogConfig = lazy(MiscLogTask(1))

    init {
        lazy(ShareConfigLoader(0))
    }

    val remoteFlag = lazy(RemoteFlagTask(1))

    val purchaseConfig = lazy(PurchaseConfigLoader())

    val initTaskConfig = lazy(InitTask(1))

    init {
        lazy(SplashConfigLoader(0))
        lazy(NoticeConfigLoader(0))
    }

    val tutorialConfig = lazy(TutorialConfigLoader(0))

    init {
        lazy(BannerConfigLoader(0))
        lazy(CacheConfigLoader(0))
        lazy(OkHttpClientProvider(1))
    }

    val historyConfig = lazy(HistoryConfigLoader(0))

    val storyConfig = lazy(StoryConfigLoader(0))

    val featureSwitch = lazy(FeatureSwitchLoader(0))

    val weekDayConfig = lazy(WeekDayOrTestDeviceInvoker(1))

    init {
        lazy(MonthDayOrFileReportInvoker(1))
    }

    val flagConfig = lazy(FlagInvoker(1))

    val contextConfig = lazy(ConfigOrContextInvoker(1))

    val queueSize = lazy(QueueSizeSupplier(2))

    init {
        lazy(TabConfigLoader(0))
        lazy(ThemeConfigLoader(0))
        lazy(MultiIdsConfigInvoker(1))
    }

    val previewConfig = lazy(PreviewConfigLoader())

    val playerConfig = lazy(PlayerConfigLoader())

    val aiGenerateConfig = lazy(AiGenerateInvoker(1))

    val deviceInfo = lazy(DeviceInfoProvider(1))

    val reportTypes = lazy(ReportTypesInvoker(1))

    val batchConfig = lazy(BatchConfigLoader())

    val linkDialogPreview = lazy(LinkDialogPreviewInvoker(1))

    val retryConfig = lazy(RetryConfigLoader(0))

    val featureToggle = lazy(FeatureToggleLoader(0))

    /**
     * The first call runs the loader. A non-Boolean result throws ClassCastException.
     */
    fun isFeatureToggleOn(): Boolean = featureToggle.value as Boolean

    /**
     * Sets the tag on the shared AppLogger companion on each call and returns it, so the tag stays
     * in place until another caller sets a different one.
     */
    fun logger(): AppLogger.Companion {
        val logger = AppLogger
        logger.setTag("RemoteConfig")
        return logger
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a missing key and an empty remote value both
     * return defaultValue.
     */
    @JvmStatic fun getString(key: String, defaultValue: String): String {
        val value = FeatureFlags.getInstance().getString(key)
        if (TextUtils.isEmpty(value)) {
            return defaultValue
        }
        return value
    }

    fun getWindowControlConfig(): Map<String, WindowShowConfig> {
        // A thrown parse error or a null result both end in WindowShowConfig.Default.
        val map = runCatching {
            GsonUtils.fromJson<Map<String, WindowShowConfig>>(
                InstanceProvider.getInstance().getString("window_control_config"),
                object : TypeToken<Map<String, WindowShowConfig>>() {}.type
            )
        }.getOrNull()
        return map ?: WindowShowConfig.Default
    }

    fun initReptileConfig() {
        val jsSpiderConfig = getString("js_spider_config", SharedLazies.defaultJsSpiderConfig.value as String)
        val parserChain = getString("spider_parser_chain", SharedLazies.defaultParserChain.value as String)
        // If filterCandidates throws, the unfiltered chain is passed on unchanged.
        val filteredChain = runCatching { ResponseCandidateFilter.filterCandidates(parserChain) }.getOrDefault(parserChain)
        ReptileConfig.initConfig(jsSpiderConfig, filteredChain, (reptileConfigVersion.value as Number).toInt())
    }

    /**
     * Starts from the remote map, then lets the ProductConfig window configs replace their keys,
     * then adds every Default key that the remote map lacks.
     */
    fun initWindowControl() {
        val map = getWindowControlConfig().toMutableMap()
        ProductConfig.getMainConfig().windowConfig?.let {
            map[WindowShowKey.subscriptionAfterDownload.key] = it
        }
        ProductConfig.getSecondaryConfig().windowConfig?.let {
            map[WindowShowKey.subscriptionLaunch.key] = it
        }
        ProductConfig.getFestivalLimitConfig()?.windowConfig?.let {
            map[WindowShowKey.subscriptionFestivalLimit.key] = it
        }
        ProductConfig.getAdFreeConfig()?.windowConfig?.let {
            map[AdFreeWindowKey.key] = it
        }
        // A key in Default but missing from the remote map gets the default value here, even if a
        // ProductConfig entry was set for it above. If the remote JSON fails to parse, the map
        // checked is Default itself, so nothing is added. getWindowControlConfig parses the remote
        // string again on each pass.
        for ((key, value) in WindowShowConfig.Default) {
            if (!getWindowControlConfig().containsKey(key)) {
                map[key] = value
            }
        }
        val uniqueId = UniqueIdHelper.resolveUserId()
        // putAll keeps any existing configs entries whose keys are not in map.
        WindowControlManager.configs.putAll(map)
        WindowControlManager.uniqueId = uniqueId
    }

    /**
     * Checks the public DCIM folder on disk first. Otherwise it queries MediaStore for images
     * whose bucket_display_name equals Environment.DIRECTORY_DCIM ("DCIM"). A query error gives
     * false.
     */
    fun hasDcimDirectory(app: App): Boolean {
        val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        if (dcimDir.exists() && dcimDir.isDirectory) {
            return true
        }
        val projection = arrayOf("_data")
        val selectionArgs = arrayOf(Environment.DIRECTORY_DCIM)
        var cursor: Cursor? = null
        return try {
            cursor = app.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "bucket_display_name =?", selectionArgs,
                null
            )
            // moveToFirst is true only when at least one row matched.
            cursor != null && cursor.moveToFirst()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // The cursor is closed on every path, and a failure while closing is printed, not
            // thrown.
            try {
                cursor?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The first call runs FeatureSwitchLoader. A non-Boolean result throws ClassCastException.
     */
    fun isFeatureSwitchOn(): Boolean = featureSwitch.value as Boolean

    /** The "fetched" state under the names other code reads: the same flow as stateFlow. */
    @JvmField
    val configState: MutableStateFlow<Boolean> = stateFlow

    val configLoaded: MutableStateFlow<Boolean>
        get() = stateFlow

    /** Tells collectors that the remote values changed (a fetch or a realtime update applied). */
    val configUpdates = MutableSharedFlow<String>(extraBufferCapacity = 16)

    /**
     * One instance for the object's lifetime. Callers register through callbacks(), and
     * applyConfig dispatches them.
     */
    private val callbacks = ConfigCallbacks()

    /** What runs each time the remote values have been applied. */
    fun callbacks(): ConfigCallbacks = callbacks

    /** The remote-config handle, for reads by key. */
    fun getInstance(): FeatureFlags = FeatureFlags.getInstance()

    /** The ad network the app uses (remote "ad_platform", else a default by country). */
    val adPlatform: String by lazy { AdPlatformConfig(0).invoke() as String }

    /** AI generation is on: the remote "ai_generate_enable" value (or its country default) is "1". */
    fun isAiEnabled(): Boolean = aiGenerateConfig.value == "1"

    /** The help-desk web page. */
    val webPageUrl: Lazy<String> = lazy { getString("web_page_url", "") }

    /** Template model types whose "watch an ad" choice is hidden. */
    val watchAdHiddenTypes: Lazy<List<String>> = lazy {
        // An empty or malformed remote string yields an empty list, whether through a parse error
        // or a null result.
        runCatching {
            GsonUtils.fromJson<List<String>>(
                getString("watch_ad_hidden_model_types", ""),
                object : TypeToken<List<String>>() {}.type
            )
        }.getOrNull() ?: emptyList()
    }

    /** How many batch downloads one watched ad gives. */
    fun batchRewardCount(): Int = RewardConfig.get("reward_batch").count

    /** New users save to the system album when the remote default says so. */
    val systemAlbumDefault: Lazy<Boolean> = lazy { FeatureFlags.getInstance().getBoolean("system_album_default") }

    /** The system album fits: the device has a DCIM folder and the user chose no download folder yet. */
    fun shouldUseSystemAlbum(app: App): Boolean =
        PrefsHelper2.getStringWithDefault(app, "download_path_type", "").isNullOrEmpty() && hasDcimDirectory(app)

    /** Starts a fetch of the remote values, unless one has already completed. */
    fun fetch() {
        // Only the completion flag is checked, so two calls before a fetch completes both call
        // fetchSettings.
        if (!stateFlow.value) {
            FeatureFlags.getInstance().fetchSettings()
        }
    }

    /** Applies the fetched values: the parser and window settings, then the registered callbacks. */
    fun applyConfig() {
        // Each step is wrapped on its own, so a failure in one is dropped silently and the later
        // steps and callbacks still run. The detection config falls back to
        // InsDetectHelper.DEFAULT_CONFIG when the remote value is empty.
        runCatching { initReptileConfig() }
        runCatching { InsDetectHelper.initConfig(getString("ins_detect_config", InsDetectHelper.DEFAULT_CONFIG)) }
        runCatching { initWindowControl() }
        // Not wrapped: an exception thrown by a callback reaches the caller of applyConfig.
        callbacks.dispatch()
    }

    /** Tells the collectors of [configUpdates] that the values were applied. */
    fun refreshSettings() {
        // With no replay and 16 extra buffer slots, tryEmit returns true at once when there are no
        // subscribers, and the value is dropped. With subscribers, it returns false only when a
        // slow collector has filled all 16 slots, and that result is ignored here.
        configUpdates.tryEmit("refresh")
    }

    /** The user's country as the server sees it ("UNKNOWN" when it did not say). */
    val countryCode: String
        get() = UserCountryProvider().invoke() as String
}
