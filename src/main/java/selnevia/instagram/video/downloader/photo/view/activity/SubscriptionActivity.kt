/*
 * Shows the subscription screen from a data-bound layout and fits the system bars around the
 * title. It wires click handlers to the cancel link and the title, and the toolbar home item acts
 * as back.
 */
package selnevia.instagram.video.downloader.photo.view.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ui.binding.SubscriptionBinding
import app.ui.handlers.CancelSubscriptionClick
import app.ui.handlers.TitleClickListener
import instagram.video.downloader.story.saver.ig.R
import click.throttle.ThemeUtils

class SubscriptionActivity : BaseCompatActivity() {

    companion object {
        internal const val NO_FLAG = 0
    }

    lateinit var binding: SubscriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so it must be set here before the lines below read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription)
        setupSystemBars(topBar = binding.tvTitle)

        // The cancel link is made visible on every creation, whatever the layout's default.
        binding.tvCancelSubscription.visibility = View.VISIBLE
        ThemeUtils.setTrackedClickListener(500, CancelSubscriptionClick(this), binding.tvCancelSubscription)
        ThemeUtils.setTrackedClickListener(500, TitleClickListener(this), binding.tvTitle)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
}
