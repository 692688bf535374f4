package app.state

import app.events.ScreenEvent
import com.android.now.appcontext.AppContextHolder
import kotlinx.coroutines.flow.MutableStateFlow
import selnevia.instagram.video.downloader.photo.guide.GuideActivity

/** State of the parse flow that the home screen's dialogs read. */
object ParseStateHolder {
    /** Whether the "invalid link" dialog shows. */
    @JvmField
    val invalidUrlDialogVisible = MutableStateFlow(false)

    /** Closes the invalid-link dialog and opens the tutorials from the current screen. */
    @JvmStatic
    fun showTutorial() {
        invalidUrlDialogVisible.value = false
        GuideActivity.start(AppContextHolder.currentActivity(), ScreenEvent.URL_INVALID_DIALOG, null)
    }
}
