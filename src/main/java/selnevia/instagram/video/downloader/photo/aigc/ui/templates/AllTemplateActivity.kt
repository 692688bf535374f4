/*
 * Lists AIGC templates, lets the user pick one, opens a media picker for it, and then opens the
 * create screen for that template with the chosen media. The click handler stores the list, the
 * chosen template and its unique id on the activity before it launches the picker, and the picker
 * callback reads them back, so the click must come first. Before the create screen opens, the
 * callback checks for model config. A loading dialog appears only when no config is cached and the
 * check lasts over a second, and a failed check ends in a toast. Nearby templates are prefetched
 * alongside the launch.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.templates

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import aigc.picker.ui.AigcGalleryPermissionViewModel
import aigc.picker.ui.AigcMediaPickerContract
import aigc.picker.ui.AigcMediaPickerInput
import aigc.templates.ui.AllTemplateScreen
import aigc.templates.ui.AllTemplateViewModel
import aigc.templates.ui.TemplateScope
import aigc.ui.toTemplateKind
import app.aigc.cache.AigcTemplateCache
import app.core.MainThreadPoster
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllTemplateActivity : BaseComposeActivity() {

    internal val viewModel: AigcGalleryPermissionViewModel by lazy {
        AigcGalleryPermissionViewModel(application)
    }

    /**
     * A missing or unknown scope name falls back to Popular, because valueOf throws on an unknown
     * name and runCatching turns that into null. A missing section id becomes an empty string.
     */
    private val mediaPickerViewModel: AllTemplateViewModel by lazy {
        AllTemplateViewModel(
            scope = intent.getStringExtra(EXTRA_SCOPE)
                ?.let { runCatching { TemplateScope.valueOf(it) }.getOrNull() }
                ?: TemplateScope.Popular,
            selectedSectionId = intent.getStringExtra(EXTRA_INITIAL_UNIQUE_ID).orEmpty(),
        )
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    internal val aigcMediaPickLauncher: ActivityResultLauncher<AigcMediaPickerInput> =
        registerForActivityResult(AigcMediaPickerContract()) { mediaPath ->
            val template = selectedTemplate
            // A cancelled pick returns a null path, and then nothing happens.
            if (mediaPath == null || template == null) return@registerForActivityResult
            val list = templates
            // indexOf gives -1 if the template is not in the stored list, and the value is passed
            // on unchanged.
            val index = list.indexOf(template)
            val uniqueId = currentUniqueId
            lifecycleScope.launch {
                // 延迟 1 秒后显示 Preparing 弹窗；如果已有缓存则不显示。
                val preparingJob: Job?
                if (AigcTemplateCache.modelConfig == null) {
                    // Child job: if the check at the next step finishes within 1000 ms, the cancel
                    // below stops the dialog before it appears.
                    preparingJob = launch {
                        delay(1000)
                        MainThreadPoster.showLoadingDialog(R.string.preparing)
                    }
                } else {
                    preparingJob = null
                }

                val hasConfig = AigcTemplateCache.hasModelConfig()

                preparingJob?.cancel()
                // Dismissed in every case, which covers the case where the delayed dialog did
                // appear.
                MainThreadPoster.dismissLoadingDialog()

                if (!hasConfig) {
                    ToastHelper.showResText(R.string.load_failed_please_retry)
                    return@launch
                }

                // Runs as a child coroutine, so starting the create screen does not wait for the
                // prefetch.
                launch {
                    AigcTemplateCache.prefetchTemplateRange(
                        templates = list,
                        centerIndex = index,
                        halfWindow = 5,
                        concurrency = 5,
                    )
                }
                AigcCreateActivity.Launcher.start(
                    this@AllTemplateActivity,
                    list,
                    index,
                    mediaPath,
                    template.toTemplateKind(),
                    mediaPickerViewModel.scope,
                    uniqueId,
                )
                // When the activity came from the create-more flow, it removes itself, so going
                // back from the create screen skips this list.
                if (isFromCreateMore) {
                    finish()
                }
            }
        }

    /**
     * Written by onTemplateClick and read by the picker result callback, which receives only the
     * media path.
     */
    internal var templates: List<AigcDisplayTemplate> = emptyList()
    internal var currentUniqueId: String = ""
    internal var selectedTemplate: AigcDisplayTemplate? = null
    /**
     * start() always puts false, so true can come only from an intent built elsewhere.
     */
    private val isFromCreateMore: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_FROM_CREATE_MORE, false)
    }

    @Composable
    override fun Content() {
        AllTemplateScreen(
            viewModel = mediaPickerViewModel,
            galleryPermissionViewModel = viewModel,
            onBackClick = { finish() },
            onTemplateClick = { template, list, uniqueId ->
                templates = list
                selectedTemplate = template
                currentUniqueId = uniqueId
                aigcMediaPickLauncher.launch(AigcMediaPickerInput(template))
            },
            fromSeeMore = isFromCreateMore,
        )
    }

    companion object {
        private const val EXTRA_SCOPE = "extra_all_template_scope"
        private const val EXTRA_INITIAL_UNIQUE_ID = "extra_all_template_initial_unique_id"
        private const val EXTRA_FROM_CREATE_MORE = "extra_all_template_from_create_more"

        /**
         * The scope is sent by name, which the valueOf lookup in mediaPickerViewModel reads back.
         */
        fun start(context: Context, scope: TemplateScope, initialUniqueId: String) {
            context.startActivity(
                Intent(context, AllTemplateActivity::class.java)
                    .putExtra(EXTRA_SCOPE, scope.name)
                    .putExtra(EXTRA_INITIAL_UNIQUE_ID, initialUniqueId)
                    .putExtra(EXTRA_FROM_CREATE_MORE, false)
            )
        }
    }
}
