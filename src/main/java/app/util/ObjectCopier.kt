/*
 * Copies an object graph by writing it to an in-memory byte stream and reading it back. The copy
 * therefore holds new instances of every serialized object in the graph.
 */
package app.util

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/** Deep copies through Java serialization. */
object ObjectCopier {
    /** A deep copy of [value]; null when value is null or can't be serialized. */
    @JvmStatic
    fun deepCopy(value: Any?): Any? {
        if (value == null) return null
        // Any failure becomes null, for example a non-Serializable object anywhere in the graph or
        // a class that can't be read back.
        return runCatching {
            val bytes = ByteArrayOutputStream().use { buffer ->
                ObjectOutputStream(buffer).use { it.writeObject(value) }
                // The bytes are taken after the object stream has closed, so its buffered data has
                // been flushed into buffer.
                buffer.toByteArray()
            }
            ObjectInputStream(ByteArrayInputStream(bytes)).use { it.readObject() }
        }.getOrNull()
    }
}
