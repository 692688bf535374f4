package ads.settings

import app.filter.StoreConfigSupplier
import app.filter.SubscriptionInfoSupplier
import com.synerix.android.purchase2.data.db.GlobalInstanceFactory

object RemoteConfigs {
    val remoteConfig = lazy(RemoteConfigSupplier())
    val subscriptionInfo = lazy(SubscriptionInfoSupplier(1))
    val storeConfig = lazy(StoreConfigSupplier(2))
    val purchaseDatabase = lazy(GlobalInstanceFactory(1))

    /** The cooling rules by placement. */
    @Suppress("UNCHECKED_CAST")
    fun getSubscriptionInfo(): Map<String, selnevia.instagram.video.downloader.photo.advert.config.AdCoolingBean> =
        subscriptionInfo.value as Map<String, selnevia.instagram.video.downloader.photo.advert.config.AdCoolingBean>

    /** The exposure counts by placement: the running total and the total at the last show. */
    @Suppress("UNCHECKED_CAST")
    fun getPurchaseDatabase(): MutableMap<String, Pair<Int, Int>> = purchaseDatabase.value as MutableMap<String, Pair<Int, Int>>

    /** The time (elapsedRealtime) of the last show by placement. */
    @Suppress("UNCHECKED_CAST")
    fun getStoreConfig(): MutableMap<String, Long> = storeConfig.value as MutableMap<String, Long>
}
