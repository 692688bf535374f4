package app.enhance

import mivovia.service.MivoViaServiceFactory
import app.core.TaggedLogger
import app.log.collect.appDataStore
import app.credit.CreditLocalStore
import app.credit.CreditMgr
import com.android.now.appcontext.AppContextHolder
import com.google.gson.Gson

/**
 * Holds the AI-credit manager used by enhancement.
 */
object DeviceIdentity {


    /**
     * AI-credit manager backed by the AIGC client, the user-id supplier, a local store on the
     * app data store and an "ai-credit" logger.
     */
    val creditMgr: CreditMgr = CreditMgr(
        aigcAwsService = MivoViaServiceFactory().invoke(),
        pointsSource = CreditUserIdSupplierImpl(),
        gson = Gson(),
        localStore = CreditLocalStore(AppContextHolder.get().appDataStore),
        eventBus = TaggedLogger("ai-credit"),
    )
}
