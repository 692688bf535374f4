package enhance.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ads.manager.AdsManager
import app.billing.BillingDataSource
import app.download.EventAgent
import app.enhance2.VideoEnhanceToggleHandler
import app.core.ScreenMetrics
import reward.RewardStatusHelper
import enhance.dialog.CloseClickHandler
import app.callbacks.SwitchableComposeLambdaC
import app.databinding.EnhanceInterceptDialogBinding
import app.dialogs.BindingBottomDialog
import kotlinx.coroutines.flow.first
import app.viewext.onClick
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class EnhanceInterceptDialog(
    val activity: BaseCompatActivity,
    val requestHelper: RewardStatusHelper,
    val taskControl: MutableStateFlow<Any?>,
    val onSuccessCallback: VideoEnhanceToggleHandler, // 成功后的回调
    val adsManager: AdsManager
) : BindingBottomDialog() {
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        return EnhanceInterceptDialogBinding.inflate(inflater)
    }

    /**
     * The dialog cannot be cancelled. It closes only through the close icon or a successful
     * purchase.
     */
    override fun isCancelable(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false
    override fun onBindingReady() {
        EventAgent.logEvent("enhance_intercept_show", null)
        // 1. Lottie 配置
        (binding as EnhanceInterceptDialogBinding).lottiePreview.setImageAssetsFolder("images/")
        (binding as EnhanceInterceptDialogBinding).lottiePreview.e()
        // 2. 动态调整高度
        val lottieView = (binding as EnhanceInterceptDialogBinding).lottiePreview
        // Height = screen width × 280/360, e.g. 1080px → 840px, keeping the preview at a 360:280
        // ratio.
        val layoutParams = lottieView.layoutParams as ViewGroup.LayoutParams
        layoutParams.height =
            (ScreenMetrics.screenWidthPixels * 280f / 360).toInt()
        lottieView.layoutParams = layoutParams
        // 3. 关闭按钮
        val iconView = (binding as EnhanceInterceptDialogBinding).ivClose
        iconView.onClick(CloseClickHandler(this))
        PurchaseManager.eventLogger()?.logEvent("vip_show", bundleOf(
            kotlin.Pair("from", "ai_enhance")
        ))
        (binding as EnhanceInterceptDialogBinding).composeView.setContent {
            SwitchableComposeLambdaC(this@EnhanceInterceptDialog)
        }
        // The count is read before waiting, so only a later increase counts as success. A user who
        // is already VIP does not trigger an immediate dismiss.
        lifecycleScope.launch {
                val oldVipCount = PurchaseManager.vipCountFlow().value
                PurchaseManager.vipCountFlow().first { it > oldVipCount }
                EventAgent.logEvent("enhance_intercept_purchase_success", null)
                // Hide the activity-owned loading dialog before dismissing. The busy collector
                // below stops with this dialog's lifecycle and could leave it showing.
                activity.hideLoadingDialog()
                dismissSafely()
                onSuccessCallback(false)
            }

        // Mirrors the billing busy flag onto the activity's loading dialog for as long as this
        // dialog's lifecycle lasts.
        lifecycleScope.launch {
            BillingDataSource.getInstance().hasProcessingTasks.collect { busy ->
                if (busy) activity.showLoadingDialog()
                else activity.hideLoadingDialog()
            }
        }
    }

}
