/*
 * Runs one deferred action chosen by kind; any kind other than 0 calls open on the target with
 * argument as a String. Kind 0 loads the next page of a section. It reads the section's templates
 * from the view model and creates a paging state if none exists. It then marks the state loading
 * and fetches a page from the repository on the IO dispatcher. A successful page is appended to
 * the section and advances the page index. The finally block clears isLoading on every outcome,
 * and calls made while the state is loading or out of pages return without fetching.
 */
package aigc.templates.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.ceil

class SectionLoadAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val viewModel = target as AllTemplateViewModel
            val section = argument as AllTemplateSection
            val uniqueId = section.uniqueId
            val pageStatesState = viewModel.pageStatesState
            val snapshotTemplates = viewModel.sectionsState.value
                .firstOrNull { it.uniqueId == uniqueId }
                ?.initialTemplates
            // A section no longer present in sectionsState is left alone and nothing is fetched.
            if (snapshotTemplates != null) {
                val snapshot = snapshotTemplates

                // First page index from what is already shown: 25 templates gives ceil(26/20) = 2,
                // 19 gives ceil(20/20) = 1, and an empty list gives ceil(0.05) = 1.
                val currentState = pageStatesState.value[uniqueId] ?: PagingState(
                    initialLoaded = snapshot.size,
                    nextPageIndex = ceil((snapshot.size + 1) / 20f).toInt().coerceAtLeast(1)
                ).also { initialState ->
                    pageStatesState.update { it + (uniqueId to initialState) }
                }
                if (currentState.hasMore && !currentState.isLoading) {
                    val loadingState = currentState.copy(isLoading = true)
                    pageStatesState.update { it + (uniqueId to loadingState) }
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        try {
                            val response = AigcTemplateRepository.loadMore(
                                sectionId = uniqueId,
                                beginIndex = currentState.nextPageIndex,
                                size = PAGE_SIZE
                            )
                            // On a non-Success response the earlier state is put back with the
                            // same nextPageIndex, so the next call retries that page.
                            if (response is Success) {
                                val loadedTemplates = response.data
                                if (loadedTemplates.isNotEmpty()) {
                                    viewModel.sectionsState.update { sections ->
                                        sections.map {
                                            if (it.uniqueId == uniqueId) it.copy(initialTemplates = ArrayList(
                                                it.initialTemplates + loadedTemplates
                                            )) else it
                                        }
                                    }

                                }
                                // An empty page still advances nextPageIndex. A page shorter than
                                // PAGE_SIZE sets hasMore false, which stops further loads for this
                                // section.
                                val increment =
                                    loadedTemplates.size
                                pageStatesState.update {
                                    it + (uniqueId to PagingState(
                                        initialLoaded = currentState.initialLoaded,
                                        nextPageIndex = currentState.nextPageIndex + 1,
                                        hasMore = increment >= PAGE_SIZE))
                                }
                            } else {
                                pageStatesState.update { it + (uniqueId to currentState) }
                            }
                        } finally {
                            // This also runs when loadMore throws, so a section is never left
                            // stuck with isLoading true.
                            pageStatesState.update {
                                it + (uniqueId to (pageStatesState.value[uniqueId]?.copy(
                                    isLoading = false) ?: currentState.copy(isLoading = false)))
                            }
                        }

                    }
                }
            }
            Unit
        }

        else -> (target as androidx.room.a_2.a_3).open(argument as String)
    }

}
