/*
 * Turns an HTML page of download cards into an InsPostData. parseInsPost walks each card form,
 * decides video or image from its icon class, and picks a media URL from the form action or a
 * download link. Proxied thumbnail and avatar URLs are unwrapped by unwrapProxyUrl. nullIfBlank
 * turns empty and literal "null" values into null so the elvis fallbacks can chain. Cards with no
 * usable link are skipped, and null is returned when no card remains.
 */
package app.aigc.cache

import android.net.Uri
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import html.HtmlParser

object InsPostParser {

    /**
     * 从 Toolzu 的 HTML 响应中提取下载卡片的媒体节点与用户信息。
     *
     * @param html 原始 HTML 字符串
     * @return 解析后的数据；无媒体节点时返回 null
     */
    fun parseInsPost(html: String?): InsPostData? {
        if (html.isNullOrBlank()) return null

        // A parse exception is swallowed and handled like an empty page.
        val root = runCatching { HtmlParser.parseFragment(html) }.getOrNull() ?: return null
        val cards = root.select("form.download-card")
        if (cards.isEmpty()) return null

        val nodes = ArrayList<InsPostDataNode>(cards.size)
        for (form in cards) {
            // The first icon whose class contains "fa-" is lowercased, so the video check ignores
            // case; a card without such an icon gives an empty string and is treated as an image.
            val icon = form.selectFirst("i[class*=fa-]")?.attr("class").orEmpty().lowercase()
            // 图标 class 含以下任一项即视为视频
            val isVideo = icon.contains("fa-play-circle") || icon.contains("fa-video") || icon.contains("fa-film")

            val downloadAction = nullIfBlank(form.attr("action"))
            val anchorHref = form.selectFirst("a[download]")?.attr("href")?.let { nullIfBlank(it) }
            // The form action wins; otherwise dl=1 is stripped from the link, e.g. "x?dl=1&a=b"
            // becomes "x?a=b", "x?a=b&dl=1" becomes "x?a=b", and "x?dl=1" becomes "x".
            val mediaUrl = downloadAction ?: anchorHref?.replace("&dl=1", "")?.replace("?dl=1&", "?")?.removeSuffix("?dl=1")

            if (mediaUrl.isNullOrBlank() && anchorHref.isNullOrBlank()) continue

            val thumbSrc = form.selectFirst("img.card-img-top")?.attr("src")?.let { nullIfBlank(it) }
            val displayUrl = unwrapProxyUrl(thumbSrc) ?: thumbSrc

            nodes += InsPostDataNode().apply {
                video = isVideo
                // Videos keep the media URL and show the thumbnail; images leave mediaUrl empty
                // and use the image link itself as displayUrl, falling back to the thumbnail.
                if (isVideo) {
                    this.mediaUrl = mediaUrl ?: anchorHref
                    this.displayUrl = displayUrl ?: mediaUrl
                } else {
                    this.mediaUrl = ""
                    this.displayUrl = mediaUrl ?: displayUrl ?: anchorHref
                }
            }
        }

        if (nodes.isEmpty()) return null

        return InsPostData().apply {
            parseClient = "toolzu"
            // Only displayUrl, taken from the first node, carries data here; the other fields get
            // fixed placeholder values.
            basicInfo = InsPostBasicInfo().apply {
                id = null
                displayUrl = nodes.firstOrNull()?.displayUrl
                takenAtTimestampInSeconds = 0L
                caption = null
                commentCount = -1
                starCount = -1
            }
            userProfile = InsUserProfile().apply {
                // The username comes from the first card's .da-username text, else from the
                // avatar's alt text.
                val block = root.selectFirst("div.download-card .da-block")
                if (block != null) {
                    val avatarSrc = block.selectFirst("img.da-avatar")?.attr("src")
                        ?.let { nullIfBlank(it) }
                    profilePicUrl = unwrapProxyUrl(avatarSrc) ?: avatarSrc
                    userName = block.selectFirst(".da-username")?.text()?.trim()?.let { nullIfBlank(it) }
                        ?: block.selectFirst("img.da-avatar")?.attr("alt")?.let { nullIfBlank(it) }
                }
                // Fallback: the username query parameter of the first link containing "username=",
                // e.g. "p?username=abc" gives "abc"; a parse failure leaves it null.
                if (userName == null) {
                    val href = root.selectFirst("a[href*=username=]")?.attr("href")
                    if (!href.isNullOrBlank()) {
                        userName = runCatching {
                            Uri.parse(href).getQueryParameter("username")?.let { nullIfBlank(it) }
                        }.getOrNull()
                    }
                }
            }
            this.nodes = nodes
        }
    }

    fun nullIfBlank(value: String?): String? {
        if (value == null) return null
        // The literal string "null" is treated like a blank value.
        if (value.isBlank() || value == "null") return null
        return value
    }

    fun unwrapProxyUrl(proxied: String?): String? {
        if (proxied.isNullOrBlank()) return null
        return runCatching {
            val uri = Uri.parse(proxied)
            val inner = uri.getQueryParameter("url")
            if (inner.isNullOrBlank()) null
            else if (inner.startsWith("http://") || inner.startsWith("https://")) inner
            else null
        }.getOrNull()
    }

    fun currentTime(): Long = System.currentTimeMillis()
}
