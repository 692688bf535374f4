/*
 * Unpacks the long into an Offset and returns its toString, the same text Compose prints for that
 * offset.
 */
package app.geometry

import androidx.compose.ui.geometry.Offset

/** Text of a packed Compose [Offset] for logs, for Java callers that hold the offset as a long. */
object Offsets {
    @JvmStatic
    fun format(packedOffset: Long): String = Offset(packedOffset).toString()
}
