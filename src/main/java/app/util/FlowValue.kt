package app.util

import firebase.perf.toFlowValue
import kotlinx.coroutines.flow.SharedFlow

/** The value this flow replays to a new collector (its current value), or null before the first one. */
fun <T> SharedFlow<T>.asValue(): T? = toFlowValue()
