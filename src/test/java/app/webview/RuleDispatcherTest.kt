/*
 * Checks RuleDispatcher.dispatch with a single WebViewRule. The rule's page matcher and its
 * PostUrlMatcher decide which captured network events reach onCaptured, which collects them in
 * captured. Only response events for a matching API on a matching page are captured.
 */
package app.webview

import org.junit.Assert.assertEquals
import org.junit.Test

class RuleDispatcherTest {

    private val captured = ArrayList<CapturedApi>()
    private val rules = listOf(
        WebViewRule(
            id = "inflact",
            pageMatcher = { it.contains("inflact.com") },
            injectJs = null,
            apiCaptures = listOf(ApiCapture(urlMatcher = PostUrlMatcher(), onCaptured = { captured += it })),
        )
    )
    private val page = "https://inflact.com/downloader/instagram/video/"
    /**
     * The upper-case host expects the URL matcher to ignore case.
     */
    private val api = "https://INFLACT.com/downloader/api/downloader/post/"

    /**
     * Every event comes from JS with method POST and status 200; only the type, URL and body vary.
     */
    private fun event(type: String, url: String = api, body: String? = null) =
        WebViewApiEvent(WebViewApiEvent.EventSource.JS, type, url, "POST", 200, "{}", body)

    @Test
    fun capturesResponseOfMatchedApiOnMatchedPage() {
        RuleDispatcher.dispatch(rules, page, event("xhr_response", body = """{"media":[]}"""))
        val api = captured.single()
        assertEquals("inflact", api.ruleId)
        assertEquals("""{"media":[]}""", api.responseBody)
        // The page URL given to dispatch is recorded in the capture.
        assertEquals(page, api.pageUrl)
    }

    @Test
    fun ignoresRequestsOtherApisAndOtherPages() {
        RuleDispatcher.dispatch(rules, page, event("xhr_request"))
        RuleDispatcher.dispatch(rules, page, event("fetch_response", url = "https://inflact.com/downloader/api/downloader/stories/"))
        // A request event, a different API path and a non-matching page are each skipped.
        RuleDispatcher.dispatch(rules, "https://example.com/", event("fetch_response"))
        assertEquals(0, captured.size)
        // fetch_response counts just as xhr_response does.
        RuleDispatcher.dispatch(rules, page, event("fetch_response"))
        assertEquals(1, captured.size)
    }
}
