/*
 * Keeps the current parser state and notifies one optional listener of each change.
 */
package parser

import app.init2.ParserStateListener
import state.ParserState

/** The web parser's state; [listener] hears of every change. */
object ParserManager {

    @Volatile
    var state: ParserState = ParserState.IDLE
        private set

    var listener: ParserStateListener? = null

    fun updateState(newState: ParserState) {
        // The state is stored before the listener runs, so a listener that reads state sees the
        // new value.
        state = newState
        listener?.onStateChanged(newState)
    }
}
