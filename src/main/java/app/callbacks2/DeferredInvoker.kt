/*
 * Kind 1 runs a wrapped function; any other kind formats a log line from a Ref's current element.
 */
package app.callbacks2

import kotlin.jvm.internal.Ref

class DeferredInvoker(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        1 -> { (target as Function0<*>)(); Unit }
        else -> "isPrivateUrl: lastKey: " + (target as Ref.ObjectRef<*>).element
    }
}
