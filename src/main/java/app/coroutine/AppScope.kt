/*
 * One shared scope on the IO dispatcher under a supervisor job. Java callers reach it through
 * scope or instance, and both are the object itself.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** Process-wide scope for work that outlives screens; one failed child does not cancel the rest. */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    @JvmField
    val scope: CoroutineScope = this

    @JvmField
    val instance: CoroutineScope = this
}
