/*
 * Holds what the timeline requests need: a signer built lazily from the app's API key, and the
 * JSON media type for request bodies. parseTimeline turns the server's array of feed items into an
 * InsProfileRecord, with one InsFeedPost for each readable item, in input order.
 */
package server

import app.config3.AppConfig
import app.ins.parse.FeedItemParser
import app.ins.profile.InsFeedPost
import app.ins.profile.InsProfileRecord
import app.tracker.HttpResources
import cloudapi.CloudApiRequest
import cloudapi.CloudApiSignConfig
import cloudapi.CloudApiSigner
import com.synerix.android.ump.ins.data.InsUserProfile
import okhttp3.MediaType
import org.json.JSONArray

/** The timeline server: how its requests are signed and sent, and how its answer becomes a page. */
object ServerTimelineConfig {

    /** Signs a request URL with the app's API key (the token and date go into the headers). */
    class Signer internal constructor(private val signer: CloudApiSigner) {
        /**
         * Only delegates to the wrapped CloudApiSigner. The internal constructor means code
         * outside the module cannot build its own Signer.
         */
        internal fun signUrl(request: CloudApiRequest, body: String?): String = signer.presignUrl(request, body)
    }

    /**
     * Built on first access, so AppConfig.instance must hold the API key by then. Later reads
     * reuse the same signer.
     */
    val signer: Signer by lazy { Signer(CloudApiSigner(CloudApiSignConfig(AppConfig.instance.apiKey))) }

    /**
     * A getter, so each read returns HttpResources' current value.
     */
    val mediaType: MediaType get() = HttpResources.jsonMediaType

    /**
     * The page of the server's answer: its feed items (as the Instagram feed gives them), each read
     * by FeedItemParser; items that can't be read are skipped. nextMaxId is the next page's cursor.
     */
    fun parseTimeline(userName: String, nextMaxId: String?, items: JSONArray?): InsProfileRecord {
        // A null items array gives an empty page that still carries the cursor and hasMore.
        val posts = ArrayList<InsFeedPost>()
        if (items != null) {
            for (i in 0 until items.length()) {
                // Entries that are not objects, and items FeedItemParser returns null for, are
                // skipped, so posts can be shorter than items.
                val item = items.optJSONObject(i) ?: continue
                val post = FeedItemParser.parseFeedItem(item) ?: continue
                val first = post.nodes?.firstOrNull()
                posts.add(InsFeedPost().apply {
                    id = post.basicInfo?.id
                    // Only a non-empty code builds a link, the post URL with the code as its last
                    // path segment. Without a code, link stays null.
                    link = item.optString("code").takeIf { it.isNotEmpty() }?.let { "https://www.instagram.com/p/$it/" }
                    // Falls back to the first node's image when the basic info has none.
                    // thumbnailUrl below also falls back, from the thumbnail to the display URL.
                    displayUrl = post.basicInfo?.displayUrl ?: first?.displayUrl
                    thumbnailUrl = first?.thumbnailUrl ?: first?.displayUrl
                    isVideo = first?.isVideo == true
                    // A negative count counts as unknown: -1 gives null likes, while 0 gives "0".
                    likes = post.basicInfo?.starCount?.takeIf { it >= 0 }?.toString()
                    caption = post.basicInfo?.caption
                    this.post = post
                })
            }
        }
        return InsProfileRecord().apply {
            // The first post that has a user profile gives the page's profile. If no post has one,
            // a new profile holding only the requested name is used.
            profile = posts.firstNotNullOfOrNull { it.post?.userProfile } ?: InsUserProfile().also { it.userName = userName }
            cursor = nextMaxId
            mediaItems = posts
            // False for a null or empty cursor.
            hasMore = !nextMaxId.isNullOrEmpty()
        }
    }
}
