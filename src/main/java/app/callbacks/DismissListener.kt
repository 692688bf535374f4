/*
 * Dismiss callback for the notice dialog; each call writes one log line that includes kind.
 */
package app.callbacks

import app.floating2.FloatingDownloadManager

/** Runs when the floating window's notice dialog closes: logs the dismissal. */
class DismissListener(private val kind: Int) : () -> Unit {
    override fun invoke() {
        FloatingDownloadManager.log { "notice dialog dismissed ($kind)" }
    }
}
