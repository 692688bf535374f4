/*
 * Builds a Media3 data-source factory that sends network reads through the given OkHttpClient with
 * a fixed user agent. DefaultDataSource wraps it, so local and content URIs are served as well as
 * HTTP.
 */
package app.datasource

import android.content.Context
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import okhttp3.OkHttpClient

class OkHttpDataSourceProvider(
    private val context: Context?,
    private val okhttpClient: OkHttpClient,
) : DataSourceFactoryProvider {

    private val userAgent = "MediaXOkhttp/1.8.1.now04"

    override fun createFactory(): DefaultDataSource.Factory {
        // A new factory pair is built on every call, and nothing is cached.
        val okHttpDataSourceFactory = OkHttpDataSource.Factory(okhttpClient).apply {
            setUserAgent(userAgent)
        }
        val defaultDataSourceFactory =
            DefaultDataSource.Factory(
                context!!,
                okHttpDataSourceFactory
            )
        return defaultDataSourceFactory
    }
}
