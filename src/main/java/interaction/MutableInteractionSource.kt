/*
 * Implements InteractionSource with a shared flow that replays nothing, so interactions emitted
 * with no collector are lost.
 */
package interaction

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class MutableInteractionSource : InteractionSource {
        /**
         * With 16 spare slots and DROP_OLDEST, emit never suspends and tryEmit returns true; a
         * full buffer drops its oldest interaction.
         */
        private val _interactions = MutableSharedFlow<Interaction>(
            replay = 0,
            extraBufferCapacity = 16,
            BufferOverflow.DROP_OLDEST,
        )

    override public fun tryEmit(interaction: Interaction): Boolean {
        return _interactions.tryEmit(interaction)
    }
    public suspend override fun emit(interaction: Interaction) {
        _interactions.emit(interaction)
    }

    override public val interactions: Flow<Interaction>
        get() = _interactions
}
