package flow

import kotlinx.coroutines.flow.SharedFlow

/** A flow that replays its latest values to new collectors. */
typealias FlowSource<T> = SharedFlow<T>

/** The values a new collector would get first. */
fun <T> SharedFlow<T>.replayValues(): List<T> = replayCache
