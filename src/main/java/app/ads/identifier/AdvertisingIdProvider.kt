/*
 * Reads the device advertising ID through Google Play services' AdvertisingIdClient with the
 * application context, turning a null ID into an empty string alongside the limit-ad-tracking flag
 * and a source label. Any thrown error, including the client's refusal of main-thread calls,
 * yields null.
 */
package app.ads.identifier

import ads.advertising.AdvertisingInfo
import adid.AdIdSource
import com.android.now.appcontext.AppContextHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdvertisingIdProvider : AdIdSource {
    override fun getAdId(): AdvertisingInfo? {
        return runCatching {
            AppContextHolder.getAppContext().let {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(it)
                AdvertisingInfo(
                    info.id ?: "",
                    info.isLimitAdTrackingEnabled,
                    "AdvertisingIdClient"
                )
            }
        }.getOrNull()
    }
}
