/*
 * Runs one action chosen by tag: 0 ends a DownloadOperatePopup's dismissal, 1 resets a
 * BrowserActivity's loadProgress to 0, and any other tag hands the Ref.ObjectRef target to oh0.b.
 */
package app.ui.actions

import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity
import kotlin.jvm.internal.Ref
import yads.oh0

class DelayedTask(val target: Any?, val tag: Int) : Runnable {

    override fun run() {
        val i = this.tag
        if (i == 0) {
            (this.target as DownloadOperatePopup).finishDismiss()
            return
        }
        if (i != 1) {
            oh0.b(this.target as Ref.ObjectRef<*>)
            return
        }
        val stateFlow = (this.target as BrowserActivity).loadProgress
        stateFlow.value = 0.0f
    }
}
