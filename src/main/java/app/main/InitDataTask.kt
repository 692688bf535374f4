/*
 * Collects the claim channel of the activity's claim view model and ignores false values. For each
 * true value, it waits 300 ms and then measures how far the centre of the welfare entry lies from
 * the horizontal centre of the display. It stores that offset in WelfareManager.claimCounter and
 * then raises showRateDialog.
 */
package app.main

import android.content.res.Resources
import android.view.View
import instagram.video.downloader.story.saver.ig.R
import welfare.WelfareManager
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class InitDataTask(private val activity: MainActivity) {

    suspend fun execute() {
        with(activity) {
            // collect suspends execute until the channel ends or the calling coroutine is
            // cancelled, and values are handled one at a time.
            claimViewModel.value.claimChannel.collect(object: FlowCollector<Boolean> {

                override suspend fun emit(value: Boolean) {
                    updateHighlightOffset(value)
                }

                private suspend fun updateHighlightOffset(show: Boolean) {
                    if (!show) return

                    delay(300)
                    // If the view is missing, location stays {0, 0} and the width term is 0, so
                    // the offset is minus half the screen width. For example, a 120 px view at x
                    // 800 on a 1080 px screen gives 860 − 540 = 320. The location is in window
                    // coordinates, but the width is that of the whole display.
                    val location = IntArray(2)
                    // The claim entry is the home's welfare entry (flWelfare), when the home shows one.
                    val claimEntryView = findViewById<View?>(R.id.flWelfare)
                    claimEntryView?.getLocationInWindow(location)
                    // Horizontal offset of the view's center from the screen's center
                    val width = ((location[0] + (claimEntryView?.width ?: 0) / 2)
                            - Resources.getSystem().displayMetrics.widthPixels / 2)
                    WelfareManager.claimCounter = width
                    MainUiState.showRateDialog.value = true
                }


            })
        }
    }

}
