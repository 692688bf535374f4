package aigc.ui

import android.view.View
import androidx.compose.ui.layout.LayoutCoordinates
import task.Cancelable

// kind 0: runs the action once the view is within bounds; otherwise: runs it on completion unless cancelled
class AigcVisibilityCallback constructor(
    private val target: Any,
    private val action: () -> Unit,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val view = target as View
                val coordinates = value as LayoutCoordinates
                // As in AigcActionHandler kind 0, the action runs on every layout pass within
                // bounds.
                if (isWithinBounds(coordinates, view.width, view.height)) {
                    action()
                }
            }
            else -> {
                val task = target as Cancelable
                // The error is ignored, so the action runs after success and after failure alike.
                // Only cancellation suppresses it.
                value as Throwable?
                if (!task.isCancelled) {
                    action()
                }
            }
        }
    }
}
