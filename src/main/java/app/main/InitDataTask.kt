package app.main

import android.content.res.Resources
import welfare.WelfareManager
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class InitDataTask(private val activity: MainActivity) {

    suspend fun execute() {
        with(activity) {
            // collect suspends here, so execute only returns when claimChannel completes.
            claimViewModel.value.claimChannel.collect(object: FlowCollector<Boolean> {

                override suspend fun emit(value: Boolean) {
                    updateHighlightOffset(value)
                }

                private suspend fun updateHighlightOffset(show: Boolean) {
                    // False emissions do nothing.
                    if (!show) return

                    delay(300)
                    val location = IntArray(2)
                    binding.claimEntryView?.getLocationInWindow(location)
                    // Horizontal offset of the view's center from the screen's center
                    val width = ((location[0] + (binding.claimEntryView?.width ?: 0) / 2)
                            - Resources.getSystem().displayMetrics.widthPixels / 2)
                    WelfareManager.setClaimCounter(width)
                    MainUiState.showRateDialog.value = true
                }


            })
        }
    }

}
