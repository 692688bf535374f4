/*
 * Logs a use-click event when invoked, runs the dismiss callback, and then opens the download flow
 * with the stored context, tagged "welfare_center".
 */
package welfare.ui

import android.content.Context
import app.download.EventAgent
import app.ui.actions.UiRepository

class WelfareCenterUseClick(
    viewModel: WelfareDialogViewModel,
    private val context: Context,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        EventAgent.logEvent("hvla_welfare_center_dialog_use_click", null)
        val navContext = context
        onDismiss()
        UiRepository.openDownloadFlow(navContext, "welfare_center")
    }
}
