/*
 * Relaxes a StrictMode VM policy builder by permitting unsafe intent launches.
 */
package app.remote

import android.os.StrictMode

object StrictModePolicy {

    fun allowUnsafeIntentLaunch(
        builder: StrictMode.VmPolicy.Builder
    ): StrictMode.VmPolicy.Builder {
        return builder.permitUnsafeIntentLaunch()
    }
}
