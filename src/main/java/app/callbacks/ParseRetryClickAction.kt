/*
 * Retries parsing the dialog's current link with TaskSource.RETRY. It then logs the retry click
 * with the link and its matched app type, and hides the parse-failed dialog.
 */
package app.callbacks

import android.content.Context
import androidx.core.os.bundleOf
import app.download.EventAgent
import app.download4.TaskSource
import app.main.MainUiState
import app.main.ParseViewModel
import app.social.links.SocialAppRegistry

class ParseRetryClickAction(
    val state: ParseViewModel,
    val context: Context,
) : () -> Unit {
    override fun invoke() {
        val url = state.sourceUrl.value
        // parseLink runs before the bundle is built, and the bundle reads sourceUrl again, so the
        // event records whatever the view model holds after that call returns.
        state.parseLink(context, url, TaskSource.RETRY)

        // 打点：点击 Retry
        val bundle = bundleOf(
            "from" to "home",
            "app_type" to SocialAppRegistry.findAppByUrl(url)?.appType?.name?.lowercase(),
            "url" to state.sourceUrl.value
        )
        EventAgent.logEvent("parse_failed_dialog_retry_click", bundle)
        MainUiState.guideState.value = false
    }
}
