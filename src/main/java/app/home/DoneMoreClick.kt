/*
 * Click handler for a done dialog's more action. It runs onDone first, then logs analytics with
 * the source and the template type, records done_more as the entry source and opens the AI
 * generate destination.
 */
package app.home

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf

import app.aigc.AigcTemplateType

import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

import aigc.ui.AigcEntryTracker

import app.main.HomeNavigator

import aigc.hottemplate.AigcTemplateViewModel

import app.main.tabs.HomeDestination

class DoneMoreClick(
    val onDone: () -> Any?,
    val viewModel: AigcTemplateViewModel,
    val tracker: AigcEntryTracker,
    val navigator: HomeNavigator,
    val sourceState: MutableState<String>,
) : () -> Any? {
    override fun invoke(): Any {
        onDone.invoke()
        val from = "from" to sourceState.value
        // Falls back to the first available template when none is selected
        val templateType = viewModel.currentTemplate()?.templateType
            ?: ((viewModel.templateRepository.templateStore.templates.value as List<*>)
                .firstOrNull() as AigcDisplayTemplate?)?.templateType
        // templateType is null when no template is selected and the store list is empty; eventType
        // still receives that null.
        EventAgent.logEvent(
            "done_more_click",
            bundleOf(from, "type" to AigcTemplateType.eventType(templateType))
        )
        // A download source logs one extra event on top of done_more_click.
        if (sourceState.value == "download") {
            EventAgent.logEvent("post_dl_ai_recommend_dialog_more_click", null)
        }
        tracker.entrySource = "done_more"
        navigator.navigateTo(HomeDestination.AIGenerate)
        return Unit
    }
}
