/*
 * Exposes AdCoolingConfigSupplier's rules as a typed zero-argument function, building them afresh
 * on each call.
 */
package app.filter

import ads.settings.AdCoolingConfigSupplier
import selnevia.instagram.video.downloader.photo.advert.config.AdCoolingBean

/**
 * The local ad cooling rules by placement (RemoteConfigs.subscriptionInfo): the fixed rules of
 * [AdCoolingConfigSupplier]. [kind] is the caller's tag.
 */
class SubscriptionInfoSupplier(private val kind: Int) : () -> Map<String, AdCoolingBean> {
    /**
     * The unchecked cast is not checked at runtime. A value of another type fails only when it is
     * later read as an AdCoolingBean.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Map<String, AdCoolingBean> =
        AdCoolingConfigSupplier().invoke() as Map<String, AdCoolingBean>
}
