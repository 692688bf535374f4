/*
 * A no-argument function object that dispatches on kind: kind 0 builds a log line from a spider
 * config and its JS timings, and any other kind logs a save-path confirmation event and then calls
 * the save callback with the chosen path.
 */
package app.spider.chain

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.download.EventAgent
import app.webview2.JsEvalResult
import com.synerix.android.ump.jsspider.SpiderConfig
import kotlin.jvm.internal.Ref

class SpiderResultSupplier(
    private val kind: Int,
    private val payload: Any?,
    private val extra: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val config = payload as SpiderConfig
                val resultRef = extra as Ref.ObjectRef<JsEvalResult?>
                // The safe calls print null for the timings when no evaluation ran.
                return "Parsed with website(${config.name}), network:${resultRef.element?.netElapsedTime}, script:${resultRef.element?.jsElapsedTime}"
            }
            else -> {
                val saveMode = payload as (String) -> Unit
                val pathRef = extra as MutableState<String>
                EventAgent.logEvent(
                    "confirm_save_path\n",
                    bundleOf("type" to pathRef.value)
                )
                saveMode(pathRef.value)
                return Unit
            }
        }
    }
}
