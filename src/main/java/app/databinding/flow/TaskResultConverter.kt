/*
 * Serves three separate roles: making weak listeners for bindings, checking that a value is a
 * non-negative Long, and unwrapping a credit pack task's value.
 */
package app.databinding.flow

import app.credits.CreditPack
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import com.yandex.div.internal.parser.ValueValidator
import java.lang.ref.ReferenceQueue

class TaskResultConverter : ListenerFactory, Continuation<CreditPack, Any?>, ValueValidator<Any?> {
    override fun createListener(target: BindingBase?, queue: ReferenceQueue<Any?>?): WeakListener {
        val stateFlowListener = DataBindingKtx.StateFlowListener(target, queue!!)
        return stateFlowListener.listener
    }

    override fun isValid(value: Any?): Boolean {
        // Any value that is not a Long, including null, makes this cast throw.
        return (value as Long) >= 0L
    }

    /**
     * A failed task with no signed-in user yields null; any other failure rethrows the task's own
     * exception.
     */
    override fun then(task: Task<CreditPack>): Any? {
        if (!task.isSuccessful) {
            val ex = task.exception
            if (ex is FirebaseNoSignedInUserException) return null
            throw ex!!
        }
        val pack = task.result as CreditPack
        return pack.value
    }
}
