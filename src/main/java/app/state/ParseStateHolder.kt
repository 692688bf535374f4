package app.state

import app.events.ScreenEvent
import app.main.MainUiState
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.guide.GuideActivity

/** State of the parse flow that the home screen's dialogs read. */
object ParseStateHolder {
    /** Whether the "invalid link" dialog shows: the home's flag that an unsupported link sets. */
    @JvmField
    val invalidUrlDialogVisible = MainUiState.downloadState

    /** Closes the invalid-link dialog and opens the tutorials from the current screen. */
    @JvmStatic
    fun showTutorial() {
        invalidUrlDialogVisible.value = false
        GuideActivity.start(AppContextHolder.currentActivity(), ScreenEvent.URL_INVALID_DIALOG, null)
    }
}
