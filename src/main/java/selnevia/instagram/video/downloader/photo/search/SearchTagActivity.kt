/*
 * Shows the posts for a hashtag taken from the launching intent and lets the user select several
 * of them for batch download. onCreate builds the binding and hands it, with the hashtag, to
 * SearchTagPresenter. It then wires the view model, quota, pending-show and download LiveData,
 * along with the debounced click handlers. The three update methods rebuild the toolbar text and
 * visibility from the presenter's selection and the quota hub. Premium dialogs are tracked in
 * dialogs, and finish may start a native interstitial ad.
 */
package selnevia.instagram.video.downloader.photo.search

import actions.ClickActions
import actions.ViewActions
import adconfig.AdConfigProvider
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.lazy.layout.g1_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import base.BaseActivity
import callbacks.ActivityCallbacks
import callbacks.ClickCallbacks
import com.synerix.android.basead3.ui.CustomNativeIntAdActivity
import common.HistoryRedDotHelper
import common.LivePendingShow
import common.QuotaState
import app.core.RemoteConfig
import app.analytics.Analytics
import core.StringRes
import download.DownloadEvents
import events.EventHandlers
import ext.ViewExt
import instagram.video.downloader.story.saver.ig.R
import instagram.video.downloader.story.saver.ig.databinding.ActivitySearchTagBinding
import selnevia.instagram.video.downloader.photo.advert.AdManager
import kotlin.jvm.internal.FunctionAdapter
import listeners.ClickListeners
import logging.AppLogger as Logger
import navigation.NavigationActions
import quota.Hub
import searchtag.BatchLogMessage
import searchtag.DialogDismissListener
import searchtag.DownloadFinishObserver
import searchtag.DownloadStartObserver
import searchtag.ItemCallback
import searchtag.PendingShowObserver
import searchtag.QuotaListener
import searchtag.RewardCallback
import searchtag.SelectionCallback
import tracking.CtaTracker
import ui.ActivityHelper
import util.DialogUtils
import viewmodel.SearchTagViewModel

class SearchTagActivity : BaseActivity() {

    lateinit var binding: ActivitySearchTagBinding
    private val activityHelper = ActivityHelper { this@SearchTagActivity }
    private val viewModel by viewModels<SearchTagViewModel>()
    lateinit var hashtag: String
    var presenter: SearchTagPresenter? = null

    /**
     * The same instance is added to the hub in onCreate and removed in onRelease, so it must stay
     * one object for the removal to match.
     */
    private val quotaListener = QuotaListener(this, 0)
    private val pendingLiveData = LivePendingShow.pending

    /**
     * Premium dialogs currently open. While this list is non-empty, showPremiumDialog does
     * nothing, and onStop empties it when the activity is finishing.
     */
    val dialogs = ArrayList<Dialog>()
    lateinit var ctaTracker: CtaTracker

    override fun onRelease() {
        super.onRelease()
        // Undoes the registration made in onCreate so the hub no longer refers to this activity.
        Hub.get().listeners.remove(quotaListener)
        Analytics.logEvent("hashtag_exit", null)
    }

