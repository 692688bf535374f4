/*
 * A Compose MutableState that also exposes a SnapshotMutationPolicy for its values.
 */
package app.state3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy

interface MutableStateHolder<T> : MutableState<T> {

    fun policy(): SnapshotMutationPolicy<T>
}
