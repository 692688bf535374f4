/*
 * Runs one of two actions, chosen by kind. With 0, the container's isSelectAll holds the value the
 * next tap applies: the tap checks or unchecks every task on the current page, then inverts the
 * flag and refreshes the button text. Any other value copies the high half of a packed IntSize
 * into a MutableIntState.
 */
package app.ui.actions

import androidx.compose.runtime.MutableIntState
import app.download.EventAgent
import logging.AppLogger
import androidx.compose.ui.unit.IntSize

internal class SelectAllClickHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(configs: Any?) {
        when (kind) {
            0 -> {
                val container = target as DownloadContainerWrapper
                EventAgent.logEvent("history_menu_select_all_click", null)
                val videoListFragmentBase = container.contentFragment
                val selectAllFlag = container.isSelectAll
                if (videoListFragmentBase.isAdded() && videoListFragmentBase.getActivity() != null) {
                    val adapter = videoListFragmentBase.getCurrentPageHolder().adapter
                    // Skips the update when the adapter already matches, so a repeated tap doesn't
                    // redraw the list. The flag below still flips.
                    if (adapter != null && adapter.allSelected != selectAllFlag) {
                        adapter.allSelected = selectAllFlag
                        if (adapter.tasks != null) {
                            for (t in adapter.tasks!!) {
                                t.isChecked = selectAllFlag
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
                container.isSelectAll = !container.isSelectAll
                container.updateSelectAllText()
            }
            else -> {
                val aigcViewModel = target as MutableIntState
                val config = configs as IntSize
                AppLogger.log { " browser progress final size: " + (config.packedValue shr 32).toInt() }
                // In a Compose IntSize the high 32 bits hold the width, so the width is what gets
                // stored.
                val packed = config.packedValue
                // high 32 bits of the packed value
                val frameLatency = (packed shr 32).toInt()
                aigcViewModel.intValue = frameLatency
            }
        }
    }
}
