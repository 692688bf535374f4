/*
 * Runs one of two actions, chosen by kind. With 0 it clears the content fragment's selections.
 * With any other value it toggles a media item's index in the view model's set of selected
 * indices, and ignores items whose download is complete.
 */
package app.ui.actions

import app.download.ui3.MediaSelectItem
import app.floating2.MultiSelectViewModel

internal class ClickOrToggleHandler(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(its: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as DownloadContainerWrapper
                fragment.contentFragment.clearSelections()
            }
            else -> {
                val vm = target as MultiSelectViewModel
                val item = its as MediaSelectItem
                val index = item.index
                if (item.isDownloadComplete) return
                // Retries until compareAndSet succeeds, so a concurrent update is not lost. From
                // {1, 3}, index 3 gives {1} and index 2 gives {1, 2, 3}.
                while (true) {
                    val old = vm.selectedIndices.value
                    val newSet =
                        if (old.contains(Integer.valueOf(index))) old - Integer.valueOf(index) else old + Integer.valueOf(index)
                    if (vm.selectedIndices.compareAndSet(old, newSet)) break
                }
            }
        }
    }
}
