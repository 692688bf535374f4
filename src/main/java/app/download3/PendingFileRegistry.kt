/*
 * Process-wide holder of a context plus parallel lists of file paths and sizes.
 */
package app.download3

import android.content.Context

internal object PendingFileRegistry {
    @JvmField internal val filePaths = ArrayList<String>()
    @JvmField internal val fileSizes = ArrayList<Long>()
    internal var context: Context? = null
}
