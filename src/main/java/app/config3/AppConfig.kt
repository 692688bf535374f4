/*
 * Process-wide parser settings held in one object. The host writes the context, reporter, Settings
 * fields, link patterns and spider chooser, and the parsers read them at each use. Step events go
 * through reporter, which by default adds the link as site and passes the event to EventAgent.
 * reportTimedEvent first adds the elapsed time. createParser picks the spider list for the link
 * and hands the parse to ReptileParserHelper. The mutable fields are volatile or held in a
 * concurrent map, because parser threads read values the host set on another thread.
 */
package app.config3

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import app.download.EventAgent
import app.instagram.pattern.InstagramLinkParser
import app.instagram.pattern.LinkType
import app.parse.pipeline.ParseInfo
import app.reptile.ReptileParserHelper
import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig
import com.android.now.appcontext.AppContextHolder
import com.synerix.android.ump.ins.data.InsPostData
import http.ParseResult
import logging.AppLogger

/**
 * Settings and hooks of the link parsers: the application, the server parse endpoint and its
 * headers, the user agents, the link patterns from remote config, and the event reporter the
 * parsers send their steps to. The host sets what it knows at start; the rest keeps its default.
 */
object AppConfig {

    /**
     * Written by the setter below and read by parser threads, hence volatile.
     */
    @Volatile
    private var appContext: Context? = null

    /** The application, or null before the host has started. */
    @JvmStatic
    var app: Context?
        get() = appContext ?: runCatching { AppContextHolder.appContext }.getOrNull()
        set(value) {
            // Keeps the application context so an activity passed in is not held, falling back to
            // the value itself when that is null. The getter falls back to AppContextHolder and
            // gives null if that throws.
            appContext = value?.applicationContext ?: value
        }

    val application: Context? get() = app

    /**
     * Returns the object itself, for Java callers written against an instance.
     */
    @JvmStatic
    fun get(): AppConfig = this

    /** The version name of the host app, sent with some reports. */
    val version: String
        get() = app?.let { ctx ->
            runCatching { ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName }.getOrNull()
        } ?: ""

    /** Plain step events: (link or null, event name, extra values). */
    @JvmField
    var reporter: ((String?, String, Bundle?) -> Unit)? = { url, name, extra ->
        val bundle = Bundle(extra ?: Bundle())
        if (url != null && !bundle.containsKey("site")) bundle.putString("site", url)
        EventAgent.logEvent(name, bundle)
    }

    /**
     * A step event with the time spent since startTime (elapsedRealtime), in ms under "time".
     */
    @JvmStatic
    fun reportTimedEvent(startTime: Long, url: String?, name: String, extra: Bundle?) {
        // The extras are copied so the added time never changes the caller's Bundle; a null extra
        // starts from an empty one.
        val bundle = Bundle(extra ?: Bundle())
        // For example, a startTime of 1000 and a current time of 3500 give a time of 2500.
        bundle.putLong("time", SystemClock.elapsedRealtime() - startTime)
        // A null reporter drops the event. The default reporter copies the bundle again, puts the
        // link under site unless the extras already have it, and sends the bundle to
        // EventAgent.logEvent.
        reporter?.invoke(url, name, bundle)
    }

    /** reportTimedEvent under the names the parsers call it by. */
    object Timing {
        /**
         * All five names forward their arguments unchanged to reportTimedEvent.
         */
        @JvmStatic
        fun record(startTime: Long, url: String?, name: String, extra: Bundle?) = reportTimedEvent(startTime, url, name, extra)

        @JvmStatic
        fun report(startTime: Long, url: String?, name: String, extra: Bundle?) = reportTimedEvent(startTime, url, name, extra)

        @JvmStatic
        fun log(startTime: Long, url: String?, name: String, extra: Bundle?) = reportTimedEvent(startTime, url, name, extra)

        @JvmStatic
        fun logDuration(startTime: Long, url: String?, name: String, extra: Bundle?) = reportTimedEvent(startTime, url, name, extra)

        @JvmStatic
        fun logEvent(startTime: Long, url: String?, name: String, extra: Bundle?) = reportTimedEvent(startTime, url, name, extra)
    }

    /**
     * Four more names for the same Timing object.
     */
    val timing: Timing get() = Timing
    val analyticsLogger: Timing get() = Timing
    val Stats: Timing get() = Timing
    val Reporter: Timing get() = Timing

