package app.advert

import ads.manager.AdPlatform
import app.registry.RegistryFactory

/**
 * 广告 SDK 依赖提供器。
 */
class AdvertSdkProvider : AdPlatform {

    /**
     * Lazy holders run each factory once on first use; later calls share that value.
     */
    val sdkConfigHolder = lazy(ProviderFactory())

    val eventHolder = lazy(ObjectFactory())

    override fun getAdSettings(): RegistryFactory = ConfigFactory()

    override fun setPlatformId(adPlatform: String) {}

    override fun getAdLoader(): ResourceLookup = eventHolder.value

    override fun getRewardStore(): RewardStore = sdkConfigHolder.value

    /**
     * A new listener is created on every call.
     */
    override fun getAdState(): EventSink = AnalyticsParamsListener()
}
