package app.init2

import logging.AppLogger
import state.ParserState

/** Set by the start on the web parser's manager: logs each state the parser moves to. */
class ParserStateListener {
    fun onStateChanged(state: ParserState) {
        AppLogger.debug { "parser state: $state" }
    }
}