    /** The settings of the server parse and of the page requests. */
    class Settings {
        /** The signed parse endpoint (the company parse server); empty turns the server parse off. */
        @Volatile
        var parseUrl: String = "https://parse-backend.example/v1/ins_parse/app"

        /** The key the parse requests are signed with. */
        @Volatile
        var apiKey: String = ""

        @Volatile
        var timeoutSeconds: Long = 15L

        /** Extra values put into the server parse body. */
        @Volatile
        var headers: Map<String, String?> = emptyMap()

        /** The least time (ms) a successful parse takes before it is handed on. */
        @Volatile
        var delay: Long = 0L

        @Volatile
        var isDebug: Boolean = false

        /** The user agent of the API requests. */
        @Volatile
        var userAgent: String = DEFAULT_USER_AGENT

        /** The user agent of the page requests. */
        @Volatile
        var referrer: String = DEFAULT_USER_AGENT

        /**
         * Read from the outer object at each access and never stored here.
         */
        val deviceId: String get() = AppConfig.deviceId

        /**
         * The JvmName is needed because the deviceId property getter already has the JVM name
         * getDeviceId, so a function with that name would clash; the same holds for the two below.
         */
        @JvmName("deviceIdValue")
        fun getDeviceId(): String = deviceId

        @JvmName("userAgentValue")
        fun getUserAgent(): String = userAgent

        @JvmName("apiKeyValue")
        fun getApiKey(): String = apiKey

        /** Notes a link whose parse failed, for the logs. */
        fun logUrl(url: String) {
            AppLogger.tag("AppConfig")
            AppLogger.log { "parse failed: $url" }
        }
    }

    /**
     * The one Settings object the parsers read; its fields start at the defaults above.
     */
    @JvmField
    val instance = Settings()

    /** The Android id, or "" when there is none. */
    val deviceId: String
        get() = app?.let { ctx ->
            runCatching {
                // Read at each access. No app, a thrown lookup, a null result or the one fixed id
                // filtered below all give an empty string.
                android.provider.Settings.Secure.getString(ctx.contentResolver, android.provider.Settings.Secure.ANDROID_ID)
            }.getOrNull()
        }?.takeIf { it != "9774d56d682e549c" } ?: ""

    /** Whether the server parse may run. */
    @JvmStatic
    fun isEnabled(): Boolean = instance.parseUrl.isNotEmpty()

    /** The link patterns that remote config sets per link type (a regex, or "" for the built-in one). */
    class LinkConfig {
        // A concurrent map, so remote config can set patterns while parser threads read them; a
        // type that was never set reads as empty.
        private val patterns = java.util.concurrent.ConcurrentHashMap<LinkType, String>()

        fun getTypeKey(linkType: LinkType): String = patterns[linkType] ?: ""

        // A later pattern replaces the earlier one for that type.
        fun setTypeKey(linkType: LinkType, pattern: String) {
            patterns[linkType] = pattern
        }
    }

    @JvmField
    val linkConfig = LinkConfig()

    /** Whether the user has a paid plan, as the reports name it. */
    class UserState {
        @Volatile
        var isVip: Boolean = false

        fun current(): String = if (isVip) "vip" else "normal"
    }

    @JvmField
    val userState = UserState()

    /** Logs a response body that a parser could not read. */
    @JvmStatic
    fun logResponse(tag: String, parser: String, body: Any?) {
        // The body goes in through its string form, so a null body is logged as null.
        AppLogger.tag(tag)
        AppLogger.log { "$parser response not parsed: $body" }
    }

    /** Runs the JS spiders of the current config on the link. */
    @JvmStatic
    fun createParser(info: ParseInfo): ParseResult<InsPostData>? =
        ReptileParserHelper.parseContent(info, spiders(info.linkUrl), "spider")

    /** The spiders the spider parse runs, as remote config chains them: the story chain for a story link. */
    @Volatile
    var spiders: (String) -> List<com.synerix.android.ump.jsspider.SpiderConfig> = { url ->
        if (InstagramLinkParser.isStoryUrl(url)) ReptileConfig.getStoryReptileList()
        else ReptileConfig.getReelPostReptileList()
    }

    /**
     * Both userAgent and referrer start from this one mobile browser string.
     */
    private const val DEFAULT_USER_AGENT =
        "Mozilla/5.0 (Linux; Android 14; Pixel 8) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36"
}
