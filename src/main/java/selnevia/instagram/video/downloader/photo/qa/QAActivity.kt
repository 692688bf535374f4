/*
 * Shows a question-and-answer help screen. start() passes an optional source string in the
 * "from_key" extra, and onCreate reads it back to choose the QABean list and to tag the enter and
 * finish events. onCreate also inflates the data-bound layout, hosts Compose content from
 * QaComposables and wires the back and contact buttons. The companion's logger flow is shared with
 * that Compose content.
 */
package selnevia.instagram.video.downloader.photo.qa

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.qa.QAAdapter
import app.download.EventAgent
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import click.throttle.ThemeUtils
import app.ui.binding.FeedbackBinding2
import app.feedback.BackClickListener
import app.feedback.FeedbackClickListener
import flow.StateFlowFactory
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.data.QABean
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

class QAActivity : BaseCompatActivity() {

    companion object IntentLauncher {

        @JvmField
        val logger = StateFlowFactory.create(null)

        fun start(context: Context, from: String?) {
            val intent = Intent(context, QAActivity::class.java)
            // A null source is allowed, and onCreate then reads the extra back as null.
            intent.putExtra("from_key", from)
            context.startActivity(intent)
        }

    }

    var fromSource: String? = null

    lateinit var binding: FeedbackBinding2

    override fun finish() {
        super.finish()
        // The event is logged after super.finish(), with whatever fromSource holds at that point,
        // which may be null.
        EventAgent.logEvent("qa_finish2", bundleOf("from" to fromSource))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extra is missing, fromSource stays null, and both events and the question list
        // receive null.
        fromSource = intent?.getStringExtra("from_key")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qa) as FeedbackBinding2
        setupSystemBars(topBar = binding.topLayout)
        EventAgent.logEvent("qa_enter2", bundleOf("from" to fromSource))
        val layoutManager = LinearLayoutManager(this)
        binding.questionList.layoutManager = layoutManager
        val adapter = QAAdapter(this)
        binding.questionList.adapter = adapter
        // The question content depends on the source, so this must run after fromSource is read.
        adapter.submitList(QABean.getQAList(this, fromSource))
        // The Compose view renders the themed GuidDialog content driven by logger.
        binding.compose.setContent(QaComposables.secondContent)
        ThemeUtils.setTrackedClickListener(500, BackClickListener(this), binding.backButton)
        ThemeUtils.setTrackedClickListener(500, FeedbackClickListener(this), binding.contactUsText)
    }
}
