/*
 * Renders one page of a Compose pager: given the pager scope and page index, it opens a keyed
 * replace group, calls that page's composable and closes the group. Fixed inputs come from the
 * constructor. The filter, tab and pager selection are read from state holders at call time, so a
 * change to any of them recomposes the page.
 */
package app.batchdownload

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import app.theme.AppColorScheme
import common.FooterState
import batchdownload.BatchDownloadViewModel

/**
 * Page content for the media tab pager.
 *
 * Page 0 shows [BatchDownloadList], page 1 shows [LoginPrompt].
 */
class BatchPagerContent(
    private val viewModel: BatchDownloadViewModel,
    private val context: Context,
    private val listState: LazyListState,
    private val selectedIds: Set<String>,
    private val isSelectionMode: Boolean,
    private val isLoadingMore: Boolean,
    private val isRefreshing: Boolean,
    private val isEditing: Boolean,
    private val isEnabled: Boolean,
    private val adSlot: AppColorScheme,
    private val pageIndex: Int,
    private val items: List<Any>,
    private val footerState: FooterState,
    private val headerState: Offset,
    private val toolbarState: Offset,
    private val onItemClick: (Any) -> Unit,
    private val onItemLongClick: (Any?) -> Unit,
    private val filterState: MutableState<List<Any>>,
    private val tabState: State<MediaFilterType>,
    private val pagerState: MutableState<ContentTab>
) : (PagerScope, Int, Composer, Int) -> Unit {

    override fun invoke(padding: PagerScope, pageType: Int, composer: Composer, changed: Int) {
        when (pageType) {
            0 -> {
                // Each branch uses its own group key, so the runtime treats switching pages as
                // replacing content. Every start is matched by endReplaceGroup before the branch
                // exits.
                composer.startReplaceGroup(739165839)
                val filter = filterState.value
                val selectedType = tabState.value
                // For example, POSTS selected with two filter entries gives true, while an empty
                // filter or any other tab gives false.
                val isVisible = pagerState.value == ContentTab.POSTS && !filterState.value.isEmpty()
                BatchDownloadList(
                    viewModel, context, listState, filter, selectedIds,
                    isSelectionMode, selectedType, isLoadingMore, isRefreshing,
                    isEditing, isEnabled, adSlot, pageIndex, items,
                    footerState, isVisible, headerState, toolbarState,
                    onItemClick, onItemLongClick, composer, 0
                )
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(740398678)
                LoginPrompt(viewModel, pageIndex, items, composer, 0)
                composer.endReplaceGroup()
            }
            else -> {
                // An unexpected page index still opens and closes an empty group, which keeps the
                // groups balanced while drawing nothing.
                composer.startReplaceGroup(718777945)
                composer.endReplaceGroup()
            }
        }
    }
}
