/*
 * Sets the preview view model's events.armed flag when the share dialog closes; nothing else
 * happens here.
 */
package actions

import app.theme.preview.ThemePreviewViewModel

/**
 * Called when the skin share dialog closes (kind 3, the only kind the share dialog passes): arms
 * the preview's one-shot action, which applies the skin when the screen comes back to the front.
 */
class WebActionLambda(private val viewModel: ThemePreviewViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.events.armed = true
    }
}
