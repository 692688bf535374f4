/*
 * Handles a change-image tap. It logs a change_image_click event with the given source as "from"
 * and the view model's current createType event type as "type", then opens the activity's image
 * picker with an ImagePickedCallback bound to the activity.
 */
package aigc.create

import app.download.EventAgent
import imagepick.ImagePickedCallback

import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity

/** 换图点击：上报埋点后调起图片选择 */
class ChangeImageClickAction(
    val activity: AigcCreateActivity,
    val source: String,
) : () -> Unit {
    override fun invoke() {
        val from = "from" to source
        val viewModel = activity.createViewModel
        val eventLogType = viewModel.createType.value.eventLogType
        EventAgent.logEvent("change_image_click", q4.c_2.b(from, "type" to eventLogType))
        activity.imagePicker.pickImage(activity, ImagePickedCallback(activity, 1))
    }
}
