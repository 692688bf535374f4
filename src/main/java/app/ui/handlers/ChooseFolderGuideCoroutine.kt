package app.ui.handlers

import android.content.Intent
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.floating.ChooseFolderGuideActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Opens the folder choosing guide after a one second delay.
 */
class ChooseFolderGuideCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits one second; cancelling the scope during the wait skips the launch.
        delay(1000L)
        // The activity on screen (the picker's host); the application can't start an activity
        // without a new task.
        val context = AppContextHolder.currentActivity()
        // Without a held context no guide is shown.
        if (context != null) {
            context.startActivity(Intent(context, ChooseFolderGuideActivity::class.java))
        }
    }
}
