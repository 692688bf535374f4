/*
 * Continuation that unwraps a callable task's data as a map; null data fails the cast with an
 * exception.
 */
package app.facebook.media

import com.google.firebase.functions.HttpsCallableResult

internal class TaskResultMapper : com.google.android.gms.tasks.Continuation<Any, Map<*, *>> {
    override fun then(task: com.google.android.gms.tasks.Task<Any>): Map<*, *> = (task.result as HttpsCallableResult?)?.data as Map<*, *>
}
