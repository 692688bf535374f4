package app.enhance

import aigc.AigcServiceClient
import app.core.TaggedLogger
import app.log.collect.appDataStore
import app.credit.CreditLocalStore
import app.credit.CreditMgr
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson

/**
 * Holds the lazily created API client and the AI-credit manager used by enhancement.
 */
object DeviceIdentity {

    /** Lazily created API client. */
    val versionCreator: Lazy<Any> = lazy(SharedInstanceSupplier(0))

    /**
     * AI-credit manager backed by the AIGC client, the user-id supplier, a local store on the
     * app data store and an "ai-credit" logger.
     */
    val creditMgr: CreditMgr = CreditMgr(
        aigcClient = lazy(ServiceProvider(0)).value as AigcServiceClient,
        userIdsProvider = CreditUserIdSupplierImpl(),
        gson = Gson(),
        localStore = CreditLocalStore(AppContextHolder.get().appDataStore),
        log = TaggedLogger("ai-credit"),
    )
}
