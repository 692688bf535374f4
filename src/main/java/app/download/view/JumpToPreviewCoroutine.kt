/*
 * Prepares the shared task list and opens the preview screen. invoke replaces the list in itemsRef
 * with a filtered copy, locates startItem in it, and launches ZenroToActivity on the main
 * dispatcher. The launch uses a PreviewDataSource that holds the same reference.
 */
package app.download.view

import android.content.Context
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.enhance2.DispatchLambda
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.files.FileUtils
import zenroto.MediaSource
import app.media.TaskItemWrapper

internal class JumpToPreviewCoroutine(
    private val itemsRef: Ref.ObjectRef<List<DownloadTask>>,
    private val startItem: DownloadTask,
    private val appContext: Context,
    private val host: DownloadListFragment
) {
    suspend operator fun invoke() {
        val all = itemsRef.element
        val destination = ArrayList<DownloadTask>()
        for (task in all) {
            // Tasks that are not SUCCESS are kept without a file check. A SUCCESS task is dropped
            // only when FileUtils.hasMissingFile reports a missing file.
            val pass = task.downloadStatus != DownloadStatus.SUCCESS ||
                    !FileUtils.hasMissingFile(appContext, task)
            if (pass) destination.add(task)
        }
        itemsRef.element = destination

        // indexOf gives -1 when startItem was dropped or never present, and PreviewDataSource
        // turns that into a count of 0.
        val position = itemsRef.element.indexOf(startItem)
        val previewSource = PreviewDataSource(itemsRef, position)

        withContext(Dispatchers.Main) {
            ZenroToActivity.launch(host.requireActivity(), previewSource, "History")
        }
    }

    class PreviewDataSource(
        private val itemsRef: Ref.ObjectRef<List<DownloadTask>>,
        private val index: Int
    ) : MediaSource() {
        /**
         * This returns the start index itself, not the list size. For example, index 3 yields 3
         * for a list of any length, and -1 yields 0.
         */
        override fun getCount(): Int = if (index == -1) 0 else index

        override fun buildItems(): ArrayList<TaskItemWrapper> {
            // The list is read from the shared reference at build time, so any list written to
            // itemsRef after construction is used.
            val snapshot = itemsRef.element
            val result = ArrayList<TaskItemWrapper>(snapshot.size)
            for (task in snapshot) {
                result.add(TaskItemWrapper(task))
            }
            return result
        }

        override fun loadItems(onComplete: DispatchLambda) {}
    }
}
