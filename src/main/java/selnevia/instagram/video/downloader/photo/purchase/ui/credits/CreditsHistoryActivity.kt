/*
 * Shows the credit history screen from an activity-scoped view model, and the screen's back
 * callback finishes the activity.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui.credits

import app.download.EventAgent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import app.credits.ui.CreditsHistoryScreen
import app.credits.ui.CreditsHistoryViewModel
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

class CreditsHistoryActivity : BaseComposeActivity() {
    private val viewModel: CreditsHistoryViewModel by viewModels()

    @Composable
    override fun Content() {
        CreditsHistoryScreen.HistoryContent(viewModel) { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation after a configuration change, so one visit
        // can log this event more than once.
        EventAgent.logEvent("credit_history_view", null)
    }
}
