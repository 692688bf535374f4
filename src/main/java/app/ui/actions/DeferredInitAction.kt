/*
 * Runs one deferred initialization step chosen by a fixed integer kind and returns its result.
 * Kind 2 builds a filtered set of ad unit ids, kind 3 creates a theme repository, and any kind
 * above 3 marks the loading flow state and returns Unit.
 */
package app.ui.actions

import ads.platform.AdPlatform
import app.advert.AdvertHelper
import app.callbacks.MultiValueAction
import app.download.AppUtil
import app.main.MainUiState
import app.theme.options.ThemeViewModelHolder
import app.theme2.ThemeRepository
import com.inmobi.media.Hc

class DeferredInitAction(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> "DownloaderService::update task null"
        1 -> Hc.b()
        2 -> {
            AppUtil.filterNonEmpty<String>(
                when (AdvertHelper.getAdPlatform()) {
                    AdPlatform.TRADPLUS, AdPlatform.APPLOVIN, AdPlatform.PANGLE -> ""
                    else -> "ca-app-pub-0000000000000000/1111111111"
                }, when (AdvertHelper.getAdPlatform()) {
                    AdPlatform.TRADPLUS, AdPlatform.APPLOVIN, AdPlatform.PANGLE -> ""
                    else -> "ca-app-pub-0000000000000000/2222222222"
                }, AdvertHelper.getInterstitialUnitIdFallback()
            )
        }
        3 -> ThemeRepository(ThemeViewModelHolder.appContext, MultiValueAction(5))
        else -> {
            // compareAndSet writes false only while the state is still null, so a state already
            // set elsewhere is left as it is.
            MainUiState.loadingFlowState.compareAndSet(null, false)
            Unit
        }
    }
}
