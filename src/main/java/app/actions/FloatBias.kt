package app.actions

import kotlin.coroutines.CoroutineContext

/** Coroutine context element that supplies a float value. */
interface FloatBias : CoroutineContext.Element {
    /**
     * Every implementation uses BiasKey, so a context holds at most one FloatBias.
     */
    override val key: CoroutineContext.Key<*>
        get() = BiasKey

    fun bias(): Float

    companion object BiasKey : CoroutineContext.Key<FloatBias>
}
