package aigc.hottemplate

import app.advert.AdvertHelper
import app.core.AppConfig

/**
 * After exposure, check and load the ad.
 */
internal fun AigcHotTemplateViewModel.bottomSheetExposure() {
    // Preloads ads only when fullscreen ads are enabled and free times remain.
    if (AppConfig.isFullscreenEnabled() && freeTimesLeft.value > 0) {
        AdvertHelper.loadAdsAfterCheck("AIGenerate")
    }
}
