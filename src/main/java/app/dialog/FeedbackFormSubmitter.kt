/*
 * Sends user feedback as a form post. It builds a form body from the app version, device data,
 * user id, feedback text and contact info, queues the request through NetworkClient and shows a
 * success toast.
 */
package app.dialog

import android.os.Build
import app.network.NetworkClient
import app.toast.ToastHelper
import app.unique.UniqueIdHelper
import com.blankj.utilcode.util.AppUtils
import instagram.video.downloader.story.saver.ig.R
import okhttp3.FormBody

class FeedbackFormSubmitter(
    private val feedbackText: String?,
    private val contactInfo: String?
) : (TooltipInfo) -> Unit {
    override fun invoke(it: TooltipInfo) {
        val builder = FormBody.Builder()
        // Null feedback or contact text is sent as an empty field; the device field joins
        // manufacturer, brand and model with '#'.
        builder
            .add("entry.1557965637", "ins3")
            .add("entry.217062965", AppUtils.getAppVersionName())
            .add("entry.1236464222", "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}")
            .add("entry.1758463452", Build.VERSION.SDK_INT.toString())
            .add("entry.98348204", UniqueIdHelper.userId)
            .add("entry.1448215294", feedbackText ?: "")
            .add("entry.1361820530", contactInfo ?: "")
        NetworkClient.getService()
            .submitForm(
                "https://docs.google.com/forms/u/0/d/e/YOUR_FORM_ID/formResponse",
                builder.build()
            )
            .enqueue(androidx.compose.foundation.lazy.layout.w1_2())
        // The toast appears as soon as the request is queued, without waiting for any response.
        ToastHelper.showResText(
            R.string.feedback_success
        )
    }
}
