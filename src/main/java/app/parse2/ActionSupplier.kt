/*
 * Serves as a zero-argument callback whose kind picks the action. Kinds 0, 3 and any other
 * unlisted kind build log text from the payload. Kind 1 opens a web page from a Context. Kind 2
 * logs an event and plays an effect. The payload is cast to the type its kind expects, so a
 * payload of another type throws.
 */
package app.parse2

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity
import selnevia.instagram.video.downloader.photo.ui.web.InsWebViewActivity

class ActionSupplier(private val payload: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "AllInOneParser:: parse end & report proxy: bundle=${payload as Bundle?}"
        1 -> run {
            val context = payload as Context
            // A failed start is printed and recorded rather than thrown, and the callback still
            // returns Unit.
            kotlin.runCatching {
                InsWebViewActivity.start(context, "https://policy.example/privacy", "")
            }.onFailure {
                it.printStackTrace()
                EventAgent.recordError(it)
            }
            Unit
        }
        2 -> run {
            val activity = payload as VideoEnhanceActivity
            val viewModel = activity.viewModel
            EventAgent.logEvent("video_enhance_effect_compare", null)
            viewModel.playEffect(emptyList(), true, true)
            Unit
        }
        3 -> "onInterceptTouchEvent: event: action: ${(payload as MotionEvent?)?.action}"
        else -> "updateSkinState: skinId=${payload as String?}"
    }
}
