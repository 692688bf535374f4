/*
 * Decides when to show a festival-limited subscription offer and publishes it through the shared
 * MainUiState.showWithSkuState. Two collectors start in init: one resets that state whenever the
 * purchase flow reports a VIP, and the other runs checkShowVipFestivalLimit when the festival flag
 * becomes true for a user with no entitlement. The check runs synchronous guards first, then loads
 * product info in a coroutine and asks WindowControlManager before writing a ShowWithSku.
 */
package app.purchase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import app.main.MainUiState
import app.main.isShowing
import app.paywall.model.ShowWithSku
import app.paywall.model.toSkuPackage
import app.windowcontrol.WindowControlManager
import com.android.now.windowcontrol.model.WindowShowKey
import selnevia.instagram.video.downloader.photo.purchase.ProductConfig
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import kotlinx.coroutines.launch
import purchase.hasAnyEntitlement
import purchase.productFlow

class FestivalDiscountViewModel : ViewModel() {
    init {
        viewModelScope.launch {
            //内购监听，购后消掉弹窗
            productFlow.collect { isVip ->
                if (isVip)
                    // showFestivalDiscount replaces the shared state with a default ShowWithSku,
                    // which clears any offer held there.
                    showFestivalDiscount()
            }
        }
        viewModelScope.launch {
            // distinctUntilChanged keeps repeated true values from re-running the check; only the
            // first true, or a change from false to true, triggers it.
            ProductConfig
                .festivalGoingFlow
                .distinctUntilChanged()
                .collect { isGoing ->
                    if (isGoing)
                        if (!hasAnyEntitlement()) {
                            checkShowVipFestivalLimit()
                        }
                }
        }
    }

    /**
     * The cheap guards return before any coroutine starts, and a second offer is never stacked on
     * a window that is already showing one.
     */
    fun checkShowVipFestivalLimit() {
        //显示优选条件，没会员
        if (hasAnyEntitlement())
            return
        //检查是否有vip节日营销配置
        val festivalConfig = ProductConfig.getFestivalLimitConfig() ?: return
        //检查是否在有效期
        if (!festivalConfig.isInValidPeriod())
            return
        //检查是否已经打开了其他带sku的当前窗口
        if (MainUiState.showWithSkuState.isShowing)
            return
        // If no loaded SKU matches the config's productId, the offer is dropped without calling
        // onBlock.
        viewModelScope.launch {
            //查找节日配置对应的商品信息
            val sbInfo = PurchaseManager.loadProductSkuInfos().firstOrNull {
                it.productId == festivalConfig.productId
            } ?: return@launch
            //检查窗口规则
            if (!WindowControlManager.canShow(WindowShowKey.subscriptionFestivalLimit)) {
                WindowControlManager.onBlock(WindowShowKey.subscriptionFestivalLimit)
                return@launch
            }
            WindowControlManager.onShow(WindowShowKey.subscriptionFestivalLimit)
            MainUiState.showWithSkuState.value =
                ShowWithSku(
                    true,
                    festivalConfig,
                    sbInfo.toSkuPackage(false)
                )
        }
    }

    fun showFestivalDiscount() {
        MainUiState.showWithSkuState.value = ShowWithSku()
    }
}
