/*
 * Turns the HTML result page of a media download service into an InsPostData. It picks out the
 * cards that hold a download link and classifies each card as video or image from its link class,
 * icon and label. It then chooses a preview URL, unwrapping Base64-encoded proxy links, and builds
 * one node per card. The first card supplies the profile picture and user name. The
 * DisplaySettings overrides only forward values read from other holders and singletons.
 */
package app.meldetro

import android.util.Base64
import app.aigc.cache.ApiUpdateItemComparator
import app.aigc.cache.AwsKeyProviderHolder
import app.identity.UserIdKt
import app.state5.DisplaySettings
import app.unique.UniqueIdHelper
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import org.jsoup.Jsoup
import java.util.Locale

object ReelsVideoParser : DisplaySettings {

    override fun getIconName(): String = UniqueIdHelper.userId
    override fun getDefaultLimit(): Int = 30
    override fun getLabel(): String = AwsKeyProviderHolder.getAwsKeyProvider().awsKey
    override fun getSubtitle(): String = AwsKeyProviderHolder.getAwsKeyProvider().awsSecretKey
    override fun getTitle(): String = Locale.getDefault().country.ifEmpty { "us" }
    override fun getTags(): List<String> = AigcUserAssetsSync.pendingUpdateItems
        .distinctBy { it.codeId }.sortedWith(ApiUpdateItemComparator<Any>()).mapNotNull { it.codeId }
    override fun getKeys(): Set<String> = AigcUserAssetsSync.pendingCodeIds.toSet()

    override fun isEnabled(): Boolean = purchase.hasAnyEntitlement()
    override fun getDescription(): String = UserIdKt.getCustomUserId()

    /**
     * Treats null, blank and the literal text "null" all as absent, so every attribute read
     * through it is either usable or null.
     */
    fun nullIfEmpty(s: String?): String? = if (s.isNullOrBlank() || s == "null") null else s

    /**
     * Succeeds only for a proxy link whose type segment is "a" or "p". For example, a tail of
     * "p/XYZ?x=1" after the marker gives type "p" and payload "XYZ". Anything else returns null,
     * so callers can fall back to the raw URL.
     */
    fun decodeProxyUrl(imgUrl: String?): String? {
        if (imgUrl.isNullOrBlank()) return null
        val marker = "ssscdn.io/reelsvideo/"
        val idx = imgUrl.indexOf(marker)
        if (idx < 0) return null
        val rest = imgUrl.substring(idx + marker.length)
        val slash = rest.indexOf('/')
        // The slash must sit at index 1 or 2, which bounds the type segment to one or two
        // characters before the exact check below.
        if (slash !in 1..2) return null
        val type = rest.substring(0, slash)
        if (type != "a" && type != "p") return null
        // Query and fragment are cut off so only the encoded segment reaches the decoder.
        val b64 = rest.substring(slash + 1).substringBefore('?').substringBefore('#')
        if (b64.isBlank()) return null
        // Malformed Base64 throws IllegalArgumentException, which runCatching turns into null.
        // Decoded text that is not an http or https URL is rejected too.
        return runCatching {
            String(Base64.decode(b64, Base64.NO_WRAP), Charsets.UTF_8)
        }.getOrNull()?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
    }

