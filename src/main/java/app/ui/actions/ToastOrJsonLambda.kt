/*
 * Runs one of two unrelated actions chosen by mode. Mode 0 posts the downloading tips runnable to
 * the UI thread with zero delay when the argument is true. Any other mode sets ignoreUnknownKeys
 * on a JSON builder.
 */
package app.ui.actions

import com.blankj.utilcode.util.ThreadUtils
import app.core.DownloadingTipsRunnable
import kotlinx.serialization.json.JsonBuilder

class ToastOrJsonLambda(private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val delay = p1 as Boolean
                if (delay) {
                    ThreadUtils.runOnUiThreadDelayed(DownloadingTipsRunnable(), 0L)
                }
            }

            else -> (p1 as JsonBuilder).ignoreUnknownKeys = true
        }
    }
}
