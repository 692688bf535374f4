/*
 * Classifies Instagram and Picuki links and pulls shortcodes out of them. getPattern prefers a
 * regex taken from the app config for a link type, compiles it once and caches it. It falls back
 * to the built-in patterns. detectLinkType tries post, reel, story and Picuki in that order, then
 * profile, and ends with a homepage or other choice. The result is given as a lowercase type name.
 */
package app.instagram.pattern

import app.config3.AppConfig
import logging.AppLogger
import java.util.regex.Matcher
import java.util.regex.Pattern

object InstagramLinkParser {

    /**
     * Keys are lowercase type names. getPattern also stores config patterns here under
     * "<name>_dyn".
     */
    private val patternCache: HashMap<String, Pattern> by lazy {
        hashMapOf(
            LinkType.POST.toLowerName() to Pattern.compile(
                "^https?://(?:\\w+\\.)?instagram\\.com/(?:p|tv)/([A-Za-z0-9-_]+)(?=/?\\??)"
            ),
            LinkType.REEL.toLowerName() to Pattern.compile(
                "^https?://(?:\\w+\\.)?instagram\\.com/(?:reels?)/([A-Za-z0-9-_]+)(?=/?\\??)"
            ),
            LinkType.STORY.toLowerName() to Pattern.compile(
                "^https?://(?:\\w+\\.)?instagram\\.com/stories/(?:(?:highlights|[\\w.]+?)/){0,2}(\\w+)(?=/?\\??)"
            ),
            LinkType.AUDIO.toLowerName() to Pattern.compile(
                "^https?://(?:\\w+\\.)?instagram\\.com/reels?/audio/([A-Za-z0-9-_]+/?)(?=/?\\??)"
            ),
            LinkType.PICUKI.toLowerName() to Pattern.compile(
                "^https?://(?:\\w+\\.)?picuki\\.com/(u|profile)?/([A-Za-z0-9-_]+)"
            )
        )
    }

    // Additional patterns
    private val shortcodePattern: Pattern by lazy {
        Pattern.compile("(?<=http://|https://|\\..{0,5}/)([A-Za-z0-9-_]+)(?=/?\\??)")
    }

    private val hostPattern: Pattern by lazy {
        // The scheme is optional, any number of subdomains is allowed, and the host must be
        // followed by a slash.
        Pattern.compile("^(?:https?://)?(?:[\\w-]+\\.)*(?:instagram\\.com|instagr\\.am)/")
    }

    private val picukiPattern: Pattern by lazy {
        Pattern.compile("^https?://(?:\\w+\\.)?picuki\\.com/(u|profile)?")
    }

    private val audioPattern: Pattern by lazy {
        Pattern.compile("^https?://(?:\\w+\\.)?instagram\\.com/reels?/audio/([A-Za-z0-9-_]+/?)(?=/?\\??)")
    }

    private val profilePattern: Pattern by lazy {
        Pattern.compile(
            "^" + "(?:https?:)?(?:(?:www|m)\\.)?" +
            "(?:instagram\\.com|instagr\\.am|instagram\\.co)" + "/" +
            "(?!(?:explore|reels|tags|p|tv|reel)/)(?:(?:[\\w\\.]|%2E)+?)" + "/?" +
            "\\??(?:.*?)$"
        )
    }

    /**
     * Exposed as a Lazy, so callers read it through value. Group 1 is the code that follows the
     * type segment.
     */
    val shortUrlPattern: Lazy<Pattern> = lazy {
        Pattern.compile(
            "^" +
            "(?:https?:)?(?:(?:www|m)\\.)?" +
            "(?:instagram\\.com|instagr\\.am|instagram\\.co)" +
            "/(?:p|tv|reel|reels|stories/(?:[\\w\\.-_]+)?)" +
            "/([\\w-]+)" +
            "/?(?:\\?ref=\\w+)?(?:\\?ig_mid=[-A-Z0-9]+)?(?:\\?ig_rid=[-a-z0-9]+)?"
        )
    }

    val mentionPattern: Lazy<Pattern> = lazy {
        // The name must be followed by one more character that is not a slash. In "@anna hi",
        // group 1 is "anna".
        Pattern.compile("(?:@)([A-Za-z0-9-_.]+)(?:[^/])")
    }

    fun extractShortcode(insUrl: String): String {
        var workingUrl = insUrl

        if (!insUrl.contains("/?")) {
            workingUrl = insUrl.replace("?", "/?")
        }

        // For stories, the optional part skips the user segment: "/stories/user/123/" gives "123".
        // The greedy group runs to the last slash.
        val pattern = Pattern.compile("(?<=/reel/|/p/|/tv/|/stories/|/s/)(?:(?<=/stories/)[^/]+/)?(.*)(?=/\\??)")
        val matcher: Matcher = pattern.matcher(workingUrl)

        if (matcher.find()) {
            if (matcher.groupCount() > 0) {
                return matcher.group(1)!!
            }
        }

        // This fallback runs on the unmodified URL and allows one extra path segment before the
        // type. "instagram.com/user/reel/XYZ?a=1" gives "XYZ".
        val regex = Regex("instagram\\.com(?:/[^/]+)?/(?:p|tv|reel|reels)/([^ /?#&]+)")
        regex.find(insUrl)?.groupValues?.getOrNull(1)?.let {
            return it
        }

        return ""
    }

