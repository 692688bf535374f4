/*
 * Shows the subscription upgrade page in a black full-screen Scaffold and logs a show event with
 * the intent's "from" extra. When the view model reports VIP with an entitlement, a membership
 * dialog appears; confirming it finishes the activity, and a success event is logged once. A
 * loading overlay follows PurchaseManager.isPurchasing.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.os.bundleOf
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.download.AppUtil
import app.ui.handlers.StatusBarMode
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import app.purchase.ui.MembershipDialog
import app.purchase.ui.PurchaseLoadingOverlay
import app.purchase.ui.VipUpgradePage
import app.download.EventAgent
import app.purchase.screens.VipUpgradeContent
import app.purchase.screens.VipUpgradeViewModel

class VipUpgradeActivity : BaseCompatActivity() {
    val viewModel by viewModels<VipUpgradeViewModel>()

    companion object {
        private const val EXTRA_SOURCE_PAGE = "from"

    }

    /**
     * Sent as "from" in the success event and empty unless something assigns it.
     */
    var sourcePage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The show event uses the extra directly, so it carries null when the extra is absent.
        val from = intent?.getStringExtra(EXTRA_SOURCE_PAGE)
        EventAgent.logEvent(
            "upgrade_subscription_show",
            bundleOf("from" to from),
        )
        setStatusBarMode(StatusBarMode.TRANSPARENT)
        setContent {
            showContent()
        }
    }

    /**
     * Guards the success event, because the composable runs again on every state change. As a
     * plain field it starts as false again whenever the activity is recreated.
     */
    private var successReported = false

    @Composable
    fun showContent() {
        Scaffold(
            modifier = Modifier.fillMaxSize().background(Color.Black),
            containerColor = Color.Transparent,
        ) { innerPadding ->
            VipUpgradePage(this, innerPadding)
        }
        val purchase by PurchaseManager.isPurchasing.collectAsStateWithLifecycle()
        // The status is a pair: the VIP flag and the entitlement. The dialog needs both a true
        // flag and a non-null entitlement.
        val (isVip, entitlement) = viewModel.vipStatus.collectAsStateWithLifecycle().value
        if (isVip && entitlement != null) {
            entitlement.MembershipDialog(
                onConfirm = {
                    finish()
                },
            )
            // 上报升级成功
            if (!successReported) {
                EventAgent.logEvent(
                    "upgrade_subscription_succeed", bundleOf(
                        "from" to sourcePage,
                        "product_id" to entitlement.entitlementsBean.productIdentifier,
                    )
                )
                successReported = true
            }
        }
        PurchaseLoadingOverlay(purchase)
    }
}
