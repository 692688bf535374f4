/*
 * Logs a warning with the exception message when the update check task fails.
 */
package app.update

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

class AppUpdateFailureListener : OnFailureListener {
    override fun onFailure(it: Exception) {
        Log.w("AppUpgrade", "checkAppUpgrade: OnFailure: ${it.message}")
    }
}
