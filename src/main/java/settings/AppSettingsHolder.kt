/*
 * Groups lazily built values backed by supplier objects. Reading remoteLazy forces the four
 * supplier-backed lazies and unions their values, which must be Sets or the cast throws. flagsLazy
 * receives this holder itself.
 */
package settings

import ads.settings.AdCountryListSupplier
import ads.settings.FullScreenAdConfigSupplier

import app.ads.banner.BannerSupplier
import app.spider.chain.SpiderChainParser
import stats.StatsSupplier

class AppSettingsHolder {
    val prefsLazy = lazy(BannerSupplier(2))
    val userLazy = lazy(FullScreenAdConfigSupplier(1))
    val cacheLazy = lazy(AdCountryListSupplier(1))
    val statsLazy = lazy(StatsSupplier(2))
    val remoteLazy = lazy { (prefsLazy.value as Set<*>) + (userLazy.value as Set<*>) + (cacheLazy.value as Set<*>) + (statsLazy.value as Set<*>) }
    val flagsLazy = lazy(SpiderChainParser(this, 4))
}
