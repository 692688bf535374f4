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
import q2.n4_2
import purchase.vipSummary

class AiGenerateFragment : BaseFragment(10) {
    private val hostViewModel = lazy(HostViewModelLambda(this, 0))
    val pageViewModel = lazy(ActivityActionsLambda(this, 0))
    val aigcViewModel = lazy(LazyActionLambda(this, 0))
    /**
     * These three hold the pending pick; MediaPickCallback reads them, then clears them when the
     * picker returns.
     */
    var selectedTemplate: AigcDisplayTemplate? = null
    var templates: List<AigcDisplayTemplate> = emptyList()
    var templateContext: TemplateSectionContext = TemplateSectionContext.EMPTY
    /**
     * Registered in a property initializer so it happens before the fragment starts, as the
     * Activity Result API requires.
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
        composeView.setViewCompositionStrategy(n4_2.b_2.a)
        composeView.setContent { AiGenerateScreen(this, composeView) }
        return composeView
    }

    override fun onResume() {
        super.onResume()
        // The cast assumes the lazy value is an AigcPageViewModel.
        val vm = pageViewModel.value as AigcPageViewModel
        EventAgent.logEventWithExtras("ai_page_view", vm.sourceTab)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so observation ends when the view is destroyed.
        vipSummary.observe(viewLifecycleOwner, ResumeAllAction(0))
    }

}
