/*
 * Contract for writing one cache entry: open its output stream, or abort.
 */
package app.ui2

import java.io.FileNotFoundException
import java.io.OutputStream

interface CacheEditor {
    @Throws(FileNotFoundException::class)
    fun getOutputStream(): OutputStream
    fun abort()
}
