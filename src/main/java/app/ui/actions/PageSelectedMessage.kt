/*
 * Reads selectedTab when the message is built, not when the object was created.
 */
package app.ui.actions

/** Log line of a page change in the download history pager. */
internal class PageSelectedMessage(
    private val fragment: DownloadHistoryFragment,
    private val position: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        "DownloadHistoryFragment:: onPageSelected: position: $position, selectedTab: ${fragment.selectedTab}"
}
