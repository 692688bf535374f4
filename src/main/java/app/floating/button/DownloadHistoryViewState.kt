/*
 * Binds the floating history panel to app state through a Compose footer and three suspend
 * collectors, one each for VIP status, download progress and the task list. Each collector
 * suspends for as long as its flow keeps emitting. Each therefore needs its own coroutine and
 * stops only when that coroutine is cancelled. The list collector maps tasks to history items and
 * replaces the adapter's contents wholesale on every emission.
 */
package app.floating.button

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.Composable
import app.download3.DownloadManager
import app.floating.model.HistoryItem
import app.ui.actions.TaskManager
import kotlinx.coroutines.flow.FlowCollector
import purchase.vipFlow

/** The bottom of the history panel: the frequent users, and the social-app or VIP button. */
@Composable
fun BottomComponent(view: DownloadHistoryView) {
    showHistoryFooter(
        userFlow = view.viewModel.eventFlow,
        onClickBuy = { productId -> view.onBuyVipAction?.invoke(productId) },
        onClickUser = { user -> view.onClickUserAction?.invoke(user) },
        openInsListener = { view.onOpenInsClickAction?.invoke() },
    )
}

/** Shows the VIP icon of the panel only while the user has no VIP. */
suspend fun observeVipState(ivVip: AppCompatImageView) {
    vipFlow().collect { isVip ->
        ivVip.visibility = if (isVip) View.GONE else View.VISIBLE
    }
}

/** Keeps the progress of the history entries on screen in step with their downloads. */
suspend fun collectViewState(view: DownloadHistoryView) {
    DownloadManager.updateState.collect { task ->
        if (task == null) return@collect
        // Only holders that are currently bound are refreshed, and only those whose item's task
        // equals the updated one.
        view.historyAdapter.boundHolders
            .filter { it.currentItem?.downloadTask == task }
            .forEach { holder -> holder.currentItem?.let { holder.updateStatusViews(it) } }
    }
}

/** Fills the panel with the latest tasks, as history entries. */
suspend fun subscribeHistory(view: DownloadHistoryView) {
    TaskManager.taskFlow.collect(HistoryMappingCollector<HistoryItem>(HistoryListCollector(view)))
}

/** Puts each new list of history entries into the panel's list. */
private class HistoryListCollector(private val view: DownloadHistoryView) : FlowCollector<List<HistoryItem>> {
    @SuppressLint("NotifyDataSetChanged")
    override suspend fun emit(value: List<HistoryItem>) {
        val adapter = view.historyAdapter
        // Clearing and refilling in place keeps the adapter's own list object, and the full
        // data-set change then redraws every row.
        adapter.items.clear()
        adapter.items.addAll(value)
        adapter.notifyDataSetChanged()
    }
}
