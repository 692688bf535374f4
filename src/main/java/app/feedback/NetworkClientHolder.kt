/*
 * Holds one OkHttpClient, taken from HttpClientProvider on first access.
 */
package app.feedback

import net.lorralin.HttpClientProvider
import okhttp3.OkHttpClient

object NetworkClientHolder {
    val okHttpClient by lazy {
        HttpClientProvider.client
    }
}
