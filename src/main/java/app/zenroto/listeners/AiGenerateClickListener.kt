/*
 * Logs "preview_ai_click" with no parameters, then calls the controller's onAiGenerate. Because
 * the event is logged first, it is recorded even if the action throws.
 */
package app.zenroto.listeners

import android.view.View
import app.download.EventAgent
import app.zenroto.ui.PreviewLayoutController

/**
 * The AI button of a preview page's landscape layer: the same event and action as the portrait
 * one (PreviewAiClickListener). [kind] tells which layer it sits on (1: landscape).
 */
class AiGenerateClickListener(
    private val controller: PreviewLayoutController,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        EventAgent.logEvent("preview_ai_click", null)
        controller.onAiGenerate()
    }
}
