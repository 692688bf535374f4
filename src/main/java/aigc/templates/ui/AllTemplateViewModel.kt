/*
 * Holds the state for a screen of template sections: the sections, the templates loaded per
 * section, a paging state per section and the selected tab index, each exposed as a read-only
 * StateFlow over a public mutable one. Construction starts LoadSectionsCoroutine on the IO
 * dispatcher, which fills the sections, paging states and selected index. Later requests for more
 * go through loadMoreTemplatesInPage, which marks the section loading and hands off to
 * LoadMoreCoroutine. The mutable flows are public because those helper classes write to them
 * directly.
 */
package aigc.templates.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import app.aigc.cache.AigcTemplateCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AllTemplateViewModel(
    val scope: TemplateScope,
    val selectedSectionId: String,
) : ViewModel() {
    val sectionsState = MutableStateFlow<List<TemplateSection>>(emptyList())
    val sections = sectionsState.asStateFlow()

    val templatesBySectionState =
        MutableStateFlow<Map<String, List<AigcDisplayTemplate>>>(emptyMap())
    val templatesBySection = templatesBySectionState.asStateFlow()

    val pageStatesState = MutableStateFlow<Map<String, PagingState>>(emptyMap())
    val pageStates = pageStatesState.asStateFlow()

    val selectedIndexState = MutableStateFlow(0)
    val selectedIndex = selectedIndexState.asStateFlow()

    init {
        loadSections()
    }

    private fun loadSections() {
        viewModelScope.launch(Dispatchers.IO) {
            LoadSectionsCoroutine(this@AllTemplateViewModel).run()
        }
    }

    /**
     * Loads the next page of [sectionId], unless one is loading or the section has no more. The
     * loading flag is set before the request starts, so a second call in between does nothing.
     */
    fun loadMoreTemplatesInPage(sectionId: String) {
        // A section with no paging state yet, as before sections have loaded, is ignored.
        val state = pageStatesState.value[sectionId] ?: return
        if (state.isLoading || !state.hasMore) return
        val section = sectionsState.value.firstOrNull { it.uniqueId == sectionId } ?: return
        val loading = state.copy(isLoading = true)
        pageStatesState.update { it + (sectionId to loading) }
        viewModelScope.launch(Dispatchers.IO) {
            LoadMoreCoroutine(this@AllTemplateViewModel, sectionId, loading, section).run()
        }
    }

    /**
     * Turns the cached categories for a generation type into sections, keeping only templates for
     * supported client versions and dropping categories left with none; the title falls back to
     * displayName when targetDisplayName is empty.
     */
    fun buildSections(generationType: String): List<TemplateSection> =
        AigcTemplateCache.getCachedCategories(generationType)
            .orEmpty()
            .mapNotNull { category ->
                category.displayTemplates
                    .orEmpty()
                    .filter { it.isSupportedClientVersion }
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        TemplateSection(
                            uniqueId = category.uniqueId,
                            title = category.targetDisplayName.ifEmpty { category.displayName },
                            templates = it,
                        )
                    }
            }
}
