/*
 * A map shared across threads. ConcurrentHashMap accepts neither null keys nor null values.
 */
package parse

import java.util.concurrent.ConcurrentHashMap

/** The request headers (a JSON text) that the downloads of a parsed TikTok link need, by link. */
object TikTokUrlCache {
    val headers = ConcurrentHashMap<String, String>()
}
