/*
 * Matches any URL containing the downloader post API path, in any letter case.
 */
package app.webview

/**
 * 匹配含 inflact.com/downloader/api/downloader/post 的 URL（忽略大小写）。
 */
internal class PostUrlMatcher : (String) -> Boolean {

    override fun invoke(url: String): Boolean {
        return url.contains("inflact.com/downloader/api/downloader/post", ignoreCase = true)
    }
}
