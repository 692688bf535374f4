package app.imageloader

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Lazily built values selected by [kind]: 0 yields the prioritised fetcher factories,
 * any other value a preconfigured HTTP client.
 */
class GuideComposables(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Sorted by descending priority first, so the pairs keep that order; a fetcher whose
            // type() is null is dropped, but a() has already been called on it.
            0 -> mc.u_2.a.value.sortedWith(PriorityComparator())
                .mapNotNull { fetcher ->
                    val factory = fetcher.a()
                    val type = fetcher.type() ?: return@mapNotNull null
                    factory to type
                }
            else -> {
                // Every call builds a new client, with all three timeouts set to 60 seconds.
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(60L, unit).readTimeout(60L, unit).writeTimeout(60L, unit).build()
            }
        }
    }
}
