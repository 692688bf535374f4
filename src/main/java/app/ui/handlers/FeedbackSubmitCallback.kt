/*
 * A Retrofit callback for a post with no response body. Any HTTP reply arrives in onResponse, and
 * transport errors arrive in onFailure.
 */
package app.ui.handlers

import android.view.View
import app.toast.ToastHelper
import instagram.video.downloader.story.saver.ig.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import selnevia.instagram.video.downloader.photo.feedback.FeedbackActivity

/**
 * The outcome of the feedback page's form post: once sent, the page thanks the user and closes;
 * a failed post leaves the page open with its text, for another try.
 */
class FeedbackSubmitCallback(private val activity: FeedbackActivity) : Callback<Void> {

    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        // The spinner is hidden in both outcomes. The safe calls do nothing when binding or
        // progressBar is null.
        activity.binding?.progressBar?.visibility = View.GONE
        // isSuccessful covers codes 200 to 299. A 4xx or 5xx reply gets the same network_error
        // text as onFailure.
        if (response.isSuccessful) {
            ToastHelper.showText(activity.getString(R.string.feedback_success), false)
            activity.finish()
        } else {
            ToastHelper.showText(activity.getString(R.string.network_error), false)
        }
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        activity.binding?.progressBar?.visibility = View.GONE
        ToastHelper.showText(activity.getString(R.string.network_error), false)
    }
}
