package app.welfare

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState

// kind 0: playing flag of a game state; otherwise: whether a URL is the convert API
class PlayingOrApiUrlPredicate(private val kind: Int) : (Any?) -> Boolean {
    override fun invoke(value: Any?): Boolean {
        return when (kind) {
            0 -> {
                // Throws ClassCastException if kind 0 receives anything other than a GameUIState.
                val state = value as GameUIState
                state.isPlaying
            }
            else -> {
                val url = value as String
                // Lowercased so the host and path match whatever their case.
                val lowerUrl = url.lowercase()
                lowerUrl.contains("api-wh.fastdl.app") && lowerUrl.contains("/api/convert")
            }
        }
    }
}
