/*
 * Fetches one page of templates for a section and merges it into the view model's state. The page
 * index comes from the PagingState passed in, which loadMoreTemplatesInPage has already marked
 * loading. The scope picks the repository call: Popular uses model items, while Video and Image
 * use recommended templates under different module ids. An empty or failed result ends paging for
 * the section; otherwise the new records are put ahead of what is stored and the page index
 * advances.
 */
package aigc.templates.ui

import aigc.template.AigcRepository
import generation.GenerationType
import kotlinx.coroutines.flow.update

internal class LoadMoreCoroutine(
    private val viewModel: AllTemplateViewModel,
    private val sectionId: String,
    private val pageState: PagingState,
    private val section: TemplateSection,
) {
    private companion object {
        const val PAGE_SIZE = 20
    }

    suspend fun run() {
        val page = pageState.nextPageIndex
        val records = when (viewModel.scope) {
            TemplateScope.Popular -> {
                val result = AigcRepository.fetchModelItems(
                    entityId = sectionId,
                    page = page,
                    pageSize = PAGE_SIZE,
                )
                result.getOrNull()?.records
            }

            TemplateScope.Video -> {
                val result = AigcRepository.fetchRecommendedTemplates(
                    moduleId = GenerationType.MivoViaI2V.value,
                    categoryIds = listOf(sectionId),
                    page = page,
                    pageSize = PAGE_SIZE,
                )
                result.getOrNull()?.records
            }

            TemplateScope.Image -> {
                val result = AigcRepository.fetchRecommendedTemplates(
                    moduleId = GenerationType.AIGeneral.value,
                    categoryIds = listOf(sectionId),
                    page = page,
                    pageSize = PAGE_SIZE,
                )
                result.getOrNull()?.records
            }
        }

        if (records.isNullOrEmpty()) {
            viewModel.pageStatesState.update { states ->
                states + (sectionId to pageState.copy(hasMore = false, isLoading = false))
            }
            return
        }

        viewModel.templatesBySectionState.update { current ->
            // Falls back to the section's initial templates while nothing has been loaded yet
            val existing = current[sectionId].orEmpty().ifEmpty { section.templates }
            // New records come first and distinctBy keeps the first occurrence, so a fetched
            // template replaces a stored one with the same key, which is uniqueId, or id when
            // uniqueId is empty.
            current + (
                sectionId to (records + existing)
                    .distinctBy { it.uniqueId.ifEmpty { it.id.toString() } }
                    .filter { it.isSupportedClientVersion }
            )
        }

        // hasMore stays true only after a full page: 20 records allows another request, 19 ends
        // paging.
        viewModel.pageStatesState.update { states ->
            states + (
                sectionId to pageState.copy(
                    nextPageIndex = page + 1,
                    hasMore = records.size >= PAGE_SIZE,
                    isLoading = false,
                )
            )
        }
    }
}
