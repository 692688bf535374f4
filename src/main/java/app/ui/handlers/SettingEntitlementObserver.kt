/*
 * Collects the view model's connectedFlow and, for every emitted value including null, refreshes
 * the settings screen and the header's premium state. The value itself is never read, so each
 * emission acts only as a refresh trigger.
 */
package app.ui.handlers

import com.synerix.android.purchase2.data.entity.entitlement.EntitlementWithProductDetail
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import kotlinx.coroutines.flow.FlowCollector

class SettingEntitlementObserver(private val activity: SettingActivity) {
    suspend fun observe() {
        activity.viewModel.connectedFlow.collect(EntitlementCollector(activity))
    }
    private class EntitlementCollector(private val activity: SettingActivity) : FlowCollector<EntitlementWithProductDetail?> {
        override suspend fun emit(value: EntitlementWithProductDetail?) {
            activity.refreshSettings()
            activity.headerAdapter.headerHolder?.updatePremiumState()
        }
    }
}
