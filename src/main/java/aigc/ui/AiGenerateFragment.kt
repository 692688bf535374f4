/*
 * Hosts the AI generation screen as a Compose view and holds the template selection waiting for a
 * media pick. MediaPickCallback reads selectedTemplate, templates and templateContext when the
 * picker returns, then resets them. The tab-state view model is scoped to the activity, and the
 * gallery-permission one to this fragment. Each resume logs a page view tagged with the
 * activity-scoped sourceTab.
 */
package aigc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.base.BaseFragment
import app.download.EventAgent
import aigc.picker.ui.AigcMediaPickRequest
import aigc.picker.ui.AigcMediaPickerContract
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import aigc.picker.ui.AigcGalleryPermissionViewModel

class AiGenerateFragment : BaseFragment(10) {
    /** The AI tab's state, shared with the home's tab bar (the activity's store). */
    val pageViewModel = lazy { ViewModelProvider(requireActivity())[AiGenerateViewModel::class.java] }
    /** Gallery access for the picker, scoped to this fragment. */
    val aigcViewModel = lazy { ViewModelProvider(this)[AigcGalleryPermissionViewModel::class.java] }
    /**
     * Read and cleared by MediaPickCallback; while null, a returned pick is ignored.
     */
    @JvmField
    var selectedTemplate: AigcDisplayTemplate? = null
    /**
     * An empty list makes the create screen receive only selectedTemplate.
     */
    @JvmField
    var templates: List<AigcDisplayTemplate> = emptyList()
    @JvmField
    var templateContext: TemplateSectionContext = TemplateSectionContext.EMPTY
    /**
     * Registered in a field initializer, so it exists before the fragment is created, as
     * activity-result registration requires; the result is a picked path or null.
     */
    val mediaPickLauncher =
        registerForActivityResult<AigcMediaPickRequest, String?>(
            AigcMediaPickerContract(),
            MediaPickCallback(this),
        )

    override fun initView() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // Ties disposal to the view tree lifecycle, so the composition follows the fragment's view
        // rather than the fragment itself.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent { AiGenerateScreen(this, composeView) }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // Reading value builds the activity-scoped view model on first use.
        val vm = pageViewModel.value
        EventAgent.logEventWithFrom("ai_page_view", vm.sourceTab)
    }


}
