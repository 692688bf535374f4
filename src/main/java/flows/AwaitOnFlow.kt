package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/** Suspends until the flow emits its first value; null when it completes without one. */
suspend fun <T> Flow<T>.awaitOnFlow(): T? = firstOrNull()
