/*
 * Handles a tap on the watch-ad button. With no template selected, it shows the given message and
 * stops. Otherwise, it acts only when generation is idle and free times remain: it logs a click
 * event carrying the template details, then starts generation.
 */
package aigc.hottemplate

import aigc.create.AigcTemplateUtils
import aigc.create.GenerateState
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.aigc.AigcTemplateType
import app.download.EventAgent
import app.toast.ToastHelper
import kotlinx.coroutines.launch
import purchase.hasAnyEntitlement

/**
 * Callback for the ad-watching button.
 */
internal class WatchAdClickAction(
    private val vm: AigcHotTemplateViewModel,
    private val errorMessage: String,
    private val from: String
) : () -> Unit {
    override fun invoke() {
        val tpl = vm.selectedTemplate()
        if (tpl == null) {
            ToastHelper.showText(errorMessage, false)
            return
        }

        val mp = vm.freeTimesLeftState
        // Generating a video from a template after watching an ad
        if (vm.generateStatus.value == GenerateState.IdleState &&
            (mp.value >= 0 && mp.value != 0)
        ) {
            EventAgent.logEvent(
                "done_watch_ad_click",
                bundleOf(
                    "from" to from,
                    "type" to AigcTemplateType.ImageToVideo.eventLogType,
                    "template_id" to tpl.uniqueId,
                    "template_title" to tpl.title,
                    "template_type" to tpl.templateType,
                    "resolution" to (AigcTemplateUtils.templateResolutions(tpl, vm.serviceInfo.value)
                        .firstOrNull() ?: ""),
                )
            )
            // With any entitlement, generation starts at once with the ad flags set to true and
            // false. Otherwise, the suspending ad flow is launched in the view model scope, so it
            // outlives the click handler.
            if (hasAnyEntitlement()) {
                vm.generate(from, true, false)
            } else {
                vm.viewModelScope.launch {
                    vm.watchAdClick(from)
                }
            }
        }
    }
}
