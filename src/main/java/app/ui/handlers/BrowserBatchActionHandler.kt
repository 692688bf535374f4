/*
 * Handles one browser batch event, or for a non-zero kind hands back a player releaser instead.
 * With kind 0 the target is the BrowserActivity and the argument a RHSMarker. Each marker branch
 * either replaces the activity's selectedItems value, starts a download, or launches a preview
 * coroutine, and then Unit is returned. With any other kind the target is an ExoPlayer, the
 * argument is a DisposableEffectScope, and the result is a PlayerReleaser built for that player.
 */
package app.ui.handlers

import androidx.compose.runtime.DisposableEffectScope
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import app.download.EventAgent
import app.download2.BatchDownloadData
import app.download2.RHSMarker
import app.download3.DownloadManager
import app.guide.PlayerReleaser
import app.toast.ToastHelper
import firebase.perf.toFlowValue
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import purchase.hasPremiumEntitlement

/**
 * Case 0 branches on the browser's batch action (select all | select item | batch download | preview);
 * any other case returns the DisposableEffect result for an [ExoPlayer].
 */
class BrowserBatchActionHandler(private val target: Any, private val kind: Int) : (Any?) -> Any {
    override fun invoke(e: Any?): Any {
        // Non-zero kinds skip all marker handling, and the PlayerReleaser is returned as the
        // effect's disposal result.
        if (kind != 0) {
            val player = target as ExoPlayer
            e as DisposableEffectScope
            return PlayerReleaser(player, 1)
        }

        val c = target as BrowserActivity
        val selectedItems = c.selectedItems
        val f = e as RHSMarker
        when (f) {
            is RHSMarker.SelectAll -> {
                if (hasPremiumEntitlement()) {
                    val allItems = f.dataList
                    val currentList = selectedItems.value as List<*>
                    // This works as a toggle that compares sizes only: with 8 items shown and 8
                    // selected the selection is cleared, and with 3 of 8 selected all 8 become
                    // selected.
                    if (allItems.size == currentList.size) {
                        selectedItems.value = ArrayList<BatchDownloadData>()
                    } else {
                        selectedItems.value = ArrayList<BatchDownloadData>().also { it.addAll(allItems) }
                    }
                } else {
                    // Without the premium entitlement the selection stays as it is, and an unlock
                    // tip keyed "select_all" is shown.
                    c.showUnlockTip(
                        "select_all",
                        c.getString(R.string.batch_download_unlock_tips),
                        c.getString(R.string.batch_download_selectall_desc)
                    )
                }
            }
            is RHSMarker.SelectedIndex -> {
                // A new list is copied from the current value and assigned back, so the held list
                // is never changed in place; tapping the same item twice adds it and then removes
                // it.
                val newList = ArrayList<BatchDownloadData>().also {
                    it.addAll(selectedItems.value)
                }
                val raw = f.index
                if (newList.contains(raw)) {
                    newList.remove(raw)
                } else {
                    newList.add(raw)
                }
                selectedItems.value = newList
            }
            is RHSMarker.BatchDownload -> {
                val kept = ArrayList<BatchDownloadData>()
                for (item in f.dataList) {
                    // Items keep the order of dataList and are filtered by the current selection:
                    // with dataList [a, b, c] and selection [c, a], kept is [a, c].
                    if ((selectedItems.value as List<*>).contains(item)) kept.add(item)
                }
                if (kept.isEmpty()) {
                    ToastHelper.showResText(R.string.batch_download_unselect_tips2, 6)
                } else {
                    c.downloadBatch(false, kept, ListEntry(c, 0))
                    ToastHelper.showText(
                        c.getString(R.string.browser_batch_download_tip, kept.size),
                        false
                    )
                }
                // The event is logged whether or not anything was selected.
                EventAgent.logEvent("browser_batch_download_click", bundleOf("from" to c.from))
            }
            is RHSMarker.PreviewItem -> {
                val taskData = f.taskVO
                val tasksRef = Ref.ObjectRef<CopyOnWriteArrayList<*>>()
                // A null task list means no preview starts. Otherwise the list is passed through a
                // Ref to a coroutine on the IO dispatcher in the activity's lifecycleScope, which
                // is cancelled when the activity is destroyed.
                val tasks = DownloadManager.taskListState.toFlowValue() as CopyOnWriteArrayList<*>?
                if (tasks != null) {
                    tasksRef.element = tasks
                    c.lifecycleScope.launch(
                        Dispatchers.IO,
                        block = PreviewTaskCoroutine(taskData, tasksRef, c)
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
