/*
 * Backs a screen for buying credit packs. Product ids come from the remote config, or from three
 * built-in packs, and are paired with each SKU list the billing layer emits, giving a StateFlow of
 * CreditsItem. The selected pack is an index into that list, kept in creditCount. Buying goes
 * through PurchaseManager, then the pack is consumed and SyncThenShowSuccessDialog takes over.
 * refreshing and successCredits carry sync progress and the dialog's amount to the UI.
 */
package app.credits.ui

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppConfig
import app.paywall.model.SkuInfo
import purchase.ProductId
import purchase.PurchaseEventLogger
import com.blankj.utilcode.util.GsonUtils
import selnevia.instagram.video.downloader.photo.aigc.core.AigcUserAssetsSync
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * from is kept as source and passed to purchase logging and startPurchase.
 */
class CreditsPurchaseViewModel(from: String) : ViewModel() {
    val source: String = from

    private companion object {
        /**
         * Group 1 is the trailing digit run, so ai_credits_server_200 yields 200 credits; ids that
         * do not match get null credits and an empty count label.
         */
        val productIdPattern: Pattern = Pattern.compile("^ai_credits_server_(\\d+)$")
    }

    /**
     * Fixed to US grouping, so 5000 renders as "5,000" whatever the device locale.
     */
    val numberFormat: NumberFormat = NumberFormat.getNumberInstance(Locale.US)

    /**
     * Despite its name, this holds the selected pack index; selectedIndex exposes this same flow.
     */
    val creditCount = MutableStateFlow(0)

    val creditCountFlow = creditCount.asStateFlow()

    val products = PurchaseManager.productsState()

    /**
     * True while refreshCredits awaits the pending-asset upload, for a progress indicator.
     */
    private val refreshing = MutableStateFlow(false)

    val refreshingFlow = refreshing.asStateFlow()

    /**
     * A non-null value is the credit amount the success dialog should show.
     */
    val successCredits = MutableStateFlow<Int?>(null)

    val successCreditsFlow = successCredits.asStateFlow()

