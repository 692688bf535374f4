/*
 * Listeners that the download history screen attaches to its list callbacks and selection bar.
 * Each holds the activity and acts through its binding, its history fragment and its selectAll
 * flag, so they must only run while that activity is alive.
 */
package ui

import android.view.View
import androidx.core.view.isVisible
import selnevia.instagram.video.downloader.photo.view.activity.DownloadHistoryActivity

/** Shows the number of selected records on the delete button. */
class SelectCountListener(private val activity: DownloadHistoryActivity) : (Int) -> Unit {
    override fun invoke(count: Int) = DownloadHistoryActivity.updateCountText(activity, count)
}

/** Swaps the title bar for the selection bar while the history list is in edit mode. */
class EditModeListener(private val activity: DownloadHistoryActivity) : (Boolean) -> Unit {
    override fun invoke(editing: Boolean) {
        activity.binding.clSelectBar.isVisible = editing
        activity.binding.clTitle.isVisible = !editing
    }
}

/** Leaves edit mode. */
class CloseClickListener(private val activity: DownloadHistoryActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val fragment = activity.getHistoryFragment()
        // Both the fragment's edit-mode callback and the adapter are told, so the bars swap back
        // and the list leaves selection together.
        fragment.onEditModeChange?.invoke(false)
        fragment.historyList.adapter?.setEditMode(false)
    }
}

/** Selects every record, or clears the selection when all are selected, and flips the label. */
class SelectAllClickListener(private val activity: DownloadHistoryActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // The current flag is passed before it is flipped, and the label is refreshed afterwards,
        // so the label names what the next tap will do.
        activity.getHistoryFragment().selectAll(activity.selectAll)
        activity.selectAll = !activity.selectAll
        activity.updateSelectAllText()
    }
}

/** Deletes the selected records. */
class DeleteAllClickListener(private val activity: DownloadHistoryActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.getHistoryFragment().deleteSelected()
    }
}
