/*
 * Shows the feedback form from a data-bound layout. On submit it hands the view to
 * FeedbackSubmitClickListener and may also report the link the page was opened with. The link and
 * its kind travel as intent extras set by start. They are read again from the intent on each
 * access, so they always reflect the intent the activity holds at that moment.
 */
package selnevia.instagram.video.downloader.photo.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import app.feedback2.FeedbackManager
import app.feedback2.SourceUrlReportForm
import app.ui.binding.FeedbackBinding
import app.ui.handlers.FeedbackSubmitClickListener
import instagram.video.downloader.story.saver.ig.R
import logging.AppLogger
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

/**
 * The feedback page: the user's text and e-mail, sent to the feedback form by
 * [FeedbackSubmitClickListener]. Opened about a link (a post whose parse failed), it also reports
 * that link.
 */
class FeedbackActivity : BaseCompatActivity() {

    /**
     * Kept so that code outside onCreate can reach the views; it is null until onCreate sets it.
     */
    var binding: FeedbackBinding? = null

    /** The link the feedback is about, or null. */
    val sourceUrl: String?
        get() = intent?.getStringExtra(KEY_URL)

    /** The kind of that link (post, reel, story, audio, unknown), or null. */
    val linkType: String?
        get() = intent?.getStringExtra(KEY_TAG)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView(this, R.layout.feedback) as FeedbackBinding
        this.binding = binding
        binding.progressBar.hide()
        AppLogger.logger.info("FeedbackActivity")
        AppLogger.logger.log { "open: url=$sourceUrl, type=$linkType" }
        val submit = FeedbackSubmitClickListener(this)
        binding.btnSubmit.setOnClickListener { view ->
            submit.onClick(view)
            // The link is read at click time, and its report runs after the listener's onClick.
            // Both the detail text and the link must be non-empty; for example, an empty detail
            // with a link present sends no link report.
            val url = sourceUrl
            // The link goes with the feedback only when the feedback itself is sent.
            if (!TextUtils.isEmpty(binding.etDetail.text) && !url.isNullOrEmpty()) {
                FeedbackManager.reportFeedback(SourceUrlReportForm(url))
            }
        }
    }

    companion object {
        const val KEY_URL = "url"
        const val KEY_TAG = "tag"

        @JvmStatic
        @JvmOverloads
        fun start(context: Context, url: String?, tag: String? = null) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra(KEY_URL, url)
            intent.putExtra(KEY_TAG, tag)
            // A non-activity context, such as a service or the application, has no task to join,
            // so NEW_TASK is added. When started from an activity, the page joins that activity's
            // task.
            if (context !is android.app.Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
