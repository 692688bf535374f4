/*
 * Routes one callback through three behaviours chosen by an integer code. Each branch casts the
 * captured payload, the extra and the call argument to the types it needs. Code 0 records a
 * clicked enhance result's task id and opens a see-more dialog. Code 1 runs a share action on the
 * main thread. Any other code stores loaded items in a media source and then hands them to a
 * preview callback.
 */
package app.enhance2

import app.download.EventAgent
import android.content.Context
import androidx.compose.runtime.MutableState
import app.download.results.PhotoEnhanceResult
import zenroto.MediaSource
import zenroto.PreviewCallback
import app.theme.preview.ShareActionLambda
import app.theme.preview.ThemePreviewViewModel
import share.ShareRequest
import click.throttle.MainThreadRunner
import app.media.TaskItemWrapper

class DispatchLambda(
    private val actionCode: Int,
    private val payload: Any,
    private val extra: Any
) : Function1<Any, Unit> {
    override fun invoke(param: Any) {
        when (actionCode) {
            0 -> {
                val seeMoreTaskId = payload as MutableState<String?>
                val showSeeMoreDialog = extra as MutableState<Boolean>
                val clickedItem = param as PhotoEnhanceResult
                seeMoreTaskId.value = clickedItem.taskId
                showSeeMoreDialog.value = true
                EventAgent.logEvent("enhance_history_item_see_more_click", null)
            }
            1 -> {
                val component = payload as Context
                val theme = extra as ThemePreviewViewModel
                val shareRequest = param as ShareRequest
                MainThreadRunner.runOnMainThread { ShareActionLambda(shareRequest, component, theme).invoke() }
            }
            else -> {
                val mediaSource = payload as MediaSource
                val onLoadItems = extra as PreviewCallback
                val showAfterLoad = param as List<TaskItemWrapper>
                // The list is stored before the callback runs, so the source already holds it when
                // the callback reads it.
                mediaSource.items = showAfterLoad
                onLoadItems.invoke(showAfterLoad)
            }
        }
    }
}
