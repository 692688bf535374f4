package enhance.dialog

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.actions.AdLoaderFactory
import app.core.ScreenMetrics
import app.dialogs.BindingBottomDialog
import app.download.EventAgent
import app.enhance2.PhotoEnhanceViewModel
import app.ext.clickWithTrigger
import app.ui.binding.LottieBaseBinding

class EnhanceInterceptDialog(
    val viewModel: PhotoEnhanceViewModel,
    val navigator: AdLoaderFactory,
) : BindingBottomDialog<LottieBaseBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LottieBaseBinding.inflate(inflater)

    /**
     * Neither outside taps nor back dismiss this dialog; the close button below is the exit wired
     * here.
     */
    override fun isCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onBindingReady() {
        EventAgent.logEvent("enhance_intercept_show", null)
        binding.lottiePreview.apply {
            setImageAssetsFolder("images/")
            playAnimation()
        }
        // Height is 280/360 of the screen width, e.g. 1080px wide gives 840px; the params are
        // assigned back so the view lays out again.
        binding.lottiePreview.layoutParams.run {
            height = (ScreenMetrics.screenWidthPx * 280f / 360).toInt()
            binding.lottiePreview.layoutParams = this
        }
        binding.ivClose.clickWithTrigger {
            dismissSafely()
        }
        binding.composeView.setContent {
            PremiumScreenContent()
        }
    }


}
