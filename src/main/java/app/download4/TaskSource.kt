/*
 * Names where a download task came from, with lowercase string forms.
 */
package app.download4

enum class TaskSource {
    COPY_LINK, SHARE, HOME_CLICK, FCM_PUSH, FLOATING, H_FLOATING, BROWSER, BATCH,
    PREVIEW, PARSE_FHD, PARSE_403, RETRY, AUTO_RETRY, UNKNOWN;

    override fun toString(): String {
        return when (this) {
            COPY_LINK -> "copy_link"
            SHARE -> "share"
            else -> this.name.lowercase()
        }
    }

    companion object SourceChecker {
        fun isDirectSource(from: String): Boolean {
            // Matches the lowercase forms only, so "fcm_push" counts as direct but "FCM_PUSH" does
            // not; five sources count as direct.
            return from == COPY_LINK.toString() || from == SHARE.toString()
                    || from == HOME_CLICK.toString() || from == FCM_PUSH.toString()
                    || from == PARSE_403.toString()
        }
    }
}