    /**
     * Returns null for blank input, a parse failure, no matching cards, or when no card yields a
     * node.
     */
    fun parsePostData(rawHtml: String?): InsPostData? {
        if (rawHtml.isNullOrBlank()) return null
        val doc = runCatching { Jsoup.parse(rawHtml) }.getOrNull() ?: return null
        // Without a #result element the whole document is searched.
        val root = doc.selectFirst("#result") ?: doc

        val cards = root.select("div.bg-white.relative.rounded-3xl").filter { card ->
            card.selectFirst("a.download_link") != null
        }.ifEmpty {
            // Fallback when no card matched directly: walks up from each download link to the
            // nearest div with both classes. Links with no such ancestor are dropped, and a card
            // holding several links is listed once per link.
            root.select("a.download_link").mapNotNull { link ->
                var current = link.parent()
                while (current != null) {
                    if (current.tagName().equals("div", ignoreCase = true) &&
                        current.hasClass("bg-white") && current.hasClass("rounded-3xl")
                    ) return@mapNotNull current
                    current = current.parent()
                }
                null
            }
        }
        if (cards.isEmpty()) return null

        val nodes = cards.mapNotNull { card ->
            val link = card.selectFirst("a.download_link") ?: return@mapNotNull null
            // A card whose link has no usable href yields no node.
            val href = nullIfEmpty(link.attr("href")) ?: return@mapNotNull null
            val linkClass = link.attr("class").trim().lowercase()
            val linkLabel = link.text().lowercase()
            val iconSrc = card.selectFirst("img[src*=/img/icon-]")?.attr("src").orEmpty().lowercase()
            // Any single hit marks the card as video. For example, link class "download_link
            // type_reel" or an icon path containing "icon-video" is enough, and all three sources
            // are lowercased first.
            val isVideo = linkClass.contains("type_video") || linkClass.contains("type_videos") ||
                linkClass.contains("type_reel") || linkClass.contains("type_reels") ||
                linkClass.contains("type_igtv") ||
                iconSrc.contains("icon-video") || iconSrc.contains("icon-reel") || iconSrc.contains("icon-igtv") ||
                linkLabel.contains("video") || linkLabel.contains("reel") || linkLabel.contains("mp4")

            // background-image:url(...): attribute value may be wrapped in quotes
            val bgFromStyle = card.selectFirst("[style*=background-image]")?.attr("style")?.let { style ->
                val s = style.indexOf("url(")
                if (s < 0) null else {
                    // s + 4 skips the four characters of "url(". For example, url('a.jpg') yields
                    // a.jpg after the quotes are trimmed.
                    val e = style.indexOf(')', s + 4)
                    if (e < 0) null else style.substring(s + 4, e).trim().trim('"', '\'').takeIf { it.isNotBlank() }
                }
            }
            val dataBg = card.selectFirst("[data-bg]")?.attr("data-bg")?.let(::nullIfEmpty)
            // data-bg takes precedence over the inline style.
            val background = dataBg ?: bgFromStyle
            // Null unless the background is a proxy-wrapped link, so the raw background serves as
            // the next fallback.
            val decodedBg = decodeProxyUrl(background)
            val backupUrl = card.selectFirst("[data-play-src]")?.attr("data-play-src")?.let(::nullIfEmpty)

            InsPostDataNode().apply {
                this.isVideo = isVideo
                itemId = card.selectFirst("[data-id]")?.attr("data-id")?.let(::nullIfEmpty)
                this.backupUrl = backupUrl
                // Only video nodes carry a media URL. Both kinds take their display URL from the
                // decoded background, then the raw background, then the href.
                if (isVideo) {
                    mediaUrl = href
                    displayUrl = decodedBg ?: background ?: href
                } else {
                    mediaUrl = ""
                    displayUrl = decodedBg ?: background ?: href
                }
            }
        }
        if (nodes.isEmpty()) return null

        // The page carries no post metadata, so the id and caption stay null, the timestamp is 0
        // and both counts are -1.
        return InsPostData().apply {
            parseClient = "reelsvideo"
            basicInfo = InsPostBasicInfo().apply {
                id = null
                displayUrl = nodes.firstOrNull()?.displayUrl
                takenAtTimestampInSeconds = 0
                caption = null
                commentCount = -1
                starCount = -1
            }
            val profileCard = cards.firstOrNull()
            userProfile = InsUserProfile().apply {
                if (profileCard != null) {
                    // The avatar comes from a rounded image or else a proxy avatar path. It is
                    // decoded when proxy-wrapped and kept raw otherwise.
                    val avatarRaw = profileCard.selectFirst("img.rounded-full")?.attr("src")?.let(::nullIfEmpty)
                        ?: profileCard.selectFirst("img[src*=ssscdn.io/reelsvideo/a/]")?.attr("src")?.let(::nullIfEmpty)
                    profilePicUrl = decodeProxyUrl(avatarRaw) ?: avatarRaw
                    // The name comes from the label span, else from the rounded image's alt text.
                    userName = profileCard.selectFirst("span.text-400-16-18")?.text()?.trim()?.let(::nullIfEmpty)
                        ?: profileCard.selectFirst("img.rounded-full")?.attr("alt")?.let(::nullIfEmpty)
                }
            }
            this.nodes = ArrayList(nodes)
        }
    }
}
