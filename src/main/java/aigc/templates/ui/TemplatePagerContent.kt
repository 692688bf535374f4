/*
 * Builds one pager page for the section at index page, and draws nothing when that index is out of
 * range. Templates come from templatesBySection when it holds the section, otherwise from the
 * section's initial list. Load-more and item clicks are bound to this section through
 * SectionLoadAction and SectionItemClick.
 */
package aigc.templates.ui

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

@Composable
fun PagerScope.TemplatePagerContent(
    viewModel: AllTemplateViewModel,
    onItemClick: (AigcDisplayTemplate, List<AigcDisplayTemplate>, String) -> Unit,
    sections: State<List<AllTemplateSection>>,
    templatesBySection: State<Map<String, List<AigcDisplayTemplate>>>,
    pagingStates: State<Map<String, PagingState>>,
    page: Int,
) {
    val section = sections.value.getOrNull(page)
    if (section != null) {
        val uniqueId = section.uniqueId
        val templates = templatesBySection.value[uniqueId] ?: section.initialTemplates
        val pagingState = pagingStates.value[uniqueId]
        val isLoading = pagingState?.isLoading == true
        // A missing paging state counts as loadable; SectionLoadAction creates the state on the
        // first load-more.
        val canLoadMore = pagingState == null || pagingState.hasMore
        val onLoadMore = SectionLoadAction(
            kind = 0,
            target = viewModel,
            argument = section,
        )
        // The click neighbors are the same list shown on the page, so the tapped item is always
        // found in it.
        val onClick = SectionItemClick(onItemClick, templates, section)
        AllTemplatePage(
            templates, isLoading = isLoading,
            canLoadMore = canLoadMore,
            onLoadMore = onLoadMore,
            onItemClick = onClick
        )
    }
}
