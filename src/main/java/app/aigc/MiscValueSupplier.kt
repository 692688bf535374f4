/*
 * Returns a mixed set of values by position: the AWS key, a fresh random UUID on each call, an
 * update-dialog trigger, and two link or script patterns.
 */
package app.aigc

import app.aigc.cache.AwsKeyProviderHolder
import app.download.EventAgent
import app.events.ScreenEvent
import app.main.MainUiState
import java.util.UUID
import java.util.regex.Pattern
import app.analytics.EventParams

internal class MiscValueSupplier(private val position: Int) : () -> Any {
    override fun invoke(): Any {
        return when (position) {
            0 -> AwsKeyProviderHolder.awsKeyProvider.getAwsKey()
            1 -> UUID.randomUUID().toString()
            // Only this branch has side effects: it shows the update dialog, logs a
            // guide_dialog_show event and returns Unit.
            2 -> {
                MainUiState.showUpdateDialog.value = true
                EventAgent.logEventWithFrom("guide_dialog_show", EventParams.of(ScreenEvent.HOME_EMPTY))
                Unit
            }

            // The lazy group captures the JSON up to the first closing script tag; because . skips
            // line breaks, content spanning lines does not match.
            3 -> Regex("<script type=\"application/json\" data-content-len=\"\\d+\" data-sjs=\"\" data-processed=\"1\">(.*?)</script>")

            else -> Pattern.compile("https?://(wa\\.me|api\\.whatsapp\\.com|whatsapp\\.com)/.*")
        }
    }

}
