/*
 * Holds one target that two callback roles read differently: invoke casts it to z2_2.g_2 and hands
 * it with a player listener to z2_2.H, while then casts it to a CloudFunctionsClient and returns
 * its context provider's context without reading the finished task.
 */
package androidx.media3.common

import androidx.media3.common.util.a0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import js.CloudFunctionsClient
import js.CloudFunctionsRequest

class TaskContinuationAdapter : a0_2.a_2<Any?>, Continuation<Any?, Any?> {
    @JvmField
    val target: Any?

    constructor(state: z2_2.g_2?) {
        target = state
    }

    constructor(client: CloudFunctionsClient?, request: CloudFunctionsRequest?) {
        target = client
    }

    override fun invoke(listener: Any?) {
        z2_2.H(target as z2_2.g_2?, listener as Player.Listener?)
    }

    override fun then(task: Task<Any?>): Any? {
        val client = target as CloudFunctionsClient
        return client.contextProvider.getContext()
    }
}
