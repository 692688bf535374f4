/*
 * Handles a language choice from the language screen, and draws content only while a boolean state
 * is true. LanguageSelectHandler first checks whether the choice differs from the activity's
 * current language. If it does, the handler logs an event, stores the choice, applies it as the
 * app locale, stops the floating service if it is showing, and restarts MainActivity in a fresh
 * task. In every case the handler then finishes the activity.
 */
package app.language

import android.content.Intent
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.core.os.LocaleListCompat
import androidx.core.os.bundleOf
import app.events.ScreenEvent
import app.analytics.eventName
import app.download.EventAgent
import app.floating2.FloatingDownloadManager
import selnevia.instagram.video.downloader.photo.language2.LanguageActivity
import selnevia.instagram.video.downloader.photo.main.MainActivity

internal class LanguageSelectHandler(
    private val activity: LanguageActivity,
) : Function1<LanguageItem?, Unit> {
    override fun invoke(language: LanguageItem?) {
        // A null or unchanged language skips all side effects and only closes the screen.
        if (language != null && activity.selectedLanguage != language) {
            EventAgent.logEvent(
                "language_save",
                bundleOf(
                    "type" to "${language.locale.language}-${language.locale.country}",
                    "from" to if (activity.viewModel.hasChanged) {
                        ScreenEvent.LAUNCH.eventName
                    } else {
                        ScreenEvent.SETTINGS_PAGE.eventName
                    },
                )
            )
            // commit writes synchronously, so the choice is saved before the task is cleared and
            // restarted below.
            activity.getSharedPreferences("common_sp", 0).edit()
                .putString("locale_language", language.localText).commit()
            AppCompatDelegate.setApplicationLocales(
                LocaleListCompat.forLanguageTags(language.locale.toLanguageTag())
            )
            if (FloatingDownloadManager.floatingVisible.value) {
                FloatingDownloadManager.stopFloatingService(activity)
            }
            // NEW_TASK with CLEAR_TASK removes the existing activities, so the main screen is
            // created again under the new locale. overridePendingTransition(0, 0) turns off the
            // switch animation.
            activity.startActivity(Intent(activity, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            })
            activity.overridePendingTransition(0, 0)
        }
        activity.finish()
    }
}

internal class DrawContentWhenVisible(
    private val visible: MutableState<Boolean>,
) : Function1<ContentDrawScope, Unit> {
    /**
     * When the state is false, nothing is drawn, but the element still takes part in layout.
     */
    override fun invoke(scope: ContentDrawScope) {
        if (visible.value) {
            scope.drawContent()
        }
    }
}
