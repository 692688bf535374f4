/*
 * A single callable whose behaviour depends on kind, with receiver and argument cast to the types
 * that kind expects. If they do not match, the cast throws ClassCastException. Kind 1 logs a guide
 * click, opens the guide screen and returns Unit. Any kind other than 0 or 1 returns the
 * selection's start index, its end index and the size of the item list.
 */
package norvetec

import android.content.Context
import androidx.compose.runtime.State
import app.events.ScreenEvent
import app.home.viewmodel.HomeViewModel
import app.lazylayout.SelectedItemsState
import app.analytics.Analytics
import com.inmobi.ads.InMobiBanner
import selnevia.instagram.video.downloader.photo.guide.GuideActivity

class HomeGuideAction(val kind: Int, val receiver: Any?, val argument: Any?) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> InMobiBanner.a(receiver as InMobiBanner, argument as ByteArray)
            1 -> {
                val viewModel = receiver as HomeViewModel
                val activity = argument as Context
                Analytics.logEvent("home_empty_guide_click", null)
                GuideActivity.start(
                    activity, ScreenEvent.HOME_WITH_DOWNLOADS, null
                )
                Unit
            }
            else -> {
                val selection = receiver as SelectedItemsState
                val itemsState = argument as State<*>
                Triple(selection.startIndex(), selection.endIndex(), (itemsState.value as List<*>).size)
            }
        }
    }
}
