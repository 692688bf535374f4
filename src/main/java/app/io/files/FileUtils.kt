/*
 * File helpers for deleting a file tree and for creating the directories a path's parent needs.
 */
package app.io.files

import android.text.TextUtils
import java.io.File

object FileUtils {
    fun deleteRecursively(file: File): Boolean {
        if (!file.exists()) return true
        if (file.isFile) return file.delete()
        if (!file.isDirectory) return false

        // Children go first because a directory must be empty to delete; their results are
        // ignored, so the final delete alone decides the return value.
        file.listFiles()?.forEach { child: File ->
            deleteRecursively(child)
        }
        return file.delete()
    }

    fun createParentDirectories(file: String) {
        var parent = file
        if (!TextUtils.isEmpty(parent)) {
            // Example: "a/b/c.txt" gives "a/b", while a name with no separator gives "" and
            // nothing is created.
            val last: Int = parent.lastIndexOf(File.separator)
            parent = if (last == -1) "" else parent.substring(0, last)
        }
        if (TextUtils.isEmpty(parent)) return

        val dirFile = File(parent)
        if (!dirFile.exists() || !dirFile.isDirectory) dirFile.mkdirs()
    }
}
