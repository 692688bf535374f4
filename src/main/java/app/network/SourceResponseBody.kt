/*
 * Closeable response body backed by an okio BufferedSource.
 */
package app.network

import okio.Buffer
import okio.BufferedSource

class SourceResponseBody(val source: BufferedSource) : AutoCloseable {
    fun writeTo(sink: Buffer) {
        // Drains every remaining byte into the sink, so a second call adds nothing.
        source.readAll(sink)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hashing follow the wrapped source only.
        return other is SourceResponseBody && source == other.source
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "SourceResponseBody(source=$source)"
    }

    override fun close() = source.close()
}
