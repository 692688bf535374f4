/*
 * Starts a service in the foreground by passing the intent to Context.startForegroundService.
 */
package app.remote

import android.content.Context
import android.content.Intent

object ForegroundLauncher {

    fun startForegroundService(context: Context, intent: Intent) {
        context.startForegroundService(intent)
    }
}
