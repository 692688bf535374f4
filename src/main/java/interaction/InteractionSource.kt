/*
 * Source of interactions, pushed by tryEmit or emit and observed through interactions.
 */
package interaction

import kotlinx.coroutines.flow.Flow

interface InteractionSource {
    public fun tryEmit(interaction: Interaction): Boolean
    public suspend fun emit(interaction: Interaction)
    public val interactions: Flow<Interaction>
}
