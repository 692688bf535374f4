package app.download2

import app.download4.DownloadTask

/**
 * Sealed hierarchy of the actions that can be performed on the download list.
 */
sealed class ListAction {

    /** Preview of a single download task. */
    data class PreviewItem(val taskVO: DownloadTask) : ListAction()

    /** Batch download of the items in [dataList]. */
    data class BatchDownload(val dataList: List<BatchDownloadData>) : ListAction()

    /** Selection of a single item. */
    data class SelectedIndex(val index: BatchDownloadData) : ListAction()

    /** Selection of all items in [dataList]. */
    data class SelectedAll(val dataList: List<BatchDownloadData>) : ListAction()
}
