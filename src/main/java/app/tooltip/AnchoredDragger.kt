/*
 * Runs block with state's dragScope as receiver, passing the anchors given to the a_2.a callback.
 */
package app.tooltip

import androidx.compose.material3.internal.a_2

internal suspend fun AnchoredDragger(state: SliderState<out Any?>, block: suspend BrowserLauncher.(AnchoredDragScope<Any?>) -> Unit) {
  a_2.a(LazyValueAction(state, 0)) { anchors: AnchoredDragScope<Any?> -> block(state.dragScope, anchors) }
}
