/*
 * Supplies the ad platform's dependencies. The loader and the reward store are each built once per
 * provider on first use and then cast to the expected type. The settings and the state listener
 * are new objects on every call.
 */
package app.advert

import ads.manager.AdPlatform
import app.registry.RegistryFactory
import ads.consent.AdmobUmpManager

/**
 * 广告 SDK 依赖提供器。
 */
class AdvertSdkProvider : AdPlatform {

    val sdkConfigHolder = lazy(ProviderFactory())

    val eventHolder = lazy(ObjectFactory())

    override fun getAdSettings(): ConfigFactory = ConfigFactory()

    /**
     * The given platform id is ignored.
     */
    override fun setPlatformId(adPlatform: String) {}

    override fun getAdLoader(): AdShowChecker = eventHolder.value as AdShowChecker

    override fun getRewardStore(): AdmobUmpManager = sdkConfigHolder.value as AdmobUmpManager

    override fun getAdState(): AnalyticsParamsListener = AnalyticsParamsListener()
}
