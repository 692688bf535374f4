package bk

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class UpdatedKeysListener(
    private val updatedKeys: mt.a_2,
    private val keyListener: PendingTaskQuery,
) : OnCompleteListener<Any?> {
    /**
     * The task result is never read, so every key is forwarded even when the task failed.
     */
    override fun onComplete(task: Task<Any?>) {
        val keys = this.updatedKeys.a
        for (item in keys) {
            this.keyListener.invoke(item)
        }
    }
}
