/*
 * Mutable state made of a dirty flag, a target index starting at -1, and a growable vector of
 * pending items.
 */
package lazylayout

import androidx.compose.foundation.lazy.layout.a1_2
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf

internal class SpanAssignmentState {
    var isDirty: Boolean = false

    var targetIndex: Int = -1

    val pendingItems: MutableVector<a1_2.b_2> = mutableVectorOf()
}
