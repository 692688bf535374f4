package selnevia.instagram.video.downloader.photo.view.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.AppTheme
import app.ui.handlers.BaseComposeContent

/**
 * A page drawn wholly in Compose: onCreate sets the app theme around [Content]. Pages override
 * [Content], or one of its other names, [RenderContent] and [ScreenContent].
 */
open class BaseComposeActivity : BaseCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme.ProvideAppTheme {
                BaseComposeContent(this).invoke(currentComposer, 0)
            }
        }
    }

    @Composable
    open fun Content() {
        RenderContent()
    }

    @Composable
    open fun RenderContent() {
        ScreenContent()
    }

    /** The page's screen; nothing is drawn unless a page overrides one of the three. */
    @Composable
    open fun ScreenContent() {
    }

    /** The page's back button: goes back as the system back key would, through its callbacks. */
    fun backAction() {
        onBackPressedDispatcher.onBackPressed()
    }
}
