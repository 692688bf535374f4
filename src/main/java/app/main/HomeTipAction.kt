/*
 * Logs the home_tip_jump event with the tip text read at call time, hides the tip bar, then opens
 * the message_notice screen.
 */
package app.main

import app.dialog.GarriMexLauncher
import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.main.MainActivity
import kotlin.jvm.internal.Ref

class HomeTipAction(
    private val tipText: Ref.ObjectRef<String>,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        EventAgent.logEventWithFrom("home_tip_jump", tipText.element)
        activity.hideTipBar()
        GarriMexLauncher.show(activity, "message_notice")
    }
}
