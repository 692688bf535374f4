package aigc.hottemplate

import aigc.template.AigcRepository
import android.util.Log
import app.aigc.cache.AigcTemplateCache
import app.aigc.cache.aigcLogConfig
import logging.AppLogger

/**
 * Load hot templates from the memory cache first, then from the module;
 * otherwise request them from the API.
 */
internal suspend fun AigcHotTemplateViewModel.loadTemplates() {
    // templatesLoaded stays true for the whole load, and every exit path resets it to false, so
    // any new early return must do the same.
    templatesLoaded.value = true

    AigcTemplateCache.ensureHotTemplatesLoaded()
    var cached = AigcTemplateCache.hotTemplates
    // An empty cached list counts as a miss and falls through to the module.
    if (cached != null && cached.isNotEmpty()) {
        templates.value = cached
        selectFirstIfNeeded()
        templatesLoaded.value = false
        return
    }

    // Module templates are read only after the recommend sync completes.
    AigcTemplateCache.awaitRecommendSync()
    AigcTemplateCache.loadHotTemplatesFromModule()?.let { modHt ->
        templates.value = modHt
        selectFirstIfNeeded()
        templatesLoaded.value = false
        return@loadTemplates
    }

    // Neither source has templates, so request them from the API.
    AigcRepository.fetchCategoryTemplates(30)
        .onSuccess { items ->
            // Keep the result in the memory cache.
            AigcTemplateCache.hotTemplates = items
            templates.value = items
            selectFirstIfNeeded()
        }
        .onFailure { t ->
            if (aigcLogConfig.isLoggable(Log.WARN)) {
                // The message is built once, for the first tree that accepts warnings.
                var message: String? = null
                for (tree in AppLogger.trees) {
                    if (message == null && tree.isLoggable(Log.WARN)) {
                        message = "[HotTemplate] fetchHotTemplates failed"
                    }
                    tree.log(Log.WARN, t, message)
                }
            }
        }
    templatesLoaded.value = false
}
