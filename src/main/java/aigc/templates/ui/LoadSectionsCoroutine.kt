/*
 * Builds the tab sections for the view model's scope from cached data and publishes them with
 * their paging states and the selected index. Popular combines the recommend and trending modules
 * with the cached module's records, drops duplicate records by uniqueId or id, and makes a section
 * from each record that still has supported templates. Video and Image delegate to buildSections.
 * The sections are written last, after the paging states and the index.
 */
package aigc.templates.ui

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord
import app.aigc.cache.AigcTemplateCache
import generation.GenerationType
import kotlin.math.ceil
import kotlinx.coroutines.flow.update

internal class LoadSectionsCoroutine(
    private val viewModel: AllTemplateViewModel,
) {
    fun run() {
        val sections = when (viewModel.scope) {
            TemplateScope.Popular -> {
                val module = AigcTemplateCache.cachedModule
                // With no cached module, Popular shows no sections even if recommend templates are
                // cached.
                if (module == null) {
                    emptyList()
                } else {
                    val recommend = AigcTemplateCache.recommendTemplates
                    buildList<AigcModuleRecord> {
                        recommend?.recommendModule?.takeIf {
                            !it.displayTemplates.isNullOrEmpty()
                        }?.let { add(it) }
                        recommend?.trendingModule?.takeIf {
                            !it.displayTemplates.isNullOrEmpty()
                        }?.let { add(it) }
                        addAll(module.records.orEmpty().filter { !it.displayTemplates.isNullOrEmpty() })
                    }
                        .distinctBy { it.uniqueId.ifEmpty { it.id.toString() } }
                        .mapNotNull { record ->
                            record.displayTemplates
                                .orEmpty()
                                .filter { it.isSupportedClientVersion }
                                .takeIf { it.isNotEmpty() }
                                ?.let {
                                    TemplateSection(
                                        uniqueId = record.uniqueId,
                                        title = record.displayTitle.ifEmpty { record.title },
                                        templates = it,
                                    )
                                }
                        }
                }
            }
            TemplateScope.Video -> viewModel.buildSections(GenerationType.MivoViaI2V.value)
            TemplateScope.Image -> viewModel.buildSections(GenerationType.AIGeneral.value)
        }

        viewModel.pageStatesState.update { states ->
            states.toMutableMap().apply {
                sections.forEach { section ->
                    val total = section.templates.size
                    // Page figure passed to PagingState: 20 templates gives ceil(21 / 20) = 2,
                    // while 19 or 0 templates give 1.
                    val pages = ceil((total + 1) / 20f)
                        .toInt()
                        .coerceAtLeast(1)
                    // putIfAbsent keeps any paging state already stored for a section, so progress
                    // from earlier loads is not reset.
                    putIfAbsent(section.uniqueId, PagingState(total, pages))
                }
            }
        }
        // A selectedSectionId missing from the sections gives -1 from indexOfFirst, which is
        // raised to the first tab.
        viewModel.selectedIndexState.value = sections
            .indexOfFirst { it.uniqueId == viewModel.selectedSectionId }
            .coerceAtLeast(0)
        viewModel.sectionsState.value = sections
    }
}
