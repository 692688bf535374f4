/*
 * Queues the loading-dialog show and dismiss tasks on the main thread, so they run in call order
 * from any thread.
 */
package app.core

import android.os.Handler
import android.os.Looper

object MainThreadPoster {
    val mainHandler = Handler(Looper.getMainLooper())

    fun showLoadingDialog(stringResId: Int) {
        mainHandler.post(LoadingDialogTask(stringResId))
    }

    fun dismissLoadingDialog() {
        mainHandler.post(dismissLoadingRunnable)
    }
}
