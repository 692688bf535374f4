/*
 * A Runnable whose only job is to call refreshPages on the activity it was built with; posting it
 * delays that call to whatever thread runs it.
 */
package zenroto

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity

/** Adds the pages of the items the preview's source just loaded. */
class PageRefreshRunnable(private val activity: ZenroToActivity) : Runnable {
    override fun run() {
        activity.refreshPages()
    }
}
