/*
 * Builds a log line only when invoked, combining the page info with the number of keys in the
 * tab's stored timeline pages.
 */
package app.download2

class RecommendFeedLogMessage(private val pageInfo: PageInfo, private val browserTab: BrowserJsBridge) : () -> String {
    override operator fun invoke(): String {
        var listSize = browserTab.storedTimelinePages.keys().toList().size

        return "BrowserTT add home recommend feed list: " + "pageInfo: " + pageInfo + " " + "list size:" + " " + listSize + ", "
    }

}
