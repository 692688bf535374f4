/*
 * A pager activity over task ids passed in the intent. start packs the ids of the history items
 * and the tapped id. RenderContent turns each id into a page with its own AigcResultViewModel
 * keyed by that id. Each page loads its task and marks it viewed on the IO dispatcher when it is
 * composed. The preview screen's delete, share and save actions run as coroutines in that page's
 * view model scope.
 */
package selnevia.instagram.video.downloader.photo.aigc.ui.history

import aigc.history.HistoryDisplayItem
import aigc.result.AigcPreviewScreen
import aigc.result.AigcResultViewModel
import aigc.result.DeleteTaskCoroutine
import aigc.result.SaveToGalleryCoroutine
import aigc.result.ShareResultCoroutine
import android.content.Context
import app.download.EventAgent
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import selnevia.instagram.video.downloader.photo.aigc.data.local.AigcTaskDatabase
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity

/**
 * The results of the history list, one page each, opened at the tapped one: the pages are the
 * items the list showed, in its order. Each page is the result screen of its task (save, share,
 * report, delete); a page that is shown marks its task as viewed.
 */
class AigcHistoryDetailActivity : BaseComposeActivity() {

    /**
     * Read from the intent once; a missing extra gives an empty list, and so a pager with no
     * pages.
     */
    private val taskIds: List<String> by lazy {
        intent.getStringArrayListExtra(EXTRA_TASK_IDS).orEmpty()
    }

    @Composable
    override fun RenderContent() {
        val ids = taskIds
        // An initial id that is missing or absent from the list gives index -1, which is clamped
        // to the first page.
        val initialPage = ids.indexOf(intent.getStringExtra(EXTRA_INITIAL_ID)).coerceAtLeast(0)
        val pagerState = rememberPagerState(initialPage = initialPage) { ids.size }
        // Keying pages by task id ties each page's state to its task rather than to its position.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            key = { ids[it] },
        ) { page ->
            val taskId = ids[page]
            // Keyed by task id, each page gets its own view model in the activity's store, which
            // outlives recomposition and page changes until the activity finishes.
            val pageModel: AigcResultViewModel = viewModel(key = taskId) { AigcResultViewModel() }
            // Runs when the page enters composition. A page that scrolls out of composition and
            // back in loads its task and marks it viewed again.
            LaunchedEffect(taskId) {
                withContext(Dispatchers.IO) {
                    pageModel.loadTask(taskId)
                    AigcTaskDatabase.getInstance(this@AigcHistoryDetailActivity).taskDao().markViewed(taskId)
                }
            }
            // Delete runs on IO in the page's view model scope; back finishes the activity
            // whatever page is showing.
            AigcPreviewScreen(
                viewModel = pageModel,
                onBackClick = { finish() },
                onDeleteConfirmed = {
                    pageModel.viewModelScope.launch(Dispatchers.IO) { DeleteTaskCoroutine(pageModel)() }
                },
                onShareClick = {
                    EventAgent.logEvent("ai_share_click", null)
                    if (!pageModel.isSharing) {
                        // The flag is set before the share starts, so repeated taps don't start a
                        // second share.
                        pageModel.isSharing = true
                        ShareResultCoroutine(pageModel.viewModelScope, pageModel, this@AigcHistoryDetailActivity).run()
                    }
                },
                onSaveClick = {
                    EventAgent.logEvent("ai_save_click", null)
                    if (!pageModel.isReady) {
                        // isReady guards saving the same way isSharing guards sharing: it is set
                        // first, so further taps are ignored.
                        pageModel.isReady = true
                        SaveToGalleryCoroutine(pageModel.viewModelScope, pageModel, this@AigcHistoryDetailActivity).run()
                    }
                },
            )
        }
    }

    companion object {
        /**
         * Extra keys shared only between start and this activity.
         */
        private const val EXTRA_TASK_IDS = "extra_task_ids"
        private const val EXTRA_INITIAL_ID = "extra_initial_id"

        /** Opens the results of [items] at the one whose task id is [initialId]. */
        fun start(context: Context, items: List<HistoryDisplayItem>, initialId: String) {
            // Only the ids travel in the intent, in the list's order, so the pages follow the
            // history list, and each page loads its own task.
            val intent = Intent(context, AigcHistoryDetailActivity::class.java)
                .putStringArrayListExtra(EXTRA_TASK_IDS, ArrayList(items.map { it.id }))
                .putExtra(EXTRA_INITIAL_ID, initialId)
            context.startActivity(intent)
        }
    }
}
