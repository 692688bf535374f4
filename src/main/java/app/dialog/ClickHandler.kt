package app.dialog

import androidx.core.os.bundleOf
import app.compose3.TextInputState
import app.download.EventAgent

class ClickHandler(private val target: Any, private val type: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Type 0 expects a FileOperationDialog target; any other type expects a TextInputState and a
        // String argument.
        when(type) {
            0 -> (target as FileOperationDialog).run {
                val from = fromSource
                EventAgent.logEvent("ringtone_btn_click", bundleOf("from" to from))
                onCompleteAction?.invoke()
                dismissSafely()
            }
            else -> (target as TextInputState).run {
                textFlow.value = p1 as String
            }
        }

    }
}
