/*
 * Two bottom sheets share one layout: a Lottie header whose height follows the screen width, a
 * close icon and a Compose body. The first sheet shows InterceptContent for a
 * PhotoEnhanceViewModel and hands control to navigator when the icon is tapped. The second is a
 * paywall. Its Compose body starts a purchase coroutine for the chosen sku. Two lifecycleScope
 * jobs run alongside: one waits for the VIP count to rise and then closes the sheet, and one
 * mirrors the billing busy flag into the shared loading dialog.
 */
package enhance.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import app.core.ScreenMetrics
import app.dialogs.BindingBottomDialog
import app.download.EventAgent
import app.enhance2.PhotoEnhanceViewModel
import app.ext.clickWithTrigger
import app.ui.binding.LottieBaseBinding
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.billing.BillingDataSource
import app.core.MainThreadPoster
import app.enhance2.VideoEnhanceToggleHandler
import app.viewext.onClick
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import purchase.hasAnyEntitlement
import reward.RewardStatus
import reward.RewardStatusHelper
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity

/**
 * Photo-enhance variant; navigator is the only action that leaves the sheet.
 */
class EnhanceInterceptDialog(
    val viewModel: PhotoEnhanceViewModel,
    val navigator: () -> Unit,
) : BindingBottomDialog<LottieBaseBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LottieBaseBinding.inflate(inflater)

    /**
     * Returning false here and in isCancelable leaves the icon click as this sheet's own way to
     * close.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onBindingReady() {
        EventAgent.logEvent("enhance_intercept_show", null)
        binding.lottieView.apply {
            setImageAssetsFolder("images/")
            playAnimation()
        }
        binding.lottieView.layoutParams.run {
            // Keeps a 360:280 width-to-height ratio; for example 1080 px wide gives 1080 * 280 /
            // 360 = 840 px. The float literal stops integer division from truncating before the
            // scale.
            height = (ScreenMetrics.screenWidthPixels * 280f / 360).toInt()
            // Assigning the params back, not only mutating them, makes the view lay out again with
            // the new height.
            binding.lottieView.layoutParams = this
        }
        binding.iconView.clickWithTrigger {
            // The sheet is dismissed before navigator runs, so the next screen does not open
            // underneath it.
            dismissSafely()
            navigator()
        }
        binding.composeView.setContent {
            InterceptContent(viewModel)
        }
    }


}

/**
 * The video-enhance variant of the intercept sheet: a subscription offer and a rewarded-ad unlock.
 * A purchase that raises the VIP count closes it and runs [onSuccessCallback].
 */
class EnhanceInterceptDialog2(
    val activity: BaseCompatActivity,
    val purchaseHelper: RewardStatusHelper,
    val stateFlow: MutableStateFlow<RewardStatus>,
    val onSuccessCallback: VideoEnhanceToggleHandler, // 成功后的回调
    val onClose: () -> Unit
) : BindingBottomDialog<LottieBaseBinding>() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LottieBaseBinding {
        return LottieBaseBinding.inflate(inflater)
    }

    override fun isCancelable(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false
    override fun onBindingReady() {
        EventAgent.logEvent("enhance_intercept_show", null)
        // 1. Lottie 配置
        binding.lottieView.setImageAssetsFolder("images/")
        binding.lottieView.playAnimation()
        // 2. 动态调整高度
        val lottieView = binding.lottieView
        val layoutParams = lottieView.layoutParams as ViewGroup.LayoutParams
        layoutParams.height =
            (ScreenMetrics.screenWidthPixels * 280f / 360).toInt()
        lottieView.layoutParams = layoutParams
        // 3. 关闭按钮
        val iconView = binding.iconView
        iconView.onClick(CloseClickHandler(this))
        PurchaseManager.eventLogger()?.logEvent("vip_show", bundleOf(
            kotlin.Pair("from", "ai_enhance")
        ))
        binding.composeView.setContent {
            EnhanceInterceptContent(hasAnyEntitlement(), purchaseHelper, stateFlow) { sku ->
                EventAgent.logEvent("enhance_intercept_purchase", null)
                // The coroutine runs in the dialog's lifecycleScope, so it is cancelled when that
                // lifecycle ends.
                lifecycleScope.launch(block = purchaseCoroutine(this@EnhanceInterceptDialog2, sku))
            }
        }
        lifecycleScope.launch {
                // The count is captured before waiting, so only a later increase counts as a
                // purchase; with an old value of 2, first resumes at the first emitted 3 or more.
                val oldVipCount = PurchaseManager.vipCountFlow().value
                PurchaseManager.vipCountFlow().first { it > oldVipCount }
                EventAgent.logEvent("enhance_intercept_purchase_success", null)
                // The loading dialog shown while billing was busy is cleared before the sheet
                // closes and the callback gets false.
                MainThreadPoster.dismissLoadingDialog()
                dismissSafely()
                onSuccessCallback(false)
            }

        lifecycleScope.launch {
            // Collects for the whole lifecycle, showing the loading text while busy is true and
            // hiding it when busy turns false.
            BillingDataSource.getInstance().hasProcessingTasks.collect { busy ->
                if (busy) MainThreadPoster.showLoadingDialog(R.string.loading)
                else MainThreadPoster.dismissLoadingDialog()
            }
        }
    }

}
