/*
 * Matches any URL containing the downloader stories API path, regardless of letter case.
 */
package app.webview

/**
 * 匹配含 inflact.com/downloader/api/downloader/stories 的 URL（忽略大小写）。
 */
internal class StoriesUrlMatcher : (String) -> Boolean {

    override fun invoke(url: String): Boolean {
        return url.contains("inflact.com/downloader/api/downloader/stories", ignoreCase = true)
    }
}
