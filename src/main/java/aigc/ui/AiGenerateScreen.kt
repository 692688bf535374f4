/*
 * Builds the AI tab's Compose UI and turns its untyped callbacks into the fragment's actions.
 * AiGenerateScreen creates each click handler once with remember. It then hands the handlers,
 * together with the fragment's two view models, to CreationsScreen. CreationsBody draws the tab
 * row and the content for AiGenerateViewModel's selectedTab, and passes see-all and template
 * clicks up through the same callbacks. Because the tab row and the content both read that one
 * flow, they always show the same tab.
 */
package aigc.ui

import aigc.picker.ui.AigcGalleryPermissionViewModel
import aigc.templates.ui.TemplateScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callbacks2.PopularTemplateOpener
import app.download.EventAgent
import app.download.view.ClickActionInvoker
import app.download.view.FunctionDispatcher
import app.theme.AppTheme
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.ui.templates.AllTemplateActivity

/**
 * The AI tab's page, in the app's theme: the creations bar (history, credits) over the tab row
 * and the templates of the chosen tab. The clicks go to the fragment: history, credits purchase,
 * the "see all" pages of each tab and the template click (preview or picker).
 */
@Composable
fun AiGenerateScreen(fragment: AiGenerateFragment, composeView: ComposeView) {
    // Everything below takes its colours and type from the app theme, so it must stay inside
    // ProvideAppTheme.
    AppTheme.ProvideAppTheme {
        // Keying remember on the fragment keeps one lambda across recompositions. The trailing
        // Unit makes the lambda's type () -> Unit whatever invoke returns.
        val onBack = remember(fragment) { { ClickActions(fragment, 0).invoke(); Unit } }
        // Keyed on the ComposeView, because ClickActionInvoker is built from the view, with index
        // 1.
        val onCreate = remember(composeView) { { ClickActionInvoker(composeView, 1).invoke(); Unit } }
        // The popular tab's see-all sends the module id to PopularTemplateOpener with index 1.
        val onSeeAllPopular = remember(fragment) { { id: String -> PopularTemplateOpener(fragment, 1).invoke(id); Unit } }
        // The video tab's see-all logs its click with type video before opening the page.
        val onSeeAllVideo = remember(fragment) {
            { id: String ->
                EventAgent.logEvent("ai_gen_seeall_click", bundleOf("type" to "video"))
                // Opens AllTemplateActivity in the video scope at the category id. requireContext
                // throws if the fragment is no longer attached.
                AllTemplateActivity.start(fragment.requireContext(), TemplateScope.Video, id)
            }
        }
        // The image tab's see-all goes to FunctionDispatcher with index 1. Unlike the video
        // branch, it logs nothing here.
        val onSeeAllImage = remember(fragment) { { id: String -> FunctionDispatcher(fragment, 1).invoke(id) } }
        // One TemplateClickHandler per fragment takes every template click, with its list name,
        // the template, the list and the section.
        val onTemplateClick = remember(fragment) { TemplateClickHandler(fragment) }
        // The parameter names differ from the handlers: onCategorySelect carries the popular
        // see-all, onTemplateSelect the video one and onModuleSelect the image one. CreationsBody
        // maps them back in the same order.
        CreationsScreen(
            viewModel = fragment.pageViewModel.value,
            galleryPermissionViewModel = fragment.aigcViewModel.value,
            onBack = onBack,
            onCreate = onCreate,
            onCategorySelect = onSeeAllPopular,
            onTemplateSelect = onSeeAllVideo,
            onModuleSelect = onSeeAllImage,
            onAction = { listName, clicked, list, section -> onTemplateClick.invoke(listName, clicked, list, section) },
        )
    }
}

/**
 * Below the creations bar: the tab row, then the chosen tab's templates, padded above the
 * navigation bar ([bottomInset]).
 */
@Composable
internal fun CreationsBody(
    viewModel: AiGenerateViewModel,
    contentPadding: PaddingValues,
    bottomInset: Dp,
    onCategorySelect: (String) -> Unit,
    onTemplateSelect: (String) -> Unit,
    onModuleSelect: (String) -> Unit,
    onAction: (Any?, Any?, Any?, Any?) -> Unit,
) {
    // Collection stops while the lifecycle is below STARTED. In the background the tab row keeps
    // its last tab and catches up on resume.
    val selectedTab by viewModel.selectedTab.collectAsStateWithLifecycle()
    // One AigcTabSelector per view model (index 0), called with each tapped tab.
    val selectTab = remember(viewModel) { AigcTabSelector(viewModel, 0) }
    // contentPadding pads the whole column, so both the tab row and the list sit inside it.
    Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
        // A tap only goes to the selector; the highlighted tab changes when selectedTab emits.
        CategoryTabs(selected = selectedTab, onSelect = { tab: AigcTab -> selectTab(tab) })
        // height receives the inset's raw dp number as a Float, not a Dp. onTemplateClick widens
        // the typed click to the untyped onAction in the same argument order.
        AiGenerateContent(
            viewModel = viewModel,
            selectedTab = selectedTab,
            height = bottomInset.value,
            onSeeAllPopular = onCategorySelect,
            onSeeAllVideo = onTemplateSelect,
            onSeeAllImage = onModuleSelect,
            onTemplateClick = { listName: String, clicked: AigcDisplayTemplate, list: List<AigcDisplayTemplate>, section: TemplateSectionContext ->
                onAction(listName, clicked, list, section)
            },
        )
    }
}