    /**
     * The first config regex compiled for a type stays cached under that type, even if the config
     * string changes later. A regex that fails to compile is not cached and falls back to the
     * built-in pattern. PROFILE, HOMEPAGE and OTHER have no built-in pattern, so they give null
     * when the config is empty.
     */
    fun getPattern(linkType: LinkType): Pattern? = AppConfig.linkConfig.getTypeKey(linkType)
        .takeIf { it.isNotEmpty() }
        ?.let {
            runCatching {
                patternCache.getOrPut("${linkType.toLowerName()}_dyn") {
                    Pattern.compile(it)
                }
            }.getOrNull()
        }
        ?: patternCache[linkType.toLowerName()]

    fun isShortcodeUrl(url: String?): Boolean {
        // The look-behind needs the text before the code, so the pattern is searched, not matched
        // whole; only the network's own hosts count.
        return shortcodePattern.matcher(url ?: return false).find() && hostPattern.matcher(url).find()
    }

    /**
     * The path part is optional, so any http(s) picuki.com URL counts.
     */
    fun isPicukiUrl(url: String?): Boolean {
        return picukiPattern.matcher(url ?: return false).find()
    }

    fun isAudioLink(url: String?): Boolean {
        // matches() must consume the whole string. ".../reels/audio/123/" passes, but
        // ".../reels/audio/123?x=1" fails on the query.
        return url?.let { getPattern(LinkType.AUDIO)?.matcher(it)?.matches() } ?: false
    }

    fun detectLinkType(source: String): String {
        return when {
            isPostUrl(source) -> LinkType.POST
            isReelUrl(source) -> LinkType.REEL
            isStoryUrl(source) -> LinkType.STORY
            isPicukiUrl(source) -> LinkType.PICUKI

            else -> {
                // Reached only after all four checks above have failed, so the negated checks here
                // always hold.
                val otherPattern = source.isNotEmpty()
                        && !isStoryUrl(source)
                        && !isPostUrl(source)
                        && !isReelUrl(source)
                        && profilePattern.matcher(source).matches()

                when {
                    otherPattern -> LinkType.PROFILE

                    else -> {
                        val isHomepage = !source
                            .substringAfter("instagram.com/", ".com/")
                            .substringBefore("/?")
                            .contains("/")
                        if (isHomepage) LinkType.HOMEPAGE else LinkType.OTHER
                    }
                }
            }
        }.name.lowercase()
    }

    fun isValidShortcode(url: String): Boolean {
        return try {
            // Cuts at the first "?", then takes the last path segment, or the one before it when
            // there is a trailing slash. ".../p/ABC/?x" yields "ABC", length 3, which gives false.
            // An empty URL counts as length 0.
            val truncated = url.substring(0, url.indexOf('?').takeIf { it != -1 } ?: url.length)
            truncated.takeIf { it.isNotEmpty() }
                ?.split("/")
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    var last = it.last()
                    if (last.isEmpty() && it.size > 1) last = it[it.size - 2]
                    last
                }
                ?.also { last ->
                    AppLogger.log { "Shortcode -> $last" }
                }
                ?.length ?: 0
        } catch (ex: Exception) {
            ex.printStackTrace()
            0
        } >= 38
    }

    fun isStoryUrl(url: String?): Boolean {
        // find() accepts text after the match. If no pattern is available, the result is false.
        return url?.let { getPattern(LinkType.STORY)?.matcher(it)?.find() } ?: false
    }

    fun isPostUrl(url: String?): Boolean {
        return when {
            // Story links are excluded first, so a URL that also matches the post pattern counts
            // as a story. isReelUrl does the same.
            url.isNullOrEmpty() || isStoryUrl(url) -> false
            else -> getPattern(LinkType.POST)?.matcher(url)?.find() ?: false
        }
    }

    fun isReelUrl(url: String?): Boolean {
        return when {
            url.isNullOrEmpty() || isStoryUrl(url) -> false
            else -> getPattern(LinkType.REEL)?.matcher(url)?.find() ?: false
        }
    }

    fun isReachable(url: String?): Boolean {
        return runCatching {
            // The `return false` leaves the whole function, because runCatching is inline.
            val request = okhttp3.Request.Builder()
                .url(url ?: return false)
                .method("HEAD", null)
                .build()

            // Sends a HEAD request from a new client with a 10-second call timeout, blocking the
            // calling thread. Any exception or non-2xx status gives false.
            okhttp3.OkHttpClient.Builder()
                .callTimeout(10, java.util.concurrent.TimeUnit.SECONDS)
                .build().newCall(request).execute().isSuccessful
        }.getOrElse { false }
    }
}
