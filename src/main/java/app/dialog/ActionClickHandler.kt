/*
 * Handles four kinds of click or draw callback, picking the branch by kind and casting target and
 * the argument to the types that branch expects. Kind 0 opens a rename dialog from a file dialog.
 * Kind 1 syncs a main-screen reminder flag. Kind 2 draws a brush over composable content. Every
 * other kind opens a preview of the clicked history item in the floating media list. Every branch
 * returns Unit, so callers can use it wherever a one-argument function is expected.
 */
package app.dialog

import android.view.View
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.core.os.bundleOf
import app.executor.BackgroundExecutor
import app.download.EventAgent
import app.floating3.MediaAdapter
import app.floating.model.ItemType
import app.main.MainViewModel
import app.download4.DownloadTask

/**
 * The caller must pair target with kind: 0 needs a FileOperationDialog, 1 a MainViewModel, 2 a
 * Brush, and any other value a MediaViewHolder, or the cast fails.
 */
class ActionClickHandler(val target: Any, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(view: Any?): Any? {
        when (kind) {
            0 -> {
                val dialog = target as FileOperationDialog
                view as View
                EventAgent.logEvent(
                    "history_music_click_more_rename", null
                )
                BackgroundExecutor.execute(
                    RenameDialog(dialog.mContext, dialog.taskVO).apply {
                        host = FileOperationHolder(dialog)
                    }
                )
                return Unit
            }

            1 -> {
                val viewModel = target as MainViewModel
                // Writes the flag and refreshes only when the value actually changes, so repeated
                // identical calls do no redundant red-dot refresh.
                val isChecked = view as Boolean?
                if (viewModel.showReminderRedDot != isChecked) {
                    viewModel.showReminderRedDot = isChecked!!
                    viewModel.refreshRedDot()
                }
                return Unit
            }

            2 -> {
                val dashedStroke = target as androidx.compose.ui.graphics.Brush
                val drawScope = view as ContentDrawScope
                // Content is drawn first so that the rectangle filled with the brush lands on top
                // of it.
                drawScope.drawContent()
                // Draws the brush over the content, all other draw parameters defaulted
                drawScope.drawRect(dashedStroke)
                return Unit
            }

            else -> {
                val holder = target as MediaAdapter.MediaViewHolder
                view as View
                // Nothing happens when the holder has no current item or that item has no download
                // task.
                val current = holder.currentItem
                if (current != null) {
                    val result = current.downloadTask
                    if (result != null) {
                        EventAgent.logEvent(
                            "floating_history_click", bundleOf(
                                "type" to "preview"
                            )
                        )
                        holder.clickAction(ItemType.TYPE_BUTTON, ItemType.TYPE_HISTORY, true)
                        // Builds the preview list from every item in the holder's media list that
                        // has a download task. Items without one are skipped.
                        val linkList = ArrayList<DownloadTask>()
                        val mediaListIterator = holder.mediaList.iterator()
                        while (mediaListIterator.hasNext()) {
                            val linkInfoVar = mediaListIterator.next().downloadTask
                            if (linkInfoVar != null) {
                                linkList.add(linkInfoVar)
                            }
                        }
                        // The index is found in the filtered list, not in the adapter. For tasks
                        // [A, null, B] with B clicked, linkList is [A, B] and i is 1.
                        val i = linkList.indexOf(result)
                        // The service comes from the adapter that bound this holder, which must be
                        // a MediaAdapter.
                        val service = (holder.bindingAdapter as MediaAdapter).service
                        service.openAppWithAction(2, linkList, i)
                    }
                }
                return Unit
            }
        }
    }
}
