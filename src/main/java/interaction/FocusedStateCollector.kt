/*
 * Keeps isFocused true while any Focus from the source still lacks its matching Unfocus. collect
 * suspends for as long as the interaction flow runs.
 */
package interaction

import androidx.compose.runtime.MutableState

class FocusedStateCollector(
    private val interactionSource: InteractionSource,
    private val isFocused: MutableState<Boolean>
) {

    public suspend fun collect() {
        val focusInteractions = mutableListOf<Interaction>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is FocusInteraction.Focus -> focusInteractions.add(interaction)
                is FocusInteraction.Unfocus -> focusInteractions.remove(interaction.focus)
            }
            isFocused.value = focusInteractions.isNotEmpty()
        }
    }
}
