/*
 * Wraps Kotlin's copyTo, which copies through a buffer and returns the number of bytes copied.
 */
package streams

import java.io.InputStream
import java.io.OutputStream

object StreamUtils {

    /** Copies everything left in [input] to [output]; neither stream is closed here. */
    @JvmStatic
    fun copy(input: InputStream, output: OutputStream): Long = input.copyTo(output)
}
