/*
 * Builds log message text when invoked. Position 0 formats a POST line from a String payload, and
 * any other position reads the URL held in an ObjectRef payload.
 */
package app.aigc

import java.io.Serializable
import kotlin.jvm.internal.Ref

internal class LogMessageSupplier(
    private val tag: String,
    private val payload: Serializable?,
    private val position: Int
) : () -> String {
    override fun invoke(): String {
        return when (position) {
            0 -> "[$tag] >>> POST ${payload as String?}"

            else -> {
                // Any other payload type makes this cast throw ClassCastException.
                val data = payload as Ref.ObjectRef<*>
                val url = data.element
                "$tag,parseData():not have edges : videoUrl:$url"
            }
        }
    }

}
