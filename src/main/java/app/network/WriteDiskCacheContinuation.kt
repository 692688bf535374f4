/*
 * Keeps the state of a suspended writeToDiskCache call across resumption. invokeSuspend stores the
 * result, sets the flag bit and calls writeToDiskCache again, passing null arguments and this
 * object last.
 */
package app.network

import app.cache2.Cache
import kotlin.coroutines.Continuation

class WriteDiskCacheContinuation(
    private val fetcher: NetworkFetcher,
    val completion: Continuation<*>
) {
    /**
     * These fields carry in-progress values between suspension points.
     */
    var editor: Cache.Editor2? = null
    var response: NetworkResponse? = null
    var bodyResponse: NetworkResponse? = null
    var snapshot: Cache.Editor? = null
    var result: Any? = null
    var flags: Int = 0

    fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The sign bit marks the call as resumed from this continuation.
        flags = flags or Int.MIN_VALUE
        return NetworkFetcher.writeToDiskCache(fetcher, null, null, null, null, this)
    }
}
