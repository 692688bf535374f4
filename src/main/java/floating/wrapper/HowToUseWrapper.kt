/*
 * Window wrapper for the how-to-use guide, a Compose view inside AppTheme. statusState records
 * which window asked for the guide; resetStatus sets it before each add, the composable reads it
 * as a flow, and resetType reads it to decide where closing goes. Every exit of the guide ends in
 * resetType, which switches with keepTop true and so takes the other windows down.
 */
package floating.wrapper

import android.view.View
import app.core.AppLauncher
import app.download.EventAgent
import app.events.GuideType
import app.floating.button.HowToUseComponent
import app.floating.model.ItemType
import app.theme.AppTheme
import kotlinx.coroutines.flow.MutableStateFlow
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager

/** The guide on how to use the floating button. */
class HowToUseWrapper(
    service: FloatingWindowService,
    statusCallback: (ItemType, ItemType, Boolean) -> Unit,
) : FloatingWrapper(service, ItemType.TYPE_HOW_TO_USE, statusCallback) {

    /** The window the guide was opened from; from the history panel it shows without a scrim. */
    @JvmField val statusState = MutableStateFlow(ItemType.TYPE_BUTTON)

    /** The same service, under the name the guide's back action uses. */
    val service2: FloatingWindowService get() = service

    override fun resetStatus(from: ItemType) {
        // Set before each add, so each opening sees its own opener; because it is a StateFlow, the
        // guide recomposes if the value changes while it is shown.
        statusState.value = from
    }

    /** Closes the guide: back to the history panel when it was opened from there, else the button. */
    fun resetType() {
        // Any opener other than the history panel, such as the button or the long-press panel,
        // leads back to the button.
        val back = if (statusState.value == ItemType.TYPE_HISTORY) ItemType.TYPE_HISTORY else ItemType.TYPE_BUTTON
        switchTo(back, true)
    }

    /**
     * Built once through the lazy view, so these callbacks serve every later showing of the guide.
     */
    override fun createView(): View = composeView {
        AppTheme.ProvideAppTheme {
            HowToUseComponent(
                from = statusState,
                onClickCancel = {
                    EventAgent.logEvent("floating_how_click_close", buildAnalyticsBundle())
                    resetType()
                },
                purchaseListener = { sku -> service.startPurchaseActivity(sku.productId, "floating_how_to_use") },
                openInsListener = {
                    resetType()
                    if (HvlaFloatingTrialManager.enabled) {
                        // This extra event is sent only while the trial manager is enabled;
                        // Instagram opens either way.
                        EventAgent.logEvent("hvla_float_dialog_openins_click", null)
                    }
                    AppLauncher.openInstagramFrom(service, GuideType.FLOATING_HOW_TO_USE, null)
                },
                backAppListener = {
                    EventAgent.logEvent("floating_how_click_back", buildAnalyticsBundle())
                    resetType()
                    service.openMainApp()
                },
                gotItListener = { resetType() },
            )
        }
    }
}
