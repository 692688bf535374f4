/*
 * Bundles three zero-argument callbacks, picked by kind: 0 returns target's value as a Float, 1
 * may launch PendingTaskJob in the view model's scope, and any other kind returns a log line with
 * the current thread name and the DataSpec.
 */
package app.compose.ui

import androidx.lifecycle.viewModelScope
import viewmodel.MainViewModel
import viewmodel.PendingTaskJob
import viewmodel.ViewState
import androidx.media3.datasource.DataSpec
import kotlinx.coroutines.launch

class MultiActionLambda(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> {
            val scopeRef = target as sc.b_2
            (scopeRef.value as Number).toFloat()
        }
        1 -> {
            val composables = target as MainViewModel
            val isRunning = composables.taskCount
            // Launches only when the state is Idle and taskCount is above 0; a count of 0 or -1
            // launches nothing.
            if (composables.state.value == ViewState.Idle && isRunning.value >= 0 && isRunning.value != 0) {
                composables.viewModelScope.launch(
                    block = PendingTaskJob(composables, null)
                )
            }
            Unit
        }
        else -> {
            val dataSpec = target as DataSpec
            val tn = Thread.currentThread().getName()
            "[$tn]Build DataSpec: ${dataSpec}"
        }
    }
}
