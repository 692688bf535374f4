/*
 * Holds a toast message with its start time, a mutable keep time and a bottom flag.
 */
package selnevia.instagram.video.downloader.photo.toast

import androidx.annotation.Keep

@Keep
data class ToastBean(val message: CharSequence?, val startTime: Long, var keepTime: Long, val showBottom: Boolean) {
    companion object
}
