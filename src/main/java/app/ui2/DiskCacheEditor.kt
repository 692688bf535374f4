/*
 * Cache editor that writes to the File held as its provider's target. Calling abort does nothing.
 */
package app.ui2

import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream

class DiskCacheEditor (val provider: DeferredProvider) : CacheEditor {
    /**
     * Resolved once on first use. The cast fails if target is not a File.
     */
    private val file by lazy { provider.target as File }

    override fun abort() = Unit

    @Throws(FileNotFoundException::class)
    override fun getOutputStream(): OutputStream {
        // Missing parent directories are created first.
        file.parentFile?.mkdirs()
        // Opening truncates any existing content of the file.
        return file.outputStream()
    }

    override fun toString() = file.absolutePath
}
