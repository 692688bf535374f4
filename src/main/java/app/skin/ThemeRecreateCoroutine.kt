/*
 * Restarts the UI. It recreates the current activity if that is MainActivity, and otherwise starts
 * MainActivity in a cleared new task with no transition animation. It does nothing when there is
 * no current activity.
 */
package app.skin

import android.app.Activity
import android.content.Intent
import com.android.now.appcontext.AppContextHolder
import selnevia.instagram.video.downloader.photo.main.MainActivity

class ThemeRecreateCoroutine {
    operator fun invoke() {
        val activity: Activity = AppContextHolder.getCurrentActivity() ?: return

        if (activity is MainActivity) {
            activity.recreate()
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            activity.overridePendingTransition(0, 0)
        }
    }
}
