/*
 * Turns one page event into captures. Each rule whose pageMatcher accepts the page URL passes the
 * event to every capture whose urlMatcher accepts the event URL, so one event may reach several
 * callbacks.
 */
package app.webview

object RuleDispatcher {
    /**
     * 仅在响应事件时转发给规则：responseBody 非空，或 type 为 **fetch_response / xhr_response**。
     */
    fun dispatch(rules: List<WebViewRule>, pageUrl: String, event: WebViewApiEvent) {
        if (rules.isEmpty()) return
        val body = event.responseBody
        // Example: an xhr_request event with no responseBody is skipped, while a fetch_response
        // with a null body still counts because of its type.
        val isResponseEvent = !body.isNullOrEmpty() ||
            event.type == "fetch_response" || event.type == "xhr_response"
        rules.forEach { rule ->
            if (!rule.pageMatcher(pageUrl)) return@forEach
            rule.apiCaptures.forEach capture@{ capture ->
                if (!capture.urlMatcher(event.url) || !isResponseEvent) return@capture
                capture.onCaptured(
                    CapturedApi(
                        ruleId = rule.id,
                        pageUrl = pageUrl,
                        url = event.url,
                        method = event.method,
                        status = event.status,
                        requestBody = event.requestBody,
                        responseBody = event.responseBody,
                        source = event.source
                    )
                )
            }
        }
    }
}
