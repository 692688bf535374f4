/*
 * Lazily builds a map from each parser's AppType to that parser instance.
 */
package parse

object ParserRegistry {
    val parsers by lazy {
        listOf(
            FacebookParser(),
            InstagramParser(),
            TikTokParser(),
            PinterestParser(),
        ).associateBy { it.appType }
    }
}
