/*
 * Logs each web-parser state change. On PREPARE it starts the story URL fetch once the remote
 * config fetch finishes.
 */
package app.init2

import app.instance.FeatureFlags
import app.state4.UrlSubmitCallback
import logging.AppLogger
import state.ParserState
import story.network.StoryExecutor
import story.network.StoryUrlFetcher

/** Set by the start on the web parser's manager: logs each state the parser moves to. */
class ParserStateListener {
    fun onStateChanged(state: ParserState) {
        // The lambda keeps the message from being built unless debug logging uses it.
        AppLogger.debug { "parser state: $state" }
        // PREPARE starts the story helper's first step, fetching the link it is to parse, once the
        // remote config's fetch completes: App's listener, added first, has applied the parse chains.
        if (state == ParserState.PREPARE) FeatureFlags.getInstance().fetchSettings().addOnCompleteListener {
            // addOnCompleteListener fires on success and on failure alike. Its listener runs on
            // the main thread by default, so the fetch is moved to StoryExecutor's executor.
            StoryExecutor.executor.execute { StoryUrlFetcher(UrlSubmitCallback()).run() }
        }
    }
}
