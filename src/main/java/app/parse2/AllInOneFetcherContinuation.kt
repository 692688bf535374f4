/*
 * Stores what AllInOneFetcher.fetch needs in order to resume: a parser, the value delivered on
 * resumption and a label. invokeSuspend records the value, sets the label's sign bit and re-enters
 * fetch with a null argument and this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parse2

import content.ContentRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of AllInOneFetcher.fetch; ContinuationImpl is internal to the Kotlin standard library.
class AllInOneFetcherContinuation(
    @JvmField val fetcher: AllInOneFetcher,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var parser: ContentRequest? = null
    @JvmField var result: Any? = null
    @JvmField var labelState: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        result = value
        labelState = labelState or Int.MIN_VALUE
        return fetcher.fetch(null, this)
    }
}
