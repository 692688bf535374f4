/*
 * A keyboard action handler that ignores its scope and passes the captured text to onSubmit.
 */
package app.download2

import androidx.compose.foundation.text.KeyboardActionScope

class KeyboardSubmitAction(val text: String, val onSubmit: Function1<String, Unit>) :
    Function1<KeyboardActionScope, Unit> {
    override fun invoke(scope: KeyboardActionScope) {
        onSubmit.invoke(text)
    }
}
