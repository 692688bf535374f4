package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

/**
 * A MutableState that also exposes a coroutine context for launching work.
 */
interface m2_2<T> : MutableState<T>, CoroutineScope
