/*
 * Shows the AI generation history screen, logging a view event on creation and optionally opening
 * a starting tab named in the launch intent. The view model comes lazily from ViewModelProvider,
 * so it outlives configuration changes. Tapping an item opens the detail screen with the items
 * visible at that moment and the tapped item's id.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.history

import aigc.history.AigcHistoryViewModel
import aigc.history.HistoryScreen
import aigc.history.MediaType2
import app.download.EventAgent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

class AigcHistoryActivity : BaseComposeActivity() {

    companion object {
        /**
         * The value must be the exact name of a MediaType2 entry.
         */
        const val EXTRA_INITIAL_TAB_CODE: String = "extra_initial_tab"
    }

    private val viewModel: AigcHistoryViewModel by lazy {
        ViewModelProvider(this)[AigcHistoryViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventAgent.logEvent("ai_history_view", null)
        // runCatching absorbs the IllegalArgumentException that valueOf throws for an unknown
        // name, so a bad extra just leaves the default tab.
        intent.getStringExtra(EXTRA_INITIAL_TAB_CODE)?.let { code ->
            runCatching { MediaType2.valueOf(code) }.getOrNull()?.let(viewModel::switchTab)
        }
    }

    @Composable
    override fun RenderContent() {
        HistoryScreen(
            viewModel = viewModel,
            onBackClick = ::finish,
            onItemClick = { item ->
                AigcHistoryDetailActivity.start(
                    context = this,
                    items = viewModel.visibleItems(),
                    initialId = item.id
                )
            }
        )
    }
}
