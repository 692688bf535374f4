package selnevia.instagram.video.downloader.photo.aigc.ui.preview

import app.aigc.cache.AigcTemplateCache
import aigc.picker.ui.AigcGalleryPermissionDialogHost
import aigc.picker.ui.AigcGalleryPermissionViewModel
import aigc.picker.ui.AigcMediaPickerContract
import aigc.picker.ui.AigcMediaPickerInput
import aigc.picker.ui.AigcPickerMode
import aigc.preview.TemplatePreviewScreen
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
import com.gyf.immersionbar.n_2
import app.core.MainThreadPoster
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.toast.ToastHelper

class TemplatePreviewActivity : BaseComposeActivity() {

    private val previewModel: TemplatePreviewViewModel by lazy {
        ViewModelProvider(this)[TemplatePreviewViewModel::class.java]
    }

    private val previewState: AigcGalleryPermissionViewModel by lazy {
        ViewModelProvider(this)[AigcGalleryPermissionViewModel::class.java]
    }

    private val pickLauncher = registerForActivityResult(AigcMediaPickerContract()) { picked ->
        val template = previewModel.state.template.value
        // A cancelled pick arrives as null. With no current template there is nothing to replace,
        // so both cases do nothing.
        if (picked == null || template == null) return@registerForActivityResult
        val templates = previewModel.templates
        val index = templates.indexOf(template)
        lifecycleScope.launch {
            // Show the loading dialog only when the template cache is not ready within a second.
            val loadingJob = if (AigcTemplateCache.cachedTemplates != null) {
                null
            } else {
                // This child is cancelled as soon as the cache is ready, so fast loads never flash
                // the dialog.
                launch {
                    delay(1000L)
                    MainThreadPoster.showLoadingDialog(R.string.preparing)
                }
            }
            val ready = AigcTemplateCache.awaitReady()
            loadingJob?.cancel()
            // Dismiss runs whether or not the dialog was ever shown.
            MainThreadPoster.dismissLoadingDialog()
            if (!ready) {
                ToastHelper.showText(R.string.load_failed_please_retry)
                return@launch
            }
            // Prefetch runs in its own child coroutine so opening the create screen does not wait
            // for it. It is cancelled when lifecycleScope ends.
            launch { AigcTemplateCache.prefetch(templates, index, 5, 5) }
            AigcCreateActivity.startReplacingTopTemplate(
                this@TemplatePreviewActivity,
                templates,
                index,
                picked,
                AigcTemplateKindResolver.resolve(template),
                previewModel.source,
                previewModel.tracker,
            )
            // The preview closes once the create screen has started.
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure while setting up the status bar is swallowed so the screen still opens.
        runCatching {
            val bar = n_2.a_2.a.a(this)
            bar.i.b = 0
            bar.i.d = true
            bar.i.g = false
            bar.e()
        }
        // Without a template there is nothing to preview, so close at once.
        if (previewModel.state.template.value == null) finish()
    }

    @Composable
    override fun RenderContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            TemplatePreviewScreen(
                state = previewModel,
                onBack = ::finish,
                onReplace = {
                    previewState.launch(pickLauncher, AigcMediaPickerInput(mode = AigcPickerMode.Replace))
                },
            )
            // Later children of a Box draw on top, so the permission dialog overlays the preview.
            AigcGalleryPermissionDialogHost(previewState)
        }
    }
}
