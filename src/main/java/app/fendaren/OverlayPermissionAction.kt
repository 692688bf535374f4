/*
 * Handles the try tap on the floating-download prompt. With overlay permission, it turns on
 * in-situ download, starts the floating button service and shows the home reminder guide. Without
 * permission, it requests it and passes a MultiCaseTask as the follow-up. In both cases it hides
 * the prompt by clearing MainUiState.showFendaRen and logs the click.
 */
package app.fendaren

import android.content.Context
import android.provider.Settings
import app.download.EventAgent
import app.floating.model.ItemType
import app.floating2.FloatingDownloadManager
import app.floating2.OverlayViewModel
import app.floating2.PrefsHelper
import app.floating2.showFromState
import app.events.GuideType
import app.main.MainUiState
import app.callbacks2.MultiCaseTask

class OverlayPermissionAction(private val viewModel: OverlayViewModel, private val context: Context): () -> Unit {
    override fun invoke() {
        if (Settings.canDrawOverlays(context)) {
            PrefsHelper.setInSituDownload(context, true)
            FloatingDownloadManager.startFloatingService(
                context,
                ItemType.TYPE_BUTTON
            )
            showFromState(context, GuideType.FLOATING_GUIDE_HOME_REMIND, null)
        } else {
            FloatingDownloadManager.requestOverlayPermission(context, "", MultiCaseTask(viewModel, context))
        }
        MainUiState.showFendaRen.value = false
        EventAgent.logEvent("floating_download_pop_try_click", null)
    }

}
