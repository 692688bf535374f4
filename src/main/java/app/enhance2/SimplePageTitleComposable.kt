/*
 * Holds a value and two callbacks and, when invoked in composition, forwards them to EffectGroup
 * on the given receiver.
 */
package app.enhance2

import androidx.compose.runtime.Composable

class SimplePageTitleComposable(
    private val value: Int,
    private val onClick: () -> Unit,
    private val onChange: (Any?) -> Unit
) {
    @Composable
    operator fun invoke(data: i0.h_2) {
        data.EffectGroup(this.value, this.onClick, this.onChange)
    }
}
