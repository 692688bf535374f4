/*
 * Each loader is typed () -> Any?, so an instance can be handed to lazy() as its initializer and
 * runs once. The string loaders read through RemoteConfig.getString, so an unset or empty remote
 * value gives the default. The boolean loaders read FeatureFlags directly. lazy keeps the first
 * result, so a loader first run before the remote values arrive keeps its default for the life of
 * the process.
 */
package app.core

import app.instance.FeatureFlags

/*
 * The remote settings that RemoteConfig reads once, each on first use: the raw value of its key
 * ("" when unset), parsed by the code that uses it.
 */

/** The remote settings of the start page: "startup_page_config". */
class InitialConfigLoader() : () -> Any? {
    /**
     * Built with no arguments; the key is fixed, as in every loader here.
     */
    override fun invoke(): Any? = RemoteConfig.getString("startup_page_config", "")
}

/** The remote settings of the web parser (JSON: isOpen, helper and query delays): "parser_config". */
class ParserConfigLoader(private val kind: Int) : () -> Any? {
    /**
     * The JSON comes back unparsed, so bad JSON only shows up where it is parsed.
     */
    override fun invoke(): Any? = RemoteConfig.getString("parser_config", "")
}

/** The remote settings of downloading: "download_config". */
class DownloadConfigLoader(private val kind: Int) : () -> Any? {
    /**
     * The text is returned as it is; spaces around it are not trimmed.
     */
    override fun invoke(): Any? = RemoteConfig.getString("download_config", "")
}

/** The remote settings of the how-to-download guides: "guide_config". */
class GuideConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("guide_config", "")
}

/** The remote settings of the rating prompt: "rating_config". */
class RatingConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("rating_config", "")
}

/** The remote settings of feedback: "feedback_config". */
class FeedbackConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("feedback_config", "")
}

/** The remote settings of the home notice: "home_notification_config". */
class HomeConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("home_notification_config", "")
}

/** The remote settings of sharing: "share_config". */
class ShareConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("share_config", "")
}

/** The remote settings of the retain paywall: "purchase_retain_config". */
class PurchaseConfigLoader() : () -> Any? {
    /**
     * Built with no arguments, like InitialConfigLoader.
     */
    override fun invoke(): Any? = RemoteConfig.getString("purchase_retain_config", "")
}

/** The remote settings of the paywall at start: "vip_splash_config". */
class SplashConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("vip_splash_config", "")
}

/** The remote settings of the server-driven notice dialog: "universal_dialog_info". */
class NoticeConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("universal_dialog_info", "")
}

/** The remote settings of the tutorial: "tutorial_config". */
class TutorialConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("tutorial_config", "")
}

/** The remote settings of the home banners: "banner_config". */
class BannerConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("banner_config", "")
}

/** The remote settings of the storage scan: "storage_scan_config". */
class CacheConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("storage_scan_config", "")
}

/** The remote settings of the download history: "history_config". */
class HistoryConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("history_config", "")
}

/** The remote settings of story downloads: "story_config". */
class StoryConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("story_config", "")
}

/** The remote settings of the home tabs: "tab_config". */
class TabConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("tab_config", "")
}

/** The remote settings of themes and skins: "theme_config". */
class ThemeConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("theme_config", "")
}

/** The remote settings of the media preview: "preview_config". */
class PreviewConfigLoader() : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("preview_config", "")
}

/** The remote settings of the video player: "player_config". */
class PlayerConfigLoader() : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("player_config", "")
}

/** The remote settings of batch download: "batch_config". */
class BatchConfigLoader() : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("batch_config", "")
}

/** The remote settings of download retries: "retry_config". */
class RetryConfigLoader(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("retry_config", "")
}

/** The feature switch: the remote boolean "feature_switch". */
class FeatureSwitchLoader(private val kind: Int) : () -> Any? {
    /**
     * Gives a Boolean rather than text; FeatureFlags supplies the value for an unset key.
     */
    override fun invoke(): Any? = FeatureFlags.getInstance().getBoolean("feature_switch")
}

/** The feature toggle: the remote boolean "feature_toggle". */
class FeatureToggleLoader(private val kind: Int) : () -> Any? {
    /**
     * Same shape as FeatureSwitchLoader, for its own key.
     */
    override fun invoke(): Any? = FeatureFlags.getInstance().getBoolean("feature_toggle")
}

/**
 * How many times a day the web parser may be used free: "reptile_free_times_one_day" (a number;
 * 0 when unset or not a number).
 */
class ReptileFreeTimesLoader(private val kind: Int) : () -> Any? {
    /**
     * An unset key gives "0". trim turns " 5 " into 5, and text such as "five" fails toIntOrNull
     * and gives 0.
     */
    override fun invoke(): Any? = RemoteConfig.getString("reptile_free_times_one_day", "0").trim().toIntOrNull() ?: 0
}
