/*
 * A no-argument supplier whose mode picks what it returns from one captured object. Mode 1 builds
 * a questionnaire view model factory, mode 2 a game log line, and mode 3 the theme options data
 * store. Mode 0 and modes above 3 fall to the else branch, which needs a CapturedApi.
 */
package app.callbacks2

import app.theme2.ThemeRepository
import app.theme2.themeOptionsDataStore
import app.webview.CapturedApi
import viewmodel.QuestionnaireViewModelFactory
import com.android.now.questionnaire.ui.QuestionnaireActivity
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState

class MixedSupplierLambda(private val target: Any, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {

            1 -> {
                val context = target as QuestionnaireActivity
                return QuestionnaireViewModelFactory(
                    context.applicationContext,
                    context.intent?.getStringExtra("questionnaire_uri") ?: ""
                )
            }

            // The cast happens before the concatenation, so the state's toString text is appended.
            2 -> return "game2 play state changed: " + target as GameUIState
            3 -> return (target as ThemeRepository).context.themeOptionsDataStore
            else -> {
                val result = target as CapturedApi
                val url = result.url
                return "[" + url + "] parse failed (status != success or empty)"
            }
        }
    }
}
