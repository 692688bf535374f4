/*
 * Builds WebViewRule objects that tell the hidden WebView which page to act on, what script to run
 * there, and which captured responses to parse. Each capture handler turns a response body into
 * InsPostData and passes it to deliver, which logs it and forwards it to the shared callback. Most
 * rules use the generic link scan, and one uses a dedicated card parser. The callback is a single
 * global slot, so results reach whichever receiver was installed last.
 */
package app.webview

import app.meldetro.ReelsVideoParser
import com.synerix.android.ump.ins.data.InsPostBasicInfo
import com.synerix.android.ump.ins.data.InsPostData
import com.synerix.android.ump.ins.data.InsPostDataNode
import com.synerix.android.ump.ins.data.InsUserProfile
import logging.AppLogger
import org.json.JSONObject

/**
 * The injection rules of the hidden-WebView fallback: for each downloader site, which of its pages
 * the rule applies to, the script that enters the Instagram link into the page's form and submits
 * it, and the site answers (fetch/XHR responses, reported by the hook script) that carry the media.
 * A parsed post goes to [callback].
 *
 * reelsvideo.io answers with result cards, which [ReelsVideoParser] reads. The answers of the other
 * sites are read by their media links: every http(s) link in the answer that points at a video
 * (.mp4) or an image (.jpg, .jpeg, .png, .webp, or the Instagram CDN) becomes one node.
 */
object InsWebViewScripts {

    /** Where a parsed post goes; HeadlessWebViewBroker installs one forwarder per request. */
    @Volatile
    var callback: ((InsPostData) -> Unit)? = null

    /**
     * Pages are matched by a case-insensitive host substring. Answers are matched by two matchers,
     * one for post URLs and one for story URLs, and both feed the link scan. Each call builds a
     * fresh rule with the link baked into its script.
     */
    fun inflactScript(linkUrl: String): WebViewRule = WebViewRule(
        id = "inflact",
        pageMatcher = { it.contains("inflact.com", ignoreCase = true) },
        injectJs = submitLinkScript(linkUrl),
        apiCaptures = listOf(
            ApiCapture(urlMatcher = PostUrlMatcher(), onCaptured = { deliverMediaLinks(it) }),
            ApiCapture(urlMatcher = StoriesUrlMatcher(), onCaptured = { deliverMediaLinks(it) }),
        ),
    )

    /**
     * Pages and answers are matched by the same host substring, so every captured response from
     * that host is scanned for links.
     */
    fun toolzuScript(linkUrl: String): WebViewRule = WebViewRule(
        id = "toolzu",
        pageMatcher = { it.contains("toolzu.com", ignoreCase = true) },
        injectJs = submitLinkScript(linkUrl),
        apiCaptures = listOf(
            ApiCapture(urlMatcher = { it.contains("toolzu.com", ignoreCase = true) }, onCaptured = { deliverMediaLinks(it) }),
        ),
    )

    /**
     * The only rule that parses with ReelsVideoParser. A null parse delivers nothing, and no
     * link-scan fallback runs.
     */
    fun reelsVideoScript(linkUrl: String): WebViewRule = WebViewRule(
        id = "reelsvideo",
        pageMatcher = { it.contains("reelsvideo.io", ignoreCase = true) },
        injectJs = submitLinkScript(linkUrl),
        apiCaptures = listOf(
            ApiCapture(
                urlMatcher = { it.contains("reelsvideo.io", ignoreCase = true) },
                onCaptured = { captured ->
                    ReelsVideoParser.parsePostData(captured.responseBody)?.let { deliver(captured, it) }
                },
            ),
        ),
    )

    /**
     * Same shape as the rule before it; only the host substring differs.
     */
    fun fastdlScript(linkUrl: String): WebViewRule = WebViewRule(
        id = "fastdl",
        pageMatcher = { it.contains("fastdl.app", ignoreCase = true) },
        injectJs = submitLinkScript(linkUrl),
        apiCaptures = listOf(
            ApiCapture(urlMatcher = { it.contains("fastdl.app", ignoreCase = true) }, onCaptured = { deliverMediaLinks(it) }),
        ),
    )

