/*
 * Previews a list of AI templates handed over as JSON and, on "create now", takes the user through
 * the gallery permission step and the media picker. Once media is picked, it waits for the
 * template cache, showing a loading dialog only if that takes over a second. It then starts the
 * create screen with the same list, the current template's index and the picked media, and closes
 * itself. The lazily built view model is first touched in onCreate, which closes the screen when
 * there is no current template.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.preview

import app.aigc.cache.AigcTemplateCache
import aigc.picker.ui.AigcGalleryPermissionDialogHost
import aigc.picker.ui.AigcGalleryPermissionViewModel
import aigc.picker.ui.AigcMediaPickerContract
import aigc.picker.ui.AigcMediaPickerInput
import aigc.picker.ui.AigcPickerMode

import aigc.preview.TemplatePreviewViewModel
import aigc.ui.AigcTemplateKindResolver
import android.os.Bundle
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gyf.immersionbar.ImmersionBar
import aigc.preview.TemplatePreviewViewModelFactory
import aigc.preview.templatePreviewScreen
import aigc.templates.ui.TemplateScope
import app.download.EventAgent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import app.core.MainThreadPoster
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.toast.ToastHelper

class TemplatePreviewActivity : BaseComposeActivity() {

    private val previewModel: TemplatePreviewViewModel by lazy {
        // The list comes as JSON with the start index, the section's scope and unique id (see
        // TemplateClickHandler and SeeAllClickHandler).
        val json = intent.getStringExtra("extra_template_preview_templates_json")
        // Missing or malformed JSON yields an empty list instead of throwing.
        val templates = runCatching {
            Gson().fromJson<List<AigcDisplayTemplate>>(json, object : TypeToken<List<AigcDisplayTemplate>>() {}.type)
        }.getOrNull().orEmpty()
        // The scope is matched by exact enum name, and an unknown or absent name gives null.
        val scope = intent.getStringExtra("extra_template_preview_scope")?.let { name ->
            TemplateScope.entries.firstOrNull { it.name == name }
        }
        // The factory carries the intent values into the view model. The start index defaults to 0
        // when the extra is absent.
        ViewModelProvider(this, TemplatePreviewViewModelFactory(
            templates,
            intent.getIntExtra("extra_template_preview_initial_index", 0),
            scope,
            intent.getStringExtra("extra_template_preview_section_unique_id"),
        ))[TemplatePreviewViewModel::class.java]
    }

    private val previewState: AigcGalleryPermissionViewModel by lazy {
        ViewModelProvider(this)[AigcGalleryPermissionViewModel::class.java]
    }

    /**
     * Registering in a property initializer happens during construction, before the activity is
     * started, as the activity result API requires.
     */
    private val pickLauncher = registerForActivityResult(AigcMediaPickerContract()) { picked ->
        val template = previewModel.state.value
        // A null pick means the picker was cancelled. A null template means there is no current
        // template, so nothing is launched.
        if (picked == null || template == null) return@registerForActivityResult
        val templates = previewModel.templates
        // indexOf compares by equals and gives -1 if the template is not in the list.
        val index = templates.indexOf(template)
        lifecycleScope.launch {
            // Show the loading dialog only when the template cache is not ready within a second.
            val loadingJob = if (AigcTemplateCache.cachedTemplates != null) {
                null
            } else {
                // This child coroutine only shows the dialog. If the cache becomes ready after 300
                // ms, it is cancelled during its delay and the dialog never appears.
                launch {
                    delay(1000L)
                    MainThreadPoster.showLoadingDialog(R.string.preparing)
                }
            }
            // This suspends until the cache finishes loading and reports whether it succeeded.
            val ready = AigcTemplateCache.awaitReady()
            loadingJob?.cancel()
            // Dismissing unconditionally covers the case where the dialog did appear after the
            // one-second delay.
            MainThreadPoster.dismissLoadingDialog()
            if (!ready) {
                ToastHelper.showResText(R.string.load_failed_please_retry)
                return@launch
            }
            // The prefetch runs in its own child coroutine, so starting the create screen does not
            // wait for it.
            launch { AigcTemplateCache.prefetch(templates, index, 5, 5) }
            // A null source is passed as an empty string.
            AigcCreateActivity.Launcher.start(
                this@TemplatePreviewActivity,
                templates,
                index,
                picked,
                AigcTemplateKindResolver.resolve(template),
                previewModel.tracker,
                previewModel.source.orEmpty(),
            )
            // The preview closes once the create screen is started, so back does not return to it.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure in status bar styling is swallowed, so onCreate still completes.
        runCatching {
            ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
        }
        // This first access builds the view model. If the intent held no usable templates, there
        // is no current template and the screen closes.
        if (previewModel.state.value == null) finish()
    }

    @Composable
    override fun RenderContent() {
        // Box draws later children on top, so the permission dialog host sits above the preview.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            templatePreviewScreen(
                viewModel = previewModel,
                onBackClick = ::finish,
                onCreateNow = {
                    EventAgent.logEvent("ai_preview_page_create", null)
                    previewState.launch(pickLauncher, AigcMediaPickerInput(mode = AigcPickerMode.Replace))
                },
            )
            AigcGalleryPermissionDialogHost(previewState)
        }
    }
}
