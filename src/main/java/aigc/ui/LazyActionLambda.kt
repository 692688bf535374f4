/*
 * Supplies values or actions by actionId. 0 fetches the fragment-scoped gallery-permission view
 * model, and 1 dispatches a member-center navigator and returns its config. 2 reads a page name,
 * and any other id handles a save click on the result screen.
 */
package aigc.ui

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.perf.PerfMonitor
import app.callbacks2.MemberCenterNavigator
import app.web.browser.WebLinkFragment
import app.download.EventAgent
import aigc.picker.ui.AigcGalleryPermissionViewModel
import selnevia.instagram.video.downloader.photo.aigc.ui.result.AigcResultActivity
import selnevia.instagram.video.downloader.photo.performanceanalysis.monitor.PerfMonitorConfig
import kotlinx.coroutines.launch

class LazyActionLambda(private val target: Any, private val actionId: Int) : () -> Any {
    override fun invoke(): Any = when (actionId) {
        0 -> {
            val fragment = target as AiGenerateFragment
            // Same owner and class as aigcViewModel, so both return one instance.
            ViewModelProvider(fragment).get(AigcGalleryPermissionViewModel::class.java)
        }

        1 -> {
            val perfMonitor = target as PerfMonitor
            val config = perfMonitor.configProvider.invoke() as PerfMonitorConfig
            perfMonitor.dispatcher.dispatch(MemberCenterNavigator(config, 2))
            config
        }

        // Yields an empty string when arguments or the key are missing.
        2 -> (target as WebLinkFragment).arguments?.getString("page_name") ?: ""
        else -> {
            val activity = target as AigcResultActivity
            EventAgent.logEvent("ai_save_click", null)
            val viewModel = activity.viewModel.value
            // isReady works as a once-only latch: the first click sets it and starts the save, and
            // later clicks only log the event.
            if (!viewModel.isReady) {
                viewModel.isReady = true
                // Runs in the view model's scope, so the save is cancelled only when that view
                // model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.saveToGallery(activity)
                }
            }
            Unit
        }
    }
}