    /** The TikTok downloader page: no link to enter, its answers are read as they come. */
    val snaptikScript: WebViewRule = WebViewRule(
        id = "snaptik",
        pageMatcher = { it.contains("snaptik.app", ignoreCase = true) },
        injectJs = null,
        apiCaptures = listOf(
            ApiCapture(urlMatcher = { it.contains("snaptik.app", ignoreCase = true) }, onCaptured = { deliverMediaLinks(it) }),
        ),
    )

    /**
     * Puts the link into the page's first link or text field (through the native value setter, so
     * script-driven forms see the change), then presses the form's submit button, or submits the
     * form. Runs once per page.
     */
    private fun submitLinkScript(linkUrl: String): String = """
        (function(){
          if (window.__INS_LINK_SUBMITTED__) { return 'already submitted'; }
          var link = ${JSONObject.quote(linkUrl)};
          var input = document.querySelector('input[type=url], input[name=url], input[type=text], input[type=search], input:not([type])');
          if (!input) { return 'no input'; }
          window.__INS_LINK_SUBMITTED__ = true;
          var setter = Object.getOwnPropertyDescriptor(HTMLInputElement.prototype, 'value').set;
          setter.call(input, link);
          input.dispatchEvent(new Event('input', {bubbles: true}));
          input.dispatchEvent(new Event('change', {bubbles: true}));
          var form = input.form;
          var button = (form && form.querySelector('button[type=submit], input[type=submit], button:not([type])'))
            || document.querySelector('button[type=submit]');
          if (button) { button.click(); return 'clicked'; }
          if (form) { if (form.requestSubmit) { form.requestSubmit(); } else { form.submit(); } return 'submitted'; }
          return 'no form';
        })();
    """.trimIndent()

    /**
     * A link stops at whitespace, a quote, an angle bracket or a backslash, so links inside JSON
     * strings or HTML attributes end at their delimiter.
     */
    private val linkPattern = Regex("""https?://[^\s"'<>\\]+""")

    private fun deliverMediaLinks(captured: CapturedApi) {
        // A capture without a body is ignored.
        val body = captured.responseBody ?: return
        // JSON answers escape the slashes of their links.
        val text = body.replace("\\/", "/").replace("\\u0026", "&").replace("&amp;", "&")
        // Nodes keep the order in which the links appear in the answer.
        val nodes = ArrayList<InsPostDataNode>()
        // Deduplicates on the exact URL after unescaping, so one file with two different query
        // strings yields two nodes.
        val seen = HashSet<String>()
        for (match in linkPattern.findAll(text)) {
            val url = match.value
            if (!seen.add(url)) continue
            // The query is cut off before the extension test, so "a.mp4?x=1" counts as a video.
            // Lowercasing makes ".MP4" match too.
            val path = url.substringBefore('?').lowercase()
            val isVideo = path.endsWith(".mp4")
            // CDN hosts count as images whatever the path. A CDN link ending in .mp4 is still a
            // video node, because isVideo is set on its own.
            val isImage = path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") ||
                path.endsWith(".webp") || url.contains("cdninstagram.com") || url.contains("fbcdn.net")
            if (!isVideo && !isImage) continue
            nodes.add(InsPostDataNode().apply {
                this.isVideo = isVideo
                // Only video nodes carry the link in mediaUrl; every node has it in displayUrl.
                mediaUrl = if (isVideo) url else ""
                displayUrl = url
            })
        }
        // If no media link is found, nothing is delivered and the callback is not called.
        if (nodes.isEmpty()) return
        deliver(captured, InsPostData().apply {
            // Records which rule produced the post.
            parseClient = captured.ruleId
            // The first node's link becomes the post's cover.
            basicInfo = InsPostBasicInfo().apply { displayUrl = nodes.first().displayUrl }
            // The link scan finds no author, so the profile is left unfilled.
            userProfile = InsUserProfile()
            this.nodes = nodes
        })
    }

    /**
     * The shared exit point for both the card parser and the link scan.
     */
    private fun deliver(captured: CapturedApi, data: InsPostData) {
        AppLogger.logger.tag("InsBrowser")
        AppLogger.logger.log { "[${captured.ruleId}] parsed -> nodes=${data.nodes?.size} from ${captured.url}" }
        // The callback is read once per call. With no callback set, the parsed post is logged and
        // then dropped.
        callback?.invoke(data)
    }
}
