package reward

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import callbacks.DialogAction
import app.download.EventAgent
import app.ui.binding.PremiumDialogBaseBinding
import app.task.PerformanceTier
import app.dialog.DismissAwareDialog
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import logging.AppLogger
import product.ProductScene
import app.core.ActionRunner
import support.ActivityHelper
import app.purchase.AppExecutors
import click.throttle.ThemeUtils
import purchase.VipManager

/**
 * 激励广告对话框
 */
class RewardDialog(
    val ctx: Context,
    from: String,
    val type: String?,
    val title: String?,
    val description: CharSequence?,
    val premiumText: CharSequence?,
    val watchText: String?,
    val onResult: ((Boolean) -> Unit)?
) : DismissAwareDialog(ctx, R.style.CustomDialog) {

    val binding: PremiumDialogBaseBinding
    /**
     * "from" is always "multiselect". The constructor's from is stored under "species".
     */
    val analyticsParams = Bundle().apply {
        putString("from", "multiselect")
        putString("species", from)
        putString("type", type)
    }
    var watchAdController: RewardButtonHelper? = null
    /**
     * This is lazy so the observer is only created when onCreate registers it.
     */
    private val lifecycleObserver by lazy { AdLoadedObserver(this) }

    init {
        binding =
            PremiumDialogBaseBinding.inflate(LayoutInflater.from(getContext())).apply {
                setContentView(root)
                AppLogger.log { "RewardDialogTT: context: $context" }
                // Only a ZenroToActivity host is attached. Other contexts skip this.
                val zenroToActivity = context as? ZenroToActivity
                if (zenroToActivity != null) {
                    ActivityHelper.attach(zenroToActivity)
                }
                ivTop.visibility = View.GONE
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventAgent.logEvent("rewardAd_show", analyticsParams)
        PurchaseManager.eventLogger()?.logEvent("vip_show", bundleOf("from" to "reward_$type"))
        // observeForever is not tied to a lifecycle, so the observer stays registered until
        // removed explicitly.
        VipManager.statusLiveData.observeForever(lifecycleObserver)
        binding.apply {
            // Null or empty texts leave the layout's default content in place.
            title?.takeIf { it.isNotEmpty() }?.let { titleView.text = it }
            description?.takeIf { it.isNotEmpty() }?.let {
                tvDesc.text = it
                tvDesc.visibility = View.VISIBLE
            }
            premiumText?.takeIf { it.isNotEmpty() }?.let {
                val product = ProductConfig.getProduct(ProductScene.REWARD_DIALOG)
                // The price is appended to premiumText, e.g. "Premium " + "1.99" gives "Premium
                // 1.99". With no product or an empty price, the get_premium string is shown
                // instead.
                premiumContainer.text = product?.priceText?.takeIf { price -> price.isNotEmpty() }
                    ?.let { price -> "$it$price" }
                    ?: ctx.getString(R.string.get_premium)
            }
            // clWatch becomes visible only when watchText is non-empty.
            watchText?.takeIf { it.toString().isNotEmpty() }?.let {
                tvWatch.text = it
                clWatch.visibility = View.VISIBLE
            }
            // This runs after the visibility step above, so entitled users or a bad performance
            // tier hide the watch button even when watchText is set.
            if (clWatch.visibility == View.VISIBLE && (VipManager.hasAnyEntitlement() || PerformanceTier.isBad())) {
                clWatch.visibility = View.GONE
            }
            ThemeUtils.setTrackedClickListener(500, CloseClickAction(this@RewardDialog, 0), ivClose)
            llGetPremium.visibility = View.VISIBLE
            ThemeUtils.setTrackedClickListener(500, PremiumClickAction(this@RewardDialog, 0), llGetPremium)
            // The animation is set before the helper is built, since the helper receives pbWatch
            // as its lottie view.
            pbWatch.setAnimation("progress_bar_theme.json")
            watchAdController = RewardButtonHelper(
                analyticsParams = analyticsParams,
                type = type,
                lottie = pbWatch,
                icon = ivWatch,
                button = tvWatch,
                buttonText = watchText?.toString(),
                errorText = getContext().getString(R.string.ad_load_failed),
                loadingText = getContext().getString(R.string.ad_loading),
                onAdAction = DialogAction(this@RewardDialog, 1),
                onRewardResult = RewardResultAction(this@RewardDialog, 0),
            )
            ThemeUtils.setTrackedClickListener(500, WatchClickAction(this@RewardDialog), clWatch)
        }
    }

    override fun show() {
        // Guards against showing the same dialog twice.
        if (isShowing) return
        super.show()
    }

    override fun dismiss() {
        super.dismiss()
        // Clears the helper's loading and show-request flags once the dialog is dismissed.
        watchAdController?.let {
            it.isLoading = false
            it.isShowRequested = false
        }
        // The follow-up is posted to the main thread instead of run inline.
        AppExecutors.runOnMainThread(ActionRunner(this, 1))
    }

    override fun onStart() {
        super.onStart()
        window?.apply {
            // System display metrics give the whole screen size, not the window's.
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            // The width is 80% of the shorter side, so 1080x2400 gives 864 px in either
            // orientation.
            val targetWidth =
                (if (screenWidth > screenHeight) screenHeight else screenWidth) * 0.8

            setLayout(targetWidth.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
