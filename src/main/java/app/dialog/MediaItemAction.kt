/*
 * Captures an action and one media item so the pair can later run as a no-argument function.
 */
package app.dialog

import selnevia.instagram.video.downloader.photo.data.BrowserMediaBean

class MediaItemAction(
    private val action: (BrowserMediaBean.MediaItemData) -> Unit,
    private val item: BrowserMediaBean.MediaItemData,
) : () -> Unit {
    override fun invoke() {
        action(item)
    }
}
