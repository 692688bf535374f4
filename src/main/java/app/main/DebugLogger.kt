/*
 * Shows a throwable's class name and stack trace in a plain AlertDialog over the current
 * MainActivity.
 */
package app.main

import android.app.AlertDialog
import selnevia.instagram.video.downloader.photo.main.MainActivity

/** Debug builds only: shows an error's stack trace over the home, so a tester can read it. */
class DebugLogger private constructor() {

    fun startThrowableDebugDialog(throwable: Throwable?) {
        // Does nothing when there is no activity, the throwable is null, or the activity is
        // finishing.
        val activity = MainActivity.instance ?: return
        if (throwable == null || activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(throwable.javaClass.simpleName)
            .setMessage(throwable.stackTraceToString())
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    companion object {
        /**
         * The private constructor keeps this the only instance.
         */
        @JvmStatic val instance = DebugLogger()
    }
}
