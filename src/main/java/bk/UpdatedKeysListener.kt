/*
 * Runs when the fetchAndActivate started by ConfigUpdateCallback completes, whether or not it
 * succeeded. It passes each updated key name to the PendingTaskQuery; an empty key set does
 * nothing.
 */
package bk

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class UpdatedKeysListener(
    private val updatedKeys: com.google.firebase.remoteconfig.ConfigUpdate,
    private val keyListener: PendingTaskQuery,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        val keys = this.updatedKeys.updatedKeys
        for (item in keys) {
            this.keyListener.invoke(item)
        }
    }
}
