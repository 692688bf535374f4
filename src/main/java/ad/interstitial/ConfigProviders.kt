/*
 * Small suppliers of an HTTP client, a retry count and device fields. Each one ignores its kind
 * and computes its value every time it is invoked.
 */
package ad.interstitial

import android.os.Build
import net.lorralin.HttpClientProvider

/* Initialisers of config and client values that RemoteConfig and HttpClientHolder hold lazily. */

/** The app's HTTP client: the shared one of [HttpClientProvider], whatever the kind asked for. */
class OkHttpClientProvider(private val kind: Int) : () -> okhttp3.OkHttpClient {
    override fun invoke(): okhttp3.OkHttpClient = HttpClientProvider.client
}

/** How many times a failed request may be retried: 3. */
class RevenueConfigProvider(private val kind: Int) : () -> Int {
    override fun invoke(): Int = 3
}

/** The device as remote rules see it: maker, model and Android version. */
class DeviceInfoProvider(private val kind: Int) : () -> Map<String, String> {
    /**
     * A new map is built on each call; sdk is the API level as a decimal string, for example "34".
     */
    override fun invoke(): Map<String, String> = mapOf(
        "brand" to Build.BRAND,
        "model" to Build.MODEL,
        "sdk" to Build.VERSION.SDK_INT.toString(),
    )
}
