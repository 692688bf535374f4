/*
 * Turns each AI task state change into one aigc_task_status event carrying the task id and the
 * numeric status.
 */
package aigccore

import android.os.Bundle
import app.download.EventAgent

/** Told when a task of the AI core changes state; the state change is an event of the log. */
class AigcStatusHook {
    fun onStatusChanged(taskId: String, status: Int) {
        EventAgent.logEvent("aigc_task_status", Bundle().apply {
            putString("task_id", taskId)
            putInt("status", status)
        })
    }
}
