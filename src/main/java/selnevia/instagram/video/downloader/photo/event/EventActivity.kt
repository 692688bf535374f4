/*
 * Lists configured events in two lists split by end time, ongoing and expired, each in its own
 * RecyclerView. It logs page enter and exit with one lazily built bundle. When the loader returns
 * null or nothing, the page finishes at once. Every finish also asks AdvertHelper for a cold-start
 * ad. The back icon and the footer text both close the page.
 */
package selnevia.instagram.video.downloader.photo.event

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.advert.AdvertHelper
import app.callbacks2.MultiCaseSupplier
import app.download.EventAgent
import app.download.view.ProviderLambdaDispatcher
import app.event.EventAdapter
import app.event.EventClickHandler
import app.event.EventBean as EventConfig
import app.event.EventConfigLoader
import app.ui.binding.RecyclerScreenBinding
import aigc.ui.FlagOrEventLambda
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

class EventActivity : BaseCompatActivity() {
    private lateinit var binding: RecyclerScreenBinding
    var ongoingAdapter: EventAdapter? = null
    var expiredAdapter: EventAdapter? = null

    val ongoingLazy = lazy(ProviderLambdaDispatcher(this, 4))
    /**
     * Built on first use and cast to Bundle where used, so the enter event, the exit event and
     * baseEventParams all share one instance.
     */
    private val analyticsBundle by lazy(MultiCaseSupplier(this, 4))

    /** The page's event params (its "from"), copied into each item click's event. */
    val baseEventParams: Bundle
        get() = analyticsBundle as Bundle

    override fun releaseResources() {
        super.releaseResources()
        EventAgent.logEvent("event_page_exit", analyticsBundle as Bundle)
    }

    /**
     * Covers every exit path, including the empty-config case and both close buttons.
     */
    override fun finish() {
        super.finish()
        AdvertHelper.showColdStartAd(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.event_activity)
        EventAgent.logEvent("event_page_enter", analyticsBundle as Bundle)
        applySystemBarInsets(contentView = binding.rootLayout)
        val eventConfigs = EventConfigLoader.loadEvents();
        // finish() does not return from onCreate, so the click listeners below are still
        // registered.
        if (eventConfigs.isNullOrEmpty()) {
            finish()
        } else {
            // One timestamp for both loops puts each event in exactly one list; with now = 1000,
            // endTime 1000 is expired and 1001 is ongoing.
            val currentTimeMillis = System.currentTimeMillis()
            val ongoingEvents: ArrayList<EventConfig> = ArrayList()
            val expireEvents: ArrayList<EventConfig> = ArrayList()
            for (eventConfig in eventConfigs) {
                if (eventConfig.endTime > currentTimeMillis) {
                    ongoingEvents.add(eventConfig)
                }
            }

            // Only ongoing items get EventClickHandler; expired items get FlagOrEventLambda(1).
            this.ongoingAdapter = EventAdapter(this, ongoingEvents, EventClickHandler(this))

            for (eventConfig in eventConfigs) {
                if (eventConfig.endTime <= currentTimeMillis) {
                    expireEvents.add(eventConfig)
                }
            }
            expiredAdapter = EventAdapter(this, expireEvents, FlagOrEventLambda(1))
            // Ongoing events go in secondaryList and expired events in primaryList.
            with(binding.secondaryList) {
                adapter = this@EventActivity.ongoingAdapter
                layoutManager = LinearLayoutManager(this@EventActivity)
            }
            with(binding.primaryList) {
                adapter = this@EventActivity.expiredAdapter
                layoutManager = LinearLayoutManager(this@EventActivity)
            }
            // Each list is hidden with its label when empty: headerText goes with ongoing events,
            // emptyText with expired ones.
            binding.headerText.visibility = if (ongoingEvents.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.secondaryList.visibility = if (ongoingEvents.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.emptyText.visibility = if (expireEvents.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.primaryList.visibility = if (expireEvents.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        // Both close targets share the same throttled handler setup.
        ThemeUtils.setTrackedClickListener(500, {
            finish()
        }, binding.backIcon)
        ThemeUtils.setTrackedClickListener(500, {
            finish()
        }, binding.footerText)
    }
}
