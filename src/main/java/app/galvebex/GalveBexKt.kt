/*
 * Holds package-wide helpers: a logger getter, two lazily built singletons and a classifier that
 * labels a Facebook URL by path fragments. The spider config registry comes from SpiderConfigsInit
 * and the parser chain from ParserChainInit. Building the chain reads the registry, so the first
 * access to the chain also builds the registry.
 */
package app.galvebex

import logging.AppLogger
import spider.chain.ParseNode

/**
 * Sets the GalveBex tag on each call before returning AppLogger.logger.
 */
internal fun getLogger() = AppLogger.logger.apply { tag("GalveBex") }

/**
 * Built once, on the first read of value; Kotlin's default lazy mode synchronizes that first build
 * across threads.
 */
internal val spiderConfigLazy = lazy(SpiderConfigsInit)

internal val parserChainLazy: Lazy<ParseNode<*>> = lazy(ParserChainInit)

/**
 * 根据原始 URL 分类 Facebook 链接
 *
 * @param originalUrl 原始 URL
 * @return 分类结果字符串
 */
fun classifyFacebookUrl(originalUrl: String?): String {
    // 1. 处理空URL
    originalUrl ?: return "Empty"

    // Branches are tested top to bottom and the first match wins, so order matters: a URL
    // containing both "/groups/" and "/videos/" yields "Video", not "Group". Matching is by
    // substring anywhere in the string, query included.
    return when {
        originalUrl.contains("/r/", ignoreCase = true) ||
                originalUrl.contains("/reel/", ignoreCase = true) -> "Reel"

        originalUrl.contains("/p/", ignoreCase = true) ||
                originalUrl.contains("/photo/", ignoreCase = true) ||
                originalUrl.contains("/photos/", ignoreCase = true) ||
                originalUrl.contains("/photo.php?", ignoreCase = true) -> "Photo"

        originalUrl.contains("/v/", ignoreCase = true) ||
                originalUrl.contains("/video/", ignoreCase = true) ||
                originalUrl.contains("/videos/", ignoreCase = true) ||
                originalUrl.contains("/video.php?", ignoreCase = true) -> "Video"

        originalUrl.contains("/fb.gg/", ignoreCase = true) ||
                originalUrl.contains("/gaming/", ignoreCase = true) -> "Game"

        originalUrl.contains("/groups/", ignoreCase = true) -> "Group"

        originalUrl.contains("/watch/", ignoreCase = true) ||
                originalUrl.contains("/fb.watch/", ignoreCase = true) -> "Watch"

        originalUrl.contains("/posts/", ignoreCase = true) -> "Posts"

        originalUrl.contains("/stories/", ignoreCase = true) ||
                originalUrl.contains("/story.php?", ignoreCase = true) -> "Story"

        originalUrl.contains("/login/", ignoreCase = true) -> "ipBan"
        originalUrl.contains("/login.php?", ignoreCase = true) -> "Login"

        originalUrl.contains("/profile.php?", ignoreCase = true) -> "Profile"

        originalUrl.contains("/help/", ignoreCase = true) -> "Help"

        originalUrl.contains("/events/", ignoreCase = true) -> "Events"

        else -> "other"
    }
}
