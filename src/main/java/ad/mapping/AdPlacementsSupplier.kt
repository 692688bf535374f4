/*
 * Builds the unit map in a fixed order, app-open first, so an id listed under two kinds keeps the
 * first kind it appears under.
 */
package ad.mapping

import ad.core.AdEntityInfo
import ad.core.AdType
import ads.settings.AdConfigs

/**
 * The units of the waterfall of the remote config, keyed by unit id: the app-open, interstitial
 * (cold start and regular), rewarded and MREC banner units. Full-screen units preload and reload
 * themselves; banners load where they are placed.
 */
class AdPlacementsSupplier : () -> Map<String, AdEntityInfo> {
    override fun invoke(): Map<String, AdEntityInfo> {
        // A missing waterfall config gives an empty map.
        val config = AdConfigs.getWaterfallConfig() ?: return emptyMap()
        val units = LinkedHashMap<String, AdEntityInfo>()
        // passthrough is true only when singleRequest is exactly true; null counts as false.
        fun add(ids: List<String>?, type: AdType, fullScreen: Boolean) {
            // Empty ids are skipped. With appOpenIds ["a"] and interstitialIds ["a","b",""], a
            // stays AppOpen and b becomes Interstitial.
            ids.orEmpty().filter { it.isNotEmpty() && it !in units }.forEach { id ->
                units[id] = AdEntityInfo(id, type, autoPreload = fullScreen, autoReload = fullScreen, passthrough = config.singleRequest == true)
            }
        }
        add(config.appOpenIds, AdType.AppOpen, true)
        add(config.coldStartIds, AdType.Interstitial, true)
        add(config.interstitialIds, AdType.Interstitial, true)
        add(config.rewardIds, AdType.Reward, true)
        add(config.mrecBanners, AdType.Banner, false)
        return units
    }
}
