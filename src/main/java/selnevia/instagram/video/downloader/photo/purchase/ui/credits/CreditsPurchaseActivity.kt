/*
 * Shows the credit pack purchase screen, started through the launcher with a source tag extra that
 * both the view model factory and a show event read. A purchase reaches the view model only when
 * the selected index holds a product ID.
 */
package selnevia.instagram.video.downloader.photo.purchase.ui.credits

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.callbacks2.CreditsPurchaseHelper
import app.credits.ui.CreditsPurchaseScreen
import app.credits.ui.CreditsPurchaseViewModel
import app.credits.ui.CreditsViewModelFactory
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.view.activity.BaseComposeActivity
import kotlinx.coroutines.launch

class CreditsPurchaseActivity : BaseComposeActivity() {

    private val viewModel: CreditsPurchaseViewModel by viewModels {
        val eventLogger = PurchaseManager.getEventLogger()
        // Runs on first access of viewModel, so the lazily read source is available by then; a
        // missing extra becomes an empty string.
        CreditsViewModelFactory(from.orEmpty())
    }

    companion object Launcher {

        fun start(
            activity: Context?,
            from: String?
        ) {
            // A null context ends the call, and runCatching drops any exception from
            // startActivity, so a failed launch stays silent.
            if (activity == null) return

            runCatching {
                activity.startActivity(Intent(activity, CreditsPurchaseActivity::class.java).apply {
                    putExtra("from", from)
                })
            }
        }

    }

    /**
     * Read once on first use, after the intent is attached; null when the extra is absent.
     */
    private val from: String? by lazy {
        intent.getStringExtra("from")
    }

    @Composable
    override fun Content() {
        CreditsPurchaseScreen(
            viewModel = viewModel,
            onBackClick = { finish() },
            onHistoryClick = { startActivity(Intent(this, CreditsHistoryActivity::class.java)) },
            onPurchaseClick = ::purchaseSelectedPack
        )
    }

    private fun purchaseSelectedPack() {
        // creditCount is used as an index: with two products and creditCount 2, getOrNull yields
        // null and nothing is bought.
        val productId = viewModel.productItems.value
            .getOrNull(viewModel.creditCount.value)?.productId
        if (productId != null) {
            viewModel.purchaseSelectedPack(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val _logger = PurchaseManager.getEventLogger()
        // Skipped when no logger is returned; the source tag may be logged as null.
        _logger?.logEvent("vip_show", bundleOf("from" to from))
    }

}
