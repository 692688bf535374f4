/*
 * Handles a tap on a language card: stores it as the pending selection, then logs the choice as
 * language and country, e.g. en-US.
 */
package app.language

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.download.EventAgent

class LanguageClickAction(private val language: LanguageItem, private val selectedState: MutableState<LanguageItem>) :
    Function0<Unit> {
    public override fun invoke() {
        selectedState.value = language
        EventAgent.logEvent("language_select_item",
            bundleOf("type" to language.locale.language + "-" + language.locale.country))
    }

}
