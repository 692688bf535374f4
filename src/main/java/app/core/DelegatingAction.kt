/*
 * Dispatches on tag: 0 formats an Activity-stopped log line, 1 runs the wrapped function and
 * returns Unit, and any other tag formats the element held in an ObjectRef.
 */
package app.core

import android.app.Activity
import kotlin.jvm.internal.Ref

class DelegatingAction(val payload: Any, val tag: Int) : () -> Any {
    override fun invoke(): Any {
        return when (tag) {
            0 -> {
                // 生命周期回调
                "onActivityStopped:  activity: ${payload as Activity}"
            }
            1 -> {
                (payload as Function0<*>).invoke()
                Unit
            }
            else -> "startParse: resultList: ${(payload as Ref.ObjectRef<*>).element}"
        }
    }
}
