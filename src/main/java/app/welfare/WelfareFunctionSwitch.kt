/*
 * Picks one of three behaviors by type: 0 returns a GameUIState's completeTimes, 1 logs the string
 * as an event, any other value tests a URL string.
 */
package app.welfare

import app.download.EventAgent
import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState

internal class WelfareFunctionSwitch(private val type: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(it: Any?): Any? {
        return when (type) {
            0 -> {
                // The casts are unchecked, so an argument of the wrong type throws
                // ClassCastException.
                val gameState = it as GameUIState
                return gameState.completeTimes
            }

            1 -> {
                val eventNames = it as String
                EventAgent.logEvent(eventNames, null)
                return Unit
            }
            else -> {
                // Lowercased so both fragments match in any case.
                val url = (it as String).lowercase()
                return url.contains("api-wh.fastdl.app") && url.contains("/api/v1/instagram/stories")
            }
        }
    }
}
