package enhance.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.lifecycleScope
import app.download.EventAgent
import app.ui.binding.ComposeLayoutBinding
import app.dialogs.BindingBottomDialog
import kotlinx.coroutines.flow.first
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.launch

/**
 * Dialog shown when the user has used up their AI enhance credits.
 * Cannot be cancelled (Back or outside tap); closes itself once the credit count goes up.
 */
class AiCountPurchaseDialog(
    val activity: BaseCompatActivity,
    val onPurchased: () -> Unit,
    val onDismissed: () -> Unit
) : BindingBottomDialog<ComposeLayoutBinding>() {

    val titleRes: Int = R.string.used_up_credits
    val source: String = "PhotoEnhanceIntercept"
    /**
     * Built on first use and shared by the show event and the purchase event.
     */
    val eventParams: Bundle by lazy(EnhanceEventParams(this, 0))

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ComposeLayoutBinding {
        return ComposeLayoutBinding.inflate(inflater)
    }

    override fun isCancelable(): Boolean = false

    override fun isCanceledOnTouchOutside(): Boolean = false

    override fun onBindingReady() {
        EventAgent.logEvent("enhance_count_show", eventParams)

        binding.composeView.setContent { PurchaseDialogContent(this) }

        // The wait is tied to the dialog's lifecycleScope, so it is cancelled when the dialog is
        // destroyed and the steps below never run after that.
        lifecycleScope.launch {
            // The baseline is the count at launch. Only a later rise above it ends the wait; an
            // equal or lower value keeps waiting.
            val currentBalance = PurchaseManager.enhanceCredits.value
            // Suspends until the credit count rises above the count at launch
            PurchaseManager.enhanceCredits.first { newBalance ->
                newBalance > currentBalance
            }
            // Order: log the event, notify the activity, dismiss, then run onPurchased.
            // onDismissed is not called on this path.
            EventAgent.logEvent("enhance_count_purchase_success", eventParams)
            dismissSafely()
            onPurchased.invoke()
        }
    }
}
