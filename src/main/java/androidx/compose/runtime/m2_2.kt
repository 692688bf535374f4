package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/**
 * A w1_2 that also exposes a coroutine context for launching work.
 */
interface m2_2<T> : w1_2<T>, CoroutineScope
