package ads.settings

import app.filter.StoreConfigSupplier
import app.filter.SubscriptionInfoSupplier
import com.synerix.android.purchase2.data.db.GlobalInstanceFactory

object RemoteConfigs {
    val remoteConfig = lazy(RemoteConfigSupplier())
    val subscriptionInfo = lazy(SubscriptionInfoSupplier(1))
    val storeConfig = lazy(StoreConfigSupplier(2))
    val purchaseDatabase = lazy(GlobalInstanceFactory(1))
}
