/*
 * A no-argument callback whose behaviour depends on kind. With kind 0, target is a template
 * callback and argument is the template passed to it. With any other kind, target is the
 * batch-download view model and argument is a Context. That branch opens the browser on the
 * explore page and logs the click with the view model's entry point.
 */
package aigc.templates.ui

import android.content.Context
import app.download.EventAgent
import batchdownload.BatchDownloadViewModel
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity

class DeferredAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The casts are unchecked, so a kind paired with the wrong target or argument types
            // throws ClassCastException when invoked.
            0 -> (target as (AigcDisplayTemplate) -> Unit).invoke(argument as AigcDisplayTemplate)

            else -> {
                val viewModel = target as BatchDownloadViewModel
                val context = argument as Context
                BrowserActivity.Launcher.start(context, "person_search", "https://www.instagram.com/explore/")
                EventAgent.logEventWithSource("batch_download_search_click", viewModel.entryPoint.value)
            }
        }
    }

}
