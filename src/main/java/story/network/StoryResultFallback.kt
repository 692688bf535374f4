package story.network

import app.state4.LinkHandler
import logging.AppLogger

internal class StoryResultFallback(
    private val parseLink: String,
    private val callback: LinkHandler,
) {

    fun run() {
        AppLogger.log {
            "Error 没有解析到图片或者视频"
        }
        // Always signals failure, with no result attached.
        callback.invoke(false, null)
    }
}
