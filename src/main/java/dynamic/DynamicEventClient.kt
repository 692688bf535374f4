/*
 * Sends a user-place request for a user id through an EventApi and hands any returned data to a
 * callback. The signer and the API object are each built once, on first use. The signer reads the
 * API key from AppConfig at that moment, so the key must be set before the first request. Network
 * and parse failures are logged and not rethrown.
 */
package dynamic

import app.config3.AppConfig
import app.core.TaggedLogger
import cloudapi.CloudApiSignConfig
import cloudapi.CloudApiSigner
import com.synerix.android.dynamicevent.model.Data
import okhttp3.OkHttpClient

class DynamicEventClient(
    val config: Config,
    val okhttpClient: OkHttpClient,
    val eventTracker: TaggedLogger,
) {
    val url = "https://event-track.example/v1/user_place"
    suspend fun sendRequest(userId: String, onData: ((Data) -> Unit?)? = null) {
        runCatching {
            eventTracker.log { "dynamic event request: appUid=$userId" }
            val resp =
                apiLazy.value
                    .postUserPlace(userId)
                    .also {
                        eventTracker.log { "dynamic event result: $it" }
                    }
            // A null response or null data skips the callback.
            resp?.data?.let {
                onData?.invoke(it)
            }
        }.onFailure {
            eventTracker.logError(it) { "dynamic event request failed" }
        }
    }

    internal val trackerLazy = lazy { CloudApiSigner(CloudApiSignConfig(AppConfig.instance.apiKey)) }
    internal val apiLazy =
        lazy {
            EventApi(
                config,
                okhttpClient,
                trackerLazy.value,
                url,
                eventTracker,
            )
        }
}
