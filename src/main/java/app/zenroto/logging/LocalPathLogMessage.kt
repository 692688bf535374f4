/*
 * Builds, only when invoked, a log line carrying the value path holds at that moment.
 */
package app.zenroto.logging

import kotlin.jvm.internal.Ref

class LocalPathLogMessage(private val path: Ref.ObjectRef<String?>) : Function0<Any> {
    override fun invoke(): Any {
        return "ZenroToActivityTT:: getPathFromLocal: url: ${path.element}"
    }
}
