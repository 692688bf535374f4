/*
 * Wraps the given guide data, or null, in a new mutable state flow; each call makes a separate
 * flow.
 */
package flow

import app.guide.GuidDefaultData
import kotlinx.coroutines.flow.MutableStateFlow

/** Makes the state of the guide dialog shown over the Q&A page: null while none is shown. */
object StateFlowFactory {
    fun create(initial: GuidDefaultData?): MutableStateFlow<GuidDefaultData?> = MutableStateFlow(initial)
}
