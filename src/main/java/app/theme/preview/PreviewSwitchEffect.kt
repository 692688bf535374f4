/*
 * Pushes the pager's current page into the view model's selected index and logs a switch event
 * with the source, skin id and lowercased skin type.
 */
package app.theme.preview

import androidx.compose.foundation.pager.PagerState
import androidx.core.os.bundleOf
import app.download.EventAgent

/**
 * 在预览列表 / 页码变化时同步到 [ThemePreviewViewModel.selectedIndex]，并上报预览切换事件。
 */
internal class PreviewSwitchEffect(
    private val viewModel: ThemePreviewViewModel,
    private val pagerState: PagerState
) {
    fun run() {
        val newPage = pagerState.currentPage
        val list = viewModel.skinList.value
        
        // Skips pages outside the list, including every page while the list is still empty, and
        // pages already selected, so each real change logs once.
        if (newPage in list.indices && newPage != viewModel.selectedIndex.value) {
            viewModel.selectedIndex.value = newPage
            val skin = list[newPage]
            EventAgent.logEvent(
                "skin_preview_switch",
                bundleOf(
                    "from" to viewModel.source,
                    "type" to skin.skinId,
                    "species" to skin.skinType.name.lowercase()
                )
            )
        }
    }
}
