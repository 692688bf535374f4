/*
 * Logs a warning whenever the update check task completes, regardless of success, and takes no
 * other action.
 */
package app.update

import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class AppUpdateCompleteListener : OnCompleteListener<Any?> {
    override fun onComplete(it: Task<Any?>) {
        Log.w("AppUpgrade", "checkAppUpgrade: OnComplete")
    }
}
