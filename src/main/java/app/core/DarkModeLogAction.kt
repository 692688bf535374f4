/*
 * Lazy log payload. Kind 0 builds a message from the mode in an IntRef; any other kind runs
 * payload as a no-argument function and returns Unit.
 */
package app.core

import kotlin.jvm.internal.Ref

class DarkModeLogAction(private val payload: Any, private val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> "isSystemDark: currentMode: " + (payload as Ref.IntRef).element
            else -> {
                (payload as Function0<*>).invoke()
                Unit
            }
        }
    }
}
