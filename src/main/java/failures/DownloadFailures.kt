/*
 * Wraps a download throwable in an IOException whose message names the stage and the link.
 */
package failures

import java.io.IOException

/**
 * Turns whatever a download threw into the failure reported to the listener. The original
 * throwable stays the cause, which is what the listener reads its message from.
 */
object DownloadFailures {
    fun wrap(url: String, cause: Throwable, isFresh: Boolean): IOException {
        // isFresh false marks a resume, which gives for example "resumed download failed: "
        // followed by the url.
        val stage = if (isFresh) "download" else "resumed download"
        return IOException("$stage failed: $url", cause)
    }
}
