/*
 * Routes every read of remote settings to RemoteConfig or FeatureFlags. The functions and getters
 * call through on every read and hold nothing here. Each Lazy field is computed on first access
 * and then kept, so a field first read before the remote values arrive keeps its default for the
 * rest of the process. Many Lazy fields are RemoteConfig's own objects, held by reference rather
 * than copied. isPro and templatePreviewEnabled are one object, and the four state flows are one
 * flow, so those names always agree.
 */
package app.core

import app.instance.FeatureFlags
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The remote settings as most of the app reads them: a value by key with the caller's default,
 * and the parsed settings that several screens share (the same lazies as [RemoteConfig]'s, read
 * once, on first use).
 */
object AppConfig {
    /** Remote config's "fetched" state, false until a fetch completes. */
    @JvmField
    val defaultFalseFlow: MutableStateFlow<Boolean> = RemoteConfig.stateFlow

    /**
     * Same flow object as defaultFalseFlow. A value set through any of the four names is seen
     * through all of them, RemoteConfig included.
     */
    @JvmField
    val configState: MutableStateFlow<Boolean> = RemoteConfig.stateFlow

    @JvmField
    val state: MutableStateFlow<Boolean> = RemoteConfig.stateFlow

    @JvmField
    val stateFlow: MutableStateFlow<Boolean> = RemoteConfig.stateFlow

    /** The remote value of key, or defaultValue when it is missing or empty. */
    @JvmStatic
    fun getConfigOrDefault(key: String, defaultValue: String): String = RemoteConfig.getString(key, defaultValue)

    /**
     * Same read as getConfigOrDefault.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = RemoteConfig.getString(key, defaultValue)

    /** The remote-config handle itself, for the flags read by name. */
    val TELECOM_ORDER_CENTER_URL: FeatureFlags
        get() = FeatureFlags.getInstance()

    /** AI generation (and the features built on it: enhance, credits) is on for this user. */
    @JvmStatic
    fun isFeatureFlagEnabled(): Boolean = RemoteConfig.isAiEnabled()

    /** AI generation may show a full-screen (app-open) ad before falling back to a reward ad. */
    @JvmStatic
    fun isFullscreenEnabled(): Boolean = FeatureFlags.getInstance().getBoolean("ai_generate_fullscreen_ad_enable")

    /** JSON of the full-screen ad shown on the download page. */
    @JvmField
    val adRules: Lazy<Any?> = RemoteConfig.adRules

    /** Whether downloads are saved without asking where (auto save). */
    @JvmField
    val queueSize: Lazy<Any?> = RemoteConfig.queueSize

    /** Template taps open the preview page first. */
    @JvmField
    val templatePreviewEnabled: Lazy<Any?> = RemoteConfig.linkDialogPreview

    /**
     * The very lazy behind templatePreviewEnabled, so both names always give one value.
     */
    @JvmField
    val isPro: Lazy<Any?> = RemoteConfig.linkDialogPreview

    /** Seconds to wait after start before native ads are preloaded. */
    @JvmField
    val loginCheck: Lazy<Any?> = lazy(AdPreloadDelayConfig(0))

    /** The ad test devices (AdMob ids). */
    @JvmField
    val configIds: Lazy<Any?> = RemoteConfig.weekDayConfig

    /** JSON of the ad waterfall. */
    @JvmField
    val thumbnailSize: Lazy<Any?> = RemoteConfig.contextConfig

    /** JSON of the full-screen ad shown when leaving batch download. */
    @JvmField
    val throttleRate: Lazy<Any?> = RemoteConfig.initTaskConfig

    /** JSON of the full-screen ad shown when leaving the history. */
    @JvmField
    val mirrorHosts: Lazy<Any?> = lazy(HistoryBackAdConfigSupplier())

    /** JSON of the app-open ad. */
    @JvmField
    val proxyPolicy: Lazy<Any?> = lazy { getConfigOrDefault("app_open_ad_config_v2", "") }

    /** The backup API host is used instead of the primary one. */
    @JvmField
    val uiVariant: Lazy<Any?> = lazy { FeatureFlags.getInstance().getBoolean("use_backup_api_host") }

    /** Preloading of parse results is limited (low-end devices). */
    @JvmField
    val prefetchLimit: Lazy<Any?> = lazy { FeatureFlags.getInstance().getBoolean("prefetch_limit") }

    /** The story guide video's link. */
    @JvmField
    val configText: Lazy<Any?> = lazy { getConfigOrDefault("story_guide_video_url", "") }

    /** Gson type of a list of strings. */
    class StringListTokenB : TypeToken<List<String>>()
}
