/*
 * A predicate that is true only for text that is an instagram.com or instagr.am link.
 */
package app.home

/** Tells Instagram links (kind 1: any link to instagram.com or instagr.am) from other text. */
class InstagramUrlMatcher(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Non-string or null input gives false.
        val url = (value as? String)?.lowercase() ?: return false
        return Regex("""^(https?://)?([a-z0-9-]+\.)*(instagram\.com|instagr\.am)(/|$)""").containsMatchIn(url.trim())
    }
}
