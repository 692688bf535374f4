/*
 * Swaps the container's bars when selection mode changes. On entry the toolbar and delete bar
 * appear and the title bar hides. On exit the title bar returns and the other two hide.
 */
package app.ui.actions

import android.view.View

internal class SelectionBarVisibilityHandler(
    private val fragment: DownloadContainerWrapper
) : Function1<Boolean, Unit> {
    override fun invoke(selectionModeActive: Boolean) {
        val binding = fragment.binding
        binding.toolbar.getRoot().setVisibility(if (selectionModeActive) View.VISIBLE else View.GONE)
        if (selectionModeActive) {
            binding.titleBarLayout.setVisibility(View.GONE)
            binding.delOptionsBar.setVisibility(View.VISIBLE)
            // Resets isSelectAll so the first select-all tap after entering the mode checks every
            // task.
            fragment.isSelectAll = true
            fragment.updateSelectAllText()
            if (!fragment.isSelectAll) {
                fragment.isSelectAll = true
                fragment.updateSelectAllText()
            }
        } else {
            binding.titleBarLayout.setVisibility(View.VISIBLE)
            binding.delOptionsBar.setVisibility(View.GONE)
        }
    }
}
