/*
 * Shows a dialog that offers an unlock either through a premium purchase or by watching a reward
 * ad. The init block inflates the layout. onCreate logs show events, starts observing
 * VipManager.statusLiveData, fills in the texts and wires the close, premium and watch buttons. It
 * also creates a RewardButtonHelper that drives the ad loading and reward flow. dismiss resets
 * that helper and removes the observer that onCreate added.
 */
package reward

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.executor.BackgroundExecutor
import app.download.EventAgent
import app.ui.binding.PremiumDialogBaseBinding
import app.task.PerformanceTier
import app.dialog.DismissAwareDialog
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import logging.AppLogger
import app.paywall.model.PurchaseTrigger
import com.blankj.utilcode.util.ThreadUtils
import click.throttle.ThemeUtils
import purchase.VipManager

/**
 * 激励广告对话框
 */
class RewardDialog(
    val ctx: Context,
    from: String,
    @JvmField
    val type: String?,
    val title: String?,
    val description: CharSequence?,
    val premiumText: CharSequence?,
    val watchText: String?,
    @JvmField
    val onResult: ((Boolean) -> Unit)?
) : DismissAwareDialog(ctx, R.style.CustomDialog) {

    val binding: PremiumDialogBaseBinding
    @JvmField
    val analyticsParams = Bundle().apply {
        putString("from", "multiselect")
        putString("species", from)
        putString("type", type)
    }
    @JvmField
    var watchAdController: RewardButtonHelper? = null
    /**
     * Lazy and held in a field, so the instance added in onCreate is the same one that dismiss
     * removes.
     */
    private val lifecycleObserver by lazy { AdLoadedObserver(this) }

    init {
        binding =
            PremiumDialogBaseBinding.inflate(LayoutInflater.from(getContext())).apply {
                setContentView(root)
                AppLogger.log { "RewardDialogTT: context: $context" }
                topIcon.visibility = View.GONE
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventAgent.logEvent("rewardAd_show", analyticsParams)
        PurchaseManager.eventLogger()?.logEvent("vip_show", bundleOf("from" to "reward_$type"))
        VipManager.statusLiveData.observeForever(lifecycleObserver)
        binding.apply {
            // A null or empty title keeps whatever text the layout already has.
            title?.takeIf { it.isNotEmpty() }?.let { titleView.text = it }
            description?.takeIf { it.isNotEmpty() }?.let {
                descView.text = it
                descView.visibility = View.VISIBLE
            }
            // premiumText is joined directly with the scene's auto-renew price, for example
            // "Unlock " plus "4.99" gives "Unlock 4.99". With no product or an empty price,
            // premiumText is dropped and R.string.get_premium is shown instead.
            premiumText?.takeIf { it.isNotEmpty() }?.let {
                val product = ProductConfig.getSceneProductInfo(PurchaseTrigger.REWARD_DIALOG)
                confirmView.text = product?.autoRenewPrice?.takeIf { price -> price.isNotEmpty() }
                    ?.let { price -> "$it$price" }
                    ?: ctx.getString(R.string.get_premium)
            }
            // The watch button appears only when watchText is non-empty.
            watchText?.takeIf { it.toString().isNotEmpty() }?.let {
                watchView.text = it
                watchContainer.visibility = View.VISIBLE
            }
            // The watch option is hidden for users with any entitlement or on bad-tier devices,
            // even when watchText was given.
            if (watchContainer.visibility == View.VISIBLE && (VipManager.hasAnyEntitlement() || PerformanceTier.isBad())) {
                watchContainer.visibility = View.GONE
            }
            // The close, premium and watch buttons are all registered through
            // ThemeUtils.setTrackedClickListener with the same value of 500.
            ThemeUtils.setTrackedClickListener(500, ClickDispatcher(this@RewardDialog, 0), closeIcon)
            premiumContainer.visibility = View.VISIBLE
            ThemeUtils.setTrackedClickListener(500, RewardClickHandler(this@RewardDialog, 0), premiumContainer)
            lottieView.setAnimation("progress_bar_theme.json")
            // freeUnlockText is filled from R.string.ad_load_failed. onReward builds a new
            // RewardActionRunner on each call.
            watchAdController = RewardButtonHelper(
                bundle = analyticsParams,
                type = type.orEmpty(),
                loadingView = lottieView,
                view = reloadIcon,
                tvWatch = watchView,
                watchText = watchText?.toString(),
                freeUnlockText = getContext().getString(R.string.ad_load_failed),
                loadingText = getContext().getString(R.string.ad_loading),
                onSuccess = { BackgroundExecutor.run(this@RewardDialog) },
                onReward = { RewardActionRunner(this@RewardDialog, 0).invoke() },
            )
            ThemeUtils.setTrackedClickListener(500, AdDismissClickListener(this@RewardDialog), watchContainer)
        }
    }

    override fun show() {
        // Keeps a second show() call from reaching the base dialog while this one is visible.
        if (isShowing) return
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the loading and rewarded flags so a dialog shown again does not start from the
        // last ad state.
        watchAdController?.let {
            it.loading = false
            it.rewarded = false
        }
        // The observer removal is moved onto the UI thread, so dismiss can be called from any
        // thread.
        ThreadUtils.runOnUiThread { VipManager.statusLiveData.removeObserver(lifecycleObserver) }
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // Uses the system display metrics. A 1080 by 2400 screen gives 0.8 × 1080 = 864 px of
            // width, and height wraps the content.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val targetWidth =
                (if (screenWidth > screenHeight) screenHeight else screenWidth) * 0.8

            setLayout(targetWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
