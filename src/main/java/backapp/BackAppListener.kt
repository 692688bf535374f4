/*
 * Calling it finishes the activity it was built with, whatever the kind.
 */
package backapp

import android.app.Activity

/** The close of the back-to-app family ad page ([kind] 1): the page closes. */
class BackAppListener(private val activity: Activity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
