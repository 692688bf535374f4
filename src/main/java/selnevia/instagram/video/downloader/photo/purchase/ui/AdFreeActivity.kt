/*
 * Shows the ad-free paywall in Compose and logs a vip_show event noting whether products are
 * loaded. The page closes itself whenever PurchaseManager reports isShowing as true, and the
 * Launcher will not start it in that state. Dismissal goes through handleDismiss, which either
 * closes at once or sets the view model's loading state; closing while any entitlement is held
 * also opens the member center.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui

import app.download.EventAgent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import enhance.dialog.AdFreeScreenComposable
import app.ui.handlers.StatusBarMode
import selnevia.instagram.video.downloader.photo.member.center.MemberCenterActivity
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import kotlinx.coroutines.launch
import purchase.hasAnyEntitlement
import app.purchase.screens.AdFreeBackCallback
import app.purchase.screens.AdFreeViewModel
import app.purchase.screens.AdFreeLinkHandler
import app.purchase.screens.AdFreeRetainCloseLogger
import app.purchase.screens.AdFreeRetainHandler
import app.purchase.ui.PaywallScreen
import app.welfare.WelfareFunctionSwitch

class AdFreeActivity : BaseCompatActivity() {

    private val viewModel by viewModels<AdFreeViewModel>()

    /**
     * Overridden so that closes through finish, including the isShowing collector and failed
     * content setup, open the member center when any entitlement is held.
     */
    override fun finish() {
        if (hasAnyEntitlement()) {
            EventAgent.logEvent("member_center_show",null)
            startActivity(Intent(this, MemberCenterActivity::class.java))
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logging is skipped when no event logger is set.
        PurchaseManager.eventLogger?.run {
            val extraParams = bundleOf("from" to "ad_free")
            extraParams.putString("has_products", PurchaseManager.productList.isNotEmpty().toString())
            logEvent("vip_show", extraParams)
        }
        setStatusBarMode(StatusBarMode.TRANSPARENT)
        try {
            setContent { PaywallScreen(viewModel, { WelfareFunctionSwitch(1).invoke(it) }, { AdFreeLinkHandler(this, 0).invoke(it) }, ::handleDismiss, { AdFreeRetainHandler(this).invoke(it) }, { AdFreeRetainCloseLogger().invoke() }) }
        } catch (e: Exception) {
            EventAgent.recordError(e)
            finish()
            return
        }
        onBackPressedDispatcher.addCallback(AdFreeBackCallback(this))
        lifecycleScope.launch {
            // The collection runs in lifecycleScope, so it stops with the activity; any true value
            // closes this page.
            PurchaseManager.isShowing.collect { showing ->
                if (showing) finish()
            }
        }
    }

    object Launcher {
        fun launch(context: Context?) {
            // A null context or an already-showing purchase page makes this a no-op, and
            // runCatching swallows any failure to start the activity.
            if (context == null || PurchaseManager.isShowing.value) return
            kotlin.runCatching {
                val intent = Intent(context, AdFreeActivity::class.java)
                intent.putExtras(Bundle().apply { putString("key_page_from", "download_ad_A") })
                context.startActivity(intent)
            }
        }
    }

    // Shows the retain prompt once when it is enabled, otherwise closes the page
    fun handleDismiss() {
        val viewModel = this.viewModel
        val retainConfig = ProductConfig.getAdFreeConfig()
        // Example: with retainEnable true and loadingState false, the first dismiss sets
        // loadingState to true without closing; the next dismiss sees true and finishes.
        if (retainConfig == null || !retainConfig.retainEnable||this.viewModel.loadingState.value) {
            finish()
            return
        }
        this.viewModel.loadingState.value = true
    }
}
