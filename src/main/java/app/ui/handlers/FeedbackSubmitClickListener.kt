/*
 * Validates the feedback form and sends it two ways: through FeedbackManager as a
 * MultiFieldFeedbackForm, and as an asynchronous form POST whose result goes to
 * FeedbackSubmitCallback. Empty detail text only shows a toast. Otherwise the progress bar is
 * shown and both sends start.
 */
package app.ui.handlers

import android.os.Build
import android.text.TextUtils
import android.view.View
import app.feedback2.FeedbackManager
import app.feedback2.MultiFieldFeedbackForm
import app.network.NetworkClient
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.feedback.FeedbackActivity
import java.util.Locale
import okhttp3.FormBody

class FeedbackSubmitClickListener(
    private val activity: FeedbackActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val feedbackText = activity.binding?.etDetail?.text
        // TextUtils.isEmpty treats both null text (for example, a missing binding) and zero-length
        // text as empty.
        if (TextUtils.isEmpty(feedbackText)) {
            ToastHelper.showText(
                activity.getString(R.string.please_write_down_your_feedback_or_suggestion),
                false
            )
        } else {
            activity.binding?.progressBar?.visibility = View.VISIBLE
            // Bundle.getInt returns 0 when the key is absent, so star is null only when the intent
            // has no extras. In that case the form gets the string "null", while the POST leaves
            // out the star field.
            val star = activity.intent?.extras?.getInt("starCount")

            FeedbackManager.reportFeedback(
                MultiFieldFeedbackForm(
                    feedbackText.toString(),
                    activity.binding?.etEmail?.text.toString(),
                    star.toString()
                )
            )
            val callback = FeedbackSubmitCallback(activity)
            val builder = FormBody.Builder()
                .add("entry.762846736", activity.binding?.etEmail?.text.toString())
                .add("entry.737237145", activity.binding?.etDetail?.text.toString())
                .add("entry.1837955467", "3.23.0")
            builder.add("entry.342339258", Build.MODEL)
            builder.add(
                "entry.1135056421",
                Locale.getDefault().language
            )
            builder.add("entry.616285179", Build.VERSION.SDK_INT.toString())
            builder.add("entry.1674807304", "instagram.video.downloader.story.saver.ig")

            star?.let {
                builder.add("entry.2067620081", star.toString())
            }

            NetworkClient.getClient()
                .postForm(
                    "https://docs.google.com/forms/u/0/d/e/FORM_ID/formResponse",
                    builder.build()
                )
                .enqueue(callback)
        }
    }
}
