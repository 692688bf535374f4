package app.batchdownload

import load.GenericLoadParams
import preview.PreviewSource
import previewmodel.TaskPreviewItem
import timeline.TimelineMedia
import batchdownload.BatchDownloadViewModel

class ZenroToDataSource(
    private val viewModel: BatchDownloadViewModel,
    private val items3: List<TimelineMedia>,
    private val currentIndex: Int
) : PreviewSource() {
    override fun loadItems(params: GenericLoadParams) {}

    /**
     * Reports the clicked index as the count; -1, meaning no click position, becomes 0.
     */
    override fun getCount(): Int = if (currentIndex == -1) 0 else currentIndex

    override fun buildItems(): ArrayList<TaskPreviewItem> {
        val tasks = items3.mapNotNull { TimelineMedia.toDownloadTask(it, 1) }
        return tasks.mapTo(ArrayList<TaskPreviewItem>(tasks.size)) { TaskPreviewItem(it) }
    }
}
