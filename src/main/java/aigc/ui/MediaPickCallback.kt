/*
 * Handles the picker's result for the AI tab. It snapshots and clears the fragment's pending
 * selection, then waits for the template cache's model config. With the config ready, it starts a
 * prefetch and opens the create screen with the chosen templates, start index, picked image path
 * and section context.
 */
package aigc.ui

import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import app.aigc.cache.AigcTemplateCache
import app.core.MainThreadPoster
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MediaPickCallback(private val owner: AiGenerateFragment) : ActivityResultCallback<String?> {
    override fun onActivityResult(result: String?) {
        val pickResult = result
        val selected = owner.selectedTemplate
        val sourceTemplates = owner.templates
        val pickedContext = owner.templateContext

        // 重置可再次选择
        owner.selectedTemplate = null
        owner.templates = emptyList()
        owner.templateContext = TemplateSectionContext.EMPTY

        if (pickResult == null || selected == null) return

        // With no list supplied, the create screen gets the single selected template.
        val pickedTemplates = if (sourceTemplates.isEmpty()) listOf(selected) else sourceTemplates
        // Matches on id, and also on uniqueId unless the selection's is empty. For example,
        // [id1/"x", id1/"y"] with selected id1/"y" gives 1, and with selected id1/"" gives 0; no
        // match also gives 0.
        val pickedInitialIndex = pickedTemplates.indexOfFirst {
            it.id == selected.id && (it.uniqueId == selected.uniqueId || selected.uniqueId.isEmpty())
        }.let { idx -> if (idx < 0) 0 else idx }
        owner.lifecycleScope.launch {
            val cache = AigcTemplateCache

            // 只有在真正需要等待资源时才显示 loading，避免一瞬间的加载框
            val loadingJob = if (AigcTemplateCache.modelConfig == null) {
                launch {
                    delay(1_000)
                    MainThreadPoster.showLoadingDialog(R.string.preparing)
                }
            } else null
            val ready = cache.hasModelConfig()
            loadingJob?.cancel()
            // Dismissed even when it was never shown.
            MainThreadPoster.dismissLoadingDialog()

            if (!ready) {
                ToastHelper.showResText(R.string.load_failed_please_retry)
                return@launch
            }
            // A child coroutine, so opening the screen doesn't wait for prefetching.
            launch {
                AigcTemplateCache.prefetchTemplateRange(pickedTemplates, pickedInitialIndex, 5, 5)
            }

            // requireContext throws if the fragment is detached by now.
            AigcCreateActivity.Launcher.start(
                context = owner.requireContext(),
                templates = pickedTemplates,
                initialIndex = pickedInitialIndex,
                imagePath = pickResult,
                tab = selected.toTemplateKind(),
                moreScope = pickedContext.scope,
                moreUniqueId = pickedContext.sectionUniqueId,
            )
        }
    }
}
