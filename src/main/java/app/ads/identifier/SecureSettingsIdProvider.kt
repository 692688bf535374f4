/*
 * Reads the advertising_id key from Settings.Secure through the application context. A missing
 * value becomes an empty string and limit-ad-tracking is always reported false. Any exception
 * returns null.
 */
package app.ads.identifier

import ads.advertising.AdvertisingInfo
import adid.AdIdSource
import android.provider.Settings
import com.android.now.appcontext.AppContextHolder

class SecureSettingsIdProvider : AdIdSource {
    override fun getAdId(): AdvertisingInfo? {
        return runCatching {
            AppContextHolder.getAppContext().let {
                AdvertisingInfo(
                    Settings.Secure.getString(
                        it.contentResolver,
                        "advertising_id"
                    ) ?: "",
                    false,
                    "SecureSettings"
                )
            }
        }.getOrNull()
    }
}
