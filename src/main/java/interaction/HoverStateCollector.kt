/*
 * Keeps isHovered true while any hover Enter from the source still lacks its matching Exit.
 * collect suspends for as long as the interaction flow runs.
 */
package interaction

import androidx.compose.runtime.MutableState

class HoverStateCollector(
    private val interactionSource: InteractionSource,
    private val isHovered: MutableState<Boolean>
) {

    public suspend fun collect() {
        val hoverInteractions = mutableListOf<Interaction>()
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is HoverInteraction.Enter -> hoverInteractions.add(interaction)
                is HoverInteraction.Exit -> hoverInteractions.remove(interaction.enter)
            }
            isHovered.value = hoverInteractions.isNotEmpty()
        }
    }
}