    /**
     * Eager sharing starts the mapping with the view model, so .value stays current for selectPack
     * and purchaseSelectedPack. Until the first SKU list arrives it is empty, and both calls
     * return early.
     */
    val productItems: StateFlow<List<CreditsItem>> =
        ProductItemFlow(PurchaseManager.skuInfoFlow(), this)
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                initialValue = emptyList()
            )

    init {
        // A failed query is swallowed; the list still comes from whatever skuInfoFlow emits.
        viewModelScope.launch {
            runCatching {
                PurchaseManager.queryProducts()
            }

        }

        // Reset to 0 once the value is no longer below the number of products
        ProductCountFlow(productItems)
            .distinctUntilChanged()
            .onEach {
                // Example: index 2 is selected and the list shrinks to 2 items, so 2 >= 2 resets
                // the selection to 0. distinctUntilChanged means only a change in size triggers
                // this check.
                if (creditCount.value >= it) {
                    creditCount.value = 0
                }
            }
            .launchIn(viewModelScope)
    }

    fun refreshCredits() {
        viewModelScope.launch {
            // The flag brackets the suspend upload, so observers see true only while it runs.
            refreshing.value = true
            AigcUserAssetsSync.uploadPendingUpdates()
            refreshing.value = false
        }
    }

    fun showSuccessDialog(credits: Int) {
        viewModelScope.launch {
            // The dialog value is set 500 ms after the call, not at once.
            delay(500)
            successCredits.value = credits
        }
    }

    /** The selected pack's index into [productItems]; the same flow as [creditCount]. */
    val selectedIndex: MutableStateFlow<Int>
        get() = creditCount

    /** The user's credit balance. */
    val credits: StateFlow<Int> = PurchaseManager.creditsFlow()

    /** The credits of the pack just bought, while its success dialog shows; else null. */
    val selectedPack: StateFlow<Int?>
        get() = successCreditsFlow

    /**
     * Alias for refreshCredits.
     */
    fun refresh() = refreshCredits()

    /** Selects the pack at [index], when the list has one there, and logs the choice. */
    fun selectPack(index: Int) {
        val items = productItems.value
        // Taps outside the current list, including while it is empty, change nothing and log
        // nothing.
        if (index !in items.indices) return
        creditCount.value = index
        // Logging happens only when PurchaseManager.current() returns non-null, and any exception
        // it throws is dropped.
        runCatching { PurchaseManager.current()?.let { PurchaseEventLogger.logVipProduct(source, items[index].productId) } }
    }

    /**
     * Buys the selected pack: Play's sheet opens, the receipt server confirms the purchase and
     * grants its credits, the purchase is consumed so it can be bought again, and the balance is
     * synced before the success dialog shows. Nothing is granted here.
     */
    fun purchaseSelectedPack(activity: Activity) {
        // Does nothing if the selected index no longer has a pack.
        val item = productItems.value.getOrNull(creditCount.value) ?: return
        // isLoaded is false when billing returned no SKU for this id, so no purchase can start.
        if (!item.isLoaded) return
        // Set before the purchase flow opens. The failure branch clears it; on success this code
        // leaves it set and hands off.
        PurchaseManager.processing.value = true
        PurchaseManager.startPurchase(activity, item.productId, source) { success ->
            if (!success) {
                PurchaseManager.processing.value = false
                return@startPurchase
            }
            viewModelScope.launch {
                // A failed consume is ignored, so the sync and dialog still run.
                runCatching { PurchaseManager.billingDataSource().purchaseManager.consumeByProductId(item.productId) }
                // credits is null when the id did not match the pattern, and 0 is then passed on.
                SyncThenShowSuccessDialog(this@CreditsPurchaseViewModel, item.credits ?: 0).start()
            }
        }
    }

    /**
     * Cold adapter: each SKU list from skuInfos is rebuilt into a fresh CreditsItem list in config
     * order.
     */
    private class ProductItemFlow(
        private val skuInfos: Flow<List<SkuInfo>>,
        private val viewModel: CreditsPurchaseViewModel
    ) : Flow<List<CreditsItem>> {
        override suspend fun collect(collector: FlowCollector<List<CreditsItem>>) {
            skuInfos.collect(
                ProductItemMapper(
                    collector = collector,
                    viewModel = viewModel
                )
            )
        }

        private class ProductItemMapper(
            private val collector: FlowCollector<List<CreditsItem>>,
            private val viewModel: CreditsPurchaseViewModel
        ) : FlowCollector<List<SkuInfo>> {
            override suspend fun emit(value: List<SkuInfo>) {
                // Remote product config, falling back to the built-in credit packs when missing or empty
                val normalConfig = runCatching {
                    GsonUtils.fromJson(
                        AppConfig.getString("credit_product_config", ""),
                        ProductConfig.NormalConfig::class.java
                    )
                }.getOrNull()?.takeUnless {
                    // A config that parses but has a null or empty product list counts as missing.
                    it.productList.isNullOrEmpty()
                } ?: ProductConfig.NormalConfig(listOf(
                    ProductConfig.ProductItem(ProductId.AI_CREDITS_SERVER_200.productId),
                    ProductConfig.ProductItem(ProductId.AI_CREDITS_SERVER_1000.productId),
                    ProductConfig.ProductItem(ProductId.AI_CREDITS_SERVER_5000.productId)
                ), false, null, null)
                val productItems = normalConfig.productList ?: emptyList()
                val items = buildList {
                    // Exactly one item per configured id, even with no matching SKU; such an item
                    // has an empty price and isLoaded false.
                    productItems.map { it.productId }.forEach { productId ->
                        val matcher = productIdPattern.matcher(productId)
                        val matchCredits = if (matcher.matches()) matcher.group(1) else null
                        val amout = matchCredits?.toIntOrNull()
                        val skuInfo = value.firstOrNull {
                            it.productId == productId
                        }
                        // Example: 1000 formats to "1,000"; a null amount gives an empty string.
                        val creditsString = amout?.let { viewModel.numberFormat.format(it) }.orEmpty()
                        val priceInfo = skuInfo?.priceInfo.orEmpty()
                        add(
                            CreditsItem(
                                productId = productId,
                                creditsCount = creditsString,
                                price = priceInfo,
                                isLoaded = skuInfo != null,
                                credits = amout
                            )
                        )
                    }
                }

                collector.emit(items)
            }

        }
    }

    /**
     * Maps each product list to its size, feeding the selection-reset check in init.
     */
    private class ProductCountFlow(
        private val productItems: Flow<List<CreditsItem>>
    ) : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            productItems.collect(ProductCountMapper(collector))
        }

        private class ProductCountMapper(private val collector: FlowCollector<Int>) :
            FlowCollector<List<CreditsItem>> {
            override suspend fun emit(value: List<CreditsItem>) {
                collector.emit(value.size)
            }

        }
    }
}
