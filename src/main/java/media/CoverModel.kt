/*
 * Picks the model an image loader receives for an AI task's cover.
 */
package media

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import app.aigc.task.AigcVideoTaskRecord
import media.files.FileUtils
import java.io.File

/**
 * What an AI history cell loads as its cover: the result saved on the device while it is still
 * there, else the task's cover image URL; null when it has neither.
 */
fun coverModel(context: Context, record: AigcVideoTaskRecord): Any? {
    val localPath = record.localPath
    if (!localPath.isNullOrEmpty() && FileUtils.fileExists(context, localPath)) {
        return if (URLUtil.isContentUrl(localPath) || URLUtil.isFileUrl(localPath)) {
            Uri.parse(localPath)
        } else {
            File(localPath)
        }
    }
    return record.coverUrl
}
