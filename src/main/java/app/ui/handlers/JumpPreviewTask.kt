/*
 * Narrows the shared task list to entries of the clicked item's kind, then opens the ZenroTo
 * preview on the main thread at that item's position within the narrowed list.
 */
package app.ui.handlers

import app.download3.DownloadStatus
import media.files.FileUtils
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.download4.DownloadTask
import kotlin.jvm.internal.Ref

suspend fun JumpPreviewTask(
    item: DownloadTask,
    listRef: Ref.ObjectRef<List<DownloadTask>>,
    activity: BrowserActivity
) {
    val isAudio = item.isAudio
    // Keep only items of the same kind (audio or not) as the given item
    listRef.element.filter {
        // Successful tasks whose file is missing are dropped as well; the result replaces
        // listRef.element, so the PreviewSource built below reads the filtered list.
        !(it.downloadStatus == DownloadStatus.SUCCESS && FileUtils.isFileMissing(
            activity, it
        ) || (!isAudio || it.mediaInfo.type != "audio") && (isAudio || it.mediaInfo.type == "audio"))
    }.also { listRef.element = it }
    // This is -1 when the item itself was filtered out, for example a successful task whose file
    // is gone; PreviewSource turns -1 into 0.
    val position = listRef.element.indexOf(item)

    withContext(Dispatchers.Main) {
        ZenroToActivity.start(
            activity,
            PreviewSource(listRef, position),
            "HomeTask"
        )
    }
}
