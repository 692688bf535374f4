/*
 * Forwards each OkHttp logging line to the uploader's logger, dropping it when none is set.
 */
package analytics.realtime

import okhttp3.logging.HttpLoggingInterceptor

class HttpLogForwarder(private val uploader: EventUploader) : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        uploader.callback?.logInfo { message }
    }
}
