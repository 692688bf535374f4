/*
 * On each product-flow emission, rechecks entitlements and updates the settings screen. With any
 * entitlement it rebinds the banner container with a null ad and, just once, sets background auto
 * download from the premium entitlement. Every emission ends by refreshing the settings and the
 * header's premium state.
 */
package app.ui.handlers

import app.core.PrefsHelper2
import app.download.CommonDataStoreUtil
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import kotlinx.coroutines.flow.FlowCollector
import purchase.getProductFlow
import purchase.hasAnyEntitlement
import purchase.hasPremiumEntitlement

class SettingBannerObserver(private val activity: SettingActivity) {
    suspend fun observe() {
        getProductFlow().collect(BannerCollector(activity))
    }
    private class BannerCollector(private val activity: SettingActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (hasAnyEntitlement()) {
                activity.binding.adContainer.bindAd(null, "BannerSetting")
                val autoSwitch = CommonDataStoreUtil.backgroundAutoDownloadAutoSet.value as Boolean
                // The auto-set flag makes the premium-based default apply only once, and later
                // emissions leave the background auto download setting alone.
                if (!autoSwitch) {
                    CommonDataStoreUtil.setBackgroundAutoDownload(hasPremiumEntitlement())
                    CommonDataStoreUtil.setBackgroundAutoDownloadAutoSet(true)
                    // Resets select_show_key only when it is currently true.
                    if (PrefsHelper2.getBoolean2(App.instance!!, "select_show_key", false)) {
                        PrefsHelper2.putBoolean2(App.instance!!, "select_show_key", false)
                    }
                }
            }
            activity.refreshSettings()
            activity.headerAdapter.headerHolder?.updatePremiumState()
        }
    }
}
