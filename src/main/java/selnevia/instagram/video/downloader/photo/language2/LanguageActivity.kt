/*
 * Shows the language picker through languageScreen, with the language from
 * LanguageOptions.findLanguage moved to the front of the list, and logs page entry and exit
 * through EventAgent. onCreate copies the start_on_launch intent flag into the view model's
 * hasChanged, and that flag picks whether entry is logged as coming from launch or from the
 * settings page.
 */
package selnevia.instagram.video.downloader.photo.language2

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics.eventName
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity
import app.language.LanguageItem
import app.language.LanguageOptions
import app.language.LanguageSelectHandler
import app.language.languageScreen
import app.language.LanguageViewModel
import app.events.ScreenEvent

/**
 * Language selection screen.
 */
class LanguageActivity : BaseComposeActivity() {

    val viewModel: LanguageViewModel by viewModels()
    /**
     * Overwritten with the current language on every composition of Content.
     */
    var selectedLanguage: LanguageItem? = null

    @Composable
    override fun Content() {
        val currentLanguage = LanguageOptions.findLanguage(false)
        selectedLanguage = currentLanguage

        // The current language is always listed first
        val orderedLanguages = ArrayList(LanguageOptions.lazyLanguages.value)
        // Removing before inserting keeps the current language from appearing twice; if it is not
        // in the list, remove does nothing and it is only prepended.
        orderedLanguages.remove(currentLanguage)
        orderedLanguages.add(0, currentLanguage)

        languageScreen(
            viewModel = viewModel,
            languages = orderedLanguages,
            selectedLanguage = currentLanguage,
            onBackClick = { backAction() },
            onSaveClick = remember(this) { LanguageSelectHandler(this) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val launchOnCreate = intent.getBooleanExtra("start_on_launch", false)
        viewModel.hasChanged = launchOnCreate
        EventAgent.logEventWithFrom(
            "language_page_enter",
            if (viewModel.hasChanged) ScreenEvent.LAUNCH.eventName
            else ScreenEvent.SETTINGS_PAGE.eventName
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventAgent.logEvent("language_page_exit", null)
    }
}
