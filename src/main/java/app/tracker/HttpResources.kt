/*
 * Lazily builds shared HTTP and JSON helpers on first access: one default OkHttpClient, the UTF-8
 * JSON media type, and a Moshi adapter for string-keyed maps.
 */
package app.tracker

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

object HttpResources {
    val httpClient: OkHttpClient by lazy {
        OkHttpClient
            .Builder()
            .build()
    }
    val jsonMediaType: MediaType by lazy { "application/json; charset=utf-8".toMediaType() }

    /**
     * The reified adapter<T>() extension needs this experimental stdlib opt-in.
     */
    @OptIn(ExperimentalStdlibApi::class)
    val jsonAdapter by lazy { Moshi.Builder().build().adapter<Map<String?, Any?>>() }
}
