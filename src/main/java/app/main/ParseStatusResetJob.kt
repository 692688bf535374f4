/*
 * Holds parseStatusState true for three seconds; if the coroutine is cancelled during the delay,
 * it stays true.
 */
package app.main

import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.delay

class ParseStatusResetJob(
    private val activity: MainActivity
) {
    suspend fun run() {
        activity.getViewModel().parseStatusState.value = true
        delay(3000L)
        activity.getViewModel().parseStatusState.value = false
    }
}
