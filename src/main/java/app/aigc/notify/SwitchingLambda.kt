/*
 * Runs one of three behaviours chosen by kind, casting the captured value and the argument to the
 * types that branch needs. Kind 0 reads a Boolean state's value. Kind 1 passes the captured
 * Placeable with zero offsets to PlacementScope.d. Any other kind adds one styled Text item for
 * each string in the dialog params' textList.
 */
package app.aigc.notify

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import welfare.ui.WelfareInfoDialogParams

class SwitchingLambda(val captured: Any?, val kind: Int) : kotlin.jvm.functions.Function1<Any?, Unit> {
    override fun invoke(target: Any?) {
        // If the captured value or the target does not match the type expected for the chosen
        // kind, the cast throws ClassCastException.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as MutableState<Boolean>
                state.value
            }
            1 -> {
                val placeable = captured as Placeable
                val scope = target as Placeable.PlacementScope
                Placeable.PlacementScope.d(scope, placeable, 0, 0)
            }
            else -> {
                val params = captured as WelfareInfoDialogParams
                val scope = target as LazyListScope
                scope.items(params.textList) { text ->
                    Text(
                        text = text,
                        style = TextStyle(
                            color = Color(0xFF2A2A2A),
                            fontSize = 14.sp,
                            letterSpacing = 0.32.sp
                        )
                    )
                }
            }
        }
    }
}
