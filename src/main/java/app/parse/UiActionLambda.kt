/*
 * Works like a small dispatch table in one function object: kind picks a branch that casts the
 * payload and then builds a log string, resets a browser activity's flows, runs a callback or
 * finishes a skin share.
 */
package app.parse

import app.init2.AppScopeHolder
import app.toast.ToastHelper
import app.welfare.CompleteSkinShareCoroutine
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import selnevia.instagram.video.downloader.photo.welfare.state.SkinWelfareUIState
import kotlinx.coroutines.launch

/**
 * Shared lambda: [kind] selects the action run on [payload].
 */
class UiActionLambda(private val payload: Any, private val kind: Int) : () -> Any 
{
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val url = payload as String
                "parseFailedByWebNotify:$url"
            }
            1 -> {
                val activity = payload as BrowserActivity
                // Marks the browser inactive and clears its items.
                activity.activeFlow.value = false
                activity.itemsFlow.value = emptyList()
                Unit
            }
            2 -> {
                val func = payload as () -> Unit
                func.invoke()
                Unit
            }
            3 -> {
                val controlView = payload as PlayerControlView
                "registerPlayerControlView: controlView: $controlView"
            }
            else -> {
                // Every kind other than 0 to 3 treats the payload as a skin welfare state. The
                // share completion is launched on the app-wide scope, and the success toast is
                // shown straight away without waiting for that coroutine.
                val state = payload as SkinWelfareUIState
                val skinId = state.skinId
                AppScopeHolder.scope.launch(block = CompleteSkinShareCoroutine(skinId))
                ToastHelper.showToast(R.string.share_success)
                Unit
            }
        }
    }
}