    fun updateDownloadVisibility() {
        // A null presenter, data holder or item list counts as empty. INVISIBLE keeps the button's
        // layout space, unlike GONE.
        val visible = presenter?.dataHolder?.items?.isNotEmpty() ?: false
        binding.tvDownload.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun updateBatchViews() {
        Logger.debug(BatchLogMessage)

        // With 3 selected items the text is batch_download_num formatted with 3, the cancel button
        // shows, and the history icon and red dot hide. With 0 selected the prompt text shows and
        // the reverse applies.
        val batchCount = presenter?.adapter?.selectedItems?.size ?: 0
        val isNullBatch = batchCount == 0
        val content =
            if (isNullBatch)
                StringRes.getText(R.string.select_to_batch_download, this)
            else
                StringRes.format(this, R.string.batch_download_num, batchCount)

        binding.tvDownload.text = content
        binding.tvCancel.visibility = if (isNullBatch) View.GONE else View.VISIBLE
        binding.ivHistoryDownloads.visibility = if (isNullBatch) View.VISIBLE else View.GONE
        binding.clHistoryRed.visibility = if (isNullBatch) View.VISIBLE else View.GONE
    }

    fun showPremiumDialog(pageName: String, callback: () -> Unit) {
        // Stops a second premium dialog from stacking on one already shown.
        if (dialogs.isEmpty()) {
            val dialog = Hub.get().create(
                this,
                pageName,
                "SearchTag",
                "batch",
                premium = Hub.get().check(this),
                desc = getString(R.string.premium_for_downloads_desc),
                okBtnText = getString(R.string.get_unlimited_download),
                adBtnText = getString(
                    R.string.watch_get_batch_downloads,
                    RemoteConfig.batchRewardCount()
                ),
                onResult = RewardCallback(callback, this)
            )
            // The dialog is recorded before it is shown so onStop can dismiss it even if the
            // activity finishes while it is open.
            dialogs.add(dialog)
            dialog.setOnDismissListener(DialogDismissListener(this, 0))
            DialogUtils.safeShow(dialog)
        }
    }

    fun updateRemainingCount() {
        // The row is hidden whenever QuotaState.showRemaining() is false, but its text is still
        // refreshed.
        binding.llRemainDownloads.visibility = ViewExt.visibleOrGone(QuotaState.showRemaining())
        val content =
            getString(R.string.remain_batch_downloads, Hub.get().remainCount.toString())
        binding.tvRemainDownloads.text = content
    }

    override fun finish() {
        // Finishing starts first. The ad check runs afterwards, so the ad activity opens as this
        // one closes.
        super.finish()

        // The show interval is checked first, and because of the short-circuiting && the
        // availability check runs only when the interval allows a show.
        if (AdManager.canShowByInterval(
                AdConfigProvider.get().batchBackConfig,
                "batch_back_native_int_ad_record",
                "BatchBackNativeIntAd"
            ) && AdManager.isAdAvailable(AdManager.nativeIntAdLoader(), "NativeIntBatchBack", true)
        ) {
            // The show is recorded before launching so the next interval check counts it.
            AdManager.saveShowRecord("batch_back_native_int_ad_record", "BatchBackNativeIntAd")
            CustomNativeIntAdActivity.start(this, "NativeIntBatchBack")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_tag)
        applyInsets(topBar = binding.clToolbar)
        // If the intent or the extra is missing, the activity finishes and onCreate returns here.
        // The presenter then stays null, and nothing below is wired.
        hashtag = intent?.getStringExtra("hashtag_key") ?: return finish()

        Analytics.logEvent("hashtag_enter", null)

        binding.tvHashtag.text = hashtag

        presenter = SearchTagPresenter(
            this,
            binding,
            hashtag,
            SelectionCallback(this),
            ActivityCallbacks(this, 2),
            EventHandlers(this, 9)
        )
        viewModel.listener = ItemCallback(this, 0)
        presenter?.loadData(false)

        // Syncs the toolbar with the initial state before any event arrives.
        updateDownloadVisibility()
        updateRemainingCount()
        updateBatchViews()

        HistoryRedDotHelper(this, binding.llHistoryRedNum, binding.tvHistoryRedNum, binding.viewHistoryRed)

        pendingLiveData.observe(this, ObserverWrapper(PendingShowObserver(this, 0)))

        // Paired with the removal in onRelease.
        Hub.get().listeners.add(quotaListener)

        // Each button ignores repeat taps within 500 ms.
        ViewExt.setDebounceClick(500, ViewActions(this, 5), binding.ivBack)

        viewModel.event.observe(this, ObserverWrapper(g1_2(this, 4)))

        ViewExt.setDebounceClick(500, ClickActions(this, 3), binding.tvDownload)

        ViewExt.setDebounceClick(500, ClickListeners(this, 4), binding.tvCancel)

        ViewExt.setDebounceClick(500, ClickCallbacks(this, 3), binding.tvAdd)

        ViewExt.setDebounceClick(500, NavigationActions(this, 5), binding.ivHistoryDownloads)

        DownloadEvents.startEvent.observe(this, ObserverWrapper(DownloadStartObserver(this)))

        DownloadEvents.finishEvent.observe(this, ObserverWrapper(DownloadFinishObserver(this)))
    }

    override fun onStop() {
        super.onStop()
        // Dialogs are only dismissed when the activity is really finishing, so a plain stop such
        // as going to the background leaves them open.
        if (isFinishing) {
            dialogs.forEach { DialogUtils.safeDismiss(it) }
            dialogs.clear()
        }
    }

    // Observer that compares equal to another observer wrapping the same function.
    private class ObserverWrapper<T>(private val function: (t: T) -> Unit) : Observer<T>,
        FunctionAdapter {

        override fun onChanged(t: T) {
            function(t)
        }

        /**
         * Equality depends only on the wrapped function, so any Observer that is also a
         * FunctionAdapter with an equal delegate matches. hashCode uses the same function to stay
         * consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Observer<*> && other is FunctionAdapter) {
                return function == other.functionDelegate
            }
            return false
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override val functionDelegate: Function<*>
            get() = function
    }

    /**
     * A function object that refreshes the remaining-count row. It holds a strong reference to the
     * activity for as long as it is kept.
     */
    class RemainCountUpdater(private val activity: SearchTagActivity) : () -> Unit {

        override fun invoke() {
            activity.updateRemainingCount()
        }
    }
}
