/*
 * Recursive file helpers: one sums file lengths under a directory, and the other deletes a tree
 * bottom-up.
 */
package app.core

import java.io.File

object FileUtils {

    /**
     * A plain file, or a directory that cannot be listed, gives 0 because listFiles returns null.
     */
    fun computeSize(file: File): Long {
        var size = 0L
        file.listFiles()?.forEach { f ->
            size += if (f.isDirectory) computeSize(f) else f.length()
        }
        return size
    }

    /**
     * Children go before their parent because a non-empty directory cannot be deleted; the first
     * failure stops the walk.
     */
    fun deleteRecursively(file: File): Boolean {
        if (file.isDirectory) {
            file.list()?.forEach {
                if (!deleteRecursively(File(file, it))) {
                    return false
                }
            }
        }
        return file.delete()
    }
}
