package app.aigc

import app.aigc.cache.AwsKeyProviderHolder
import app.download.EventAgent
import app.events.ScreenEvent
import b9.k0_2
import java.util.UUID
import java.util.regex.Pattern
import app.main.b1_2
import o80.e0_2

internal class MiscValueSupplier(private val position: Int) : () -> Any {
    override fun invoke(): Any {
        return when (position) {
            0 -> AwsKeyProviderHolder.awsKeyProvider.getAwsKey()
            // A new random id on every invocation, never cached.
            1 -> UUID.randomUUID().toString()
            // Runs for its side effects: it sets the flag and logs the event, then returns Unit.
            2 -> {
                b1_2.b.value = true
                EventAgent.logEvent("guide_dialog_show", k0_2.a(ScreenEvent.HOME_EMPTY))
                Unit
            }

            // The lazy (.*?) stops at the first closing script tag after a match begins.
            3 -> Regex("<script type=\"application/json\" data-content-len=\"\\d+\" data-sjs=\"\" data-processed=\"1\">(.*?)</script>")
            4 -> e0_2.b
            else -> Pattern.compile("https?://(wa\\.me|api\\.whatsapp\\.com|whatsapp\\.com)/.*")
        }
    }

}
