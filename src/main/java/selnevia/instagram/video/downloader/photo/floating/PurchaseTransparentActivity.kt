/*
 * Shows a transparent activity that runs one purchase for the product id and source passed in by
 * FloatingWindowService.startPurchaseActivity. The loading overlay follows
 * PurchaseManager.isPurchasing. The purchase starts on the first onResume, and the result goes to
 * PurchaseResultHandler.
 */
package selnevia.instagram.video.downloader.photo.floating

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.PurchaseResultHandler
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity
import app.skin.ThemeManager
import app.purchase.ui.PurchaseLoadingOverlay
import app.floating2.ActivityTaskCleaner

class PurchaseTransparentActivity : BaseCompatActivity() {
    override fun resolveThemeStyle(): Int {
        return if (ThemeManager.isDarkTheme()) R.style.AppTranslucent_Dark
        else R.style.AppTranslucent_Light
    }
    private var productId: String? = null
    private var fromSource: String? = null
    /**
     * onResume runs again when the billing screen returns, and this flag keeps the purchase to a
     * single start.
     */
    private var purchaseStarted = false

    @Composable
    private fun showPurchaseContent() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            PurchaseLoadingOverlay(
                flag = PurchaseManager.isPurchasing.collectAsState(true).value
            )
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productId = intent.extras?.getString("product_id")
        fromSource = intent.extras?.getString("from")
        // finish does not return from onCreate, so the content is still set after it.
        if (productId.isNullOrEmpty()) {
            ActivityTaskCleaner.removeActivityTasks(this)
            finish()
        }
        setContent {
           showPurchaseContent()
        }
    }
    override fun onResume() {
        super.onResume()
        if (!purchaseStarted) {
            purchaseStarted = true
            // The flag is set before the id check, so a null productId leaves through the `?:
            // return` and is never retried; a null source is sent as "".
            PurchaseManager.startPurchase(
                context = this,
                productId = productId ?: return,
                from = fromSource ?: "",
                onResult = PurchaseResultHandler(this, 1),
            )
        }
    }
}
