/*
 * Gives the web-pay dialog the top-level entitlement from the billing data source. It also lets
 * the dialog close itself by clearing the shared feed state. A Flow and collector pair maps each
 * wrapper to its top-level entitlement, and the result is held as a StateFlow in the view model
 * scope.
 */
package app.purchase.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.BillingDataSource
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementDataWrapper
import com.synerix.android.purchase2.data.entity.entitlement.EntitlementsBean
import flows.defaultSharingStarted
import app.main.MainUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.paywall.model.ShowWithEntitlement

class WebPayActivatedViewModel : ViewModel() {

    /**
     * The feed state is replaced with a default ShowWithEntitlement, and WebPayActivatedScreen
     * calls this to close the dialog.
     */
    fun resetState() {
        val feedState = MainUiState.feedState
        val newState = ShowWithEntitlement()
        feedState.value = newState
    }

    /**
     * The initial value comes from longestEntitlement, while later values come from
     * findTopLevelEntitlement. The first value can therefore be chosen by a different rule than
     * the updates.
     */
    val webPayState: StateFlow<EntitlementsBean?> = WebPayEntitlementFlow(
        BillingDataSource.getInstance().entitlementWithProducts
    ).stateIn(
        viewModelScope,
        defaultSharingStarted,
        initialValue = BillingDataSource.getInstance().entitlementWithProducts.value?.longestEntitlement
    )

    class WebPayEntitlementFlow(
        private val flow: Flow<EntitlementDataWrapper?>
    ) : Flow<EntitlementsBean?> {
        override suspend fun collect(collector: FlowCollector<EntitlementsBean?>) {
            flow.collect(WebPayEntitlementCollector(collector))
        }
    }

    private class WebPayEntitlementCollector(
        private val collector: FlowCollector<EntitlementsBean?>
    ) : FlowCollector<EntitlementDataWrapper?> {
        override suspend fun emit(value: EntitlementDataWrapper?) {
            // A null wrapper is passed on as null, which hides the card's expiry line.
            val data = value?.findTopLevelEntitlement()
            collector.emit(data)
        }
    }
}
