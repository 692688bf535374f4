package app.network

import okio.Buffer
import kotlin.coroutines.Continuation

/**
 * Holds the state of a suspended toImageSource call between suspension and resume.
 */
class ToImageSourceContinuation(
    private val fetcher: NetworkFetcher,
    val completion: Continuation<*>
) {
    var source: Buffer? = null
    var result: Any? = null
    var flags: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the call as resumed from this continuation.
        flags = flags or Int.MIN_VALUE
        return NetworkFetcher.toImageSource(fetcher, null, this)
    }
}
