/*
 * Hosts the shared feedback form as a full Compose page. The form's dismiss callback is the
 * activity's finish.
 */
package selnevia.instagram.video.downloader.photo.feedback.howtouse

import androidx.compose.runtime.Composable
import app.feedback.FeedbackScreenContent
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

/**
 * The feedback page opened from the home's how-to-use entry and from the download tutorial: the
 * app's feedback form (issue type, e-mail, text) as a page, which closes when the form is sent or
 * dismissed. The intent's "from" names the opener.
 */
class HowToUseFeedbackActivity : BaseComposeActivity() {

    /** Who opened the page ("home", "Tutorial "), or null. */
    val from: String?
        get() = intent?.getStringExtra("from")

    @Composable
    override fun Content() {
        // finish is passed as a function reference, so every dismiss of the form ends this
        // activity.
        FeedbackScreenContent(onDismiss = ::finish)
    }
}
