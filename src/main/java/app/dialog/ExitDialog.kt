/*
 * Full-screen exit confirmation for MainActivity that shows a native ad or a banner to users
 * without an entitlement and reports how many downloads are still queued or running. onCreate
 * inflates the view and wires the confirm and cancel buttons to listener classes that receive this
 * dialog. It then chooses the ad, counts active tasks from DownloadManager's task list and picks
 * the message text. onStart wires the back button and stretches the window, while show() records
 * the display time and logs an event.
 */
package app.dialog

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.synerix.android.basead3.ad.banner.BannerAdContainer
import instagram.video.downloader.story.saver.ig.R
import instagram.video.downloader.story.saver.ig.databinding.DialogExitFullBinding
import selnevia.instagram.video.downloader.photo.main.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import ads.banner2.BannerAd
import ads.container.BaseContainerAd
import app.advert.AdvertHelper
import app.core.AppConfig
import app.download.EventAgent
import app.download3.DownloadManager
import app.download3.DownloadStatus
import app.download4.DownloadTask
import app.main.MainActivityRefresh
import analytics.realtime.ActivityExitTask
import click.throttle.ThemeUtils
import firebase.perf.toFlowValue
import purchase.hasAnyEntitlement

class ExitDialog(activity: MainActivity, val refresh: MainActivityRefresh, val callback: ActivityExitTask) : DismissAwareDialog(activity, R.style.CustomDialog) {
    val binding: DialogExitFullBinding = DialogExitFullBinding.inflate(LayoutInflater.from(activity))
    /**
     * Timestamp from SystemClock.elapsedRealtime, written on each successful show(); it stays 0
     * until the dialog has been shown.
     */
    var startTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val targetFile = binding
        val mRoot = targetFile.root
        val mAdParent = binding.nativeAdContainer
        setContentView(mRoot)
        val yesView = binding.tvExit
        ThemeUtils.setTrackedClickListener(500, ExitDialogConfirmClickListener(this), yesView)
        val noView = binding.tvCancel
        ThemeUtils.setTrackedClickListener(500, ExitDialogCloseClickListener(this), noView)
        // The do/while(false) runs once and lets break skip the banner fallback after a native ad
        // is placed; entitled users get neither ad.
        do {
            if (!hasAnyEntitlement()) {
                val bannerAd = AdvertHelper.getAdInstance(AdvertHelper.bannerUnitId, "") as? BaseContainerAd
                if ((bannerAd != null) && BaseContainerAd.showInContainer(bannerAd, mAdParent, R.layout.layout_ad_native_exit_dialog, "NativeExit")) {
                    mAdParent.setVisibility(0)
                    break
                }

                // No native ad shown: fall back to the banner
                val adContainer = binding.screenAdLayout
                adContainer.setVisibility(0)
                val mAdContainer = binding.bannerAdContainer
                mAdContainer.bindAd(AdvertHelper.adState.value as BannerAd, "BannerExit")
            }
        } while (false)
        // Counts tasks still in progress: a list with statuses DOWNLOADING, FAIL and PENDING gives
        // 2, and a null list gives 0.
        val taskList = (DownloadManager.taskListState.toFlowValue() as CopyOnWriteArrayList<*>?)
        var pendingTaskCount = 0
        if (taskList != null) {
            val iterator = taskList.iterator()
            while (iterator.hasNext()) {
                val downloadStatus = (iterator.next() as DownloadTask).downloadStatus
                if ((downloadStatus == DownloadStatus.PENDING) || (downloadStatus == DownloadStatus.DOWNLOADING)) {
                    pendingTaskCount++
                }

            }
        }

        var mPendingFileCount = pendingTaskCount
        val tvTitle = targetFile.messageView
        val tvContent = targetFile.subMessageView
        val failedStr = mPendingFileCount.toString()
        tvTitle.setText(failedStr)
        val title: String
        val content: String
        // With a positive count the downloading strings are used; otherwise the exit tip is shown,
        // and its empty content hides the sub message below.
        if (mPendingFileCount > 0) {
            title = context.getString(R.string.file_downloading)
            content = context.getString(R.string.file_downloading_desc)
        } else {
            title = context.getString(R.string.exit_app_tips)
            content = ""
        }
        binding.cancelView.setText(title)
        tvContent.setVisibility(if (content.isEmpty()) View.GONE else View.VISIBLE)
        tvContent.setText(content)
        setOnDismissListener(ExitDialogDismissListener(this))
        val llDownloadStatistics = targetFile.actionLayout
        // The statistics row is visible only when the config flag is_show_exit_statistics_info is
        // true.
        llDownloadStatistics.setVisibility(if (AppConfig.TELECOM_ORDER_CENTER_URL.getBoolean("is_show_exit_statistics_info")) View.VISIBLE else View.GONE)
    }

    override fun onStart() {
        super.onStart()
        val tvClose = binding.ivBack
        ThemeUtils.setTrackedClickListener(500, { dismiss() }, tvClose)
        val window = getWindow()
        if (window != null) {
            // MATCH_PARENT in both directions makes the dialog cover the whole screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun show() {
        // Returning early keeps repeated calls from resetting startTime or logging a second show
        // event.
        if (isShowing()) {
            return
        }
        super.show()
        // elapsedRealtime is not affected by wall clock changes, so differences against startTime
        // are not skewed by them.
        startTime = SystemClock.elapsedRealtime()
        EventAgent.logEvent("exit_dialog_show", null)
    }
}
