/*
 * Builds a log string only when invoked: variant 0 expects value to be a Ref.ObjectRef and prints
 * its element as the URL, while any other variant casts value to String.
 */
package app.zenroto.logging

import java.io.Serializable
import kotlin.jvm.internal.Ref

class LogMessageSupplier(private val variant: Int, private val value: Serializable) : Function0<Any> {
    override fun invoke(): Any {
        return when (variant) {
                0 -> "ZenroToActivityTT:: getPathFromUrl: url: ${(value as Ref.ObjectRef<*>).element}"

                else -> "return saved user id: ${value as String}"
            }
    }
}
