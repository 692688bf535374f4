/*
 * A full-screen, non-cancelable progress dialog shown while a link is parsed. The constructor
 * inflates the layout and fills the header and badges in a coroutine after an IO check of
 * first-parse state. For users without any entitlement it also places a native ad, or falls back
 * to a banner. It then records the parse start time and schedules showTask on the main handler
 * after a remotely configured delay. dismiss() cancels that pending show and the tip rotation, so
 * dismissing before the delay elapses means the dialog never appears.
 */
package app.callbacks

import android.graphics.Color
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import ads.container.BaseContainerAd
import app.advert.AdvertHelper
import app.core.PrefsHelper2
import app.core.ScreenMetrics
import app.dialog.DismissAwareDialog
import app.download.AppUtil
import app.download.LaunchScene
import app.download.UserPathTracker
import app.instance.FeatureFlags
import app.parse.FhdManager
import app.parse.TipRotator
import app.ui.binding.HomeBaseBinding
import click.throttle.ThemeUtils
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import purchase.hasAnyEntitlement
import purchase.hasPremiumEntitlement
import purchase.launchVipPage
import welfare.WelfareManager
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ParseProgressDialog(private val activity: BaseCompatActivity) :
    DismissAwareDialog(activity, R.style.CustomDialog) {

    private val binding: HomeBaseBinding = HomeBaseBinding.inflate(layoutInflater)
    private val progressController = TipRotator(context, app.core.SwitchInvoker(1))
    private val showTask = Runnable { show() }

    init {
        setContentView(binding.root)

        // Runs in the activity's lifecycle scope, so it is cancelled if the activity is destroyed;
        // FhdManager is queried on the IO dispatcher and the views are updated back on the main
        // dispatcher.
        activity.lifecycleScope.launch {
            val firstParse = withContext(Dispatchers.IO) {
                FhdManager.isFirstParseFhd()
            }
            binding.apply {
                // Badge rules: ivCenter shows only with no entitlement, claimIndex at most 0 and
                // not a first parse; ivRight shows with any entitlement; ivLeft shows with no
                // entitlement and a positive claimIndex, and also on every first parse via the
                // branch below.
                ivCenter.isVisible = !hasAnyEntitlement() && WelfareManager.claimIndex <= 0 && !firstParse
                ivRight.isVisible = hasAnyEntitlement()
                ivLeft.isVisible = !hasAnyEntitlement() && WelfareManager.claimIndex > 0
                // Header precedence: first parse wins, then premium with the no-login download
                // count (shown as "0" when the stored value is null or empty), then other
                // entitlements with the ad-free title, then a positive claimIndex; otherwise the
                // header keeps its layout text.
                if (firstParse) {
                    ivLeft.isVisible = true
                    tvHeader.text = context.getString(R.string.fhd_parse_tip)
                } else {
                    if (hasAnyEntitlement()) {
                        if (hasPremiumEntitlement()) {
                            tvHeader.text = context.getString(
                                R.string.times_use_login_free_download,
                                PrefsHelper2.getNoLoginDownloadedTimes(App.instance).orEmpty()
                                    .ifEmpty { "0" })
                        } else {
                            tvHeader.text = context.getString(R.string.title_ad_free)
                        }
                    } else if (WelfareManager.claimIndex > 0) {
                        tvHeader.text = context.getString(R.string.downloading_without_login)
                    }
                }
                tvStatus.setTextColor(Color.parseColor(if (activity.isDarkTheme()) "#FFFFFF" else "#4D4A4D"))
                llActions.setBackgroundColor(Color.parseColor(if (activity.isDarkTheme()) "#14FFFFFF" else "#0A000000"))
            }
        }
        if (!hasAnyEntitlement()) {
            // Ads are only placed when the user has no entitlement; if no native ad is available
            // or showInContainer returns false, the banner container is shown instead.
            val nativeAd = AdvertHelper.getAdOrRequest(AdvertHelper.getNativeUnitId(), "") as? BaseContainerAd
            if (nativeAd != null && BaseContainerAd.showInContainer(
                    nativeAd, binding.flContent,
                    R.layout.layout_ad_dialog_parse,
                    "NativeParse"
                )
            ) {
                binding.flContent.isVisible = true
                // For example 1080x1920 gives 0.5625 and keeps the layout ratio, while 1200x1920
                // gives 0.625 and switches the media to 360:144 with height derived from width; if
                // the metrics throw, 0.5625 is used.
                val ratio = runCatching {
                    ScreenMetrics.screenWidthPixels * 1.0f / ScreenMetrics.screenHeightPixels
                }.getOrDefault(0.5625f)
                // On wider screens the ad media gets a flatter aspect ratio
                if (ratio > 0.6f) {
                    binding.flContent.findViewById<View>(R.id.mediaPlaceholder)
                        .updateLayoutParams<ConstraintLayout.LayoutParams> {
                            dimensionRatio = "h,360:144"
                        }
                }
            } else {
                binding.bannerAdContainer.apply {
                    // Closing the banner dismisses the whole dialog.
                    setOnCloseListener { dismiss() }
                    isVisible = true
                    d(
                        AdvertHelper.bannerAd,
                        "BannerParse"
                    )
                }
            }
        }

        // The start time is taken at construction, before the delayed show, using elapsed realtime
        // so wall-clock changes do not affect it.
        UserPathTracker.parseStartTime = SystemClock.elapsedRealtime()
        // The flag value is in seconds and is converted to milliseconds; a value of 0 posts the
        // show for the next main-loop pass.
        App.mainHandler.postDelayed(
            showTask,
            FeatureFlags.getInstance().getLong("parsing_background_show_delay")
                .toDuration(DurationUnit.SECONDS).inWholeMilliseconds
        )
        AppUtil.applyGradientColor(binding.tvHint)
        ThemeUtils.setTrackedClickListener(500, { launchVipPage(activity) }, binding.tvFooter)
    }

    override fun show() {
        // Guards against showing twice when showTask fires after an explicit show().
        if (isShowing) return
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        // Removing both callbacks stops tip rotation and cancels a show that has not fired yet.
        App.mainHandler.removeCallbacks(progressController.rotateTask)
        App.mainHandler.removeCallbacks(showTask)
        UserPathTracker.onDialogDismiss(LaunchScene.ParseLink)
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart so the window fills the screen each time it starts; touches outside and
        // the back key cannot cancel it, leaving dismissal to code such as the banner close
        // listener.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }
}
