/*
 * Supplies a lazily built log line reporting that a window type's start-time check passed for lack
 * of a threshold.
 */
package app.guide

import selnevia.instagram.video.downloader.photo.windowcontrol.WindowShowStatus

/** Log lines of the window control's checks (kind 2: no start-time threshold is set). */
class ViewLookup(private val status: WindowShowStatus, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "${status.windowType} checkStartTime: no threshold, pass"
}
