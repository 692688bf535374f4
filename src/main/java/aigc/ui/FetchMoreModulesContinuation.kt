package aigc.ui

import aigc.template.AigcRepository
import app.aigc.cache.AigcTemplateCache
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleData
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcModuleRecord

/**
 * Fetch the next page of module data from the repository and merge it into the current data.
 */
internal suspend fun fetchMoreModules(
    viewModel: AiGenerateViewModel,
    nextPage: Int,
    currentData: AigcModuleData,
    currentRecords: List<AigcModuleRecord>,
) {
    val result = AigcRepository.fetchPagedTemplates(pageIndex = nextPage, pageSize = 10)
    if (result.isSuccess) {
        val fetched = result.getOrThrow()
        val newRecords = fetched.records ?: emptyList()
        // An empty page means nothing more to load, so isIdle is cleared and the current data
        // stays as it was.
        if (newRecords.isEmpty()) {
            viewModel.isIdle.value = false
        } else {
            // New records go after the current ones. The total keeps its old value when the
            // page reports zero or less.
            val merged = currentData.copy(
                pageIndex = fetched.pageIndex,
                pageSize = fetched.pageSize,
                total = if (fetched.total > 0) fetched.total else currentData.total,
                records = currentRecords + newRecords,
            )
            viewModel.moduleData.value = merged
            AigcTemplateCache.cachedModule = merged
        }
    }
    // This runs after a success, an empty page and a failed result alike, so the fetching flag is
    // cleared in every returned case.
    viewModel.isFetchingTemplates.value = false
}
