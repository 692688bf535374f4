package app.download

import android.text.TextUtils
import java.io.File

object FilePathUtil {
    // Cuts the path at the separator and drops a trailing "?" query part.
    fun getFileName(filePath: String): String {
        if (!TextUtils.isEmpty(filePath)) {
            val questionIndex = filePath.indexOf("?", 0)
            // Cuts at the last separator before any "?", so "a/b/c.mp4" gives "c.mp4".
            val separatorIndex = if (questionIndex == -1) filePath.lastIndexOf(File.separator) else filePath.lastIndexOf(File.separator, questionIndex)
            if (separatorIndex != -1) {
                return if (questionIndex == -1) {
                    filePath.substring(separatorIndex + 1)
                } else if (separatorIndex < questionIndex) {
                    filePath.substring(separatorIndex + 1, questionIndex)
                } else {
                    filePath.substring(separatorIndex + 1)
                }
            } else if (questionIndex != -1) {
                return filePath.substring(0, questionIndex)
            }
        }

        // Empty input, or input with no separator and no "?", comes back unchanged.
        return filePath
    }
}
