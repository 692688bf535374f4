package app.download2

import androidx.compose.runtime.MutableState
import app.analytics.AppLogging
import reflect.metadata.h_2

// Two click handlers share this class; kind 0 logs the "more" click and shows the menu.
class MoreClickAction(private val target: Any?, private val kind: Int) : Function0<Any?> {
    /**
     * These casts are unchecked. Kind 0 needs a MutableState<Boolean> target, and any other kind
     * needs an h_2.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                AppLogging.logEvent("browser_more_click", null)
                (target as MutableState<Boolean>).value = true
                return Unit
            }
            else -> return (target as h_2).b.a().a()
        }
    }
}
